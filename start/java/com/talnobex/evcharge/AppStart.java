/*
 * Launches the app's start activity under Robolectric and walks the chain of activities it opens,
 * saving a PNG of each screen. start first sets up the device: an Android id, granted permissions,
 * enabled GPS and a location property. It then starts the backend on the port of evcharge.api.base
 * and loops: build and set up the activity named by the current intent, settle until that activity
 * asks for another, save its screen, and follow the new intent. The loop ends after evcharge.steps
 * steps (6 by default) or when an activity starts nothing within the wait. The finally block
 * prints the reached screens and stops the backend either way.
 */
package com.talnobex.evcharge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import backend.BackendStub;

import com.talnobex.evcharge.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): Robolectric plays the Android launcher. It launches the manifest's launcher
 * activity under TTApplication, follows each activity that it starts, and saves a PNG of each
 * screen under target/screens, with the backend stand-in (stubs/backend) running.
 * Run with: mvn -B test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    /** A first run: the launcher activity leads on to the guide pages. */
    @Test
    public void firstRun() throws Exception {
        start("first-run");
    }

    /** A later run (the guide was finished and the privacy terms agreed before, so their flags are stored): on to the welcome screen. */
    @Test
    public void laterRun() throws Exception {
        // Both flags are written before start so they are in place when the launcher activity is
        // created.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "welcomeSharePreferences", "firstrunning", "1");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "welcomeSharePreferences", "isAgreePrivcay", "1");
        start("later-run");
    }

    /**
     * Shared by both runs; run only names the output folder.
     */
    private void start(String run) throws Exception {
        // what a device has and a person grants: an Android id and the app's runtime permissions
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "start0000000001");
        // Granting up front means no permission request can hold an activity back from moving on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device's position ("lat,lon,city"), reported by the location stand-in
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Keeps a location given on the command line and falls back to the Shanghai value only
        // when none is set.
        System.setProperty("evcharge.location", System.getProperty("evcharge.location", "31.2304,121.4737,Shanghai"));
        // the app's base URL setting (surefire's evcharge.api.base) names this stand-in's port
        BackendStub backend = BackendStub.start(
                java.net.URI.create(System.getProperty("evcharge.api.base")).getPort());
        // Each run writes into its own folder under evcharge.screens (target/screens by default),
        // so the two tests' files stay apart.
        File out = new File(System.getProperty("evcharge.screens", "target/screens"), run);
        out.mkdirs();
        // An explicit launcher intent naming StartActivity, as a home screen would send it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talnobex.evcharge", "com.talnobex.evcharge.ue.ui.StartActivity");
        List<String> reached = new ArrayList<>();
        // Integer.getInteger falls back to 6 when the property is missing or not a number.
        int steps = Integer.getInteger("evcharge.steps", 6);
        try {
            // intent becomes null when settle times out, which ends the walk early.
            for (int i = 0; i < steps && intent != null; i++) {
                // The class is looked up from the intent's component name, so each step builds
                // whichever activity the previous one asked for.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup takes the activity through create, start, resume and visible before it is
                // settled and drawn.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                intent = settle(activity);
                // Files are numbered from 1 in visiting order; the first is 1-StartActivity.png.
                save(activity, new File(out, (i + 1) + "-" + type.getSimpleName() + ".png"));
                reached.add(type.getSimpleName());
                System.out.println("reached " + type.getSimpleName());
            }
        } finally {
            System.out.println("screens in " + out.getAbsolutePath() + ": " + reached);
            backend.stop();
        }
    }

    /** Lets timers and the main looper run until the activity starts another one (or 5 s pass). */
    private static Intent settle(Activity activity) throws InterruptedException {
        // The shadow application records every startActivity call made by the app.
        ShadowApplication app = Shadows.shadowOf(activity.getApplication());
        // Up to 50 rounds with a real 100 ms sleep between them: each round idles the main looper
        // and then polls for a started activity, which gives about 5 s of wall time at most.
        for (int waited = 0; waited < 5000; waited += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = app.getNextStartedActivity();
            // Intents without a component are passed over, since the walk needs a class name to
            // build; getNextStartedActivity removes each intent it returns, so a skipped one is
            // not seen again.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 x 1920 portrait frame, measured with EXACTLY so the layout fills it
        // whatever size the window reports.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
