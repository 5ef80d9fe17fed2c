/*
 * Bottom navigation tab labelled nav_home. A tap only passes NavFrame.Item.HOME to the shared
 * callback, which does the switching.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.framework.NavFrame;
import so.ttq.holder.ItemHolderOfNavBottom;

public class NavHomeOfBottom extends ItemHolderOfNavBottom {

    public NavHomeOfBottom(Context context,NavCallBack callBack) {
        super(context,callBack,R.string.nav_home, R.drawable.selector_nav_home_button);
    }

    @Override
    public void onClick(View v) {
        mCallback.onCallback(NavFrame.Item.HOME);
    }

}
