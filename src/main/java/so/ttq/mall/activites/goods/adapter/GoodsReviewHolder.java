/*
 * Builds and fills one review row. createView inflates the layout, sizes three thumbnails and
 * wires their clicks, and refresh binds the current mData to those views, with the owning adapter
 * deciding whether the date is shown. Clicking a thumbnail opens the photo preview at that
 * picture's index. createView must run before refresh or onClick, since it assigns every view
 * field they use.
 */
package so.ttq.mall.activites.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.helper.PicHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.goods.GoodsReviewBean;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;

public class GoodsReviewHolder extends BasePostionHolder<GoodsReviewBean,LinearLayout> {

	private ImageView imageView_icon;
	private TextView tv_name;
	private TextView tv_content;
	private TextView tv_time;
	private BaseAdapter adapter;
	private Context context;
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private RatingBar mRatingBar;

	protected GoodsReviewHolder(Context context, BaseAdapter adapter) {
		super(context);
		this.adapter = adapter;
		this.context = context;
	}

	@Override
	protected View createView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_goodsevaluate_holder, null);
		imageView_icon = (ImageView) view.findViewById(R.id.id_imageview_01);

		imageView1 = (ImageView) view.findViewById(R.id.id_imageview_02);
		imageView2 = (ImageView) view.findViewById(R.id.id_imageview_03);
		imageView3 = (ImageView) view.findViewById(R.id.id_imageview_04);
		// Three equal square thumbnails share the screen width minus the 76dp term; e.g. a width
		// of 1080 and 228 for the 76dp term gives (1080 - 228) / 3 = 284 each.
		int w = (DeminUtils.getSceenWidth(context)
				- DeminUtils.dip2px(context, 76)) / 3;
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				w, w);

		// The first image gets its own params with no margin; the second and third share one
		// params object carrying the 4dp left gap.
		imageView1.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		params.leftMargin = DeminUtils.dip2px(context, 4);
		imageView2.setLayoutParams(params);
		imageView3.setLayoutParams(params);
		// The holder itself is the click listener; onClick maps the clicked view id to a picture
		// index.
		imageView1.setOnClickListener(this);
		imageView2.setOnClickListener(this);
		imageView3.setOnClickListener(this);

		tv_name = (TextView) view.findViewById(R.id.id_textview_01);
		tv_content = (TextView) view.findViewById(R.id.id_textview_02);
		tv_time = (TextView) view.findViewById(R.id.id_textview_03);
		mRatingBar = (RatingBar) view.findViewById(R.id.id_ratingbar);
		// Indicator mode makes the stars display-only, so the user cannot change the rating.
		mRatingBar.setIsIndicator(true);
		return view;
	}

	/**
	 * Picture index chosen by the last click; a click on an id not listed in onClick leaves the
	 * previous value in place.
	 */
	protected int p;

	@Override
	protected void refresh() {
		if (mData.is_anonymous == 1) {
			GlideHelper.displayCircleTransform(mContext, PicHelper.formatWebIconUrl("8"), imageView_icon);
			// 匿名评价只显示昵称首尾字符
			String name =mData.memberBean.nickname;
			// Masking keeps the first and last characters: "abcd" gives "a***d", "ab" gives
			// "a***b", "a" gives "a***a", and an empty nickname gives "***".
			if(name.length()>2){
				name = name.substring(0, 1)+"***"+name.substring(name.length()-1, name.length());
			} else if(name.length()==2){
				name = name.substring(0, 1)+"***"+name.substring(1, 2);
			} else{
				name = name+"***"+name;
			}
			tv_name.setText(name);
		} else {
			GlideHelper.displayCircleTransform(mContext, PicHelper.formatWebIconUrl(mData.memberBean.avatar),
					imageView_icon);
			tv_name.setText(mData.memberBean.nickname);
		}
		tv_content.setText(mData.content.trim());
		// Only the paged adapter shows the review time; GoodsReviewAdapter rows hide it.
		if (adapter instanceof GoodReviewLoadMoreAdapter) {
			tv_time.setVisibility(View.VISIBLE);
			tv_time.setText(TDateUtil.formatTYPE2_02(mData.add_time));
		} else {
			
			tv_time.setVisibility(View.GONE);
		}
		// stars is a long, widened to float for the rating bar.
		mRatingBar.setRating(mData.stars);

		// Each thumbnail is shown only when the list has a picture at its index, so one picture
		// shows one thumbnail; pictures beyond the third are not shown in the row but still reach
		// the preview.
		if (mData.pictureBeanList != null && mData.pictureBeanList.size() > 0) {
			imageView1.setVisibility(View.VISIBLE);
			GlideHelper.displayNormalAtList(mContext, PicHelper.formatWebImageUrl(mData.pictureBeanList.get(0).sPhoto),
					imageView1);

		} else {
			imageView1.setVisibility(View.GONE);
		}
		if (mData.pictureBeanList != null && mData.pictureBeanList.size() > 1) {
			imageView2.setVisibility(View.VISIBLE);
			GlideHelper.displayNormalAtList(mContext, PicHelper.formatWebImageUrl(mData.pictureBeanList.get(1).sPhoto),
					imageView2);

		} else {
			imageView2.setVisibility(View.GONE);
		}
		if (mData.pictureBeanList != null && mData.pictureBeanList.size() > 2) {
			imageView3.setVisibility(View.VISIBLE);
			GlideHelper.displayNormalAtList(mContext, PicHelper.formatWebImageUrl(mData.pictureBeanList.get(2).sPhoto),
					imageView3);

		} else {
			imageView3.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.id_imageview_02:
			p = 0;
			break;
		case R.id.id_imageview_03:
			p = 1;
			break;
		case R.id.id_imageview_04:
			p = 2;
			break;
		default:
			break;
		}
		// The preview gets a copy of the full picture list and starts at index p; e.g. tapping the
		// third thumbnail opens it at index 2.
		PhotoPreviewActivity.into(mContext, new ArrayList(mData.pictureBeanList), p);
	}

}
