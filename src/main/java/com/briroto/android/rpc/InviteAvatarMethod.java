package com.briroto.android.rpc;

import android.util.Base64;

import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GImage;
import com.briroto.android.api.GInvite;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GInvitePrivate;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.MemoryCache;
import com.briroto.android.lib.Primitive;

/**
 * The provider sends an invite's avatar, its image bytes as Base64 text. The consumer keeps the
 * image in its object cache under InviteAvatarCache.cacheKey, sets it on the invite and raises
 * CONSUMER_MESSAGE_INVITE_AVATAR, as RpcMethods.getInviteAvatar does on a cache hit.
 */
class InviteAvatarMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("invite_avatar");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // The ctx layout is briroto, the invite, then its loaded avatar.
        GInvite invite = (GInvite)ctx.at(RpcMessages.PROVIDER_PARAM_0);
        byte[] data = (byte[])((GImage)ctx.at(RpcMessages.PROVIDER_PARAM_1)).getDrawable();

        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put(Helpers.staticString("invite"), TicketSerializer.encodeInvite(invite));
        body.put(Helpers.staticString("avatar"), Base64.encodeToString(data, Base64.NO_WRAP));
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        // The consumer is its own sink.
        GEventSink sink = RpcMessages.consumerUnpackSink(ctx);
        GPrimitive body = message.get(Helpers.staticString("body"));
        GPrimitive p = (body == null) ? null : body.get(Helpers.staticString("invite"));
        if (p != null)
        {
            GInvitePrivate invite = TicketSerializer.decodeInvite(p);
            String key = InviteAvatarCache.cacheKey(invite);

            // The image loads its bytes from a cache of its own.
            MemoryCache data = new MemoryCache();
            data.insert(key, Base64.decode(body.getString(Helpers.staticString("avatar")), Base64.DEFAULT));
            GImage image = LibFactory.createImage(key, data);
            image.load();

            ((MemoryCache)((GRpcComponent)sink).getObjectCache(null)).insert(key, image);
            invite.setAvatar(image);
            sink.eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, RpcEvents.CONSUMER_MESSAGE_INVITE_AVATAR, invite);
        }
    }
}
