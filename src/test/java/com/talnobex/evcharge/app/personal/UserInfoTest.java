/*
 * Edits the logged-in user's profile field by field, then reopens it from the personal tab and
 * checks each value. Nickname, sex and birth date are set through the screen's dialog, popup and
 * date picker. The avatar goes through album and crop results that the test answers itself, after
 * which it waits for the upload dialog to close. After saving, the home screen is paused and
 * resumed, and the stub must hold a file at the path of the new avatar URL.
 */
package com.talnobex.evcharge.app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;

import backend.BackendStub;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The profile's nickname, sex, birth date and avatar (uploaded to the backend) are saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits until the personal tab's jifen field reads 120, then taps the head picture, checks
     * that UserInfoActivity was asked for and starts it. It is called twice with the same home
     * screen and view.
     */
    private static UserInfoActivity openProfile(HomeActivity home, View personal) throws InterruptedException {
        Device.until(() -> "120".equals(PersonalCenterTest.text(personal, R.id.jifen)));
        personal.findViewById(R.id.small_head).performClick();
        return Device.follow(home, UserInfoActivity.class).get();
    }

    /** Taps the entry with the given text in the popup that the screen shows. */
    private static void choose(Activity screen, int text) {
        // Uses the application's latest popup window and clicks the first view whose text matches
        // the string resource. With no match, get(0) throws IndexOutOfBoundsException.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> found = new ArrayList<>();
        popup.getContentView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void editedProfileIsShownAgain() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.loggedInHome();
        View personal = PersonalCenterTest.personalTab(home).getView();
        UserInfoActivity profile = openProfile(home, personal);

        profile.findViewById(R.id.nickNameZone).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText("Night Owl");
        // The nickname dialog is the latest dialog; its input was filled in the line above, and
        // its OK button now confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        profile.findViewById(R.id.sexZone).performClick();
        choose(profile, R.string.sex_woman);
        profile.findViewById(R.id.birthDateZone).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May and the saved date reads 1992-05-20 below.
        date.updateDate(1992, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the avatar: a picture from the album, cropped by the device's crop screen, then uploaded
        profile.findViewById(R.id.avatorZone).performClick();
        choose(profile, R.string.pick_album_text);
        File picture = File.createTempFile("avatar", ".jpg");
        // Writes a seven-byte file to hand back as the album's pick.
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ShadowActivity screen = Shadows.shadowOf(profile);
        // Answers the album request that the screen started with the file's URI. The crop request
        // read next is the one the screen starts after this result.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // Plays the crop screen: copies the picture to the file path in the crop intent's
        // EXTRA_OUTPUT, then reports RESULT_OK.
        Files.copy(picture.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath());
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The latest dialog after the crop result is taken as the upload dialog; waiting until it
        // hides lets the upload finish before the profile is saved.
        Dialog uploading = ShadowDialog.getLatestDialog();
        Device.until(() -> !uploading.isShowing());

        // The title bar's right action saves the profile, and the test waits until the screen is
        // finishing.
        profile.findViewById(R.id.rightActionView).performClick();
        Device.until(profile::isFinishing);
        // back on the home screen, which resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // Settles about 1.1 s after the resume before the profile is opened again.
        Device.settle(11);
        UserInfoActivity reopened = openProfile(home, personal);
        assertEquals("Night Owl", PersonalCenterTest.text(reopened.getWindow().getDecorView(), R.id.nickName));
        assertEquals(home.getString(R.string.sex_woman), PersonalCenterTest.text(reopened.getWindow().getDecorView(), R.id.sex));
        assertEquals("1992-05-20", PersonalCenterTest.text(reopened.getWindow().getDecorView(), R.id.birthDate));
        // The new avatar URL comes from the reopened screen's userInfoItem extra. Removing the
        // stub's base URL leaves the path that backend.file looks up, and the stub must hold a
        // file there.
        String avatar = ((UserInfoItem) reopened.getIntent().getSerializableExtra("userInfoItem")).getHeadPicUrl();
        assertNotNull(backend.file(avatar.replace(backend.baseUrl(), "")));
    }
}
