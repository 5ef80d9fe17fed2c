/*
 * Callback with one method, loadMore, taking no arguments and returning nothing.
 */
package so.ttq.loadmore.loadmore;

public interface OnLoadMoreListener {

    public void loadMore();

}
