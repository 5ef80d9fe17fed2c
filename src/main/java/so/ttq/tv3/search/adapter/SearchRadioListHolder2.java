/*
 * Binds one ArticleBean search result row whose single layout holds an article block and an audio
 * block. refresh shows exactly one of the two, chosen by whether the item has an audio_url.
 * createView caches the views of both blocks, refresh fills the visible one with the search words
 * highlighted, and onClick either hands the item back to the calling Activity or opens its url.
 * refresh and setIsPalyimg both rely on createView having run first.
 */
package so.ttq.tv3.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.bean.ArticleBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;

public class SearchRadioListHolder2 extends BasePostionHolder<ArticleBean, LinearLayout> {

    protected SearchRadioListHolder2(Context context, List<String> words, int opItem) {
        super(context);
        this.words = words;
        this.opItem = opItem;
    }

    private List<String> words;
    private ImageView mImag, img_play_statue, essay_img;
    private TextView article_name, article_context, article_time;
    private LinearLayout ly_article, ly_fm;
    private TextView tv_name, tv_sum, tv_count, tv_time;
    private int opItem;
    private boolean back;

    /**
     * With back true, a click finishes the host Activity with a result instead of opening the
     * page. mContext must then be an Activity, or the casts in onClick fail.
     */
    protected SearchRadioListHolder2(Context context, List<String> words, int opItem, boolean back) {
        super(context);
        this.words = words;
        this.opItem = opItem;
        this.back = back;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_article_list4, null);
        view.setOnClickListener(this);
        article_name = (TextView) view.findViewById(R.id.article_name2);
        essay_img = (ImageView) view.findViewById(R.id.essay_img2);
        article_context = (TextView) view.findViewById(R.id.article_context2);
        article_time = (TextView) view.findViewById(R.id.id_tv_time);
        ly_article = (LinearLayout) view.findViewById(R.id.ly_article);
        ly_fm = (LinearLayout) view.findViewById(R.id.ly_fm);

        mImag = (ImageView) view.findViewById(R.id.id_imageview_01);
        tv_name = (TextView) view.findViewById(R.id.id_textview_01);
        tv_sum = (TextView) view.findViewById(R.id.id_textview_02);
        tv_count = (TextView) view.findViewById(R.id.id_textview_03);
        tv_time = (TextView) view.findViewById(R.id.id_textview_04);
        img_play_statue = (ImageView) view.findViewById(R.id.id_play_statue);
        // The play-status icon passes its clicks to this holder through a
        // GuestOnClickListenerDecorator, while the whole row calls onClick directly.
        img_play_statue.setOnClickListener(new GuestOnClickListenerDecorator(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (back) {
            Intent intent = new Intent();
            // The result text joins title and url inside brackets, so title "News" and url "n"
            // give "[News##n]".
            intent.putExtra("data", "[" + mData.title + "##" + mData.url + "]");
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        } else {
            Intent intent = WebActivityTest.createIntoIntent(mContext, mData.url);
            // FLAG_ACTIVITY_NEW_TASK is needed for startActivity when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void refresh() {
        // A null or empty audio_url selects the article block and hides the audio block. The date
        // comes from create_time scaled by 1000, so 1000 becomes 1000000 before it is formatted.
        if (TextUtils.isEmpty(mData.audio_url)) {
            ly_fm.setVisibility(View.GONE);
            ly_article.setVisibility(View.VISIBLE);
            article_name.setText(SearchUtils.showKeyHighlight(words, mData.title, null));
            article_context.setText(SearchUtils.showKeyHighlight(words, mData.excerpt, null));
            article_time.setText(TDateUtil.formatyyyy_MM_dd(mData.create_time*1000L));
            GlideHelper.displaySpecialAtList(mContext, mData.title_img, essay_img);
        } else {
            // Otherwise the audio block shows view_count and duration_time scaled by 1000. opItem
            // is stored but refresh never reads it, so the counters do not depend on it.
            ly_article.setVisibility(View.GONE);
            ly_fm.setVisibility(View.VISIBLE);
            GlideHelper.displayRoundTransform(mContext, mData.title_img, mImag);
            tv_name.setText(SearchUtils.showKeyHighlight(words, mData.title, null));
            tv_sum.setText(SearchUtils.showKeyHighlight(words, mData.excerpt, null));
            tv_count.setText(mData.view_count + "");
            tv_time.setText(TDateUtil.parseToHHmmss(mData.duration_time * 1000));
        }
    }

    //设置图片变化
    public void setIsPalyimg(String mus_url, boolean isPalyimg) {
        // While isPalyimg is true, only the row whose audio_url equals mus_url shows the playing
        // icon, and every other row shows pause. mus_url must be non-null in that case.
        if (isPalyimg) {
            if (mus_url.equals(mData.audio_url)) {
                img_play_statue.setImageResource(R.drawable.fm_playing);
            } else {
                img_play_statue.setImageResource(R.drawable.fm_pause);
            }
        } else {
            img_play_statue.setImageResource(R.drawable.fm_pause);
        }
    }

}
