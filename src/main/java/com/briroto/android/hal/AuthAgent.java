package com.briroto.android.hal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.briroto.android.core.GHandler;
import com.briroto.android.lib.Debug;
import com.briroto.android.lib.GAccountImportListener;
import com.briroto.android.lib.GAccountProvider;

/**
 * The requester side of account sharing: asks the other apps on the device for the account they
 * use on this server (REQUEST broadcast), completes the import of an answer (RESPONSE) with the
 * server, and fails when no answer came in time.
 */
class AuthAgent implements GAccountProvider
{
    AuthAgent(Context context, GHandler handler, String server, String apiKey)
    {
        _context = context;
        this.handler = handler;
        _server = server;
        _apiKey = apiKey;
        _failure = new ImportFailureTask(this);
    }

    //========================================================================
    // GAccountProvider
    //========================================================================

    @Override
    public void setAccountListener(GAccountImportListener listener)
    {
        importListener = listener;
    }

    /**
     * Sends the request; false with no listener or when it cannot be built. The type is not used.
     */
    @Override
    public boolean create(String type)
    {
        if (importListener == null)
        {
            return false;
        }
        cancel();
        try
        {
            String secret = RequestEncoder.randomToken();
            String body = RequestEncoder.buildAuthRequest(_context, _server, _apiKey, secret);
            pendingRequest = secret;
            _receiver = new AuthResponseReceiver(this);
            _context.registerReceiver(_receiver, new IntentFilter(ACTION_RESPONSE));
            handler.postDelayed(_failure, TIMEOUT);
            Intent intent = new Intent(ACTION_REQUEST);
            intent.putExtra("body", body);
            _context.sendBroadcast(intent);
            return true;
        }
        catch (Exception e)
        {
            Debug.ex(e, false);
            return false;
        }
    }

    /**
     * Drops the pending request: later answers are ignored and the timeout is off.
     */
    @Override
    public void cancel()
    {
        pendingRequest = null;
        handler.cancel(_failure);
        if (_receiver != null)
        {
            _context.unregisterReceiver(_receiver);
            _receiver = null;
        }
    }

    //========================================================================
    // Constants
    //========================================================================

    static final String ACTION_REQUEST = "com.briroto.android.hal.auth.REQUEST";
    static final String ACTION_RESPONSE = "com.briroto.android.hal.auth.RESPONSE";

    /** How long the agent waits for an answer (ms). */
    static final long TIMEOUT = 5000;

    //========================================================================
    // Member Data
    //========================================================================

    final GHandler handler;
    final String _server;
    final String _apiKey;

    /** The secret of the request waiting for an answer, or null. */
    String pendingRequest;
    GAccountImportListener importListener;

    private final Context _context;
    private final ImportFailureTask _failure;
    private AuthResponseReceiver _receiver;
}
