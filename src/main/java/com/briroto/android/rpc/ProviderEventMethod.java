package com.briroto.android.rpc;

import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;

/**
 * A consumer request that the provider app answers itself (get_pending_notifications,
 * get_social_tokens): the provider raises the given event with the connection to answer on.
 */
class ProviderEventMethod implements GRpcMethod
{
    ProviderEventMethod(String name, int event)
    {
        _name = name;
        _event = event;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        gateway.sendData(connection, RpcMessages.createMessage(getName()));
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        RpcMessages.providerUnpackSink(ctx).eventsOccurred(null, RpcEvents.LISTENER_PROVIDER, _event, connection);
    }

    private final String _name;
    private final int _event;
}
