package com.talnobex.evcharge.ue.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.record.PayInfoActivity;
import com.talnobex.evcharge.ue.ui.scan.ScanChargeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** A scanned gun charges; the charge is watched over the push socket, stopped, and ends as an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    /** The logged-in home screen, with the app-URL setting (the push socket's address) that the welcome screen asks for at the start. */
    static HomeActivity started() throws InterruptedException {
        HomeActivity home = Device.loggedInHome();
        TTApplication.getInstance().initStorageDirectories(home, home.getCompositeSubscription());
        until(() -> AppUrlUtil.pushSocketUrl != null);
        return home;
    }

    /** From the home screen's scan button, shows the camera the code and opens the charging screen that follows. */
    static ChargingWSActivity scanAndCharge(HomeActivity home, String code) throws InterruptedException {
        // the device plays the scanner's beep
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Shadows.shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.scanZone).performClick();
        ScanChargeActivity scan = Device.follow(home, ScanChargeActivity.class).get();
        until(() -> RemoteView.show(code));
        until(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null);
        ChargingWSActivity screen = Device.follow(scan, ChargingWSActivity.class).get();
        // the gun is in the car: the screen offers to start
        until(() -> screen.findViewById(R.id.charge_iv).isEnabled());
        screen.findViewById(R.id.charge_iv).performClick();
        until(() -> text(screen, R.id.charge_tv).equals(screen.getString(R.string.stop_charge_title_text)));
        return screen;
    }

    /** Waits on a condition for at most 10 s, the main looper's clock keeping up with the time that passes. */
    static void until(BooleanSupplier done) throws InterruptedException {
        Device.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scannedGunChargesAndStopsIntoAnUnpaidOrder() throws Exception {
        backend = Device.backend();
        ChargingWSActivity screen = scanAndCharge(started(), "SH0001_1");
        assertEquals("People's Square Station", text(screen, R.id.station_name_tv));
        assertEquals("400.0V", text(screen, R.id.voltage_tv));
        // energy grows with time at the pile's power
        String energy = text(screen, R.id.power_tv);
        until(() -> !text(screen, R.id.power_tv).equals(energy));
        assertNotEquals(energy, text(screen, R.id.power_tv));

        screen.findViewById(R.id.charge_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // the finished order leads on to its payment
        until(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PayInfoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("C10001", pay.getStringExtra("serialNumber"));
        assertTrue(Double.parseDouble(text(screen, R.id.stt_total_tv)) > 0);
    }
}
