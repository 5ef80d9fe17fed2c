/*
 * Settings row that starts hidden and appears only after show() is called. Tapping it passes 128
 * to LoginIng.into.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.LoginIng;
import so.ttq.holder.ItemHolderOfType1;

/**
 * 开发者模式
 */
public class DeveloperModeHolder extends ItemHolderOfType1<String> {

    public DeveloperModeHolder(Context context) {
        super(context, R.string.item_message_developermode,false, true);
        mView.setVisibility(View.GONE);
    }

    @Override
    protected void click(View v) {
        // mContext must be an Activity, or the cast throws ClassCastException.
        DeveloperModeHolder.performDemand((Activity) mContext);
    }

    @Override
    protected void refresh() {

    }

    //----------- 行为 -------------------

    public static void performDemand(Activity context) {
        LoginIng.into(context, 128);
    }

    //------------ 方法 -------------

    public void show(){
        mView.setVisibility(View.VISIBLE);
    }

}
