/*
 * An item holder whose icon and message are both fixed and whose tap opens the BloodSugarTarget
 * screen; the static performDemand opens the same screen for callers that have no holder.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.BloodSugarTarget;
import so.ttq.holder.ItemHolderOfType4;

/**
 * 血糖目标
 *
 */
public class BloodSugarTargetHolder extends ItemHolderOfType4 {


    public BloodSugarTargetHolder(Context context) {
        super(context, R.drawable.img_item_icon_holdtarget, R.string.item_message_bloodsugartarget, null, true);
    }


    @Override
    protected void click(View v) {
        performDemand(mContext);
    }

    /**
     *open BloodSugarTarget
     *
     * @param context
     */
    public static void performDemand(Context context) {
        BloodSugarTarget.into(context);
    }
}
