package com.briroto.android.hal.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Encrypts text of any length with the RSA public key of an X.509 certificate (PEM text): the UTF-8
 * bytes are cut into pieces that fit one OAEP block each, and the blocks, each as long as the key's
 * modulus, are joined and given as Base64 (standard alphabet).
 */
public class Rsa
{
    public Rsa(String certificate) throws CertificateException
    {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        _key = (RSAPublicKey)factory.generateCertificate(new ByteArrayInputStream(certificate.getBytes(StandardCharsets.US_ASCII))).getPublicKey();
    }

    public String encrypt(String text) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException
    {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, _key);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        // OAEP with SHA-1 takes up to the modulus length less 42 bytes per block.
        int piece = (_key.getModulus().bitLength() + 7) / 8 - 42;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += piece)
        {
            byte[] block = cipher.doFinal(plain, offset, Math.min(piece, plain.length - offset));
            out.write(block, 0, block.length);
        }
        return Base64.encodeBytes(out.toByteArray(), 0);
    }

    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";

    private final RSAPublicKey _key;
}
