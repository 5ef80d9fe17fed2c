/*
 * Pairs one data item with one view: the constructor builds the view through createView and tags
 * it with the holder, and setData stores the item and then calls refresh to redraw it.
 */
package cn.pelnovia.talnelor.t.tools.er;

import android.content.Context;
import android.view.View;

/**
 * 在自定义View基础上进一步延伸的简单处理数据类型的View类
 * @param <Data>
 * @param <RootView>
 */
public abstract class BaseHolder<Data, RootView extends View> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Public sort key used by the position logic in BasePostionHolder, which compares it with its
     * lowest bit dropped.
     */
    public int sortFlag;

    protected Data mData;
    protected RootView mView;
    protected Context mContext;
    /**
     * Key under which the constructor stores this holder on its view, so code that has only the
     * View can get the holder back with getTag(HOLDER_TAG).
     */
    public static final int HOLDER_TAG = 0x3000000;

    @SuppressWarnings("unchecked")
    protected BaseHolder(Context context) {
        mContext = context;
        // createView runs inside this constructor, before any subclass field initializers. A
        // subclass field set in createView therefore keeps its value only if the field has no
        // initializer of its own.
        mView = (RootView) createView(context);

        // bind this holder to its view
        mView.setTag(HOLDER_TAG, this);
    }

    /**
     * 创建View
     * @param context
     * @return
     */
    protected abstract View createView(Context context);

    /**
     * 刷新
     */
    protected abstract void refresh();

    public void setData(Data data) {
        mData = data;
        refresh();
    }

    public Data getData() {
        return mData;
    }

    public final View getView() {
        return mView;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public boolean isEmpty(){
        return mData == null;
    }
}
