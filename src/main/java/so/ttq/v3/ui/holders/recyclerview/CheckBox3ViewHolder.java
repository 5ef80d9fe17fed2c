/*
 * Smaller form of the checkable row holder that caches only the name text, the clickable area and
 * the check indicator, which is held as a plain View. It uses the same view ids as the five-field
 * holder.
 */
package so.ttq.v3.ui.holders.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;

/**
 * 带checkBox的多条目通用ViewHolder
 */
public class CheckBox3ViewHolder extends RecyclerView.ViewHolder{

    public final TextView nameTv;
    public final View clickLayout;
    public final View checkBox;

    public CheckBox3ViewHolder(View root) {
        super(root);
        nameTv = root.findViewById(R.id.app_item_tv_1);
        clickLayout = root.findViewById(R.id.app_item_click_layout);
        checkBox = root.findViewById(R.id.app_item_imv);
    }

}
