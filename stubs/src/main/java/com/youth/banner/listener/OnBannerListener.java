// Stand-in for the Banner view library 1.4 (com.youth.banner.listener).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
