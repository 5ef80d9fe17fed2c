/*
 * Binds a MyFansBean to a user row: avatar, optional VIP badge, nickname, gender, age, level,
 * plan, identity and patient-year text. A follow toggle appears on every row except the viewer's
 * own. The holder is the click listener for the row, the toggle, the identity badge and the VIP
 * badge, and onClick picks the action by which view was clicked. A toggle tap builds a
 * SetFollowProtocol from the current follow state and submits it on a worker thread behind a
 * dialog. On success it flips isFollow, and the row is rebound through DialogHelper on both
 * success and failure.
 */
package so.ttq.holder.item;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.domain.bean.other.MyFansBean;
import so.ttq.factory.DialogFactory;
import so.ttq.pool.PlanPool;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.PatientYearKits;
import so.ttq.v4.tools.CommonTools;

/**
 * 我的粉丝Item
 */
public class MyFansHolder extends BasePostionHolder<MyFansBean, RelativeLayout> {

	private TextView age;

	private TextView plan;

	private TextView nickName;

	private ImageView icon;

	private TextView level;

	private ToggleButton toggle;

	private IdentityView identity;

	private ImageView vipLevel;

	private GenderView gender;

	private LinearLayout ly_plan;
	//患糖年
	private TextView patientYearTv;

    public MyFansHolder(Context context) {
        super(context);
    }

	@Override
	protected View createView(Context context) {
		View item = LayoutInflater.from(context).inflate(R.layout.item_type1_of_listview, null);

		icon = (ImageView) item.findViewById(R.id.id_item_circleimageview_01);
		nickName = (TextView) item.findViewById(R.id.id_item_textview_01);
		gender = (GenderView) item.findViewById(R.id.id_item_genderview_01);
		age = (TextView) item.findViewById(R.id.id_item_textview_02);
		plan = (TextView) item.findViewById(R.id.id_item_textview_03);
		toggle = (ToggleButton) item.findViewById(R.id.id_item_togglebutton_01);
		identity = (IdentityView) item.findViewById(R.id.id_include_identity_01);
		level = (TextView) item.findViewById(R.id.id_my_level);
		ly_plan = (LinearLayout) item.findViewById(R.id.id_linearLayout_01);
		vipLevel = (ImageView) item.findViewById(R.id.id_vip_level);

		// All four listeners point to onClick, which tells them apart by view identity.
		item.setOnClickListener(this);
		toggle.setOnClickListener(this);
		identity.setOnClickListener(this);
		vipLevel.setOnClickListener(this);

		patientYearTv = (TextView) item.findViewById(R.id.id_patient_year_tv);
		return item;
	}

	@Override
	protected void refresh() {
        GlideHelper.displaySpecialAtList(mContext, mData.icon, icon);
		// An empty or null badge URL hides the badge with GONE, so it takes no space.
		if (!TextUtils.isEmpty(mData.shop_vip_img)){
			vipLevel.setVisibility(View.VISIBLE);
			Glide.with(mContext).load(mData.shop_vip_img).into(vipLevel);
		} else {
			vipLevel.setVisibility(View.GONE);
		}

		// Joining with "" makes a null nickname show as the text "null".
		nickName.setText(mData.nickName + "");
		gender.setGender(mData.gender);
		age.setText(mData.age + ResourcesUtil.getString(R.string.other_age));
		level.setText("LV" + mData.level);
		plan.setText(PlanPool.value2Text(mData.plan) + "");
		
		// The viewer's own row gets no toggle; on other rows, isFollow 1 checks the toggle and any
		// other value unchecks it.
		if(mData.memberID == Config.User.memberID()) {
	    	toggle.setVisibility(View.GONE);
	    } else {
	    	toggle.setVisibility(View.VISIBLE);
	    	toggle.setChecked(1 == mData.isFollow ? true : false);
	    }
		
		// The same identity value drives the badge, PlanHelper's handling of the plan, level, age
		// and gender views, and the patient-year display.
		int type = mData.identity;
		identity.setType(type);
		//显示分型
	 	PlanHelper.optionDisplay(type, identity, ly_plan, level, age, gender);

		//处理患糖年
		PatientYearKits.disposeDisplay(patientYearTv, mData.identity, mData.patient_year);
	}

	@Override
	public void onClick(View v) {
		// Checks run in this order, so clicks on identity, vipLevel or toggle never reach the last
		// branch, which handles taps on the row itself.
		if(v == identity) {
			Identification.into(mContext, 2);

		} else if (v == vipLevel) {
			CommonTools.intoTTQMemberCenter(mContext, mData.vip_level);

		} else if(v == toggle) {
			// The protocol takes isFollow from before the change; the field flips only after
			// submit succeeds.
			final SetFollowProtocol protocol = SetFollowProtocol.autoOptionProtocol(mContext, mData.memberID,
					mData.isFollow);
			Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
			disposeProtocol(dialog, protocol);

		} else {
			UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.memberID);

		}
	}

	private void disposeProtocol(final Dialog dialog, final SetFollowProtocol protocol) {
		dialog.show();

	    ThreadUtil.execute(new Runnable() {
			public void run() {
				if(protocol.submit()) {
					// Pre-increment then modulo 2 swaps 0 and 1: isFollow 1 becomes 2 % 2 = 0, and
					// 0 becomes 1.
					mData.isFollow = ++mData.isFollow % 2;
					// The rebind is handed to DialogHelper together with mView and the dialog,
					// tied to the dismissal.
					DialogHelper.dismissDialog(mView, dialog, new Runnable() {
						@Override
						public void run() {
							refresh();
						}
					});

				} else {
					// On failure the message is shown and the row is still rebound, which resets
					// the toggle's checked state to the unchanged isFollow.
					THintUtil.t(protocol.getDataPackage().message + "");
					DialogHelper.dismissDialog(mView, dialog, new Runnable() {
						@Override
						public void run() {
							refresh();
						}
					});
				}
			}
		});
	}
}
