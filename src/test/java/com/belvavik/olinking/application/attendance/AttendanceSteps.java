package com.belvavik.olinking.application.attendance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.belvavik.olinking.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** What an attendance user does on the phone: stand somewhere, page a month, read a toast. */
final class AttendanceSteps {
    private AttendanceSteps() {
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

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Pages a month switcher from this month to the given one with its previous/next buttons. */
    static void toMonth(View prev, View next, YearMonth month) throws InterruptedException {
        YearMonth at = YearMonth.now();
        while (!at.equals(month)) {
            AppHost.run(900);
            if (at.isAfter(month)) {
                AppHost.tap(prev);
                at = at.minusMonths(1);
            } else {
                AppHost.tap(next);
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
