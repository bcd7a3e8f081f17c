/*
 * Transport toward a connection: sends a structured GPrimitive message or a raw string, or
 * disconnects it.
 */
package com.briroto.android.rpc;

import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPrimitive;

public interface GMessageGateway extends GCommon
{
    public void sendData(GConnection dest, GPrimitive data);
    public void sendData(GConnection dest, String data);
    public void disconnect(GConnection dest);
}
