// Stand-in for the Matomo Android SDK (not served): builds screen and event hits and hands them to a Tracker.
package org.matomo.sdk.extra;

import android.app.Activity;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    /** A screen named after the activity's title, or its class when it has none. */
    public Screen screen(Activity activity) {
        CharSequence title = activity.getTitle();
        Screen screen = new Screen("/" + activity.getClass().getSimpleName());
        return title == null ? screen : screen.title(title.toString());
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class Screen {
        private final TrackMe trackMe = new TrackMe();

        Screen(String path) {
            trackMe.set(QueryParams.URL_PATH, path);
        }

        public Screen title(String title) {
            trackMe.set(QueryParams.ACTION_NAME, title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }

    public static class EventBuilder {
        private final TrackMe trackMe = new TrackMe();

        EventBuilder(String category, String action) {
            trackMe.set(QueryParams.EVENT_CATEGORY, category);
            trackMe.set(QueryParams.EVENT_ACTION, action);
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }
}
