// Stand-in for the Matomo Android SDK (not served): collects tracking hits. There is no analytics server
// here: hits are kept in memory (the last 100) and nothing is sent over the network.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Tracker {

    private static final int MAX_QUEUED = 100;

    private final Matomo mMatomo;
    private final String mApiUrl;
    private final int mSiteId;
    private final TrackMe mDefaultTrackMe = new TrackMe();
    private final LinkedList<TrackMe> mQueue = new LinkedList<>();
    private long mSessionTimeout = 30 * 60 * 1000;
    private long mDispatchInterval = 120 * 1000;

    Tracker(Matomo matomo, String apiUrl, int siteId) {
        mMatomo = matomo;
        mApiUrl = apiUrl;
        mSiteId = siteId;
        mDefaultTrackMe.set(QueryParams.SITE_ID, String.valueOf(siteId));
    }

    public Matomo getMatomo() {
        return mMatomo;
    }

    public String getAPIUrl() {
        return mApiUrl;
    }

    public int getSiteId() {
        return mSiteId;
    }

    public void setSessionTimeout(int milliseconds) {
        mSessionTimeout = milliseconds;
    }

    public long getSessionTimeout() {
        return mSessionTimeout;
    }

    public Tracker setDispatchInterval(long milliseconds) {
        mDispatchInterval = milliseconds;
        return this;
    }

    public long getDispatchInterval() {
        return mDispatchInterval;
    }

    public Tracker setUserId(String userId) {
        mDefaultTrackMe.set(QueryParams.USER_ID, userId);
        return this;
    }

    public String getUserId() {
        return mDefaultTrackMe.get(QueryParams.USER_ID);
    }

    /** Parameters every hit of this tracker carries. */
    public TrackMe getDefaultTrackMe() {
        return mDefaultTrackMe;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        TrackMe hit = new TrackMe(mDefaultTrackMe);
        for (QueryParams p : QueryParams.values()) {
            if (trackMe.get(p) != null) {
                hit.set(p, trackMe.get(p));
            }
        }
        mQueue.add(hit);
        while (mQueue.size() > MAX_QUEUED) {
            mQueue.removeFirst();
        }
        return this;
    }

    public synchronized List<TrackMe> getQueuedHits() {
        return new ArrayList<>(mQueue);
    }

    /** Nothing to send to: the queue just stays. */
    public void dispatch() {
    }
}
