/*
 * Bottom navigation tab labelled nav_my. A tap hands NavFrame.Item.ICON to the callback and does
 * nothing else.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.framework.NavFrame;
import so.ttq.holder.ItemHolderOfNavBottom;

public class NavMeOfBottom extends ItemHolderOfNavBottom {

    public NavMeOfBottom(Context context,NavCallBack callBack) {
        super(context,callBack,R.string.nav_my, R.drawable.selector_nav_me_button);
    }

    @Override
    public void onClick(View v) {
        mCallback.onCallback(NavFrame.Item.ICON);
    }

}
