// Stand-in for the Play services games request-update outcomes, read from a holder's rows.
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class hb {
    private final Map<String, Integer> outcomes = new HashMap<>();

    static hb H(DataHolder holder) {
        hb result = new hb();
        for (int i = 0; i < holder.getCount(); i++) {
            Map<String, Object> row = holder.getRow(i);
            result.outcomes.put((String) row.get("request_id"), (Integer) row.get("outcome"));
        }
        return result;
    }

    Set<String> getRequestIds() {
        return outcomes.keySet();
    }

    int getRequestOutcome(String requestId) {
        Integer outcome = outcomes.get(requestId);
        if (outcome == null) {
            throw new IllegalArgumentException("Unknown request " + requestId);
        }
        return outcome;
    }
}
