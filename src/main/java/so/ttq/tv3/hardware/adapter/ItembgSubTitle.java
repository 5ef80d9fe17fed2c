package so.ttq.tv3.hardware.adapter;

import android.content.Context;

import so.ttq.holder.item.ItemSubTitle;

/**
 * Date header of the blood glucose device records; the same one-TextView section title as
 * ItemSubTitle (the adapter colours its text).
 */
public class ItembgSubTitle extends ItemSubTitle {

    public ItembgSubTitle(Context context) {
        super(context);
    }
}
