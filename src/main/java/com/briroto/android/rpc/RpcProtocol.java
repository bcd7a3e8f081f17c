package com.briroto.android.rpc;

import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.json.JsonSerializer;

import java.util.Hashtable;

/**
 * The methods one link knows, by name. call runs the sending side of the named method; handle
 * parses the received JSON text and gives the whole message to the method named under "method".
 */
class RpcProtocol implements GRpcProtocol
{
    /**
     * version: this side's protocol version.
     */
    public RpcProtocol(double version)
    {
        _version = version;
        _methods = new Hashtable<String, GRpcMethod>();
    }

    @Override
    public void addMethod(GRpcMethod methodHandler)
    {
        _methods.put(methodHandler.getName(), methodHandler);
    }

    /**
     * Takes the peer's version. An older peer lacks this side's methods and is refused; a newer one
     * is spoken to in this side's version.
     */
    @Override
    public boolean upgrade(double version)
    {
        return (version >= _version);
    }

    /**
     * False for a method this link does not know.
     */
    @Override
    public boolean call(GMessageGateway gateway, GConnection dest, String method, GArray<Object> parameters)
    {
        GRpcMethod m = (method == null) ? null : _methods.get(method);
        if (m == null)
        {
            return false;
        }
        m.call(gateway, dest, parameters);
        return true;
    }

    /**
     * False for text that is not a JSON message, or that names no method this link knows.
     */
    @Override
    public boolean handle(GMessageGateway gateway, GConnection source, String data, GArray<Object> ctx)
    {
        GPrimitive message = JsonSerializer.toPrimitive(data);
        String method = (message == null) ? null : message.getString(Helpers.staticString("method"));
        GRpcMethod m = (method == null) ? null : _methods.get(method);
        if (m == null)
        {
            return false;
        }
        m.handle(gateway, source, message, ctx);
        return true;
    }

    private final double _version;
    private final Hashtable<String, GRpcMethod> _methods;
}
