/*
 * Starts the backend from a copy of stubs/backend/data.json that has one red packet added for user
 * u1001 and versionInfo removed. It then logs in and expects the home screen to show a
 * RedPacketDialog. Clicking the dialog's button should reveal the packet's value and its
 * minimum-spend text. The port comes from the evcharge.api.base system property, so requests to
 * that base address reach this backend.
 */
package com.talnobex.evcharge.ue.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.view.RedPacketDialog;

import backend.BackendStub;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A logged-in start with a red packet waiting in the backend shows it; opening it shows its value. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("evcharge.location");
    }

    @Test
    public void loggedInStartShowsTheWaitingRedPacket() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The value 8.0 should appear as 8.00, and useAchieveFee 0 as the no-minimum-spend text.
        JsonObject packet = JsonParser.parseString("{\"userId\": \"u1001\", \"activityId\": \"ca1\", \"couponNo\": \"RP0001\","
                + " \"val\": 8.0, \"useAchieveFee\": 0, \"startTime\": 1764547200000, \"endTime\": 1767225599000}").getAsJsonObject();
        JsonArray packets = new JsonArray();
        packets.add(packet);
        data.add("redPackets", packets);
        data.remove("versionInfo"); // no new version to offer first
        // Written under target/ so the modified data stays apart from the shared file in stubs/.
        File withPacket = new File("target/red-packet-data.json");
        Files.write(withPacket.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Started directly instead of through Device.backend() so that it serves the file with the
        // packet.
        backend = BackendStub.start(URI.create(System.getProperty("evcharge.api.base")).getPort(), withPacket);

        Device.loggedInHome();
        // Only the latest dialog is inspected; the wait ends once it is a RedPacketDialog.
        Device.until(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.red_picket_btn_iv).performClick();
        TextView value = dialog.findViewById(R.id.val_tv);
        // The value appears after the open click, so empty text means not yet shown.
        Device.until(() -> value.getText().length() > 0);
        assertEquals("8.00", value.getText().toString());
        assertEquals("No minimum spend", ((TextView) dialog.findViewById(R.id.use_fee_tv)).getText().toString());
    }
}
