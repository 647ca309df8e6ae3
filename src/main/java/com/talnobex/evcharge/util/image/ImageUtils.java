/*
 * Reads the rotation recorded in a photo's EXIF orientation tag as degrees, and rotates a bitmap
 * by such an angle. Pass readExifRotation's result to rotateBitmap to show the photo upright.
 */
package com.talnobex.evcharge.util.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 照片方向的读取与旋转
 */
public class ImageUtils {

    /** 照片 EXIF 中记录的旋转角度, 读不到时为 0 */
    public static int readExifRotation(String path) {
        try {
            // A missing tag defaults to normal. Flip and transpose values fall through to the
            // default and count as 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            // An unreadable file also yields 0, so the bitmap is then left unrotated.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // Zero degrees or a null bitmap returns the same object, so callers can't count on getting
        // a new bitmap.
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on. For 90 or 270 degrees the width and height swap, e.g. 400x300 becomes
        // 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
