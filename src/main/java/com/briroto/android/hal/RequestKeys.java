/*
 * Gives a fixed key id and a fixed certificate, both constants, so every call returns the same
 * values and nothing is read or computed at run time. The certificate text is in the form that
 * Rsa's constructor takes to pull out the RSA public key it encrypts with.
 */
package com.briroto.android.hal;

/**
 * The SDK's request key: the certificate of the RSA key that encrypts the auth and IPC envelopes
 * (only the server holds its private half) and the key's id.
 */
class RequestKeys
{
    /**
     * A constant: every call returns the same id, paired with the single certificate below.
     */
    static int requestKeyId()
    {
        return 0;
    }

    static String publicKey()
    {
        return CERTIFICATE;
    }

    /**
     * PEM text with a newline after each line, the form the X.509 CertificateFactory in Rsa parses
     * from its US-ASCII bytes; changing the key means replacing this whole block and, with it, the
     * id above.
     */
    private static final String CERTIFICATE =
        "-----BEGIN CERTIFICATE-----\n" +
        "MIIDGzCCAgOgAwIBAgIUNmLvNETEITDP9y1QEUGOON+8aLkwDQYJKoZIhvcNAQEL\n" +
        "BQAwHDEaMBgGA1UEAwwRU0RLIHJlcXVlc3Qga2V5IDAwIBcNMjYxMjE2MjEyOTIy\n" +
        "WhgPMjEyNjExMjIyMTI5MjJaMBwxGjAYBgNVBAMMEVNESyByZXF1ZXN0IGtleSAw\n" +
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArgxr4MNiTav6iq3eilkl\n" +
        "ia2lvIovPDXhHFgjilYIkPJyTfg0xqXMI4a4Qk/jhoOHKpa689y6g29GPTWl2Z5e\n" +
        "LcW4VVK3Gev07rttRRzO8pRp71WW+24uiFvf7Gn+Bx18l/18kpTyzxea1h7JafyM\n" +
        "SPFxpoIvDWIvZ5gOyUBE/IMWizsJVUddDmXda33RH8t3oTOQFhx2Afbv2Sh0s5g9\n" +
        "1qw6NYR8YituQEmDneU7BK5iL3NqELxjLdNLAEKtMm5dK6/jKdXUQH8cqVILXldx\n" +
        "/iGHuI96tBqaWNWPIQPM9bVxTejcQ0Nc9sH2EfF1VYQnvZfNwLhqpD/mOvYefaHr\n" +
        "hQIDAQABo1MwUTAdBgNVHQ4EFgQUmFOBAidOuaSCTEszgAGgLp2QP00wHwYDVR0j\n" +
        "BBgwFoAUmFOBAidOuaSCTEszgAGgLp2QP00wDwYDVR0TAQH/BAUwAwEB/zANBgkq\n" +
        "hkiG9w0BAQsFAAOCAQEAmiU7cnbC64afcOdH4wsXGVVV6YxrP6E0d1lU9PaG3pPo\n" +
        "RIR6HHfaPTGSBZaPLWSvvYbDqrcs6bL627J2n0lOp3tGc2dtC95iMZxNlPS6R3Yj\n" +
        "VDU7BhTMVCW89qr1xpJXLaGBrYER0WvjguNPAHhUSgb0/9oBA4hl9vmLhvdvwC9n\n" +
        "MK8Q19FsTZCL92oCSR7zfaADKJSqjqoTOgequoNOTvQCcOGme8kfHdoJkch0fFhe\n" +
        "D9madL/TDRAOIxcXc9a1jEgQI1WJYa3jPCM4wYB8/Qab98QHYIf7pWpdYxgTYZyP\n" +
        "75AhMkuyEgNpOICrLcP+dBWrXSyEJkGTpnHp2MtM3g==\n" +
        "-----END CERTIFICATE-----\n";
}
