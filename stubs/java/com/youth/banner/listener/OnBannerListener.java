// Stand-in for youth Banner 1.4 (customised), not served here; see the class comment.
package com.youth.banner.listener;

/** Stand-in for Banner's OnBannerListener (youth banner 1.4, not served): told the index (from 0) of a clicked page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
