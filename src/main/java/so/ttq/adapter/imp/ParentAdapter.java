/*
 * Drives an ExpandableListView with three levels: provinces are groups, cities are children, and
 * each city's hospitals are drawn as extra rows inside that city's own child view. Tapping a city
 * toggles its key in mOpenCities and calls notifyDataSetChanged, so getChildView redraws the city
 * with or without its hospital rows. Tapping a hospital passes the province, city and hospital
 * indexes to the listener. Every row is a plain TextView made by text().
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import so.ttq.domain.HospitalDataBean;
import so.ttq.domain.HospitalDataCityBean;
import so.ttq.domain.HospitalDataCityInfirmaryBean;
import so.ttq.utils.DeminUtils;

/**
 * 选择医院的三级列表: 组为省份, 子项为城市; 点城市展开 / 收起其下医院, 点医院回调
 * {@link OnChildTreeViewClickListener#onClickPosition(int, int, int)} (省, 市, 医院的序号)
 */
public class ParentAdapter extends BaseExpandableListAdapter {

    public interface OnChildTreeViewClickListener {
        void onClickPosition(int parentPosition, int groupPosition, int childPosition);
    }

    private final Context mContext;
    private final List<HospitalDataBean> mData;
    /**
     * Keys are "group_child" index strings such as "2_5". They name positions, not city objects,
     * so after the data is replaced the same positions stay open.
     */
    private final Set<String> mOpenCities = new HashSet<>();
    private OnChildTreeViewClickListener mListener;

    public ParentAdapter(Context context, List<HospitalDataBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnChildTreeViewClickListener(OnChildTreeViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A province whose city list is null shows no children.
        List<HospitalDataCityBean> cities = mData.get(groupPosition).list;
        return cities == null ? 0 : cities.size();
    }

    @Override
    public HospitalDataBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public HospitalDataCityBean getChild(int groupPosition, int childPosition) {
        // This assumes a non-null list, which holds for any index getChildrenCount allowed.
        return mData.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not follow items across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new row is built.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : text(16, 15, "#333333");
        tv.setText(getGroup(groupPosition).title);
        return tv;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new layout is built on every call, ignoring convertView, because the number of
        // hospital rows depends on the city and on whether it is open.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        final HospitalDataCityBean city = getChild(groupPosition, childPosition);
        final String key = groupPosition + "_" + childPosition;

        TextView cityTv = text(32, 14, "#333333");
        cityTv.setText(city.title);
        cityTv.setOnClickListener(v -> {
            // remove returns false when the key was absent, so one tap opens a closed city and the
            // next tap closes it.
            if (!mOpenCities.remove(key)) {
                mOpenCities.add(key);
            }
            notifyDataSetChanged();
        });
        layout.addView(cityTv);

        if (mOpenCities.contains(key) && city.list != null) {
            List<HospitalDataCityInfirmaryBean> hospitals = city.list;
            for (int i = 0; i < hospitals.size(); i++) {
                // The loop index is copied into a final local so the click lambda can capture it.
                final int hospitalPosition = i;
                TextView tv = text(48, 14, "#666666");
                tv.setText(hospitals.get(i).title);
                tv.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClickPosition(groupPosition, childPosition, hospitalPosition);
                    }
                });
                layout.addView(tv);
            }
        }
        return layout;
    }

    private TextView text(int paddingLeftDp, int textSizeSp, String color) {
        TextView tv = new TextView(mContext);
        // Top, right and bottom padding are fixed at 12 dp. Only the left padding changes,
        // indenting the three levels by 16, 32 and 48 dp.
        int v = DeminUtils.dip2px(mContext, 12);
        tv.setPadding(DeminUtils.dip2px(mContext, paddingLeftDp), v, v, v);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
