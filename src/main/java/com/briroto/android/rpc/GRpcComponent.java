/*
 * Common face of the RPC provider and consumer that RpcFactory hands out. The transport reports
 * connected, dataReceived and disconnected, and invoke sends a named method either to a given
 * connection or, without one, leaves the target to the component. As a GEventSink it also takes
 * events directly.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GBriroto;
import com.briroto.android.core.GArray;
import com.briroto.android.lib.GMemoryCache;

public interface GRpcComponent extends GEventSink
{
    void start(GBriroto briroto);
    void stop();
    void attachGateway(GMessageGateway gateway);

    void connected(GConnection connection);
    void dataReceived(GConnection source, String data);
    void disconnected(GConnection connection);

    void invoke(GConnection dest, String method, GArray<Object> parameters);
    void invoke(String method, GArray<Object> parameters);
    GConnection getConnection(String id);
    GMemoryCache getObjectCache(GConnection connection);

    void peerUnavailable();
}
