package com.talnobex.evcharge.ue;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.util.PasswordEncoder;

import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Map;

/** Plays the device and the user for the tests: the backend stand-in, permissions, GPS, position, a stored login. */
public final class Device {
    /**
     * Format "lat,lon,city", the value given to the evcharge.location property.
     */
    public static final String SHANGHAI = "31.2300,121.4740,Shanghai";
    public static final String SUZHOU = "31.3170,120.7190,Suzhou";

    private Device() {
    }

    public static BackendStub backend() throws Exception {
        // The port comes from the app's API base URL, so the app reaches this server.
        return BackendStub.start(URI.create(System.getProperty("evcharge.api.base")).getPort());
    }

    /** Lets the main looper and the io threads' answers run for about tenths/10 seconds. */
    public static void settle(int tenths) throws InterruptedException {
        // Each step idles before sleeping 100 ms, so work already posted runs at once; settle(5)
        // is about 0.5 s.
        for (int i = 0; i < tenths; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Settles until the condition holds, for at most 10 s. */
    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Returns quietly when the 100 steps run out; callers assert afterwards to report a
        // timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle(1);
        }
    }

    /** Stores the stand-in's account as a manual login does; the app logs it in at its next start. */
    public static void storedAccount(String account, String userId, String password) {
        UserAccount user = new UserAccount();
        user.setAccount(account);
        user.setUserId(userId);
        // Stored with the encoded password and login status "1", the form in which the app logs it
        // in at its next start.
        user.setPassword(PasswordEncoder.encode(password));
        user.setLoginStatus("1");
        user.save();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
    }

    /** Opens the home screen with the stand-in's account 13800000001 logged in by the app's auto-login. */
    public static HomeActivity loggedInHome() throws InterruptedException {
        storedAccount("13800000001", "u1001", "123456");
        HomeActivity home = home(SHANGHAI);
        // Returns after 10 s even if no login happened.
        until(TTApplication.getInstance()::isLoggedIn);
        return home;
    }

    /** Opens the home screen on a device at the given "lat,lon,city" with the app's permissions given. */
    public static HomeActivity home(String position) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A JVM-wide property; tests that open a home clear it in tearDown.
        System.setProperty("evcharge.location", position);
        // Runs before the activity is built, so only screens made from here on receive this test's
        // events.
        freshProcess();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 2 s for the start-up requests to be answered.
        settle(20);
        return home;
    }

    /**
     * The app's event bus is static, so the screens and applications of earlier tests in this JVM stay
     * subscribed and answer this test's events; a started app has only its own application there.
     */
    @SuppressWarnings("unchecked")
    private static void freshProcess() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            EventBus bus = EventBus.getDefault();
            // Copies the keys first: unregistering changes the map being iterated.
            for (Object subscriber : new ArrayList<>(((Map<Object, ?>) field.get(bus)).keySet())) {
                // The application object stays registered because the app has only one.
                if (subscriber != TTApplication.getInstance()) {
                    bus.unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A changed field name in EventBus makes every test that opens a home fail here.
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the given one asked for, which must be of the given type. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) throws InterruptedException {
        // If nothing was started, the intent is null and getComponent throws.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        // 2 s for the new screen's requests to be answered.
        settle(20);
        return next;
    }
}
