// Stand-in for youth Banner 1.4 (customised), not served here; see the class comment.
package com.youth.banner;

/** Stand-in for Banner's BannerConfig (youth banner 1.4, customised; not served): the indicator styles. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
}
