/*
 * Feeds an ExpandableListView with provinces as groups and their cities as children, both as
 * ResidenceBean. Each bean's id field serves as its row id. Rows are TextViews from row(), reused
 * when the recycled view is one, and they differ only in indent, color and text size.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import so.ttq.domain.ResidenceBean;
import so.ttq.utils.DeminUtils;

/**
 * 选择居住地: 组为省份, 子项为其下城市
 */
public class ResidenceAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final List<ResidenceBean> mData;

    public ResidenceAdapter(Context context, List<ResidenceBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups. The other methods read mData without a check and are
        // reached only for indexes below this count.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ResidenceBean> list = mData.get(groupPosition).list;
        // A group whose list is null shows no children.
        return list == null ? 0 : list.size();
    }

    @Override
    public ResidenceBean getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public ResidenceBean getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mData.get(groupPosition).id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        // Returning true declares that each id names the same item across data changes, which
        // holds only if the id fields are unique.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv = row(convertView, 16, Color.parseColor("#333333"), 15);
        tv.setText(getGroup(groupPosition).title);
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = row(convertView, 32, Color.parseColor("#666666"), 14);
        tv.setText(getChild(groupPosition, childPosition).title);
        return tv;
    }

    private TextView row(View convertView, int paddingLeftDp, int color, int textSizeSp) {
        // Padding, color and size are set on every call, because a recycled TextView may have been
        // a group row or a child row before.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int v = DeminUtils.dip2px(mContext, 12);
        // The left indent is 16 dp for provinces and 32 dp for cities; the other sides stay at 12
        // dp.
        tv.setPadding(DeminUtils.dip2px(mContext, paddingLeftDp), v, v, v);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
