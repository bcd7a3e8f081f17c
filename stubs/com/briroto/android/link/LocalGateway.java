// Stand-in for the link between two apps or devices, which cannot be had here: a gateway that joins
// one provider and one consumer in this process, as a channel between two apps would. Each message's
// JSON text is handed to the other side's dataReceived with that side's connection.
package com.briroto.android.link;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.json.JsonSerializer;
import com.briroto.android.rpc.GConnection;
import com.briroto.android.rpc.GMessageGateway;
import com.briroto.android.rpc.GRpcComponent;
import com.briroto.android.rpc.RpcFactory;

public class LocalGateway implements GMessageGateway
{
    /**
     * Opens the channel: each side gets its connection to the other and hears connected.
     */
    public LocalGateway(GRpcComponent provider, GRpcComponent consumer)
    {
        _provider = provider;
        _consumer = consumer;
        _toConsumer = RpcFactory.createConnection("consumer", CHANNEL);
        _toProvider = RpcFactory.createConnection("provider", CHANNEL);
        provider.attachGateway(this);
        consumer.attachGateway(this);
        provider.connected(_toConsumer);
        consumer.connected(_toProvider);
    }

    @Override
    public void sendData(GConnection dest, GPrimitive data)
    {
        sendData(dest, JsonSerializer.toString(data));
    }

    @Override
    public void sendData(GConnection dest, String data)
    {
        if (dest == _toConsumer)
        {
            _consumer.dataReceived(_toProvider, data);
        }
        else
        {
            _provider.dataReceived(_toConsumer, data);
        }
    }

    @Override
    public void disconnect(GConnection dest)
    {
        _provider.disconnected(_toConsumer);
        _consumer.disconnected(_toProvider);
    }

    private static final long CHANNEL = 1;

    private final GRpcComponent _provider;
    private final GRpcComponent _consumer;
    private final GConnection _toConsumer;
    private final GConnection _toProvider;
}
