package com.briroto.android.rpc;

import com.briroto.android.api.GBriroto;
import com.briroto.android.hal.Helpers;

/**
 * The side that holds the SDK object: it acts on the consumers' requests and pushes to them.
 */
class RpcProvider extends RpcComponent
{
    public RpcProvider()
    {
        super(Helpers.staticString("RpcProvider"), RpcConstants.PROVIDER_PROTOCOL_VERSION_DOUBLE());
    }

    /**
     * briroto must be the SDK's own object (a GBrirotoPrivate), which the handlers use.
     */
    @Override
    public void start(GBriroto briroto)
    {
        _ctx = RpcMessages.packParameters(briroto, this);
    }
}
