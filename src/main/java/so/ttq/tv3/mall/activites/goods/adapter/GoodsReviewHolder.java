/*
 * Binds one product review into a row: avatar, nickname, star rating, emoji-parsed text, an
 * optional time and up to three photo thumbnails. createView inflates the layout, sizes the three
 * thumbnails to share the screen width and registers this holder as their click listener. refresh
 * then fills those views from mData, masking the name for anonymous reviews. Tapping a thumbnail
 * opens the photo preview on that review's picture list, starting at the tapped picture.
 */
package so.ttq.tv3.mall.activites.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;

/**
 * 单个评论
 */
public class GoodsReviewHolder extends BasePostionHolder<GoodsReviewBean, LinearLayout> {

    /**
     * imageView_icon is the avatar; imageView1 to imageView3 show the first three entries of
     * pictureBeanList.
     */
    private ImageView imageView_icon, imageView1, imageView2, imageView3;
    private TextView tv_name, tv_content, tv_time;
    private RatingBar mRatingBar;

    /**
     * Only its runtime type is used: a GoodReviewLoadMoreAdapter makes refresh show the review
     * time.
     */
    private BaseAdapter adapter;
    /**
     * Index of the tapped thumbnail (0, 1 or 2), passed to the preview as its start position.
     */
    protected int p;
    private Context context;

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
        // Each thumbnail is a square, one third of the screen width minus 76 dp. For example, on a
        // 1080 px screen where dip2px gives 228 for 76 dp: (1080 - 228) / 3 = 284 px per side.
        int with = DeminUtils.getSceenWidth(context) - DeminUtils.dip2px(context, 76);
        with /= 3;
        // imageView2 and imageView3 share this one params object with a 4 dp left margin, so
        // changing it affects both. imageView1 gets its own params with no margin, so it sits
        // flush at the start.
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(with, with);
        imageView1.setLayoutParams(new LinearLayout.LayoutParams(with, with));
        linearLayout.leftMargin = DeminUtils.dip2px(context, 4);
        imageView2.setLayoutParams(linearLayout);
        imageView3.setLayoutParams(linearLayout);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        tv_name = (TextView) view.findViewById(R.id.id_textview_01);
        tv_content = (TextView) view.findViewById(R.id.id_textview_02);
        tv_time = (TextView) view.findViewById(R.id.id_textview_03);

        mRatingBar = (RatingBar) view.findViewById(R.id.id_ratingbar);
        // Indicator mode makes the bar show the stored stars only; a touch cannot change the
        // value.
        mRatingBar.setIsIndicator(true);

        return view;
    }

    @Override
    protected void refresh() {
        //头像的设置
        if (mData.is_anonymous == 1) {
            // Anonymous reviews show a fixed placeholder avatar in place of the member's own.
            GlideHelper.displayCircleTransform(mContext,ImagePathPatchKit.patchUrl("8"),imageView_icon);

            // The nickname keeps only its first and last characters around "***". "abcde" becomes
            // "a***e", "ab" becomes "a***b", "a" becomes "a***a", and an empty name becomes "***".
            String strName = mData.memberBean.nickname;
            String userName = "";
            if (strName.length() > 2) {
                userName = strName.substring(0, 1) + "***" + strName.substring(strName.length() - 1);
            } else if (strName.length() == 2) {
                userName = strName.substring(0, 1) + "***" + strName.substring(1, 2);
            } else {
                userName = strName + "***" + strName;
            }
            tv_name.setText(userName);
        } else {
            GlideHelper.displayCircleTransform(mContext,ImagePathPatchKit.patchUrl(mData.memberBean.avatar),imageView_icon);
            tv_name.setText(mData.memberBean.nickname);
        }

//添加评论
        tv_content.setText(AnalysisEmojiUtil.getExpressionString(mContext, mData.content.trim()));
        // The text from line above is built again and handed, with the TextView, to
        // AnalysisUrlUtil, so the view ends up with that utility's handling of the content.
        AnalysisUrlUtil.getUrl(mContext, tv_content, AnalysisEmojiUtil.getExpressionString(mContext, mData.content.trim()));

//评论时间
        if (adapter instanceof GoodReviewLoadMoreAdapter) {
            // Visibility is set in both branches, so a recycled row never keeps the other
            // adapter's state.
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(TDateUtil.formatTYPE2_02(mData.add_time));
        } else {
            tv_time.setVisibility(View.GONE);
        }

        // The star count from the review becomes the bar's rating.
        mRatingBar.setRating(mData.stars);

        // Each of the three slots is shown only if the list has that many pictures. Two pictures
        // show slots one and two and hide the third; a null or empty list hides all three.
        if (mData.pictureBeanList != null && mData.pictureBeanList.size() > 0) {
            imageView1.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext,ImagePathPatchKit.patchUrl(mData.pictureBeanList.get(0).sPhoto),imageView1);
        } else {
            imageView1.setVisibility(View.GONE);
        }
        if (mData.pictureBeanList != null && mData.pictureBeanList.size() > 1) {
            imageView2.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext,ImagePathPatchKit.patchUrl(mData.pictureBeanList.get(1).sPhoto),imageView2);

        } else {
            imageView2.setVisibility(View.GONE);
        }
        if (mData.pictureBeanList != null && mData.pictureBeanList.size() > 2) {
            imageView3.setVisibility(View.VISIBLE);
            GlideHelper.displayNormalAtList(mContext,ImagePathPatchKit.patchUrl(mData.pictureBeanList.get(2).sPhoto),imageView3);
        } else {
            imageView3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The view id tells which thumbnail was tapped: 02 gives 0, 03 gives 1, 04 gives 2,
        // matching the pictureBeanList indexes the slots were loaded from.
        if (v.getId() == R.id.id_imageview_02) {
            p = 0;
        }else if (v.getId() == R.id.id_imageview_03) {
            p = 1;
        }else if (v.getId() == R.id.id_imageview_04) {
            p = 2;
        }
        // The preview gets a new ArrayList with the same pictures, so the preview's list is
        // separate from the review's own list object.
        PhotoPreviewActivity.into(mContext, new ArrayList(mData.pictureBeanList), p);
    }
}
