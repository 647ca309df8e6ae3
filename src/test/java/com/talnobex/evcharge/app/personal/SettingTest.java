/*
 * Drives the settings screen against a BackendStub, reached through the logged-in home screen's
 * personal tab. One test taps the version check, expects an offer dialog showing V1.1, accepts it
 * and fetches the started download URL from the stub. Another starts the stub on a copy of the
 * seed data with aosCode lowered to 1 and expects the up-to-date toast. The last picks time
 * charging and checks that a new charge setting screen still shows that choice. Each test starts
 * its own stub, and tearDown stops it.
 */
package com.talnobex.evcharge.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.ue.ui.view.dialog.VersionDialog;

import backend.BackendStub;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: the version check offers a newer version, served by the backend, and says so when there is none; the charge mode is kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Assigned inside each test rather than in a setup method, because sameVersionHasNoUpdate
     * starts its stub with its own data file; tearDown stops whichever stub was started.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Logs in as u1001 through Device.loggedInHome, taps the personal tab's settings row and
     * checks that SettingActivity was asked for. Returns the controller so that a test can drive
     * the screen's lifecycle.
     */
    private static ActivityController<SettingActivity> openSettings() throws InterruptedException {
        HomeActivity home = Device.loggedInHome();
        PersonalCenterTest.personalTab(home).getView().findViewById(R.id.setting_rl).performClick();
        return Device.follow(home, SettingActivity.class);
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedFromTheBackend() throws Exception {
        backend = Device.backend();
        SettingActivity settings = openSettings().get();
        settings.findViewById(R.id.version_update).performClick();
        // Polls in rounds of about 100 ms for up to about 10 s, until the offer dialog is the
        // latest one.
        Device.until(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("V1.1", ((TextView) offer.findViewById(R.id.version)).getText().toString());
        offer.findViewById(R.id.ok_btn).performClick();
        Device.settle(5);
        // Under Robolectric, accepting the offer only records this intent; nothing is launched.
        Intent download = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The link is the stub's base URL plus the APK path. Opening it over HTTP shows that the
        // stub really serves a non-empty file there.
        assertEquals(backend.baseUrl() + "download/evcharge-1.1.apk", download.getDataString());
        try (InputStream update = new URL(download.getDataString()).openStream()) {
            assertTrue(update.readAllBytes().length > 0);
        }
    }

    @Test
    public void sameVersionHasNoUpdate() throws Exception {
        File data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        // Copies the seed with the literal text "aosCode": "2" turned into "aosCode": "1". The
        // replacement matches only that exact spacing; with any other spacing the copy equals the
        // seed.
        Files.write(data.toPath(), seed.replace("\"aosCode\": \"2\"", "\"aosCode\": \"1\"").getBytes(StandardCharsets.UTF_8));
        // Takes the port from evcharge.api.base, the same property Device.backend reads, so the
        // app reaches this stub.
        backend = BackendStub.start(URI.create(System.getProperty("evcharge.api.base")).getPort(), data);
        SettingActivity settings = openSettings().get();
        settings.findViewById(R.id.version_update).performClick();
        Device.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenChargeModeIsKept() throws Exception {
        backend = Device.backend();
        ActivityController<SettingActivity> settings = openSettings();
        settings.get().findViewById(R.id.charge_setting).performClick();
        ChargeSettingActivity chargeSetting = Device.follow(settings.get(), ChargeSettingActivity.class).get();
        // Before any choice is made, the first mode's mark is shown.
        assertEquals(View.VISIBLE, chargeSetting.findViewById(R.id.charge_setting_img1).getVisibility());
        chargeSetting.findViewById(R.id.time_charge_rl).performClick();
        Device.until(() -> chargeSetting.findViewById(R.id.charge_setting_img2).getVisibility() == View.VISIBLE);
        chargeSetting.finish();

        // Takes the settings screen through pause and resume, as on returning to it, and settles
        // about 1.1 s before the charge setting screen is opened again.
        settings.pause().resume();
        Device.settle(11);
        settings.get().findViewById(R.id.charge_setting).performClick();
        ChargeSettingActivity reopened = Device.follow(settings.get(), ChargeSettingActivity.class).get();
        // A newly built ChargeSettingActivity marks the second mode and hides the first, so the
        // choice outlived the finished screen.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.charge_setting_img2).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.charge_setting_img1).getVisibility());
    }
}
