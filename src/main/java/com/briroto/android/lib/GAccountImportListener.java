package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;

/**
 * Hears the outcome of an account provider.
 */
public interface GAccountImportListener
{
    void accountImported(GPrimitive account);

    /**
     * No account came: no answer in time gives (false, 0).
     */
    void failedToImport(boolean cancelled, int error);
}
