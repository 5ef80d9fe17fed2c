/*
 * List row holder that looks up its single text view once, in the constructor, so binding code
 * reuses it.
 */
package so.ttq.v3.ui.holders.listview;

import android.view.View;
import android.widget.TextView;

import so.ttq.R;

/**
 * Listview的多条目的ViewHolder类
 */
public class TextListViewHolder extends AppListViewHolder{

    public final TextView tv;

    public TextListViewHolder(View root) {
        super(root);
        tv = findViewById(R.id.app_item_tv_1);
    }
}
