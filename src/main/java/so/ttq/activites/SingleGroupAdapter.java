/*
 * A list adapter over insulin type items that allows at most one selection. Picking a new item
 * replaces the previous one. Tapping the selected item again clears it only when unCheck is set;
 * otherwise the tap is reported as having no effect. getResult returns the live selection list
 * itself, so later taps change what callers hold.
 */
package so.ttq.activites;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.adapter.InsulinTypeAdapter;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.holder.item.ItemInsulinTypeHolder;

class SingleGroupAdapter extends InsulinTypeAdapter {
    private ArrayList<InsulinTypeBean> selectedGroup = new ArrayList<>();


    public SingleGroupAdapter(Context context, ListView listView, List<Object> mList, boolean unCheck) {
        super(context, listView, mList, 1, unCheck);
    }

    /**
     * 是否已经处于选中状态
     */
    @Override
    protected boolean effectSelected(ItemInsulinTypeHolder holder,InsulinTypeBean item) {
        return selectedGroup.indexOf(item) != -1;
    }

    /**
     * 触发各种被选中动作的函数
     *
     * @return true 动作生效的情况, false 动作不生效的情况
     */
    @Override
    protected boolean triggerMode(InsulinTypeBean item) {
        if (selectedGroup.contains(item)) {
            if (unCheck){
                selectedGroup.remove(item);
                return true;
            }else {
                return false;
            }
        } else {
            // Clearing before adding keeps the selection at one element. For example, with A
            // selected, tapping B leaves only B.
            selectedGroup.clear();
            selectedGroup.add(item);
        }
        return true;
    }

    @Override
    public ArrayList<InsulinTypeBean> getResult() {
        return selectedGroup;
    }
}
