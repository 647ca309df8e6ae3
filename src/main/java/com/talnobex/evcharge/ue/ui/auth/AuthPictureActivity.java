/*
 * The first step of real-name certification: the button opens the system image picker, and a
 * successful pick opens the user-info form with the file path resolved from the returned Uri. Any
 * other click, which here is the toolbar back control, finishes the screen.
 */
package com.talnobex.evcharge.ue.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.view.AvatorPopupWindow;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;

/**
 * Real-name first step: the user picks the ID card picture, then the form opens with its path.
 */
public class AuthPictureActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The request code that links onActivityResult to the picker started in onClick.
     */
    private static final int PICK_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_picture);
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.auth_protocol_text);
        toolbar.setSupportBack(this);
        findViewById(R.id.pick_picture_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pick_picture_btn) {
            // ACTION_PICK on external image content asks the gallery for one picture, whose
            // content Uri comes back in the result data.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PICTURE);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a Uri leaves the screen open
        // and does nothing.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ActivityNavigator.openAuthUserInfo(this, AvatorPopupWindow.queryPath(this, data.getData()));
            // Finishing after the form opens means pressing back from the form does not return to
            // this picker step.
            finish();
        }
    }
}
