/*
 * Shows a list of insulin types as subtitle text via InsulinType.textValue; a click opens the
 * InsulinType screen with the current list and the unCheck flag.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.activites.InsulinType;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.holder.ItemHolderOfType1;

public class BeforeMealHolder extends ItemHolderOfType1<ArrayList<InsulinTypeBean>> {
    private boolean unCheck;

    public BeforeMealHolder(Context context) {
        super(context, R.string.item_message_beforemeal, true, true);
        // The flag starts false, and setUnCheck only affects clicks made after it is called.
        unCheck = false;
    }

    @Override
    protected void click(View view) {
        InsulinType.into((Activity) mContext, 10, 1, 2, unCheck, new int[]{1, 0}, mData);
    }

    public void setUnCheck(boolean unCheck){
        this.unCheck = unCheck;
    }

    @Override
    public void refresh() {
        subTitle.setText(InsulinType.textValue(mData));
    }


}
