/*
 * Uploads local JPEG files one after another on a new background thread, each by an HTTP PUT to
 * the image server under a fresh random key, and reports the result on the main thread through
 * UploadCallback. A key is the app prefix, the category folder and a random UUID with a .jpg
 * ending. The first failed upload or exception stops the batch, and then only onFailure is called.
 * The keys of files already sent in that batch are not passed on.
 */
package com.talnobex.evcharge.util.image;

import android.os.Handler;
import android.os.Looper;

import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把本地图片逐个以 PUT 上传到图片服务器 (AppUrlUtil.ossPicUrl), 成功后回调各图片的相对路径
 */
public class ImageUploader {

    /**
     * Content type sent with every upload body.
     */
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /**
     * One client per uploader, shared by every file of every batch it sends.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so both UploadCallback methods run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Wraps the single path in a list, so one image takes the same thread and callback path as a
     * batch.
     */
    public void uploadImage(String path, ImageCategory category, UploadCallback callback) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        uploadImages(paths, category, callback);
    }

    /**
     * Returns at once; keys arrive only through the callback. An empty list sends nothing and
     * calls onSuccess with an empty list.
     */
    public void uploadImages(final List<String> paths, final ImageCategory category, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> keys = new ArrayList<>();
                try {
                    for (String path : paths) {
                        // Example shape: prefix/avator/<uuid>.jpg. The same key is added to
                        // ossPicUrl for the PUT and returned to the caller as the image's path.
                        String key = AppUrlUtil.appPrefix + "/" + category.getFolder() + "/" + UUID.randomUUID() + ".jpg";
                        Request request = new Request.Builder().url(AppUrlUtil.ossPicUrl + key)
                                .put(RequestBody.create(JPEG, new File(path))).build();
                        // try-with-resources closes the response whether or not the status is a
                        // success.
                        try (Response response = client.newCall(request).execute()) {
                            if (!response.isSuccessful()) {
                                // A non-2xx status, e.g. 403, becomes an exception, so the catch
                                // below handles it the same way as a network or file error.
                                throw new IllegalStateException("upload " + path + ": HTTP " + response.code());
                            }
                        }
                        keys.add(key);
                    }
                } catch (final Exception e) {
                    DebugLog.logError("ImageUploader", e.toString());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.getMessage());
                        }
                    });
                    // Returning here keeps onSuccess from also being posted after a failure.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(keys);
                    }
                });
            }
        }).start();
    }
}
