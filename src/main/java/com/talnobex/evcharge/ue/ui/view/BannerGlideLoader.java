/*
 * Fills a banner slot from a StationPic. A nonzero imgSrc is set as a local resource; otherwise
 * imgUrl is loaded through Universal Image Loader with ViewUtils.getImageOptions.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnobex.evcharge.network.response.entity.StationPic;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 电站图片 banner: 本地默认图 (imgSrc 不为 0) 或 imgUrl
 */
public class BannerGlideLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Every banner item must be a StationPic, or this cast throws ClassCastException.
        StationPic pic = (StationPic) path;
        if (pic.getImgSrc() != 0) {
            imageView.setImageResource(pic.getImgSrc());
        } else {
            ImageLoader.getInstance().displayImage(pic.getImgUrl(), imageView, ViewUtils.getImageOptions());
        }
    }
}
