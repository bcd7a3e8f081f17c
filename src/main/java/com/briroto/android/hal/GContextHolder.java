package com.briroto.android.hal;

import android.content.Context;

import com.briroto.android.api.GBriroto;

/**
 * Holds the SDK's Android context and checks the manifest.
 */
public interface GContextHolder
{
    void setContext(Context context);
    Context getContext();
    void setResourceGateway(GResourceGateway resourceGateway);
    GResourceGateway getResourceGateway();
    void verifyFullConfiguration(GBriroto briroto);
    void verifyLiteConfiguration(GBriroto briroto);
}
