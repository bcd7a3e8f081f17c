package com.briroto.android.hal;

/**
 * Result of a UI control (share or modify flows).
 */
public interface GUiControlListener
{
    void onCompleted();
    void onCancelled();
}
