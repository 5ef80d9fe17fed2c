/*
 * Shows a member's table records in a ListView whose rows scroll sideways in step with a separate
 * title scroll view. As the horizontal scroll listener, onScrolling moves the title, writes the
 * offset into one ValueGroup shared by every ItemTableRecord holder, and asks each displayed row
 * to refresh its scroll position.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.Config;
import so.ttq.domain.entry.TableRowEntry;
import so.ttq.holder.item.ItemTableRecord;
import so.ttq.holder.loader.TableRecordLoader;
import so.ttq.ui.weiget.ScrollListenerHorizontalscrollView;

public class TableRecordAdapter extends LoadMoreAdapter<TableRowEntry> implements ScrollListenerHorizontalscrollView.OnHorizontalScrollListener {
    /**
     * A single mutable offset passed by reference to every row holder, so a holder created later
     * reads the current offset.
     */
    private final ValueGroup group = new ValueGroup();
    private final ScrollListenerHorizontalscrollView mTitle;
    private long mMemberID;

    public TableRecordAdapter(Context context, ScrollListenerHorizontalscrollView title,
                              ListView listView, List<TableRowEntry> data, long memberId) {
        super(context, listView, data);
        Config.User.memberID();
        mTitle = title;
        mMemberID = memberId;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new TableRecordLoader(mContext, this, mMemberID);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new ItemTableRecord(context, this, group, mMemberID);
    }

    public static class ValueGroup {
        public int value;
    }

    @Override
    public void onScrolling(int lefting) {//外界滚动
        mTitle.scrollTo(lefting, 0);
        // Locks the inherited displayList so the offset update and the per-row refresh run as one
        // step over the same set of holders; holders that are not ItemTableRecord are skipped.
        synchronized (displayList) {
            group.value = lefting;
            for (int i = 0, size = displayList.size(); i < size; i++) {
                BasePostionHolder holder = displayList.get(i);
                if (holder instanceof ItemTableRecord) {
                    ((ItemTableRecord) holder).refreshScroll();
                }
            }
        }
    }
}
