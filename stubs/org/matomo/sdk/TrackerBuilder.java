// Stand-in for the Matomo Android SDK (not served): the tracking server url and site id of a Tracker.
package org.matomo.sdk;

public class TrackerBuilder {

    private final String mApiUrl;
    private final int mSiteId;

    public TrackerBuilder(String apiUrl, int siteId) {
        mApiUrl = apiUrl;
        mSiteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, mApiUrl, mSiteId);
    }
}
