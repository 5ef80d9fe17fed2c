/*
 * Settings row that opens the feedback screen. performDemand is static, so the screen can be
 * opened from elsewhere with any Context.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.v3.activites.feedback.FeedBackActivity;
import so.ttq.holder.ItemHolderOfType1;

/**
 * 意见反馈
 */
public class FeedBackHolder extends ItemHolderOfType1 {

    public FeedBackHolder(Context context) {
        super(context,R.string.item_message_feedback,false, true);
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void click(View v) {
        performDemand(mContext);
    }

    //---------- 行为 -----------------

    public static void performDemand(Context context){
        // The screen is started with an explicit Intent that carries no extras.
        context.startActivity(new android.content.Intent(context, FeedBackActivity.class));
    }

}
