package com.belvavik.olinking.host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host (README: "Start the app"): TApplication from the manifest, the
 * replacement server set in ApiSettingActivity, then the launcher; it follows each screen that the
 * app itself opens and writes a PNG of each to screens/, with a line naming the activity. Left out
 * of the test run; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.pointAppAtServer();
        File dir = new File(System.getProperty("screens.dir", "screens"));
        Activity activity = AppHost.launch();
        for (int n = 1; activity != null && n <= 10; n++) {
            AppHost.run(Long.getLong("screen.millis", 4000L));
            String name = activity.getClass().getName();
            System.out.println("screen " + n + ": " + name + " -> "
                    + AppHost.shot(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png")));
            Intent next = AppHost.nextStarted(activity);
            activity = next == null || next.getComponent() == null ? null : AppHost.start(next);
        }
    }
}
