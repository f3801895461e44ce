/*
 * Stand-in for com.youth.banner.listener.OnBannerListener of the Banner 1.x library, which no
 * registry serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
