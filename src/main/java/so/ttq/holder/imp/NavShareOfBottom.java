/*
 * Bottom navigation tab labelled nav_share. A tap forwards NavFrame.Item.SHARE to the callback,
 * which performs the switch.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.framework.NavFrame;
import so.ttq.holder.ItemHolderOfNavBottom;

public class NavShareOfBottom extends ItemHolderOfNavBottom {

    public NavShareOfBottom(Context context,NavCallBack callBack) {
        super(context,callBack,R.string.nav_share, R.drawable.selector_nav_share_button);
    }

    @Override
    public void onClick(View v) {
        mCallback.onCallback(NavFrame.Item.SHARE);
    }

}
