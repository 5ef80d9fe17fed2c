/*
 * Shows a user's avatar and nickname as a pick-list row; tapping it hands that user back to the
 * calling screen as the activity result and closes the activity.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.bean.other.MyFouscBean;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ShareFocusHolder extends BasePostionHolder<MyFouscBean, RelativeLayout> {

    private ImageView icon;
    private TextView nickName;
    private ToggleButton toggle;
    private TextView plan;
    private TextView age;
    private GenderView gender;
    private IdentityView identity;
    private boolean itemClick;

    public ShareFocusHolder(Context mContext,boolean itemClick) {
        super(mContext);
        this.itemClick=itemClick;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type4_of_listview, null);
        icon = (ImageView) view.findViewById(R.id.id_item_circleimageview_01);
        nickName = (TextView) view.findViewById(R.id.id_item_textview_01);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refresh() {
        GlideHelper.displaySpecialAtList(mContext, mData.icon, this.icon);
        // Appending an empty string turns a null nickname into the text "null" instead of passing
        // null.
        nickName.setText(mData.nickName + "");
    }


    /**
     * Puts the nickname in extra NICK and the member ID in extra MID, sets RESULT_OK and finishes
     * the hosting activity, so mContext must be an Activity. The view is disabled for the duration
     * of the call.
     */
    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        Intent intent=new Intent();
        intent.putExtra("NICK",mData.nickName);
        intent.putExtra("MID",mData.memberID);
        Activity activity = (Activity) mContext;
        activity.setResult(activity.RESULT_OK,intent);
        activity.finish();
        v.setEnabled(true);

    }

}
