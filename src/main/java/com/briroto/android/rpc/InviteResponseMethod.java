package com.briroto.android.rpc;

import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.Primitive;

/**
 * The consumer answers an invite (ticket_invite_response, with the ticket code) or a request
 * (request_invite_response, with the request code). The provider raises the given event with the
 * body: "code" and "response".
 */
class InviteResponseMethod implements GRpcMethod
{
    InviteResponseMethod(String name, int event)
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
        // The ctx layout is the code, then the response primitive.
        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put(Helpers.staticString("code"), (String)ctx.at(RpcMessages.CONSUMER_PARAM_0));
        body.put(Helpers.staticString("response"), ((GPrimitive)ctx.at(RpcMessages.CONSUMER_PARAM_1)).getBool());
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GPrimitive body = message.get(Helpers.staticString("body"));
        if (null != body)
        {
            RpcMessages.providerUnpackSink(ctx).eventsOccurred(null, RpcEvents.LISTENER_PROVIDER, _event, body);
        }
    }

    private final String _name;
    private final int _event;
}
