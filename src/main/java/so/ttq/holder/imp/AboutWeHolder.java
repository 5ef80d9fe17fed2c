/*
 * Settings row that opens the about page when tapped. The static performDemand lets other code
 * open the same page without the row.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.AboutWe;
import so.ttq.holder.ItemHolderOfType1;

/**
 * 关于我们
 */
public class AboutWeHolder extends ItemHolderOfType1 {

    public AboutWeHolder(Context context) {
        super(context,R.string.item_message_aboutwe,false,true);
    }

    /**
     * Empty because the row has no state to update.
     */
    @Override
    protected void refresh() {

    }

    @Override
    protected void click(View v) {
        performDemand(mContext);
    }

    //----------- 行为 ------------------

    public static void performDemand(Context context){
        AboutWe.into(context);
    }

}
