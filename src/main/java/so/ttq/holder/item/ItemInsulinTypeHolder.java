/*
 * Shows one insulin type as a list row and forwards each click to the owning InsulinTypeAdapter
 * through trigger.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.view.View;

import so.ttq.adapter.InsulinTypeAdapter;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.holder.ItemOfListViewType5;

public class ItemInsulinTypeHolder extends ItemOfListViewType5<InsulinTypeBean> {

    private final InsulinTypeAdapter adapter;

    public ItemInsulinTypeHolder(Context context, InsulinTypeAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected void refresh() {
        // Five parenthesised suffixes are stripped from the title, and in the common name each
        // full-width colon becomes a hyphen before the label is prefixed.
        title.setText(mData.title.replace("(短效)", "").replace("(中效)", "").replace("(长效)", "").replace("(速效)", "").replace("(预混)", ""));
        subTitle.setText("通用名：" + mData.universalName.replace("：", "-"));
    }

    @Override
    public void onClick(View v) {
        adapter.trigger(mData);
    }

    public void setSelected(boolean isSelected) {
        box.setSelected(isSelected);
    }
}
