/*
 * Shows the followed hospital's name and opens HospitalActivity on click; the name is read from
 * the member settings, not from mData.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.HospitalActivity;
import so.ttq.holder.ItemHolderOfType1;

public class FollowHospitalHolder extends ItemHolderOfType1<String> {
    private SSTDeployHelper helper;
    public FollowHospitalHolder(Context context) {
        super(context, R.string.item_message_followhospital, true, true);
    }

    @Override
    public void refresh() {
        // A new member helper is created on each refresh, so the subtitle shows the latest saved
        // "hospitalName" whatever data was bound.
        helper = Config.User.createMemberHelper();
        subTitle.setText(helper.get("hospitalName", null));
    }

    @Override
    protected void click(View view) {
        Intent intent = new Intent(mContext,HospitalActivity.class);
        mContext.startActivity(intent);
    }
}
