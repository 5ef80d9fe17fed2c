/*
 * Binds one ArticleFMList search result row. createView inflates the row and caches its child
 * views, refresh fills them from mData with the search words highlighted, and onClick either
 * returns the item to the calling Activity or opens its url. The cached views are only set in
 * createView, so refresh and setIsPalyimg rely on it having run first. The words, opItem and back
 * values are fixed at construction and decide the highlighting, which counters are shown and what
 * a click does.
 */
package so.ttq.tv3.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;

public class SearchRadioListHolder extends BasePostionHolder<TtqSearchBean.ArticleFMList, LinearLayout> {

    /**
     * Leaves back false, so a click opens the item's url instead of returning a result.
     */
    protected SearchRadioListHolder(Context context, List<String> words, int opItem) {
        super(context);
        this.words = words;
        this.opItem = opItem;
    }

    private List<String> words;
    private ImageView mImag, img_play_statue;
    private TextView tv_name, tv_sum, tv_count, tv_time;
    private int opItem;
    private boolean back;

    protected SearchRadioListHolder(Context context, List<String> words, int opItem, boolean back) {
        super(context);
        this.words = words;
        this.opItem = opItem;
        this.back = back;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_lecture, null);
        // The whole row reports clicks straight to this holder, while the play-status icon reaches
        // it through a GuestOnClickListenerDecorator wrapping the same holder.
        view.setOnClickListener(this);
        mImag = (ImageView) view.findViewById(R.id.id_imageview_01);
        tv_name = (TextView) view.findViewById(R.id.id_textview_01);
        tv_sum = (TextView) view.findViewById(R.id.id_textview_02);
        tv_count = (TextView) view.findViewById(R.id.id_textview_03);
        tv_time = (TextView) view.findViewById(R.id.id_textview_04);
        img_play_statue = (ImageView) view.findViewById(R.id.id_play_statue);
        img_play_statue.setOnClickListener(new GuestOnClickListenerDecorator(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (back) {
            Intent intent = new Intent();
            // The payload is "[title##url]", e.g. title "A" and url "u" give "[A##u]". mContext
            // must be an Activity here.
            intent.putExtra("data", "[" + mData.title + "##" + mData.url + "]");
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
            Intent intent = WebActivityTest.createIntoIntent(mContext, mData.url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void refresh() {
        GlideHelper.displayRoundTransform(mContext, mData.title_img, mImag);
        tv_name.setText(SearchUtils.showKeyHighlight(words, mData.title, null));
        tv_sum.setText(SearchUtils.showKeyHighlight(words, mData.excerpt, null));
        // An opItem of 32 shows play_count and play_time. Any other value shows view_count and
        // duration_time. Either time is multiplied by 1000 before formatting, so 90 becomes 90000.
        if (opItem == 32) {
            tv_count.setText(mData.play_count + "");
            tv_time.setText(TDateUtil.parseToHHmmss(mData.play_time * 1000));
        } else {
            tv_count.setText(mData.view_count + "");
            tv_time.setText(TDateUtil.parseToHHmmss(mData.duration_time * 1000L));
        }
    }

    //设置图片变化
    public void setIsPalyimg(String mus_url, boolean isPalyimg) {
        // The playing icon shows only when isPalyimg is true and mus_url equals this row's
        // audio_url. Every other case shows the pause icon. mus_url must be non-null when
        // isPalyimg is true.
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
