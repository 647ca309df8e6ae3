/*
 * Checks that the full-screen image preview ends up showing a bitmap as wide as the picture it was
 * given. It does this twice: first for a JPEG written to the cache directory, then for one
 * uploaded through the app's data cache and addressed by AppUrlUtil.ossPicUrl plus the returned
 * key. The picture helper writes the images, and shownWidth opens the preview and reads back the
 * decoded width. The test chains the two, once per source. The backend is started inside the test
 * and stopped in tearDown.
 */
package com.talnobex.evcharge.ue.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.ue.Device;
import com.talnobex.evcharge.ue.ui.home.HomeActivity;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.image.ImageCategory;
import com.talnobex.evcharge.util.image.UploadCallback;

import backend.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picture is previewed full-screen from a file, and from the stand-in's URL after the app's upload. */
@RunWith(RobolectricTestRunner.class)
public class PreImageViewTest {
    /**
     * Set by the test through Device.backend() and stopped after each test, so each test gets its
     * own backend.
     */
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Writes a JPEG of the given size, as a camera or the album would leave it. */
    public static File picture(File dir, int width, int height) throws Exception {
        // The width is part of the name, so the 40-pixel and 24-pixel pictures written in one test
        // go to separate files instead of overwriting each other.
        File file = new File(dir, "picture" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is blank; only its size matters, because the preview check compares
            // widths alone.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static int shownWidth(HomeActivity home, String path, boolean isHttp) throws Exception {
        ActivityNavigator.openImagePreview(home, path, isHttp);
        PreImageViewActivity preview = Device.follow(home, PreImageViewActivity.class).get();
        ImageView image = preview.findViewById(R.id.preview_image);
        // The wait below treats any drawable of this width as not yet loaded, so a test picture
        // must not share the placeholder's intrinsic width.
        int placeholder = home.getResources().getDrawable(R.drawable.ic_login).getIntrinsicWidth();
        Device.until(() -> image.getDrawable() instanceof BitmapDrawable
                && image.getDrawable().getIntrinsicWidth() != placeholder);
        Drawable shown = image.getDrawable();
        // Reads the decoded bitmap's width, so the 40-pixel-wide file should come back as 40 when
        // the preview shows it unscaled.
        return ((BitmapDrawable) shown).getBitmap().getWidth();
    }

    @Test
    public void previewsAPictureFromAFileAndFromAUrl() throws Exception {
        backend = Device.backend();
        HomeActivity home = Device.home(Device.SHANGHAI);
        File file = picture(home.getCacheDir(), 40, 30);
        assertEquals(40, shownWidth(home, file.getAbsolutePath(), false));

        ArrayList<String> uploaded = new ArrayList<>();
        // Uploads under the FEEDBACK category. The callback only records the returned keys and
        // onFailure adds nothing, so a failed upload leaves the list empty and the wait below
        // never ends on a key.
        TTApplication.getInstance().getDataCache().uploadImage(picture(home.getCacheDir(), 24, 20).getAbsolutePath(),
                ImageCategory.FEEDBACK, new UploadCallback() {
                    @Override
                    public void onSuccess(ArrayList<String> paths) {
                        uploaded.addAll(paths);
                    }

                    @Override
                    public void onFailure(String desc) {
                    }
                });
        Device.until(() -> !uploaded.isEmpty());
        // The key is relative, so the preview URL is built by prefixing AppUrlUtil.ossPicUrl, and
        // isHttp true sends it down the network path instead of the file path.
        assertTrue(uploaded.get(0).startsWith("evcharge/feedback/"));
        assertEquals(24, shownWidth(home, AppUrlUtil.ossPicUrl + uploaded.get(0), true));
    }
}
