/*
 * Bottom navigation tab labelled nav_diray. A tap only reports NavFrame.Item.DIRAY to the
 * callback, which decides what to show.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.framework.NavFrame;
import so.ttq.holder.ItemHolderOfNavBottom;

public class NavDirayOfBottom extends ItemHolderOfNavBottom {

    public NavDirayOfBottom(Context context,NavCallBack callBack) {
        super(context,callBack,R.string.nav_diray, R.drawable.selector_nav_diary_button);
    }

    @Override
    public void onClick(View v) {
        mCallback.onCallback(NavFrame.Item.DIRAY);
    }

}
