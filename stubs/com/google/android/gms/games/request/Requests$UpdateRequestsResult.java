// Stand-in for the Play services result of updating game requests.
package com.google.android.gms.games.request;

import java.util.Set;

public interface Requests$UpdateRequestsResult {
    Set<String> getRequestIds();

    int getRequestOutcome(String requestId);
}
