/*
 * Settings row that opens the user agreement page. Its static performDemand needs an Activity.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.UserAgreement;
import so.ttq.holder.ItemHolderOfType1;

/**
 * 用户协议
 */
public class UserAgreementHolder extends ItemHolderOfType1<String> {

    public UserAgreementHolder(Context context) {
        super(context, R.string.item_message_agreement,false, true);
    }

    @Override
    protected void click(View v) {
        // mContext is cast to Activity, so this row must be built with an Activity Context or the
        // tap throws ClassCastException.
        performDemand((Activity) mContext);
    }

    @Override
    protected void refresh() {

    }

    //---------- 行为 -----------------

    public static void performDemand(Activity context){
        UserAgreement.into(context);
    }

}
