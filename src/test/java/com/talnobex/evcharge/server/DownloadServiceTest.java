/*
 * Runs the welcome screen with the stub, waits for the app-URL setting to be stored, then starts
 * DownloadService by hand with the intent the app asked for. The test passes when the stored
 * record is marked as downloaded and the file at its local path equals the stub's start_page.png
 * byte for byte.
 */
package com.talnobex.evcharge.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.orm.SugarRecord;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.WelcomeActivity;

import backend.BackendStub;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** At the start, DownloadService fetches the pictures of the backend's app-URL setting and keeps them on the device. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void startPictureIsDownloadedFromTheBackend() throws Exception {
        backend = Device.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the same permissions as Device.home, because WelcomeActivity is built directly
        // here rather than through Device.home.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Device.until(() -> SugarRecord.first(AppUrlDetailInfo.class) != null);
        // the system starts the service that the app asked for
        Intent download = Shadows.shadowOf(app).getNextStartedService();
        // Other services may be asked for first; their intents are skipped until DownloadService's
        // intent is found.
        while (!DownloadService.class.getName().equals(download.getComponent().getClassName())) {
            download = Shadows.shadowOf(app).getNextStartedService();
        }
        // Robolectric only records started services, so the service is created and given one start
        // command, with flags 0 and startId 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // Polls for up to about 10 s until the stored record is marked as downloaded.
        Device.until(() -> SugarRecord.first(AppUrlDetailInfo.class).isDownload());

        AppUrlDetailInfo picture = SugarRecord.first(AppUrlDetailInfo.class);
        assertTrue(picture.isDownload());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/pic/start_page.png")),
                Files.readAllBytes(new File(picture.getImgSDUrl()).toPath()));
    }
}
