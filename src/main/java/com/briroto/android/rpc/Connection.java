package com.briroto.android.rpc;

/**
 * One RPC link as the gateway names it: its id, channel id, the peer's brand, and the protocol that
 * the component sets when the link opens.
 */
class Connection implements GConnection
{
    public Connection(String id, long channelId)
    {
        _id = id;
        _channelId = channelId;
    }

    @Override
    public String getId()
    {
        return _id;
    }

    @Override
    public void setId(String id)
    {
        _id = id;
    }

    @Override
    public String getBrand()
    {
        return _brand;
    }

    @Override
    public void setBrand(String brand)
    {
        _brand = brand;
    }

    @Override
    public GRpcProtocol getProtocol()
    {
        return _protocol;
    }

    @Override
    public void setProtocol(GRpcProtocol protocol)
    {
        _protocol = protocol;
    }

    @Override
    public long getChannelId()
    {
        return _channelId;
    }

    @Override
    public void setChannelId(long channelId)
    {
        _channelId = channelId;
    }

    private String _id;
    private String _brand;
    private GRpcProtocol _protocol;
    private long _channelId;
}
