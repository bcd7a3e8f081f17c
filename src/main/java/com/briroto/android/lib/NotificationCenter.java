package com.briroto.android.lib;

import com.briroto.android.hal.AccountSyncBase;

/**
 * The changes of the account between the apps that share it: the SDK's own changes (flags) go out
 * through the account sync; a change from another instance of the same account is passed on to
 * the SDK's listeners as an SDK event (type 1), and not sent out again.
 */
class NotificationCenter implements GNotificationCenter
{
    public NotificationCenter(GBrirotoPrivate briroto, CommonSink sink, AccountSyncBase accountSync)
    {
        _briroto = briroto;
        _sink = sink;
        _accountSync = accountSync;
    }

    @Override
    public void sync(int flags)
    {
        _sink.eventsOccurred(_briroto, _briroto, 1, flags, null);
    }

    public void send(int flags)
    {
        _accountSync.send(flags);
    }

    private final GBrirotoPrivate _briroto;
    private final CommonSink _sink;
    private final AccountSyncBase _accountSync;
}
