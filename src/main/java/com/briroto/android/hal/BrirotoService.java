package com.briroto.android.hal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service an app declares in its manifest for lite mode (see ContextHolder.verifyLiteConfiguration).
 */
public class BrirotoService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
