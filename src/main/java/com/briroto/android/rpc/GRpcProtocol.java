/*
 * Registry and dispatcher for RPC methods: methods are added, a numeric version is passed to
 * upgrade, and call or handle route an outgoing method by name or a raw incoming string with its
 * ctx.
 */
package com.briroto.android.rpc;

import com.briroto.android.core.GArray;
import com.briroto.android.core.GCommon;

public interface GRpcProtocol extends GCommon
{
    public void addMethod(GRpcMethod methodHandler);
    public boolean upgrade(double version);
    public boolean call(GMessageGateway gateway, GConnection dest, String method, GArray<Object> parameters);
    public boolean handle(GMessageGateway gateway, GConnection source, String data, GArray<Object> ctx);
}
