/*
 * Holds one row of the ranking list. createView inflates the row layout, keeps its three text
 * views and its avatar image, and registers the holder as the row's click listener. refresh copies
 * the rank, nickname and step count from the bound SeptRankBean and loads the patched avatar URL
 * as a circle. Tapping a row opens the user info for that entry's member_id.
 */
package so.ttq.tv3.step.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.step.bean.SeptRankBean;

public class RankListItemHolder extends BasePostionHolder<SeptRankBean, LinearLayout> {

	protected RankListItemHolder(Context context) {
		super(context);
	}

	private TextView text_rank, text_name, text_sept;
	private ImageView image_icon;

	@Override
	protected View createView(Context context) {
		View root = LayoutInflater.from(context).inflate(R.layout.item_sept_rank, null);

		text_rank = (TextView) root.findViewById(R.id.id_textview_rank);
		text_name = (TextView) root.findViewById(R.id.id_textview_name);
		text_sept = (TextView) root.findViewById(R.id.id_textview_sept);

		image_icon = (ImageView) root.findViewById(R.id.id_imageview_icon);

		// Because the holder handles the click itself, onClick reads whichever entry is bound at
		// the moment of the tap.
		root.setOnClickListener(this);
		return root;
	}

	@Override
	protected void refresh() {
		// Concatenating with "" turns the long values into strings that setText accepts.
		text_rank.setText(mData.rank + "");
		text_name.setText(mData.nickname);
		text_sept.setText(mData.sept + "");

		GlideHelper.displayCircleTransform(mContext, ImagePathPatchKit.patchUrl(mData.avatar), image_icon);

	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first; then the member's user info opens.
		super.onClick(view);
		UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.member_id);
	}
}
