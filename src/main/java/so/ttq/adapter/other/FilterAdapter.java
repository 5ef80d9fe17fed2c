/*
 * Binds a list of filter effects to rows that show each effect's preview bitmap and title, and
 * highlights every row whose effect reports isCheck. The adapter only reads the list it was given.
 * A caller that changes which effect is checked must notify the adapter before rows re-render. Row
 * views are recycled through an EffectHolder stored in the view tag.
 */
package so.ttq.adapter.other;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.photoedit.filter.effect.FilterEffect;

public class FilterAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list show up on the next getCount or
     * getView.
     */
    private List<FilterEffect> filterEffects;
    private String bitmap;

    public FilterAdapter(Context mContext, List<FilterEffect> filterEffects, String bitmap) {
        this.mContext = mContext;
        this.filterEffects = filterEffects;
        this.bitmap = bitmap;
    }

    @Override
    public int getCount() {
        return filterEffects.size();
    }

    @Override
    public Object getItem(int position) {
        return filterEffects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EffectHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_filter, null);
            holder = new EffectHolder();
            holder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.id_linearlayout_01);
            holder.filteredImg = (ImageView) convertView.findViewById(R.id.small_filter);
            holder.filterName = (TextView) convertView.findViewById(R.id.filter_name);
            convertView.setTag(holder);
        } else {
            holder = (EffectHolder) convertView.getTag();
        }
        // 设置数据
        FilterEffect effect = (FilterEffect) getItem(position);
        holder.filterName.setText(effect.getTitle());
        holder.filteredImg.setImageBitmap(effect.getBitmap());

        // Both branches set the background and the text color, so a recycled row that was
        // highlighted is reset when it now shows an unchecked effect.
        if (effect.isCheck()) {
            holder.mLinearLayout.setBackgroundResource(R.color.button_blue_status_true);
            holder.filterName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.mLinearLayout.setBackgroundResource(R.color.line_color2);
            holder.filterName.setTextColor(Color.parseColor("#565656"));
        }
        return convertView;
    }

    /**
     * Holds the title, preview and container views of one row, created once for each inflated row.
     */
    class EffectHolder {
        TextView filterName;
        ImageView filteredImg;
        LinearLayout mLinearLayout;
    }

}
