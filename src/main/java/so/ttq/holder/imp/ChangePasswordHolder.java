/*
 * Settings row that opens the change password screen on tap, through the static performDemand that
 * other code can also call directly.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.ChangePassword;
import so.ttq.holder.ItemHolderOfType1;

/**
 * 修改密码
 */
public class ChangePasswordHolder extends ItemHolderOfType1 {

    public ChangePasswordHolder(Context context) {
        super(context,R.string.item_message_changepassword,false, true);
    }

    /**
     * Empty because the row has no state to redraw.
     */
    @Override
    protected void refresh() {

    }

    @Override
    protected void click(View v) {
        performDemand(mContext);
    }

    //---------- 行为 -----------------

    public static void performDemand(Context context) {
        ChangePassword.into(context);
    }

}
