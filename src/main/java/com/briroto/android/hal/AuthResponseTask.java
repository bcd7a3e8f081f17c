package com.briroto.android.hal;

import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.Debug;
import com.briroto.android.lib.GAccountImportListener;
import com.briroto.android.lib.Http;
import com.briroto.android.lib.Primitive;
import com.briroto.android.lib.json.JsonSerializer;

/**
 * Completes the import of an account that another app sent in answer to the pending request: the
 * server opens the responder's envelope (off the handler thread) and returns the account with the
 * secret of the request inside it, which must be the pending one. An answer to no pending or to an
 * older request is dropped; one that does not complete leaves the request to other answers or the
 * timeout.
 */
class AuthResponseTask implements Runnable
{
    AuthResponseTask(AuthAgent owner, String responderKeyId, String data, String pendingRequest)
    {
        _owner = owner;
        _responderKeyId = responderKeyId;
        _data = data;
        _pendingRequest = pendingRequest;
    }

    @Override
    public void run()
    {
        if (!isPending())
        {
            return;
        }
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put("responder_key_id", _responderKeyId);
        body.put("data", _data);
        String post = JsonSerializer.toString(body);
        String url = _owner._server + "users/self/import?api_key=" + Helpers.urlEncode(_owner._apiKey);
        new Thread(() ->
        {
            GPrimitive reply = JsonSerializer.toPrimitive(Http.exchange(url, post, null));
            _owner.handler.post(() -> finish(reply));
        }).start();
    }

    //========================================================================
    // Private Methods
    //========================================================================

    private boolean isPending()
    {
        return (_pendingRequest != null) && _pendingRequest.equals(_owner.pendingRequest);
    }

    private void finish(GPrimitive reply)
    {
        if (isPending() && (reply != null) && _pendingRequest.equals(reply.getString("secret")))
        {
            GAccountImportListener listener = _owner.importListener;
            _owner.cancel();
            listener.accountImported(reply.get("account"));
        }
        else
        {
            Debug.log(3, "[AuthResponseTask] Import not completed: " + ((reply == null) ? null : reply.getString("error")));
        }
    }

    //========================================================================
    // Member Data
    //========================================================================

    private final AuthAgent _owner;
    private final String _responderKeyId;
    private final String _data;
    private final String _pendingRequest;
}
