/*
 * Holds one pager page: its view is built once by createView in the constructor and reused for
 * other positions. setData stores the item and calls refresh to redraw it.
 */
package cn.pelnovia.talnelor.t.tools.adpater.viewpage;

import android.content.Context;
import android.view.View;

public abstract class BasePageHolder<V extends View, Data> {

    protected Data mData;
    protected V mView;
    protected int mPosition;

    public BasePageHolder(Context context) {
        // Runs before the subclass constructor body, so subclass fields are not yet assigned when
        // createView runs.
        mView = createView(context);
    }

    protected abstract V createView(Context context);

    public final int getPosition() {
        return mPosition;
    }

    public final void setPosition(int mPositon) {
        this.mPosition = mPositon;
    }

    public final V getView() {
        return mView;
    }

    public void setData(Data data) {
        this.mData = data;
        refresh();
    }

    public Data getData() { return mData; }

    public abstract void refresh();

    /**
     * 回收Holder 调用 如 缓存满了
     */
    public void release() {

    }

}
