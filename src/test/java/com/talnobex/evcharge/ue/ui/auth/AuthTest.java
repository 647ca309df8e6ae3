/*
 * Walks a logged-in user through identity submission. Tapping the personal center's identity zone
 * opens the picture screen, and an image inserted into the media store comes back as the album's
 * result. The details screen then validates and submits, and the state screen shows what was sent.
 * The test checks that the stored user record points at an uploaded file with exactly the inserted
 * bytes. It then reopens the entry to see the name and the review reason the backend now reports.
 * Each screen is reached by following the intent the previous one started, so the steps must run
 * in this order.
 */
package com.talnobex.evcharge.ue.ui.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.app.personal.PersonalCenterTest;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

/** Identity: the details and the ID picture are submitted from the personal center; its entry then shows the backend's review. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void submitIdentityThenSeeItsState() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        // Looked up once because the same view is tapped again at the end to reopen the entry.
        View identity = PersonalCenterTest.personalTab(home).getView().findViewById(R.id.authZone);
        identity.performClick();
        Device.until(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        AuthPictureActivity picture = Device.follow(home, AuthPictureActivity.class).get();
        // a picture in the device's media store, which the album answers with its content address
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 7, (byte) 0xFF, (byte) 0xD9};
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "idcard.jpg");
        // Inserting through the content resolver yields a content Uri, and that Uri is what the
        // pick result hands back to the picture screen.
        Uri picked = picture.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = picture.getContentResolver().openOutputStream(picked)) {
            out.write(jpeg);
        }
        picture.findViewById(R.id.pick_picture_btn).performClick();
        Intent pick = Shadows.shadowOf(picture).getNextStartedActivity();
        // Answers the album intent directly instead of launching it, with RESULT_OK and the
        // content Uri as data.
        Shadows.shadowOf(picture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AuthUserInfoActivity details = Device.follow(picture, AuthUserInfoActivity.class).get();
        ((EditText) details.findViewById(R.id.id_card_edit)).setText("11010519491231002X");
        // This first submit has an ID number but no real name, so validation should refuse with
        // the empty-name toast.
        details.findViewById(R.id.submit_btn).performClick();
        assertEquals(details.getString(R.string.auth_name_null_text), ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.real_name_edit)).setText("Li Lei");
        Device.settle(11); // the button answers one tap a second
        details.findViewById(R.id.submit_btn).performClick();
        // The details screen finishing marks the submission as done; only then is the state screen
        // it started followed.
        Device.until(details::isFinishing);
        AuthStateActivity submitted = Device.follow(details, AuthStateActivity.class).get();
        assertEquals("11010519491231002X", ((TextView) submitted.findViewById(R.id.id_card_tv)).getText().toString());
        // the backend got the key of the uploaded picture
        String img = null;
        // Scans every stored user and keeps the authentication image key of u1001; if no such user
        // is stored, img stays null.
        for (JsonElement user : backend.list("users")) {
            if (user.getAsJsonObject().get("userId").getAsString().equals("u1001")) {
                img = user.getAsJsonObject().getAsJsonObject("authentication").get("img").getAsString();
            }
        }
        // Comparing bytes shows that the picked content itself was uploaded, not just that some
        // key was stored.
        assertArrayEquals(jpeg, backend.file(img));

        // Settles again before the second tap on the identity zone, as before the second submit
        // tap.
        Device.settle(11);
        identity.performClick();
        Device.until(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        AuthStateActivity state = Device.follow(home, AuthStateActivity.class).get();
        assertEquals("Li Lei", ((TextView) state.findViewById(R.id.real_name_tv)).getText().toString());
        // The reason text is what the backend reports for the review of this submission.
        assertEquals("certified", ((TextView) state.findViewById(R.id.reason_tv)).getText().toString());
    }
}
