// Stand-in for the Umeng share SDK (com.umeng.socialize.media): a picture to share; nothing is shared
// here, so it keeps no picture.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, int resourceId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
