/*
 * Keeps the Context used by the library and a replaceable resource gateway, plus a static app
 * Context shared through getAppContext and initAppContext. The constructor overwrites the static
 * context every time, while initAppContext fills it only when it is still null. The verify methods
 * check the app's manifest through PackageManager queries and throw BrirotoException at the first
 * missing permission, receiver or service. The static has and query helpers do these lookups for
 * any Context passed in, which lets code without an instance use them.
 */
package com.briroto.android.hal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.briroto.android.api.GBriroto;
import com.briroto.android.hal.gms.common.GooglePlayServicesUtil;

import java.util.Iterator;
import java.util.List;

/**
 * Provides accessors to the singleton Android Context object.
 */
class ContextHolder implements GContextHolder
{

    private Context context;
    private GResourceGateway resourceGateway;
    private static Context appContext;

    public ContextHolder(Context context) {
        this.context = context;
        resourceGateway = new DefaultResourceGateway();
        // This overwrites any static context set earlier, unlike initAppContext, which only fills
        // an empty one.
        appContext = context;

        GooglePlayServicesUtil.init();
    }

    @Override
    public void setContext(Context context) {
        // A null argument is ignored and the previous context is kept; the same rule applies to
        // the gateway below.
        if (null != context) {
            this.context = context;
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setResourceGateway(GResourceGateway resourceGateway) {
        if (null != resourceGateway) {
            this.resourceGateway = resourceGateway;
        }
    }

    @Override
    public GResourceGateway getResourceGateway() {
        return resourceGateway;
    }

    @Override
    public void verifyFullConfiguration(GBriroto briroto) {
        // Throws BrirotoException at the first missing entry, so the checks after it do not run.
        requirePermission("android.permission.INTERNET");
        // The receiver is required only when account sharing is enabled.
        if (briroto.isAccountSharingEnabled()) {
            requireReceiver("com.briroto.android.hal.auth.REQUEST", AuthReceiver.class.getName());
        }
    }


    @Override
    public void verifyLiteConfiguration(GBriroto briroto) {
        // The lite check looks only for the service, not for permissions or receivers.
        requireService(BrirotoService.class);
    }
    public static Context getAppContext()
    {
        return appContext;
    }

    //------------------------------------------------------------------------
    public static Context initAppContext(Context context)
    {
        // A non-null argument is returned as is and stored only if nothing is stored yet. A null
        // argument returns the stored context, which may itself be null.
        if (context != null)
        {
            if (appContext == null)
            {
                appContext = context;
            }
        }
        else
        {
            context = appContext;
        }
        
        return context;
    }

    //------------------------------------------------------------------------
    private void requireService(Class<?> cls)
    {
        if (!hasService(context, cls))
        {
            throw new BrirotoException("Missing required manifest service: " + cls.getName());
        }
    }

    //------------------------------------------------------------------------
    private void requirePermission(String permission)
    {
        if (!hasPermission(context, permission))
        {
            throw new BrirotoException("Missing required manifest permission: " + permission);
        }
    }

    //------------------------------------------------------------------------
    private void requireReceiver(String action, String receiverName)
    {
        if (!hasReceiverNamed(context, action, receiverName))
        {
            throw new BrirotoException("Missing required manifest receiver: " + receiverName + " for intent " + action);
        }
    }

    //------------------------------------------------------------------------
    // Helper Methods
    //------------------------------------------------------------------------
    public static boolean hasPermission(Context context, String permission)
    {
        // Only PERMISSION_GRANTED for this app's own package counts; any other status returns
        // false.
        int perm_status = context.getPackageManager().checkPermission(permission, context.getPackageName());
        return (perm_status == PackageManager.PERMISSION_GRANTED);
    }

     //------------------------------------------------------------------------

    public static List<ResolveInfo> queryReceivers(Context context, String action)
    {
        Intent intent = new Intent(action, null);
        // Setting the package limits the query to receivers declared by this app.
        intent.setPackage( context.getPackageName() );
        PackageManager pm = context.getPackageManager();
        return pm.queryBroadcastReceivers(intent, 0);
    }

    //------------------------------------------------------------------------

    public static boolean hasReceivers(Context context, String action)
    {
        List<ResolveInfo> infos = queryReceivers(context,action);
        // A null or empty result means no receiver.
        return null != infos && infos.size() != 0;
    }


    //------------------------------------------------------------------------
    //  Each receiver found for the action is checked.
    public static boolean hasReceiverNamed(Context context, String action, String receiverName)
    {
        boolean result = false;
        List<ResolveInfo> infos = queryReceivers(context, action);
        if (null != infos)
        {
            Iterator<ResolveInfo> iterator = infos.iterator();
            while (iterator.hasNext())
            {
                ResolveInfo info = iterator.next();
                if (null != info.activityInfo)
                {
                    // The receiver's class name must equal receiverName exactly; scanning
                    // continues after a match without changing the result.
                    String name = info.activityInfo.name;
                    if (null != name && name.equals(receiverName))
                    {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    //------------------------------------------------------------------------
    public static boolean hasService(Context context, Class<?> cls)
    {
        // An explicit intent for cls within this package; one matching service is enough.
        Intent intent = new Intent(context, cls);
        intent.setPackage(context.getPackageName());
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return infos.size() > 0;
    }

    //------------------------------------------------------------------------

}
