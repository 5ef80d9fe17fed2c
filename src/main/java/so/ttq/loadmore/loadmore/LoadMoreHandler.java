package so.ttq.loadmore.loadmore;

import android.view.View;

/**
 * 控制footview隐藏/显示，底部滑动监听的多余操作分离出去。
 * 这里一般会传入
 * 1.footView，
 * 2.RecyclerView
 */
public interface LoadMoreHandler {

    /**
     * 把自定义 footView 作为 footer 加入到AdapterWrapper中
     *
     * @param recyclerView    绑定的view
     * @param loadMoreView    满足{@link so.ttq.loadmore.loadmore.ILoadMoreViewFactory.ILoadMoreView}接口的footView
     * @param reloadListener 点击重新加载的监听事件
     */
    boolean handleSetAdapter(View recyclerView, ILoadMoreViewFactory.ILoadMoreView loadMoreView, View.OnClickListener reloadListener);

    /**
     * 把监听RecyclerView的上/下滑到底部的事件绑定监听（!只能在绑定监听事件的view上使用）
     * @param recyclerView 绑定监听事件的view
     * @param onScrollBottomListener 上/下滑到底部的监听
     */
    void setOnScrollBottomListener(View recyclerView, OnScrollBottomListener onScrollBottomListener);

    /**
     * 添加footView
     */
    void addFooter();

    /**
     * 移除FooterView
     */
    void removeFooter();
}
