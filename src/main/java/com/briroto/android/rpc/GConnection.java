/*
 * Mutable record for a peer connection: id, brand, the GRpcProtocol in use and a numeric channel
 * id.
 */
package com.briroto.android.rpc;

import com.briroto.android.core.GCommon;

public interface GConnection extends GCommon
{
    String getId();
    void setId(String id);

    String getBrand();
    void setBrand(String brand);

    GRpcProtocol getProtocol();
    void setProtocol(GRpcProtocol protocol);

    long getChannelId();
    void setChannelId(long channelId);
}
