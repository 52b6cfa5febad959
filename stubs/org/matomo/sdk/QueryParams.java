// Stand-in for the Matomo Android SDK (not served): names of the tracking API's parameters.
package org.matomo.sdk;

public enum QueryParams {
    SITE_ID("idsite"),
    API_VERSION("apiv"),
    USER_ID("uid"),
    URL_PATH("url"),
    ACTION_NAME("action_name"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
