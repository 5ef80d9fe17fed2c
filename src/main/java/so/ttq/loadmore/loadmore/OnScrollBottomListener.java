/*
 * Callback interface with one no-argument method, onScorllBootom, returning nothing.
 */
package so.ttq.loadmore.loadmore;

public interface OnScrollBottomListener {
    public void onScorllBootom();
}
