/*
 * Insulin-type adapter allowing at most one selected item per group, where an item's group is its
 * type field. One list per number in groupNumbs is created up front. triggerMode changes the
 * selections, effectSelected reports whether an item is in its group's list, and getResult joins
 * every group's selections. sCount counts how many groups currently hold a selection.
 */
package so.ttq.activites;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.adapter.InsulinTypeAdapter;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.holder.item.ItemInsulinTypeHolder;

    class MultigroupAdapter extends InsulinTypeAdapter{
        private int sCount = 0;//有选中项的组数
        private Map<Integer, ArrayList<InsulinTypeBean>> map = new HashMap<>();


        public MultigroupAdapter(Context cxt, ListView listView, List<Object> datas, int[] groupNumbs, int limitSize, boolean isSingle) {
            super(cxt, listView, datas, limitSize, isSingle);

            for (int i = 0;i<groupNumbs.length;i++){
                int groupNo = groupNumbs[i];

                map.put(groupNo, new ArrayList<InsulinTypeBean>());
            }
        }

        @Override
        protected boolean effectSelected(ItemInsulinTypeHolder holder, InsulinTypeBean data) {
            // Membership is checked with indexOf, which relies on the bean's equals.
            ArrayList<InsulinTypeBean> list = map.get(data.type);

            return list.indexOf(data) != -1;
        }
        @Override
        protected boolean triggerMode(InsulinTypeBean data) {
            ArrayList<InsulinTypeBean> list = map.get(data.type);
            // Types outside the configured groups are accepted without being recorded.
            if(list == null){
                return true;
            }
            if(list.contains(data)){
                // Clearing the only selection across all groups is allowed only when unCheck is
                // set. Otherwise false is returned and the item stays selected.
                if(sCount == 1){
                    if(!unCheck){
                        return false;
                    }
                    list.clear();
                    sCount--;
                } else {
                    list.remove(data);
                    sCount--;
                }
            } else {
                // An empty group gains its first selection and sCount rises. A group that already
                // has one is replaced in place, so sCount does not change.
                if(list.size() == 0){
                    list.add(data);
                    sCount++;
                }  else {
                    list.clear();
                    list.add(data);
                }
            }
            return true;
        }

        @Override
        public ArrayList<InsulinTypeBean> getResult() {
            ArrayList<InsulinTypeBean> result = new ArrayList<>();
            // HashMap iteration order is unspecified, so the order of groups in the result is not
            // fixed.
            for (Map.Entry<Integer,ArrayList<InsulinTypeBean>> entry : map.entrySet()){
                result.addAll(entry.getValue());
            }
            return  result;
        }
    }
