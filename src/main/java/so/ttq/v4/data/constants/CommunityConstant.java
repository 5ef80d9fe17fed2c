/*
 * Holds community tab identifiers; only the featured tab is defined.
 */
package so.ttq.v4.data.constants;

public abstract class CommunityConstant {

    // Tabs
    public static final int TAB_FEATURED = 2;

}
