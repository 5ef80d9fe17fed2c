/*
 * Callback that a drag-enabled list calls with the view holder whose drag should begin.
 */
package so.ttq.ui.weiget.dragRecyleView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     desc   : 自定义callback中与用户交互的回调
 * </pre>
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
