// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker's picture.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
