/*
 * Keeps the item list behind a RecyclerView adapter and replaces it through the given Handler, so
 * the clear, the refill and the change notice run together on that Handler's thread; subclasses
 * build the views and read items back by position.
 */
package so.ttq.v3.ui.widget;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public abstract class AppRecyclerViewAdapter extends RecyclerView.Adapter {

    private Handler handler;
    private final List mItems = new ArrayList<>();

    public AppRecyclerViewAdapter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * 为适配器加载集合元素
     */
    public void set(final List list) {
        // A null list leaves the current items untouched.
        if (list == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                mItems.clear();
                mItems.addAll(list);
                notifyDataSetChanged();
            }
        });
    }

    public Object getObjectByPosition(int position) {
        return this.mItems.get(position);
    }
}
