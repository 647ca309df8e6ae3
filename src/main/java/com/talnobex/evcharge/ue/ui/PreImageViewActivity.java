/*
 * Shows one image full-screen with pinch zoom, taking a local path or an http/https URL from the
 * "bitmap" extra. A local path has its EXIF rotation read and is turned into a file URI before
 * Universal Image Loader loads it. A placeholder drawable shows while loading and after a failure,
 * and a loaded bitmap is rotated before it is shown. PhotoViewAttacher.update is called after each
 * image change so that zooming follows the new drawable.
 */
package com.talnobex.evcharge.ue.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.util.image.ImageFileUtils;
import com.talnobex.evcharge.util.image.ImageUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreImageViewActivity extends BaseIIActivity {

    private PhotoViewAttacher photoViewAttacher;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageView = (ImageView) findViewById(R.id.preview_image);
        // The attacher is created before any image is set, which is why each callback below calls
        // update after changing the image.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The extra must be present, because calling contains on a null path throws
        // NullPointerException.
        String imagePath = intent.getStringExtra("bitmap");
        int rotation = 0;
        if (!imagePath.contains("http://") && !imagePath.contains("https://")) {
            // 本地图片文件
            rotation = ImageUtils.readExifRotation(imagePath);
            imagePath = ImageFileUtils.toFileUri(imagePath);
        }
        // A final copy is needed because the anonymous listener can capture only final or
        // effectively final locals.
        final int finalRotation = rotation;
        ImageLoader.getInstance().displayImage(imagePath, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                imageView.setImageResource(R.drawable.ic_login);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                imageView.setImageResource(R.drawable.ic_login);
                photoViewAttacher.update();
            }

            @SuppressLint("NewApi")
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A remote image keeps a rotation of 0, and only local files are rotated here.
                imageView.setImageBitmap(ImageUtils.rotateBitmap(finalRotation, loadedImage));
                photoViewAttacher.update();
            }

        });

        // displayImage can return before loading completes, so the callbacks call update again
        // once the image changes.
        photoViewAttacher.update();
    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClickEffective(View view) {

    }


}
