/*
 * Sends a list of social tokens from provider to consumer. call wraps each entry of the parameter
 * array as a primitive in a JSON array under body.tokens. handle passes that array unchanged to
 * the consumer's listeners as CONSUMER_MESSAGE_SOCIAL_TOKENS.
 */
package com.briroto.android.rpc;

import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.Primitive;

/**
 * The provider sends its social tokens. The consumer raises CONSUMER_MESSAGE_SOCIAL_TOKENS with
 * their list.
 */
class SocialTokensMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("social_tokens_list");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // The ctx is the token array itself (RpcMethods.sendSocialTokens): primitives or text.
        GPrimitive tokens = CoreFactory.createPrimitive(Primitive.ARRAY);
        // An empty ctx still sends a message, with an empty tokens array.
        for (int ii = 0; ii < ctx.length(); ++ii)
        {
            Object token = ctx.at(ii);
            // Entries that are already primitives are kept as they are, and any other entry is
            // cast to String, so an entry of another type throws ClassCastException; for example,
            // [p, "abc"] becomes an array of p and a string primitive holding abc.
            tokens.put((token instanceof GPrimitive) ? (GPrimitive)token : CoreFactory.createPrimitive((String)token));
        }

        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put(Helpers.staticString("tokens"), tokens);
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GPrimitive body = message.get(Helpers.staticString("body"));
        GPrimitive tokens = (body == null) ? null : body.get(Helpers.staticString("tokens"));
        // A message missing either body or tokens raises nothing.
        if (tokens != null)
        {
            RpcMessages.consumerUnpackSink(ctx).eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, RpcEvents.CONSUMER_MESSAGE_SOCIAL_TOKENS, tokens);
        }
    }
}
