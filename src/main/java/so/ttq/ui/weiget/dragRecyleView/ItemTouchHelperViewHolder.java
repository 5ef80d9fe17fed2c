package so.ttq.ui.weiget.dragRecyleView;

/**
 * <pre>
 *     desc   : 用于调用所选和清楚视图的回调
 * </pre>
 */
public interface ItemTouchHelperViewHolder {
    //被选中的效果
    void onItemSelected();

    //自定义处理
    void onItemClear();
}
