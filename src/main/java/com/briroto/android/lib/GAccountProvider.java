package com.briroto.android.lib;

/**
 * Provides an account to the SDK: create() starts it, the listener hears the outcome.
 */
public interface GAccountProvider
{
    void setAccountListener(GAccountImportListener listener);
    boolean create(String type);
    void cancel();
}
