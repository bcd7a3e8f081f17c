/*
 * Handles auth response broadcasts. It parses the JSON body and posts a task on the agent's
 * handler carrying the responder key id, the data and the agent's pending request at that moment.
 */
package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.json.JsonSerializer;

class AuthResponseReceiver extends BroadcastReceiver
{
    AuthResponseReceiver(AuthAgent owner)
    {
        // Save owner
        _owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Check for auth response action
        String action = intent.getAction();
        // Comparing from the constant side lets a null action simply fail the test, and every
        // other action is ignored.
        if ("com.briroto.android.hal.auth.RESPONSE".equals(action))
        {
            // Extract response from message
            String body = intent.getStringExtra("body");
            GPrimitive response = JsonSerializer.toPrimitive(body);
            String responderKeyId = response.getString("responder_key_id");
            String data = response.getString("data");
            _owner.handler.post(new AuthResponseTask(_owner, responderKeyId, data, _owner.pendingRequest));
        }
    }

    //========================================================================
    // Member Data
    //========================================================================

    private final AuthAgent _owner;
}
