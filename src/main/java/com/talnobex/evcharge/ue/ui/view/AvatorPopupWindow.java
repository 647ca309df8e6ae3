/*
 * Picks one image in three ways. The popup lists camera, album and cancel rows, and every row
 * click dismisses it first. Camera and album start a system activity for result, so the host
 * activity must pass its onActivityResult here; outcomes come back through PhotoPickerCallback.
 * Camera and crop output go to a new file in the external cache directory whose path is held in
 * imagePath, while album picks are resolved by queryPath. When crop is true, a picked image passes
 * through one square crop before onImagePicked.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnobex.evcharge.R;

import java.io.File;

/**
 * 底部弹出框: 拍照 / 从相册选择 / 取消; 选中的图片(可先裁剪)路径交给 PhotoPickerCallback
 */
public class AvatorPopupWindow implements View.OnClickListener {
    /**
     * The host forwards these request codes back here. They must not equal any of the host's own
     * request codes, or those results would be taken as picks.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_ALBUM = 102;
    private static final int REQUEST_CROP = 103;

    private Activity activity;
    private PhotoPickerCallback callback;
    private boolean crop;
    private PopupWindow popupWindow;
    private TextView cameraView, albumView, cancelView;
    /**
     * Output file of the pending camera or crop request, held only in memory. A camera result that
     * reaches an instance where this is null reports a pick error, unless setImagePath restored it
     * first.
     */
    private String imagePath;

    public interface PhotoPickerCallback {
        void onPickError(String message);

        void onImagePicked(String imagePath);

        void onCancel();

        void onDismiss();
    }

    public AvatorPopupWindow(Activity activity, PhotoPickerCallback callback, boolean crop) {
        this.activity = activity;
        this.callback = callback;
        this.crop = crop;
        LinearLayout contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundResource(R.color.viewbgWhiteC9);
        cameraView = addAction(contentView, R.string.take_photo_text);
        albumView = addAction(contentView, R.string.pick_album_text);
        cancelView = addAction(contentView, R.string.cancel);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focusable lets the back key and outside touches
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on each dismissal, whether from a row click, the back key or an outside
                // touch, and restores full window opacity.
                setWindowAlpha(1.0f);
                AvatorPopupWindow.this.callback.onDismiss();
            }
        });
    }

    private TextView addAction(LinearLayout container, int textId) {
        // Every row gets the same top and bottom padding from R.dimen.y30 and fills the width;
        // this object handles the click of each row.
        int padding = (int) activity.getResources().getDimension(R.dimen.y30);
        TextView textView = new TextView(activity);
        textView.setText(textId);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);
        textView.setOnClickListener(this);
        container.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * 显示在parent的底部, dim 为 true 时背景变暗
     */
    public void show(View parent, boolean dim) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (dim) {
            setWindowAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses before acting, so the popup is gone whichever row was tapped.
        popupWindow.dismiss();
        if (v == cameraView) {
            // A new file for each shot, named IMG_ plus the current milliseconds plus .jpg; the
            // camera writes the photo there through EXTRA_OUTPUT.
            imagePath = newImageFile().getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } else if (v == albumView) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        } else {
            callback.onCancel();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores unknown request codes, so the host can forward every result without filtering.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // Any result other than RESULT_OK, from camera, album or crop, reports onCancel.
            callback.onCancel();
            return;
        }
        // An album result carries a Uri that is resolved to a file path; camera and crop results
        // use imagePath, since their output file was chosen here.
        String path = requestCode == REQUEST_ALBUM ? queryPath(activity, data == null ? null : data.getData()) : imagePath;
        if (path == null) {
            callback.onPickError(activity.getString(R.string.pick_image_fail_text));
        } else if (crop && requestCode != REQUEST_CROP) {
            // imagePath becomes the crop output before launch, so the crop result later reads that
            // file; the source image stays in path.
            imagePath = newImageFile().getAbsolutePath();
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            intent.putExtra("crop", "true");
            // aspectX and aspectY of 1 ask for a square crop.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else {
            callback.onImagePicked(path);
        }
    }

    /** 相册选中图片的本地路径, 查不到时为 null */
    public static String queryPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path; any other Uri is queried for the MediaStore DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null; the finally block closes the cursor whichever way this
            // returns.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private File newImageFile() {
        return new File(activity.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    private void setWindowAlpha(float alpha) {
        // Sets the alpha of the whole host window, not of the popup: show dims it to 0.5, and each
        // dismissal sets it back to 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
