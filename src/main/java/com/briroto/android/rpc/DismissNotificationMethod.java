package com.briroto.android.rpc;

import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.Primitive;

/**
 * The provider asks its consumers to dismiss a notification. The consumer raises
 * CONSUMER_DISMISS_NOTIFICATION with the body: "id" and "tag".
 */
class DismissNotificationMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("dismiss_notification");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // The ctx layout is briroto, the id primitive, then the tag.
        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put(Helpers.staticString("id"), (GPrimitive)ctx.at(RpcMessages.PROVIDER_PARAM_0));
        body.put(Helpers.staticString("tag"), (String)ctx.at(RpcMessages.PROVIDER_PARAM_1));
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GPrimitive body = message.get(Helpers.staticString("body"));
        if (null != body)
        {
            RpcMessages.consumerUnpackSink(ctx).eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, RpcEvents.CONSUMER_DISMISS_NOTIFICATION, body);
        }
    }
}
