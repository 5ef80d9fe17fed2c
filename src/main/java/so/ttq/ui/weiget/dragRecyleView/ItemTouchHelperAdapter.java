package so.ttq.ui.weiget.dragRecyleView;

/**
 * <pre>
 *     desc   : 操作器
 * </pre>
 */
public interface ItemTouchHelperAdapter {
    // 数据拖动
    boolean onItemMove(int fromPosition, int toPosition);

    //数据删除
    void onItemDismiss(int position);

}
