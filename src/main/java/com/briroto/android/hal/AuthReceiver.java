package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.Debug;
import com.briroto.android.lib.json.JsonSerializer;

/**
 * The manifest receiver for com.briroto.android.hal.auth.REQUEST, the responder side of account
 * sharing (see ContextHolder.verifyFullConfiguration). While this app shares an account on the
 * requester's server, it answers with the RESPONSE to the requester's package: the request, the
 * hashes of the requester's signatures, this app's API key and the account, sealed for the server.
 */
public class AuthReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            GPrimitive request = JsonSerializer.toPrimitive(intent.getStringExtra("body"));
            String requester = request.getString("requester_package");
            if ((_account != null) && _server.equals(request.getString("requester_server")))
            {
                Signature[] signatures = context.getPackageManager().getPackageInfo(requester, PackageManager.GET_SIGNATURES).signatures;
                String body = RequestEncoder.buildIpcRequest(context, request, RequestEncoder.getSignatureHashes(signatures), _apiKey, _account);
                Intent response = new Intent(AuthAgent.ACTION_RESPONSE);
                response.setPackage(requester);
                response.putExtra("body", body);
                context.sendBroadcast(response);
            }
        }
        catch (Exception e)
        {
            Debug.ex(e, false);
        }
    }

    /**
     * Shares account, the one the SDK object uses on server with apiKey, with the apps that ask
     * for it; a null account shares none.
     */
    public static void share(String server, String apiKey, GPrimitive account)
    {
        _server = server;
        _apiKey = apiKey;
        _account = account;
    }

    //========================================================================
    // Member Data
    //========================================================================

    private static String _server;
    private static String _apiKey;
    private static GPrimitive _account;
}
