/*
 * Shows one search-result article, with search words highlighted, in one of two layouts chosen in
 * refresh: a text article block when audio_url is empty, an audio block otherwise. A tap on the
 * whole row depends on the back flag given at construction. It either returns the article to the
 * calling screen as a result and closes that screen, or it opens the article page. Taps on the
 * play-state icon go through a GuestOnClickListenerDecorator that wraps this holder.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * 搜索页的 文章item
 */
public class ArticleListHolder extends BasePostionHolder<ArticleBean, RelativeLayout> {

    private TextView article_name ;
    private ImageView essay_img ;
    private TextView article_context ;
    private TextView article_time ;
    private LinearLayout ly_article ;

    private LinearLayout ly_fm ;
    private ImageView mImag ,img_play_statue ;
    private TextView tv_name ,tv_sum ,tv_count ,tv_time ;

    /**
     * Keywords passed to SearchUtils.showKeyHighlight for the title and excerpt. The caller's list
     * is held by reference, so changes made to it later show on the next refresh.
     */
    private List<String> words;

    /**
     * When true, a row tap hands the article back to the calling Activity instead of opening it.
     */
    private boolean back;

    public ArticleListHolder(Context context ,List<String> words  , boolean back) {
        super(context);
        this.back = back ;
        this.words = words ;
    }

    @Override
    protected View createView(Context context) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.item_article_list4, null);
        article_name = (TextView) view.findViewById(R.id.article_name2) ;
        essay_img = (ImageView) view.findViewById(R.id.essay_img2) ;
        article_context = (TextView) view.findViewById(R.id.article_context2) ;
        article_time = (TextView) view.findViewById(R.id.id_tv_time) ;
        ly_article = (LinearLayout) view.findViewById(R.id.ly_article) ;

        ly_fm = (LinearLayout) view.findViewById(R.id.ly_fm) ;
        mImag = (ImageView) view.findViewById(R.id.id_imageview_01) ;
        tv_name = (TextView) view.findViewById(R.id.id_textview_01) ;
        tv_sum = (TextView) view.findViewById(R.id.id_textview_02) ;
        tv_count = (TextView) view.findViewById(R.id.id_textview_03) ;
        tv_time = (TextView) view.findViewById(R.id.id_textview_04) ;
        img_play_statue = (ImageView) view.findViewById(R.id.id_play_statue) ;

        // This icon gets the holder wrapped in the decorator rather than the holder directly, so
        // its taps go through the decorator.
        img_play_statue.setOnClickListener(new GuestOnClickListenerDecorator(this));

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //判断来自选择文章页面
                if(back){

                    Intent i = new Intent();
                    // The result text joins title and url with ## inside brackets. For example,
                    // title Foo and url u give [Foo##u].
                    i.putExtra("data", "[" + mData.title + "##" + mData.url + "]");
                    ((Activity)mContext).setResult(Activity.RESULT_OK, i);
                    ((Activity)mContext).finish();

                } else{
                    WebActivityTest.articleInto(mContext ,mData.url ,
                            mData.title ,mData.id ,"1");
                }
            }
        });
        return view;
    }

    @Override
    protected void refresh() {

        // An empty or null audio_url picks the article block. Both blocks get their visibility set
        // on every call, so the shown layout never depends on which branch ran before.
        if(TextUtils.isEmpty(mData.audio_url)) {
            ly_fm.setVisibility(View.GONE);
            ly_article.setVisibility(View.VISIBLE);

            article_name.setText(SearchUtils.showKeyHighlight(words, mData.title, null));
            article_context.setText(SearchUtils.showKeyHighlight(words, mData.excerpt, null));
            // create_time is treated as seconds. Multiplying by 1000L gives milliseconds in long
            // arithmetic, so 1500000000 becomes 1500000000000 without int overflow.
            article_time.setText(TDateUtil.formatyyyy_MM_dd(mData.create_time * 1000L));

            GlideHelper.displaySpecialAtList(mContext, mData.title_img, essay_img);

        } else {

            ly_fm.setVisibility(View.VISIBLE);
            ly_article.setVisibility(View.GONE);

            // The audio block loads the cover through a rounded transform, while the article block
            // above uses the list display helper.
            GlideHelper.displayRoundTransform(mContext,mData.title_img ,mImag);
            tv_name.setText(SearchUtils.showKeyHighlight(words, mData.title, null));
            tv_sum.setText(SearchUtils.showKeyHighlight(words, mData.excerpt, null));
            // Prefixing "" turns the count into text, since setText with a bare int would be read
            // as a resource id.
            tv_count.setText(""+mData.view_count);
            // duration_time is scaled by 1000 before HH:mm:ss formatting, so 90 becomes 90000 and
            // is shown as ninety seconds.
            tv_time.setText(TDateUtil.parseToHHmmss(mData.duration_time * 1000));

        }

    }
}
