/*
 * Sends analytics events and screen views through the Matomo SDK tracker held by TApplication.
 * Both methods do nothing unless the "purview" flag in the encrypted preferences is true and a
 * tracker exists. Each call sets the user id to company, phone and name joined by hyphens and sets
 * the API version parameter on the tracker's default TrackMe before sending.
 */
package com.belvavik.olinking.utils;

import android.text.TextUtils;

import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

public class TrackerUtils {

    public static void sendActionEvent(String category,String action){
        // "purview" is read with a default of false, so tracking stays off until it is stored as
        // true.
        if (SecuritySPUtils.getInstance().getBool("purview", false)) {
            Tracker tracker = TApplication.getTracker();
            if (tracker == null)
                return;
            // Rebuilt on each call so it follows the current GlobalInfoOA user.
            String trackerUserId = GlobalInfoOA.getInstance().getCompanyName() + "-" + GlobalInfoOA.getInstance().getUserPhone() + "-" + GlobalInfoOA.getInstance().getUserName();
            // Set on the default TrackMe, so it applies to every later hit from this tracker.
            tracker.getDefaultTrackMe().set(QueryParams.API_VERSION, "3.16.4");
            if (!TextUtils.isEmpty(trackerUserId)) {
                tracker.setUserId(trackerUserId);
            }
            TrackHelper.track()
                    .event(category,action)
                    .with(tracker);
        }
    }

    public static void sendActionPage(String title,String screenName){
        if (SecuritySPUtils.getInstance().getBool("purview", false)) {
            Tracker tracker = TApplication.getTracker();
            if (tracker == null)
                return;
            String trackerUserId = GlobalInfoOA.getInstance().getCompanyName() + "-" + GlobalInfoOA.getInstance().getUserPhone() + "-" + GlobalInfoOA.getInstance().getUserName();
            tracker.getDefaultTrackMe().set(QueryParams.API_VERSION, "3.16.4");
            if (!TextUtils.isEmpty(trackerUserId)) {
                tracker.setUserId(trackerUserId);
            }
            TrackHelper.track()
                    .screen(screenName)
                    .title(title)
                    .with(tracker);
        }
    }
}
