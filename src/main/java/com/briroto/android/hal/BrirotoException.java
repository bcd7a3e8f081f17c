package com.briroto.android.hal;

/**
 * Thrown when the app's manifest or configuration lacks something the SDK needs.
 */
public class BrirotoException extends RuntimeException
{
    public BrirotoException(String message)
    {
        super(message);
    }
}
