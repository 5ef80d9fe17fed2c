/*
 * Shows the list of users who can be mentioned, each row with an avatar and a nickname. Tapping a
 * row ends the hosting Activity with RESULT_OK and an Intent holding the nickname under "NICK" and
 * the member ID under "MID". The Context given to the constructor must therefore be that Activity.
 * The list can be swapped with setmDatas, and a null list shows as empty.
 */
package so.ttq.adapter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.other.AtuserInfoBean;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * @des 可@的用户列表的RecycleAdapter，点击条目后把昵称和ID返回给所在的Activity
 * 
 */
public class AtUserRecycleAdapter extends RecyclerView.Adapter<AtUserRecycleAdapter.AtUserViewHolder> {

	private List<AtuserInfoBean> mDatas;
	private Context context;

	private LayoutInflater mIndlater;

	/**
	 * The list reference is kept as given, so later changes to it show up only after the adapter
	 * is notified.
	 */
	public AtUserRecycleAdapter(Context context, List<AtuserInfoBean> date) {
		this.context = context;
		this.mDatas = date;
		mIndlater = LayoutInflater.from(context);
	}

	/**
	 * Only the reference is replaced and no notify call is made, so the rows on screen change only
	 * when the caller refreshes the adapter.
	 */
	public void setmDatas(List<AtuserInfoBean> mDatas) {
		this.mDatas = mDatas;
	}

	@Override
	public AtUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		AtUserViewHolder holder = new AtUserViewHolder(mIndlater.inflate(R.layout.item_type4_of_listview, parent, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(AtUserViewHolder holder, final int position) {
		// 展示图片
		GlideHelper.displaySpecialAtList(context, mDatas.get(position).icon, holder.icon);
		// Concatenating with "" turns a null nickname into the text "null" instead of failing.
		holder.nickName.setText("" + mDatas.get(position).nickName);
		// The listener captures the position from bind time, which stays correct as long as the
		// list is not changed without a rebind.
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("NICK", mDatas.get(position).nickName);
				data.putExtra("MID", mDatas.get(position).memberID);
				// This cast throws ClassCastException if the adapter was built with a non-Activity
				// Context.
				Activity activity = (Activity) context;
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			}
		});
	}

	@Override
	public int getItemCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	public static class AtUserViewHolder extends RecyclerView.ViewHolder {

		private ImageView icon;
		private View view;
		private TextView nickName;

		public AtUserViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			icon = ViewUtil.$(itemView, R.id.id_item_circleimageview_01);
			nickName = ViewUtil.$(itemView, R.id.id_item_textview_01);
		}
	}

}
