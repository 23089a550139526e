/*
 * Robolectric tests that start the app as the launcher would and check its manifest settings and
 * themes. launcherOpensTheGame gets the launch intent from the PackageManager, loads the activity
 * class named in the manifest and runs it through its start-up lifecycle. It then compares the
 * title, theme, icon and Play services metadata with the app's resources. The themed helper reads
 * one boolean attribute from a context's theme and serves both tests.
 */
package com.Allalix.FGTINA;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensTheGame() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo info = pm.getActivityInfo(launch.getComponent(), 0);
        // The class comes from the manifest's activity name, so the test runs whichever activity
        // the launcher would start; setup() drives it through create, start and resume.
        Activity game = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // Bundle.getInt gives 0 when the key is absent, so a missing entry fails the check below
        // unless the resource is also 0.
        int version = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version");
        System.out.println("Started " + game.getTitle() + " with theme " + app.getResources().getResourceEntryName(info.getThemeResource())
                + ", Play services version " + version);
        assertEquals(app.getString(R.string.app_name), game.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, info.getThemeResource());
        // The launched activity's theme must resolve both attributes to true.
        assertTrue(themed(game, android.R.attr.windowFullscreen) && themed(game, android.R.attr.windowNoTitle));
        assertEquals(R.drawable.app_icon, info.getIconResource());
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), version);
    }

    @Test
    public void purchaseThemeIsTranslucent() {
        // Wrapping the application in the theme lets the attribute be read without starting an
        // activity.
        assertTrue(themed(new ContextThemeWrapper(app, R.style.Theme_IAPTheme), android.R.attr.windowIsTranslucent));
    }

    /**
     * The array holds one attribute, so its value is at index 0; an attribute the theme leaves
     * unset reads as false.
     */
    private static boolean themed(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        return a.getBoolean(0, false);
    }
}
