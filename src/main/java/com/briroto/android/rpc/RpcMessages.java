/*
 * Helpers that the RPC methods share to build ctx arrays, start messages and read fixed ctx slots.
 * packParameters puts its arguments into a GVector in call order, createMessage starts a message
 * object holding only the method name, and the unpack methods cast a known slot back to its type,
 * throwing ClassCastException if the slot holds another type.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GEventSink;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.GVector;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GBrirotoPrivate;
import com.briroto.android.lib.Primitive;

/**
 * Builds parameter arrays and messages, and reads fixed slots of a handler's ctx array. Provider
 * indices start at 1 because slot 0 holds the briroto instance. Consumer indices start at 0, where
 * the sink sits.
 */
public class RpcMessages
{
    // Provider
    public static final int PROVIDER_PARAM_0    = 1;
    public static final int PROVIDER_PARAM_1    = 2;
    public static final int PROVIDER_PARAM_2    = 3;

    // Consumer
    public static final int CONSUMER_PARAM_0    = 0;
    public static final int CONSUMER_PARAM_1    = 1;
    public static final int CONSUMER_PARAM_2    = 2;
    public static final int CONSUMER_PARAM_3    = 3;

    /**
     * Each overload keeps argument order, so arg0 lands in slot 0. For example,
     * RpcMethods.dismissNotification packs briroto, an id primitive and a tag, which the provider
     * layout puts at slot 0, PROVIDER_PARAM_0 and PROVIDER_PARAM_1.
     */
    public static GArray<Object> packParameters(Object arg0)
    {
        GVector<Object> ctx = new GVector<Object>(1);
        ctx.addElement(arg0);
        return ctx;
    }

    public static GArray<Object> packParameters(Object arg0, Object arg1)
    {
        GVector<Object> ctx = new GVector<Object>(1);
        ctx.addElement(arg0);
        ctx.addElement(arg1);
        return ctx;
    }

    public static GArray<Object> packParameters(Object arg0, Object arg1, Object arg2)
    {
        GVector<Object> ctx = new GVector<Object>(1);
        ctx.addElement(arg0);
        ctx.addElement(arg1);
        ctx.addElement(arg2);
        return ctx;
    }

    public static GArray<Object> packParameters(Object arg0, Object arg1, Object arg2, Object arg3)
    {
        GVector<Object> ctx = new GVector<Object>(1);
        ctx.addElement(arg0);
        ctx.addElement(arg1);
        ctx.addElement(arg2);
        ctx.addElement(arg3);
        return ctx;
    }

    public static GPrimitive createMessage(String method)
    {
        GPrimitive message = CoreFactory.createPrimitive(Primitive.OBJECT);
        // Callers then add their payload under body, as ModifyTicketMethod and RecentTicketMethod
        // do.
        message.put(Helpers.staticString("method"), method);
        return message;
    }

    public static GBrirotoPrivate providerUnpackBriroto(GArray<Object> ctx)
    {
        return (GBrirotoPrivate)ctx.at(0);
    }

    public static GEventSink providerUnpackSink(GArray<Object> ctx)
    {
        // Slot 1, the first provider parameter after briroto.
        return (GEventSink)ctx.at(PROVIDER_PARAM_0);

    }

    public static GEventSink consumerUnpackSink(GArray<Object> ctx)
    {
        // Consumer-side handlers such as RecentTicketMethod.handle find the sink here, at slot 0.
        return (GEventSink)ctx.at(CONSUMER_PARAM_0);
    }
}
