/*
 * Creates the concrete RPC pieces: a connection from an id and channel id, and the provider or
 * consumer side as a GRpcComponent.
 */
package com.briroto.android.rpc;

public class RpcFactory
{
    public static GConnection createConnection(String id, long channelId) {
        return new Connection(id, channelId);
    }

    public static GRpcComponent createProvider() {
        return new RpcProvider();
    }

    public static GRpcComponent createConsumer() {
        return new RpcConsumer();
    }
}
