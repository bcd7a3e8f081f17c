// Stand-in for the Play services listener of game requests.
package com.google.android.gms.games.request;

public interface OnRequestReceivedListener {
    void onRequestReceived(GameRequest request);

    void onRequestRemoved(String requestId);
}
