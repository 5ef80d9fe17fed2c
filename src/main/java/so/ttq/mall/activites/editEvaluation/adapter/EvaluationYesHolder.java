/*
 * Shows an item that already has a review: product image, name and option, plus the review's date,
 * points, text, star rating and up to three thumbnails. createView caches all child views and
 * wires the action text and the three thumbnails to this holder. refresh fills them from
 * mData.goodsReviewBean, which must be non-null. onClick opens the review's full picture list in
 * the photo preview along with the index of the tapped thumbnail.
 */
package so.ttq.mall.activites.editEvaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.helper.PicHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.editEvaluation.EvaluationBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;

public class EvaluationYesHolder extends BasePostionHolder<EvaluationBean, LinearLayout> {

    /**
     * imageView shows the product; imageView1 to imageView3 show the review pictures at indexes 0,
     * 1 and 2.
     */
    private ImageView imageView;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private TextView tv_name;
    private TextView tv_option;
    private TextView tv_pk;
    private TextView tv_time;
    private TextView tv_point;
    private TextView tv_centent;

    private RatingBar mRatingBar;

    protected EvaluationYesHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_holder2, null);
        imageView = (ImageView) view.findViewById(R.id.id_imageview_01);
        tv_name = (TextView) view.findViewById(R.id.id_textview_01);
        tv_option = (TextView) view.findViewById(R.id.id_textview_02);
        tv_pk = (TextView) view.findViewById(R.id.id_textview_03);
        // tv_pk shares onClick with the thumbnails and falls to the default branch there.
        tv_pk.setOnClickListener(this);
        tv_time = (TextView) view.findViewById(R.id.id_textview_04);
        tv_point = (TextView) view.findViewById(R.id.id_textview_05);
        tv_centent = (TextView) view.findViewById(R.id.id_textview_06);
        imageView1 = (ImageView) view.findViewById(R.id.id_imageview_02);
        imageView2 = (ImageView) view.findViewById(R.id.id_imageview_03);
        imageView3 = (ImageView) view.findViewById(R.id.id_imageview_04);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        mRatingBar = (RatingBar) view.findViewById(R.id.id_ratingbar);
        // Indicator mode makes the bar display-only, so the user cannot change the stars shown.
        mRatingBar.setIsIndicator(true);
        return view;
    }

    @Override
    protected void refresh() {
        GlideHelper.displayNormalAtList(mContext, PicHelper.formatWebIconUrl(mData.img), imageView);
        tv_name.setText(mData.name);
        tv_option.setText("规格：" + mData.option);
        // add_time goes through TDateUtil's year-month-day formatter rather than being shown raw.
        tv_time.setText(TDateUtil.formatyyyy_MM_dd(mData.goodsReviewBean.add_time));
        // The point count is wrapped in fixed text on both sides.
        tv_point.setText("获得" + mData.goodsReviewBean.point + "积分奖励");
        tv_centent.setText(mData.goodsReviewBean.content);
        mRatingBar.setRating(mData.goodsReviewBean.stars);
        // Each thumbnail is shown only if the list has a picture at its index, otherwise hidden;
        // for example, a list of two pictures shows imageView1 and imageView2 and hides
        // imageView3. Setting GONE in each else branch clears any visibility left over from an
        // earlier refresh of this holder.
        if (mData.goodsReviewBean.pictureBeanList != null && mData.goodsReviewBean.pictureBeanList.size() > 0) {
            imageView1.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext, mData.goodsReviewBean.pictureBeanList.get(0).sPhoto, imageView1);
        } else {
            imageView1.setVisibility(View.GONE);
        }

        if (mData.goodsReviewBean.pictureBeanList != null && mData.goodsReviewBean.pictureBeanList.size() > 1) {
            imageView2.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext, mData.goodsReviewBean.pictureBeanList.get(1).sPhoto, imageView2);
        } else {
            imageView2.setVisibility(View.GONE);
        }

        if (mData.goodsReviewBean.pictureBeanList != null && mData.goodsReviewBean.pictureBeanList.size() > 2) {
            imageView3.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext, mData.goodsReviewBean.pictureBeanList.get(2).sPhoto, imageView3);
        } else {
            imageView3.setVisibility(View.GONE);
        }

    }

    /**
     * Set on every click. A click on a view missing from the switch, such as tv_pk, opens the
     * first picture.
     */
    private int pictureIndex;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Maps the clicked thumbnail id to its picture index: id_imageview_02 to 0,
        // id_imageview_03 to 1, id_imageview_04 to 2.
        switch (v.getId()) {
            case R.id.id_imageview_02:
                pictureIndex = 0;
                break;
            case R.id.id_imageview_03:
                pictureIndex = 1;
                break;
            case R.id.id_imageview_04:
                pictureIndex = 2;
                break;
            default:
                pictureIndex = 0;
                break;
        }
        // With no picture list the click does nothing, although pictureIndex has already been set.
        if (mData.goodsReviewBean.pictureBeanList == null) {
            return;
        }
        // The preview receives the whole picture list, copied into a new ArrayList, not just the
        // tapped picture.
        PhotoPreviewActivity.into(mContext, new ArrayList(mData.goodsReviewBean.pictureBeanList), pictureIndex);
    }
}
