/*
 * Builds JSON request strings in which an inner object is serialized to JSON, RSA-encrypted with
 * the public key from RequestKeys, and carried as the data string beside plain routing fields. The
 * auth request carries the requester package, server and key id. The IPC request carries the
 * responder key id and an encrypted body holding the original request, the requester signature
 * hashes and the responder details. The Rsa instance is created on the first encrypt call and
 * reused. The class also offers random tokens and SHA-1 Base64 hashes of package signatures, which
 * can fill the requester_signatures list.
 */
package com.briroto.android.hal;

import android.content.Context;
import android.content.pm.Signature;

import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.utils.Base64;
import com.briroto.android.hal.utils.Rsa;
import com.briroto.android.lib.Primitive;
import com.briroto.android.lib.json.JsonSerializer;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class RequestEncoder
{
    /**
     * Created on the first encrypt call and kept for all later ones.
     */
    private static Rsa rsa = null;
    /**
     * Builds a request of the form:
     *
     *
     * { "requester_package":"com.app.package",
     *   "requester_server":"...",
     *   "requester_key_id":0,
     *   "data":"..."
     * }
     */
    public static String buildAuthRequest(Context context, String requesterServer, String requesterApiKey, String secret) throws IOException, InvalidKeyException, NoSuchAlgorithmException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // Build the json obj to include in the request
        GPrimitive dataObj = CoreFactory.createPrimitive(Primitive.OBJECT);
        dataObj.put("requester_api_key", requesterApiKey);
        dataObj.put("secret", secret);

        GPrimitive requestObj = CoreFactory.createPrimitive(Primitive.OBJECT);
        requestObj.put("requester_package", context.getPackageName() );
        requestObj.put("requester_server", requesterServer);
        // The key id comes from the same RequestKeys source as the key used in encrypt.
        requestObj.put("requester_key_id", RequestKeys.requestKeyId() );
        // The inner object is serialized first and then encrypted, while the outer fields stay
        // readable.
        requestObj.put("data", encrypt(JsonSerializer.toString(dataObj)));
        return JsonSerializer.toString(requestObj);
    }

    /**
     * Builds a request of the form:
     *
     *
     * {   "responder_key_id":0,
     *     "data":"..."
     * }
     */
    public static String buildIpcRequest(Context context, GPrimitive request, String[] requesterSignatures, String  responderApiKey, GPrimitive responderAccount)
        throws IOException, InvalidKeyException, NoSuchAlgorithmException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // The sha1 hash of the requesters package signature.
        GPrimitive signatureList = CoreFactory.createPrimitive(Primitive.ARRAY);
        // One string entry per signature hash, in the order given.
        for (int ii=0; ii<requesterSignatures.length; ii++)
            signatureList.put(requesterSignatures[ii]);

        // Json to include in the request.
        GPrimitive dataObj = CoreFactory.createPrimitive(Primitive.OBJECT);
        dataObj.put("type", "ipc");
        // The original request is nested as an object inside the encrypted body.
        dataObj.put("request", request);
        dataObj.put("requester_signatures", signatureList);
        dataObj.put("responder_package", context.getPackageName());
        dataObj.put("responder_api_key", responderApiKey);
        dataObj.put("responder_account", responderAccount);

        GPrimitive requestObj = CoreFactory.createPrimitive(Primitive.OBJECT);
        requestObj.put("responder_key_id", RequestKeys.requestKeyId());
        requestObj.put("data", encrypt(JsonSerializer.toString(dataObj)));
        return JsonSerializer.toString(requestObj);
    }

    private static String encrypt(String text) throws IOException, InvalidKeyException, NoSuchAlgorithmException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        if (null == rsa) {
            rsa = new Rsa( RequestKeys.publicKey());
        }
        return rsa.encrypt(text);
    }

    public static String randomToken() {
        try {
            final SecureRandom randomGenerator = SecureRandom.getInstance("SHA1PRNG");
            // Eight random bytes are encoded with the URL-safe Base64 alphabet.
            byte[] buffer = new byte[8];
            randomGenerator.nextBytes(buffer);
            return Base64.encodeBytes(buffer, Base64.URL_SAFE);
        }
        catch(Throwable t) {
            // If the generator or the encoding fails, the current time in milliseconds is returned
            // in hex; for example, 4096 becomes "1000".
            return Long.toHexString(System.currentTimeMillis());
        }
    }

    public static String[] getSignatureHashes( Signature[] signatures ) throws IOException, NoSuchAlgorithmException
    {
        // One hash per signature, in the same order.
        String hashes[] = new String[signatures.length];
        for( int ii=0; ii<signatures.length; ii++)
            hashes[ii] = sha1Base64( signatures[ii].toByteArray() );
        return hashes;
    }

    //! returns the sha1 as a base64 string
    public static String sha1Base64( byte val[] ) throws IOException, NoSuchAlgorithmException
    {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(val, 0, val.length );
        // The 20-byte SHA-1 digest is encoded with option 0, which is the standard Base64
        // alphabet.
        return Base64.encodeBytes(md.digest(), 0);
    }
}
