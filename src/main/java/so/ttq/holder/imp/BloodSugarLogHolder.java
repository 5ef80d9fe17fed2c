/*
 * A list item holder with a fixed icon and a caller-given message that, when tapped, opens the
 * HoldBloodSugarRecord screen through a static performDemand, which other code can also call
 * without a holder.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.holder.ItemHolderOfType4;

/**
 * 血糖对比
 *
 */
public class BloodSugarLogHolder extends ItemHolderOfType4 {

    private final long memberId;

    public BloodSugarLogHolder(Context context, int message,  long memberId) {
        super(context, R.drawable.img_item_icon_danan, message, null, true);
        this.memberId=memberId;
    }

    @Override
    protected void click(View v) {
        performDemand(mContext);
    }

    /**
     * open HoldBloodSugarRecord
     *
     * @param context
     */
    public static void performDemand(Context context) {
        HoldBloodSugarRecord.into(context,false);
    }
}
