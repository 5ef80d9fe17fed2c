/*
 * Shows a doctor's patient comments as RecyclerView rows, one row per element of the list given to
 * the constructor. Every row inflates the same item layout, the ViewHolder caches its child views,
 * and onBindViewHolder fills them from the comment at that position. Anonymous comments show only
 * the name line. Other comments show an info block built from birthday, insulin plan and patient
 * flags, plus a gender view.
 */
package so.ttq.tv3.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.consult.protocol.DoctorInfoBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.GenderView;
import so.ttq.v3.activites.main.IconStringBuild;

/**
 * 全部评价列表adapter
 */


public class ConsultDoctorEvaluateAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<DoctorInfoBean.PatientComment> patientComments;


	/**
	 * Keeps the given list reference. getItemCount and onBindViewHolder read it directly, so it
	 * must be non-null and its indexes must match adapter positions.
	 */
	public ConsultDoctorEvaluateAdapter(Context context, List<DoctorInfoBean.PatientComment> patientComments){
		this.patientComments = patientComments;
		this.context = context;
	}

	/**
	 * The view type i is not read, so every row uses item_service_chat_consult_evaluate.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_chat_consult_evaluate, viewGroup, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		final ViewHolder holder = (ViewHolder) viewHolder;
		final DoctorInfoBean.PatientComment patientComment = patientComments.get(i);
		GlideHelper.displayCircleTransform(context, patientComment.avatar, holder.imageView);
		holder.ratingBar.setRating(patientComment.score);
		holder.tv_name.setText(patientComment.nickname);
		holder.tv_nickname.setText(patientComment.nickname);
		holder.tv_time.setText(patientComment.add_date);
		holder.tv_content.setText(patientComment.content);
		holder.tv_tag.setText(patientComment.consult_field);
		// Both branches set the visibility of tv_name and lyUserInfo because rows are recycled.
		// Without that, a row last bound to an anonymous comment would keep its hidden info block.
		if (patientComment.anonymous == 1) {
			holder.tv_name.setVisibility(View.VISIBLE);
			holder.lyUserInfo.setVisibility(View.GONE);
		} else {
			holder.tv_name.setVisibility(View.GONE);
			holder.lyUserInfo.setVisibility(View.VISIBLE);
			// birthday 为秒级时间戳，转换为毫秒
			CharSequence tv_01 = IconStringBuild.buildStringInfo03(
					context,
					patientComment.birthday * 1000,
					patientComment.insulin_plan,
					patientComment.is_patient,
					true,
					patientComment.patient_year
			);
			// tv_01 is built with the birthday in milliseconds. For example, 1492848000 seconds
			// becomes 1492848000000, and the multiplication is done in long.
			holder.tv_info.setText(tv_01);

			//性别
			holder.genderView.setGender(patientComment.sex);

			//is_patient 的 1、2 位都未设置时，不显示性别
			if ((patientComment.is_patient & 1)==0 && (patientComment.is_patient & 2)==0){
				// Example: is_patient 4 (binary 100) has both low bits clear, so the gender view
				// is hidden. The values 1, 2 or 3 keep it visible. The gender is still set above
				// even when the view ends up hidden.
				holder.genderView.setVisibility(View.GONE);
			}else{
				holder.genderView.setVisibility(View.VISIBLE);
			}
		}
	}


	@Override
	public int getItemCount() {
		return patientComments.size();
	}


	/**
	 * Looks up each child view once when a row is inflated, so binding only sets values.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageView;
		private RatingBar ratingBar;
		private TextView tv_name;
		private TextView tv_time;
		private TextView tv_content;
		private TextView tv_tag;
		private TextView tv_nickname;
		private TextView tv_info;
		private LinearLayout lyUserInfo;
		private GenderView genderView;

		public ViewHolder(View itemView) {
			super(itemView);
			lyUserInfo = (LinearLayout) itemView.findViewById(R.id.ly_user_info);
			genderView = (GenderView) itemView.findViewById(R.id.id_item_genderview_01);
			imageView = (ImageView) itemView.findViewById(R.id.id_item_img_01);
			ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
			tv_name = (TextView) itemView.findViewById(R.id.id_item_textview_01);
			tv_nickname = (TextView) itemView.findViewById(R.id.id_item_textview_name);
			tv_info = (TextView) itemView.findViewById(R.id.id_item_textview_info);
			tv_time = (TextView) itemView.findViewById(R.id.id_item_textview_02);
			tv_content = (TextView) itemView.findViewById(R.id.id_item_textview_03);
			tv_tag = (TextView) itemView.findViewById(R.id.id_item_textview_04);
		}
	}
}
