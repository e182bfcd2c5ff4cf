// Stand-in for banner 1.4 (com.youth.banner): reports a click on a page; not the real library.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
