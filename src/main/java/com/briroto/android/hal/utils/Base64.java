package com.briroto.android.hal.utils;

/**
 * Base64 text of bytes. Options: 0 the standard alphabet, 16 the URL-safe one; no line breaks.
 */
public class Base64
{
    public static String encodeBytes(byte[] source, int options)
    {
        java.util.Base64.Encoder encoder = ((options & URL_SAFE) != 0) ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        return encoder.encodeToString(source);
    }

    public static final int URL_SAFE = 16;
}
