/*
 * Fills a banner slot from an ActivityPromotions item. A nonzero res is set as a local resource;
 * otherwise promotionUrl is loaded through Universal Image Loader with the shared ViewUtils
 * options.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.util.ViewUtils;

/**
 * 首页活动 banner: 本地默认图 (res 不为 0) 或活动背景图 promotionUrl
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Every banner item must be an ActivityPromotions, or this cast throws ClassCastException.
        ActivityPromotions promotion = (ActivityPromotions) path;
        if (promotion.getRes() != 0) {
            imageView.setImageResource(promotion.getRes());
        } else {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(promotion.getPromotionUrl(), imageView, ViewUtils.getImageOptions());
        }
    }
}
