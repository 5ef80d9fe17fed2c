/*
 * Binds one already-reviewed row: besides the product image, name and option, it shows the
 * review's date, points reward, text, star rating and up to three review pictures. createView
 * inflates the layout and wires the three thumbnails and tv_pk to this holder. refresh reads
 * mData.goodsReviewBean, so that bean must be set before binding. A click opens the photo preview
 * over the whole picture list, at the index chosen in onClick.
 */
package so.ttq.tv3.mall.activites.editEvaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.editEvaluation.EvaluationBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;

public class EvaluationYesHolder extends BasePostionHolder<EvaluationBean, LinearLayout> {
    private ImageView imageView;
    private TextView tv_name;
    private TextView tv_option;
    private TextView tv_pk;
    private TextView tv_time;
    private TextView tv_point;
    private TextView tv_centent;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private RatingBar mRatingBar;


    protected EvaluationYesHolder(Context mCtx) {
        super(mCtx);
    }

    @Override
    protected View createView(Context mCtx) {
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.item_evaluate_holder2, null);
        imageView = (ImageView) inflate.findViewById(R.id.id_imageview_01);
        tv_name = (TextView) inflate.findViewById(R.id.id_textview_01);
        tv_option = (TextView) inflate.findViewById(R.id.id_textview_02);
        tv_pk = (TextView) inflate.findViewById(R.id.id_textview_03);
        tv_pk.setOnClickListener(this);
        tv_time = (TextView) inflate.findViewById(R.id.id_textview_04);
        tv_point = (TextView) inflate.findViewById(R.id.id_textview_05);
        tv_centent = (TextView) inflate.findViewById(R.id.id_textview_06);
        imageView1 = (ImageView) inflate.findViewById(R.id.id_imageview_02);
        imageView2 = (ImageView) inflate.findViewById(R.id.id_imageview_03);
        imageView3 = (ImageView) inflate.findViewById(R.id.id_imageview_04);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        mRatingBar = (RatingBar) inflate.findViewById(R.id.id_ratingbar);
        // Indicator mode makes the rating bar display-only, so the stars cannot be changed from
        // the list.
        mRatingBar.setIsIndicator(true);

        return inflate;
    }

    @Override
    protected void refresh() {
        GlideHelper.displayNormalAtList(mContext, ImagePathPatchKit.patchUrl(mData.img),imageView);
        tv_name.setText(mData.name);
        tv_option.setText("规格："+mData.option);
        // add_time is formatted by TDateUtil as year-month-day, and the point count is wrapped in
        // fixed text.
        tv_time.setText(TDateUtil.formatyyyy_MM_dd(mData.goodsReviewBean.add_time));
        tv_point.setText("获得"+mData.goodsReviewBean.point+"积分奖励");
        tv_centent.setText(mData.goodsReviewBean.content);
        mRatingBar.setRating(mData.goodsReviewBean.stars);
        // Each thumbnail is shown only if the list has a picture at its index. With two pictures,
        // imageView1 and imageView2 load items 0 and 1 and imageView3 is hidden. Pictures past the
        // third are not shown in the row but still reach the preview.
        if(mData.goodsReviewBean.pictureBeanList != null && mData.goodsReviewBean.pictureBeanList.size()>0){
            imageView1.setVisibility(View.VISIBLE);
            // tv_pk follows the first picture's visibility, because clicking it opens the preview
            // at index 0; with no pictures there is nothing to preview.
            tv_pk.setVisibility(View.VISIBLE);
            // Thumbnails load sPhoto directly, without the patch kit used for the product image.
            GlideHelper.displayNormalAtList(mContext,mData.goodsReviewBean.pictureBeanList.get(0).sPhoto,imageView1);
        }else {
            imageView1.setVisibility(View.GONE);
            tv_pk.setVisibility(View.GONE);
        }
        if(mData.goodsReviewBean.pictureBeanList != null && mData.goodsReviewBean.pictureBeanList.size()>1){
            imageView2.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext,mData.goodsReviewBean.pictureBeanList.get(1).sPhoto,imageView2);
        }else {
            imageView2.setVisibility(View.GONE);
        }
        if(mData.goodsReviewBean.pictureBeanList != null && mData.goodsReviewBean.pictureBeanList.size()>2){
            imageView3.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext,mData.goodsReviewBean.pictureBeanList.get(2).sPhoto,imageView3);
        }else {
            imageView3.setVisibility(View.GONE);
        }

    }
    /**
     * Index of the picture the preview opens on. It is set on every click.
     */
    private int picIndex ;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Thumbnails are matched by view id. Any other clicked view, such as tv_pk, opens the
        // first picture.
        if (v.getId()  == imageView1.getId()){
            picIndex = 0;
        }else  if (v.getId()  == imageView2.getId()){
            picIndex = 1;

        }else  if (v.getId()  == imageView3.getId()){
            picIndex = 2;
        }else {
            picIndex = 0;
        }
        // The picture list is copied into a new ArrayList, so the preview gets its own list
        // instance; picIndex picks the starting picture, for example tapping imageView3 opens at
        // index 2.
        PhotoPreviewActivity.into(mContext, new ArrayList<>(mData.goodsReviewBean.pictureBeanList), picIndex);

    }
}
