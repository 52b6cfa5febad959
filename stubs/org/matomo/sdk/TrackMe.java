// Stand-in for the Matomo Android SDK (not served): the parameters of one tracking hit.
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

public class TrackMe {

    private final HashMap<String, String> mQueryParams = new HashMap<>();

    public TrackMe() {
    }

    public TrackMe(TrackMe base) {
        if (base != null) {
            mQueryParams.putAll(base.mQueryParams);
        }
    }

    /**
     * Unlike the Matomo SDK, which ignores an empty value, this stub stores it.
     */
    public synchronized TrackMe set(QueryParams key, String value) {
        if (value == null) {
            mQueryParams.remove(key.toString());
        } else {
            mQueryParams.put(key.toString(), value);
        }
        return this;
    }

    public synchronized String get(QueryParams key) {
        return mQueryParams.get(key.toString());
    }

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(mQueryParams);
    }
}
