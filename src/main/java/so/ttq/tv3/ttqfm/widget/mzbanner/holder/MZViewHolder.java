package so.ttq.tv3.ttqfm.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds its view once, onBind shows the data of the page at position.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
