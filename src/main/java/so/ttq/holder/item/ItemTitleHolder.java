/*
 * Title row for the diary table; it shows its string with every occurrence of 胰岛素 removed.
 */
package so.ttq.holder.item;

import android.content.Context;

import so.ttq.holder.ItemOfListViewType3;

/**
 * 复测日记表格标题栏
 */
public class ItemTitleHolder extends ItemOfListViewType3<String> {

    public ItemTitleHolder(Context context) {
        super(context);
    }

    @Override
    protected void refresh() {
        mView.setText(mData.replace("胰岛素", ""));
    }
}
