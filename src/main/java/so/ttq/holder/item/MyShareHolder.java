/*
 * Binds one post in a member's share timeline to a row. The row shows a day and month heading,
 * then either a text-only block or a text block with up to three images. Images are sized from the
 * width of iv1's layout drawable. The post text is built by prepending @-mentions, then converting
 * emoji, then linking URLs. setHead decides whether this row shows the date heading. Every
 * registered tap opens the post's detail screen.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.other.MyShareBean;
import so.ttq.domain.info.MyShareInfo;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class MyShareHolder extends BasePostionHolder<MyShareBean, View> {

    private TextView title;
    private TextView subtitle;
    private TextView content;
    private TextView contentshape;
    private View headGapLine;
    private View clickLayout;
    private View displayLayout;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;

    private LinearLayout ly1;

    private TextView contentGroup = null;

    /**
     * Owner of the timeline being shown; refresh compares it with the logged-in member to decide
     * how today's heading looks.
     */
    private long memberId;

    public MyShareHolder(Context context, long memberId) {
        super(context);
        this.memberId = memberId;
    }

    /**
     * Image taken once from iv1's drawable in the layout; only its width is used, as the unit for
     * the image sizes.
     */
    private Bitmap bitmap;

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_myshare, null);
        title = (TextView) view.findViewById(R.id.id_item_textview_01);
        subtitle = (TextView) view.findViewById(R.id.id_item_textview_02);
        content = (TextView) view.findViewById(R.id.id_item_textview_03);
        contentshape = (TextView) view.findViewById(R.id.id_item_textview_04);
        headGapLine = view.findViewById(R.id.id_item_view_01);
        clickLayout = view.findViewById(R.id.id_item_view_02);
        displayLayout = view.findViewById(R.id.id_item_view_03);
        iv1 = (ImageView) view.findViewById(R.id.iv1);
        iv2 = (ImageView) view.findViewById(R.id.iv2);
        iv3 = (ImageView) view.findViewById(R.id.iv3);
        ly1 = (LinearLayout) view.findViewById(R.id.id_linearlayout_01);
        clickLayout.setOnClickListener(this);
        contentshape.setOnClickListener(this);
        ly1.setOnClickListener(this);
        // Assumes iv1 holds a BitmapDrawable from the layout; any other drawable type makes this
        // cast throw.
        bitmap = ((BitmapDrawable) iv1.getDrawable()).getBitmap();
        return view;
    }

    @Override
    protected void refresh() {
        final MyShareInfo info = mData.getInfo();
        // For a post dated today, the owner's own timeline shows an empty title and other members'
        // timelines show the literal today label.
        if (info.day().equals("今天")) {
            if (memberId == Config.User.memberID()) {
                title.setText("");
            } else {
                title.setText("今天");
            }
        } else {
            title.setText(info.day());
        }
        subtitle.setText(info.month());
        // A null or empty image list selects the text-only layout, and contentGroup then points at
        // contentshape instead of content.
        if (info.images() == null || info.images().size() == 0) {
            contentshape.setVisibility(View.VISIBLE);
            clickLayout.setVisibility(View.GONE);
            displayLayout.setVisibility(View.GONE);
            contentGroup = contentshape;
        } else {
            displayLayout.setVisibility(View.VISIBLE);
            clickLayout.setVisibility(View.VISIBLE);
            contentshape.setVisibility(View.GONE);
            contentGroup = content;
            // With a reference width of 300: one image is 300x300; two images are 150x300 each;
            // three or more show only the first three, iv1 at 150x300 and iv2 and iv3 at 150x150
            // each. Counts above six match no case and leave the image views as they were.
            switch (info.images().size()) {
                case 1:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.GONE);
                    iv3.setVisibility(View.GONE);
                    iv1.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getWidth()));
                    GlideHelper.displayNormalAtList(mContext, info.images().get(0), iv1);
                    break;
                case 2:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    iv1.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth()));
                    iv2.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth()));
                    GlideHelper.displayNormalAtList(mContext, info.images().get(0), iv1);
                    GlideHelper.displayNormalAtList(mContext, info.images().get(1), iv2);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                    iv1.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth()));
                    iv2.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth() / 2));
                    iv3.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth() / 2));
                    GlideHelper.displayNormalAtList(mContext, info.images().get(0), iv1);
                    GlideHelper.displayNormalAtList(mContext, info.images().get(1), iv2);
                    GlideHelper.displayNormalAtList(mContext, info.images().get(2), iv3);
                    break;
            }
        }

        // The listener goes on whichever text view is active in this bind, because the two layouts
        // use different text views.
        contentGroup.setOnClickListener(this);

        final String s = info.content();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        // Mentions are inserted at position 0 before the emoji pass, so the emoji conversion also
        // runs over the mention text.
        spannableStringBuilder.insert(0, AnalysisAtUserUtil.atUser(mContext, mData.ats(), contentGroup));
        spannableStringBuilder = AnalysisEmojiUtil.getExpressionStringB(mContext, spannableStringBuilder);
        contentGroup.setText(spannableStringBuilder);
        // Links are applied after setText, using the same builder that was just displayed.
        AnalysisUrlUtil.getUrl(mContext,this.contentGroup,spannableStringBuilder);
    }

    /**
     * Non-heading rows make the title and subtitle INVISIBLE rather than GONE, so they keep their
     * width and the content stays aligned. The gap line is removed completely.
     */
    public void setHead(boolean isHead) {
        if (isHead) {
            headGapLine.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.INVISIBLE);
            subtitle.setVisibility(View.INVISIBLE);
            headGapLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every source, whether the image area, either text view or ly1, opens the same detail
        // screen for this post id.
        final Intent intent = PostedDetailAty.createIntent(mContext, mData.getId());
        mContext.startActivity(intent);

    }
}
