// Stand-in for the Play services result of loading game requests, one buffer per direction.
package com.google.android.gms.games.request;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Requests$LoadRequestsResult extends Result, Releasable {
    GameRequestBuffer getRequests(int requestDirection);
}
