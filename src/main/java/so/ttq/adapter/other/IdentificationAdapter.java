/*
 * Shows rows of icon, title and description built from parallel arrays. Titles and descriptions
 * are loaded from string-array resources in the constructor, while icons arrive as raw ints. The
 * title array sets the row count, so the description and icon arrays must hold at least as many
 * entries. getItem and getItemId return fixed values, so row data comes only from the arrays.
 */
package so.ttq.adapter.other;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;

public class IdentificationAdapter extends BaseAdapter {
    private final int[] iconArray;
    private final String[] titleArray;
    private final String[] descArray;
    /**
     * When equal to 2, getView hides the icon of every row it binds.
     */
    private int dateMark;

    /**
     * titleArray and descArray are ids of string-array resources and are resolved once here, while
     * iconArray is kept by reference.
     */
    public IdentificationAdapter(Resources res, int[] iconArray, int titleArray, int descArray, int dateMark) {
        this.iconArray = iconArray;
        this.titleArray = res.getStringArray(titleArray);
        this.descArray = res.getStringArray(descArray);
        this.dateMark = dateMark;
    }

    @Override
    public int getCount() {
         return titleArray.length;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IdentificationHolder holder = null;
        if (convertView == null) {
            holder = new IdentificationHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_identification, null);
            convertView.setTag(holder);

            holder.icon = (ImageView) ViewUtil.$(convertView,R.id.id_item_imageview_01);
            holder.title = (TextView) ViewUtil.$(convertView,R.id.id_item_textview_01);
            holder.desc = (TextView) ViewUtil.$(convertView,R.id.id_item_textview_02);
        } else {
            holder = (IdentificationHolder) convertView.getTag();
        }
        holder.title.setText(titleArray[position]);
        holder.desc.setText(descArray[position]);
        // Each icon int is first tried as a drawable resource id. If that lookup throws
        // NotFoundException, the same int is used as a color, so the array may mix drawable ids
        // and color values.
        try {
            holder.icon.setBackgroundResource(iconArray[position]);
        } catch (Resources.NotFoundException e) {
            holder.icon.setBackgroundColor(iconArray[position]);
        }
        if (dateMark == 2) {
            holder.icon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
