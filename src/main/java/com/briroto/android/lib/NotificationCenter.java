package com.briroto.android.lib;

/**
 * Told by another instance of the same account that parts of it changed (flags); passes the flags
 * on to the SDK's listeners as an SDK event (type 1).
 */
class NotificationCenter implements GNotificationCenter
{
    public NotificationCenter(GBrirotoPrivate briroto)
    {
        _briroto = briroto;
    }

    @Override
    public void sync(int flags)
    {
        _briroto.eventsOccurred(_briroto, 1, flags, null);
    }

    private final GBrirotoPrivate _briroto;
}
