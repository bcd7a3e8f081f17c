package com.briroto.android.rpc;

import com.briroto.android.api.GBriroto;
import com.briroto.android.hal.Helpers;

/**
 * The side that asks a provider for its data and actions; the answers reach its listeners.
 */
class RpcConsumer extends RpcComponent
{
    public RpcConsumer()
    {
        super(Helpers.staticString("RpcConsumer"), RpcConstants.CONSUMER_PROTOCOL_VERSION_DOUBLE());
    }

    /**
     * The consumer needs no SDK object; briroto may be null.
     */
    @Override
    public void start(GBriroto briroto)
    {
        _ctx = RpcMessages.packParameters(this);
    }

    /**
     * A provider older than this side is reported.
     */
    @Override
    public void connected(GConnection connection)
    {
        super.connected(connection);
        if (!connection.getProtocol().upgrade(RpcConstants.PROVIDER_PROTOCOL_VERSION_DOUBLE()))
        {
            eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, RpcEvents.CONSUMER_ERROR_PROVIDER_TOO_OLD, connection);
        }
    }
}
