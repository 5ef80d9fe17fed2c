/*
 * Shows the account string as the row subtitle; a click opens the ChangeMobile screen, so mContext
 * must be an Activity.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.ChangeMobile;
import so.ttq.holder.ItemHolderOfType1;

public class AccountHolder extends ItemHolderOfType1<String> {
    public AccountHolder(Context context) {
        super(context, R.string.item_message_account, true, true);
    }

    @Override
    protected void refresh() {
        subTitle.setText(mData);
    }

    @Override
    protected void click(View view) {
        ChangeMobile.into((Activity) mContext);
    }

}
