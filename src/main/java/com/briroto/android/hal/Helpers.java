package com.briroto.android.hal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * String and object helpers.
 */
public class Helpers
{
    public static boolean isEmpty(String s)
    {
        return (s == null) || (s.length() == 0);
    }

    public static String safeTrim(String s)
    {
        return (s == null) ? null : s.trim();
    }

    public static boolean safeEquals(Object a, Object b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    /**
     * Never null, for logs.
     */
    public static String safeStr(String s)
    {
        return (s == null) ? "" : s;
    }

    /**
     * At most len characters of s from start.
     */
    public static String substrlen(String s, int start, int len)
    {
        return s.substring(start, Math.min(s.length(), start + len));
    }

    public static String urlEncode(String s)
    {
        try
        {
            return URLEncoder.encode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return s;
        }
    }

    /**
     * Hook around the string constants of the code; returns its argument.
     */
    public static String staticString(String s)
    {
        return s;
    }

    /**
     * The object that stands for self towards callers: self itself.
     */
    @SuppressWarnings("unchecked")
    public static <T> T wrapThis(Object self)
    {
        return (T)self;
    }

    public static String toString(long value)
    {
        return Long.toString(value);
    }

    public static double toDouble(String s)
    {
        return Double.parseDouble(s);
    }
}
