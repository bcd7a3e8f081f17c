package com.briroto.android.hal;

import com.briroto.android.lib.Debug;

/**
 * android.telephony.SmsMessage reached by reflection; the message travels as an Object.
 */
class Reflection$_SmsMessage
{
    /**
     * The message in one PDU of an SMS_RECEIVED broadcast, or null. Where the platform asks for
     * the PDU format (API 23 on), the 3GPP format of GSM/UMTS/LTE networks is given.
     */
    static Object createFromPdu(byte[] pdu)
    {
        try
        {
            Class<?> cls = Class.forName("android.telephony.SmsMessage");
            try
            {
                return cls.getMethod("createFromPdu", byte[].class, String.class).invoke(null, pdu, "3gpp");
            }
            catch (NoSuchMethodException e)
            {
                return cls.getMethod("createFromPdu", byte[].class).invoke(null, (Object)pdu);
            }
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
            return null;
        }
    }

    static String getDisplayOriginatingAddress(Object message)
    {
        return call(message, "getDisplayOriginatingAddress");
    }

    static String getDisplayMessageBody(Object message)
    {
        return call(message, "getDisplayMessageBody");
    }

    private static String call(Object message, String method)
    {
        try
        {
            return (String)message.getClass().getMethod(method).invoke(message);
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
            return null;
        }
    }
}
