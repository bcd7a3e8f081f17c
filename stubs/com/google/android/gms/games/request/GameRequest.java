// Stand-in for the Play services game request entity.
package com.google.android.gms.games.request;

public interface GameRequest {
    GameRequest freeze();

    String getRequestId();
}
