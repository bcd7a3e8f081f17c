package com.briroto.android.hal;

import com.briroto.android.kit.send.BrirotoHolder;

/**
 * Forwards completion or cancellation to the wrapped listener. Afterwards it drops everything
 * BrirotoHolder keeps under the key.
 */
class ControlListenerWrapper implements GUiControlListener
{
    public ControlListenerWrapper(GUiControlListener listener, String key)
    {
        _listener = listener;
        _briroto_key = key;
    }

    //
    //  GUiControlListener Implementation
    //

    @Override
    public void onCompleted()
    {
        try
        {
            if (_listener != null)
            {
                _listener.onCompleted();
            }
            // Runs only if the listener returns normally. If the listener throws, the exception is
            // swallowed and the entries stay.
            clear();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onCancelled()
    {
        try
        {
            if (_listener != null)
            {
                _listener.onCancelled();
            }
            clear();
        }
        catch (Exception e)
        {
        }
    }

    //  Clears any retained state for the given ticket being shared
    //  via Briroto Lite.
    private void clear()
    {
        // All four entries are keyed by the same key.
        BrirotoHolder.instance().clearBrirotoLite(_briroto_key);
        BrirotoHolder.instance().clearBriroto(_briroto_key);
        BrirotoHolder.instance().clearTicket(_briroto_key);
        BrirotoHolder.instance().clearControlListener(_briroto_key);
    }

    //
    //  Members
    //

    private GUiControlListener _listener;
    private String _briroto_key;
}
