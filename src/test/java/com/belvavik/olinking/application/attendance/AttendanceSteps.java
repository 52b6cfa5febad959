package com.belvavik.olinking.application.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** What a P05 user does on the phone: open a module, stand somewhere, find things on the screen. */
final class AttendanceSteps {
    private AttendanceSteps() {
    }

    /** Taps the Applications tab, then the module with this name; returns the screen it opens. */
    static Activity openModule(Activity main, String name) throws Exception {
        main.findViewById(R.id.rb_application).performClick();
        RecyclerView grid = main.findViewById(R.id.module_recyclerview);
        AppHost.runUntil(() -> find(grid, name) != null, 20000);
        View cell = find(grid, name);
        while (cell.getParent() != grid) {
            cell = (View) cell.getParent();
        }
        AppHost.run(900);
        cell.performClick();
        AppHost.idle();
        return AppHost.start(lastScreen(main));
    }

    /** The phone allows locating and its GPS has this fix (longitude, latitude). */
    static void standAt(double lon, double lat) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(lon);
        l.setLatitude(lat);
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /** The last screen the app started (the tap's; the login may have left others before it). */
    static Intent lastScreen(Activity main) {
        Intent last = null;
        for (Intent i = AppHost.nextStarted(main); i != null; i = AppHost.nextStarted(main)) {
            if (i.getComponent() != null) {
                last = i;
            }
        }
        return last;
    }

    /** The first shown view under root whose text is exactly this, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Pages a month switcher from this month to the given one with its previous/next buttons. */
    static void toMonth(View prev, View next, YearMonth month) throws InterruptedException {
        YearMonth at = YearMonth.now();
        while (!at.equals(month)) {
            AppHost.run(900);
            if (at.isAfter(month)) {
                prev.performClick();
                at = at.minusMonths(1);
            } else {
                next.performClick();
                at = at.plusMonths(1);
            }
        }
        AppHost.idle();
    }

    /** The phone's geocoding service (Robolectric has none): every point lies in "Demo Tower". */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address a = new Address(Locale.ENGLISH);
            a.setFeatureName("Demo Tower");
            a.setAddressLine(0, "1 Demo Road");
            a.setLatitude(latitude);
            a.setLongitude(longitude);
            return Collections.singletonList(a);
        }
    }
}
