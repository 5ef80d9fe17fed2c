// Stand-in for youth Banner 1.4 (customised), not served here; see the class comment.
package com.youth.banner.listener;

/** Stand-in for Banner's older OnBannerClickListener (youth banner 1.4, not served): told the number (from 1) of a clicked page. */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
