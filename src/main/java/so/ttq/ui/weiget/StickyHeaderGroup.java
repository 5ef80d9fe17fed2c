/*
 * Plain holder for a title string and two flags marking first and last position.
 */
package so.ttq.ui.weiget;

public class StickyHeaderGroup {
    String title;
    boolean isFirst;
    boolean isLast;

    public StickyHeaderGroup(String title, boolean isFirst, boolean isLast) {
        this.title = title;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }
}
