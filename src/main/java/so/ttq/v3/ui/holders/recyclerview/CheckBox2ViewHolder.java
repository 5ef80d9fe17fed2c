/*
 * Caches the five child views of a checkable row: a type label, a name, a sub-name, the clickable
 * area and the check indicator. The indicator is held only as a plain View, so callers change its
 * state through View methods rather than a checkbox type.
 */
package so.ttq.v3.ui.holders.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;

/**
 * 带checkBox的多条目通用ViewHolder
 */
public class CheckBox2ViewHolder extends RecyclerView.ViewHolder{

    public final TextView typeTv;
    public final TextView nameTv;
    public final TextView subNameTv;
    public final View clickLayout;
    public final View checkBox;

    public CheckBox2ViewHolder(View root) {
        super(root);
        typeTv = root.findViewById(R.id.app_item_title_tv);
        nameTv = root.findViewById(R.id.app_item_tv_1);
        subNameTv = root.findViewById(R.id.app_item_tv_2);
        clickLayout = root.findViewById(R.id.app_item_click_layout);
        checkBox = root.findViewById(R.id.app_item_imv);
    }

}
