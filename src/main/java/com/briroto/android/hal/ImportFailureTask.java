/*
 * Reports a failed import to the agent's import listener, if set, passing false and 0, and then
 * cancels the agent.
 */
package com.briroto.android.hal;

class ImportFailureTask implements Runnable
{
    ImportFailureTask(AuthAgent owner)
    {
        // Save owner
        _owner = owner;
    }

    @Override
    public void run()
    {
        // Fail and cancel
        if (_owner.importListener != null)
        {
            _owner.importListener.failedToImport(false, 0);
        }
        _owner.cancel();
    }

    //========================================================================
    // Member Data
    //========================================================================

    final AuthAgent _owner;
}
