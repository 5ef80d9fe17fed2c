/*
 * An item holder that, when tapped, opens HistoryRecord2 for the member id given at construction
 * and the plan stored by setPlan.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.HistoryRecord2;
import so.ttq.holder.ItemHolderOfType4;

/**
 * 血糖记录
 */
public class BloodSugarRecordHolder extends ItemHolderOfType4 {

    private final long memberId;
    public int titleRes;
    /**
     * Stays 0 until setPlan runs; it is read at tap time, so a later setPlan still applies to the
     * next tap.
     */
    private int plan;

    public BloodSugarRecordHolder(Context context, int message, long memberId) {
        super(context, R.drawable.img_item_icon_record, message, null, true);
        this.memberId = memberId;
        this.titleRes = message;
    }

    @Override
    protected void click(View v) {
        performDemand(mContext, memberId);
    }

    /**
     * open HistoryRecord
     *
     * @param context
     * @param memberId
     */
    public void performDemand(Context context, long memberId) {
        HistoryRecord2.into(context, memberId, plan);

    }


    public void setPlan(int i) {
        plan = i;
    }
}
