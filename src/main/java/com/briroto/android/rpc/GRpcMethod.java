/*
 * One named RPC method: call builds and sends a message from a parameter array, and handle
 * processes a received message with its ctx array.
 */
package com.briroto.android.rpc;

import com.briroto.android.core.GArray;
import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPrimitive;

public interface GRpcMethod extends GCommon
{
    String getName();
    void call(GMessageGateway gateway, GConnection dest, GArray<Object> parameters);
    void handle(GMessageGateway gateway, GConnection source, GPrimitive message, GArray<Object> ctx);
}
