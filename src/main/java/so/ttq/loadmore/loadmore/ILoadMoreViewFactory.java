package so.ttq.loadmore.loadmore;

import android.view.View;

public interface ILoadMoreViewFactory {

    /**
     * Builds the footer object that is later handed to LoadMoreHandler.handleSetAdapter.
     */
    ILoadMoreView madeLoadMoreView();//获取 加载更多 的View

    /**
     * Both overloads return the outermost footer ViewGroup, so the implementer can customise the
     * real inserted view.
     */
    public interface FootViewAdder {
        /**
         * @param layoutId 传入自定义 footView 的 layout_id
         * @return 用户自定义的footView中最外层的父ViewGroup，实际的View，子接口使用这个return的View来进行一些其他定制化操作
         */
        View addFootView(int layoutId);

        /**
         * @param footViewRoot 传入自定义的footView
         * @return 用户自定义的footView中最外层的父ViewGroup，实际的View，子接口使用这个return的View来进行一些其他定制化操作
         */
        View addFootView(View footViewRoot);
    }

    public interface ILoadMoreView {
        /**
         * The adder lets the footer insert its own layout, and the listener is the retry action
         * for the failed state.
         */
        public abstract void init(FootViewAdder adder, View.OnClickListener reloadClickListener);

        public abstract void setFooterVisibility(boolean visible);

        /**
         * 显示 加载更多loading
         */
        public abstract void showLoading();

        /**
         * 显示 加载更多 正常状态
         */
        public abstract void showNormal();

        /**
         * 显示加载更多 失败 状态
         */
        public abstract void showFail();

        /**
         * 显示加载更多 无数据 状态
         */
        public abstract void showNomore();

    }
}
