/*
 * Opens feedback from settings for a logged-in user and covers two sends. In the first, type,
 * content, contacts and an album picture are sent; the test checks the record the backend stores
 * and the bytes it received. In the second, the picked picture file does not exist; the test
 * checks that nothing is stored, that the upload-failure toast appears and that the send button is
 * enabled again. The click helper settles before and after each throttled tap, and latestPopup
 * reads both the type menu and the picture source menu. openFromSettings logs in, so each test
 * starts the backend first.
 */
package com.talnobex.evcharge.ue.ui.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.app.personal.SettingActivity;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.PreImageViewTest;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Feedback from settings: a type from the popup, content, contacts and a picture from the album reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Set by each test through Device.backend() and stopped in tearDown.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    private static PopupWindow latestPopup() {
        // The type menu and the picture source menu are both read as the most recent popup, so
        // each must be read right after the tap that opens it.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks a view that throttles clicks to one a second (RxView), after that second has passed. */
    private static void click(Activity screen, int id) throws InterruptedException {
        Device.settle(11);
        screen.findViewById(id).performClick();
        // Settles again after the tap so that its popup, toast or started activity is in place
        // before the caller reads it.
        Device.settle(2);
    }

    private static FeedbackActivity openFromSettings() throws Exception {
        HomeActivity home = Device.loggedInHome();
        // Clears intents left over from starting home, so the follow below picks up the one
        // openSetting starts.
        Shadows.shadowOf(home).clearNextStartedActivities();
        ActivityNavigator.openSetting(home);
        SettingActivity settings = Device.follow(home, SettingActivity.class).get();
        click(settings, R.id.feedback);
        return Device.follow(settings, FeedbackActivity.class).get();
    }

    @Test
    public void sendsFeedbackWithTypeContactsAndPicture() throws Exception {
        backend = Device.backend();
        FeedbackActivity feedback = openFromSettings();
        // This send has no content yet, so the empty-content toast is expected.
        click(feedback, R.id.send_feedback);
        assertEquals(feedback.getString(R.string.feedback_content_null_text), ShadowToast.getTextOfLatestToast());

        click(feedback, R.id.feedback_type_list);
        ViewGroup menu = (ViewGroup) latestPopup().getContentView();
        ListView types = (ListView) menu.getChildAt(0);
        // Picks list position 1; the backend later stores this as feedbackType 2, one more than
        // the position.
        types.performItemClick(null, 1, 1);
        // The chosen type is only applied when the menu's confirm button is pressed.
        menu.findViewById(R.id.btn_startcharging).performClick();
        assertEquals("App problem", ((TextView) feedback.findViewById(R.id.feedback_type_text)).getText().toString());

        File picture = PreImageViewTest.picture(feedback.getCacheDir(), 32, 32);
        GridView pictures = feedback.findViewById(R.id.imagePickView);
        // Tapping the first grid cell opens the picture source popup; its child 1 starts the album
        // pick.
        pictures.performItemClick(null, 0, 0);
        ((ViewGroup) latestPopup().getContentView()).getChildAt(1).performClick();
        Intent pick = Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Answers the pick with a file Uri of the written JPEG, as if the album had returned it.
        Shadows.shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ((EditText) feedback.findViewById(R.id.content_edit)).setText("Pile SH0001 stops after a minute");
        ((EditText) feedback.findViewById(R.id.email_edit)).setText("driver@example.com");
        ((EditText) feedback.findViewById(R.id.phone_edit)).setText("13800000001");
        click(feedback, R.id.send_feedback);
        Device.until(feedback::isFinishing);
        assertTrue(feedback.isFinishing());

        JsonObject sent = backend.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("u1001", sent.get("userId").getAsString());
        assertEquals("Pile SH0001 stops after a minute", sent.get("content").getAsString());
        assertEquals("2", sent.get("feedbackType").getAsString());
        assertEquals("driver@example.com", sent.get("email").getAsString());
        assertEquals("13800000001", sent.get("phoneNumber").getAsString());
        // With one picture sent, imgUrls holds a single key, so it can be looked up as a file
        // directly.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), backend.file(sent.get("imgUrls").getAsString()));
    }

    @Test
    public void failedPictureUploadSendsNothingAndAllowsSendingAgain() throws Exception {
        // Same route as the first test, but with type position 0 and a picture that is never
        // written.
        backend = Device.backend();
        FeedbackActivity feedback = openFromSettings();
        click(feedback, R.id.feedback_type_list);
        ViewGroup menu = (ViewGroup) latestPopup().getContentView();
        ((ListView) menu.getChildAt(0)).performItemClick(null, 0, 0);
        menu.findViewById(R.id.btn_startcharging).performClick();
        ((GridView) feedback.findViewById(R.id.imagePickView)).performItemClick(null, 0, 0);
        ((ViewGroup) latestPopup().getContentView()).getChildAt(1).performClick();
        // The Uri points at gone.jpg in the cache directory, which is never written, so the upload
        // has no file to send.
        Shadows.shadowOf(feedback).receiveResult(Shadows.shadowOf(feedback).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(feedback.getCacheDir(), "gone.jpg"))));
        ((EditText) feedback.findViewById(R.id.content_edit)).setText("The app stops");
        ((EditText) feedback.findViewById(R.id.email_edit)).setText("driver@example.com");
        ((EditText) feedback.findViewById(R.id.phone_edit)).setText("13800000001");
        click(feedback, R.id.send_feedback);
        // The wait ends when the send button is enabled again after the failed upload, which is
        // when the toast and the backend can be checked.
        Device.until(() -> feedback.findViewById(R.id.send_feedback).isEnabled());
        assertEquals(feedback.getString(R.string.tips_upload_faile), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The failed picture upload keeps the feedback record from reaching the backend.
        assertEquals(0, backend.list("feedbacks").size());
    }
}
