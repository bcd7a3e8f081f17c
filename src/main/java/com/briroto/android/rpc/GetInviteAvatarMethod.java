package com.briroto.android.rpc;

import com.briroto.android.api.GImage;
import com.briroto.android.api.GInvite;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GBrirotoPrivate;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.Primitive;

/**
 * The consumer asks for an invite's avatar. The provider raises PROVIDER_MESSAGE_GET_INVITE_AVATAR
 * with the invite, then loads the avatar from its image cache, where avatars are kept under
 * InviteAvatarCache.cacheKey as the bytes of their image file, and answers with invite_avatar once
 * it is there.
 */
class GetInviteAvatarMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("get_invite_avatar");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put(Helpers.staticString("invite"), TicketSerializer.encodeInvite((GInvite)ctx.at(RpcMessages.CONSUMER_PARAM_0)));
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GBrirotoPrivate briroto = RpcMessages.providerUnpackBriroto(ctx);
        GPrimitive body = message.get(Helpers.staticString("body"));
        GPrimitive p = (body == null) ? null : body.get(Helpers.staticString("invite"));
        if (p != null)
        {
            GInvite invite = TicketSerializer.decodeInvite(p);
            // The provider app may put the avatar into the image cache now.
            RpcMessages.providerUnpackSink(ctx).eventsOccurred(null, RpcEvents.LISTENER_PROVIDER, RpcEvents.PROVIDER_MESSAGE_GET_INVITE_AVATAR, invite);

            GImage avatar = LibFactory.createImage(InviteAvatarCache.cacheKey(invite), briroto.getImageCache());
            ImageLoader.loadImage(avatar, image -> new InviteAvatarMethod().call(gateway, connection,
                    RpcMessages.packParameters(briroto, invite, image)));
        }
    }
}
