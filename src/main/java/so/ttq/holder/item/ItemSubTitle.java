/*
 * A section-title row that puts its String data straight into the inherited TextView on each
 * refresh.
 */
package so.ttq.holder.item;

import android.content.Context;

import so.ttq.holder.ItemOfListViewType3;

/**
 * 分组列表的小标题 (如日期)
 */
public class ItemSubTitle extends ItemOfListViewType3<String> {

    public ItemSubTitle(Context context) {
        super(context);
    }

    @Override
    protected void refresh() {
        mView.setText(mData);
    }
}
