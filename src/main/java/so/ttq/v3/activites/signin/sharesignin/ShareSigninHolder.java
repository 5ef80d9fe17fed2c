/*
 * Binds one swipe card view to a ShareSigninBean and the shared ShareSigninInfo, and reacts to
 * motto loading tags from the adapter. set stores the bean, and refresh redraws the background,
 * colors, day text and lock overlay. refresh then replays tags 2 and 3 so a reused view shows the
 * adapter's current motto. A card is unlocked when the reference level reaches the bean's level,
 * and only unlocked cards let a tap on the motto start another load. update maps tag 1 to showing
 * the progress bar, 2 to reading and showing the motto, and 3 to hiding the bar.
 */
package so.ttq.v3.activites.signin.sharesignin;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.util.Observable;
import java.util.Observer;

import so.ttq.R;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.signin.MottoBean;
import so.ttq.v3.text.span.GroupSpan;
import so.ttq.v3.text.span.TextColorSpan;
import so.ttq.v3.text.span.TextSizeSpan;

class ShareSigninHolder implements View.OnClickListener, Observer {

    private final View item;

    private final ShareSigninAdapter adapter;

    private final TextView text1;

    /**
     * 签到天数文字
     */
    private final TextView text2;

    /**
     * 背景
     */
    private final View bgLayout;

    /**
     * 遮罩
     */
    private final View lockLayout;

    /**
     * 遮罩文字提示
     */
    private final TextView lock;

    /**
     * 需要截图的View
     */
    private View chipView;

    private TextView mMottoAuthorView;

    private TextView mMottoContentView;

    private LinearLayout mMottoContentLayout;

    private View mProgreesbarLayout;

    private ShareSigninBean bean;

    private ShareSigninInfo info;

    ShareSigninHolder(View itemView, ShareSigninAdapter adapter) {
        this.item = itemView;
        this.adapter = adapter;
        text1 = V.$(itemView, R.id.item_sharesignin_text1);
        text2 = V.$(itemView, R.id.item_sharesignin_text2);
        bgLayout = V.$(itemView, R.id.item_sharesignin_bglayout);
        lockLayout = V.$(itemView, R.id.item_sharesignin_locklayout);
        lock = V.$(itemView, R.id.item_sharesignin_locktext);
        chipView = V.$(itemView, R.id.v3_signin_dialog_chip);
        mMottoAuthorView = V.$(itemView, R.id.tvw_motto_author);
        mMottoContentView = V.$(itemView, R.id.tvw_motto_content);
        mMottoContentLayout = V.$(itemView, R.id.llt_motto_layout);
        mProgreesbarLayout = V.$(itemView, R.id.v3_signin_dialog_progreesbar_layout);
        mMottoContentLayout.setOnClickListener(this);
    }

    /**
     * 显示背景
     *
     * @param bgRes
     */
    void showBg(int bgRes) {
        bgLayout.setBackgroundResource(bgRes);
    }

    /**
     * 显示text1颜色
     *
     * @param color
     */
    void showText1TextColor(int color) {
        // The bean stores a color resource id, which is resolved to a color value here.
        int color1 = text1.getResources().getColor(color);
        text1.setTextColor(color1);
    }

    /**
     * 显示文字text2
     */
    void showText2Text(int day) {

        // Highlights the first occurrence of the day's decimal digits in the formatted string with
        // a fixed yellow and a 22dp size. For day 7, d is "7" and the span covers the first "7"
        // found, from start to start plus one.
        String d = "" + day;
        String text = text2.getResources().getString(R.string.v3_signin_dialog_info3, day);
        int start = text.indexOf(d);
        int end = start + d.length();
        SpannableStringBuilder spanString = new SpannableStringBuilder(text);
        spanString.setSpan(new GroupSpan(new TextColorSpan(Color.parseColor("#Fde412")),
                new TextSizeSpan(DeminUtils.dip2px(text2.getContext(), 22f))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text2.setText(spanString, TextView.BufferType.SPANNABLE);

    }

    /**
     * 显示text2 背景
     *
     * @param resBg
     */
    void showText2Bg(int resBg) {
        text2.setBackgroundResource(resBg);
    }

    /**
     * 显示遮罩文字
     *
     * @param level
     */
    void showLock(int level) {
        String text = lock.getResources().getString(R.string.v3_signin_lock, level);
        lock.setText(text);
    }

    public void bindRes(ShareSigninBean bean) {
        this.bean = bean;
    }

    public void refresh() {
        showBg(bean.bgRes);
        showText1TextColor(bean.text1Color);
        showText2Text(info.mDay);
        showText2Bg(bean.text2BgRes);
        showLock(bean.mLevelConstraint);
        // Locked cards show the overlay naming the required level and disable motto taps through
        // canClick.
        if (isActivate()) {
            lockLayout.setVisibility(View.GONE);
            canClick = true;
        } else {
            lockLayout.setVisibility(View.VISIBLE);
            lockLayout.setEnabled(false);
            canClick = false;
        }
        // Replays the motto state: tag 2 re-reads the adapter's current motto and falls through to
        // 3, which hides the progress bar.
        update(null, 2);
        update(null, 3);
    }

    public boolean isActivate() {
        // Example: reference level 11 unlocks the cards for 0, 6 and 11 but not 16.
        return info.mRefLevel >= bean.mLevelConstraint;
    }

    public View getView() {
        return item;
    }

    public void set(ShareSigninBean bean) {
        this.bean = bean;
        this.refresh();
    }

    public View getChipView() {
        return chipView;
    }

    public void bindInfo(ShareSigninInfo info) {
        this.info = info;
    }

    /**
     * Empty content hides the motto block; otherwise a non-empty author is appended, so content C
     * by author A reads "C  ---A".
     */
    public void showMotto(String author, String content) {
        if (TextUtils.isEmpty(content)) {
            mMottoContentLayout.setVisibility(View.GONE);
            return;
        }
        mMottoContentLayout.setVisibility(View.VISIBLE);
        String mottoContent = content;
        if (!TextUtils.isEmpty(author)) {
            mottoContent = mottoContent + "  ---" + author;
        }
        mMottoContentView.setText(mottoContent);
    }

    /**
     * While loading, the motto block is disabled and made invisible but keeps its space. When
     * loading ends it is hidden only if a motto arrived with empty content; with no motto yet it
     * stays visible with whatever text it last held.
     */
    public void showProgressBar(boolean showProgressBar) {
        if (showProgressBar) {
            mMottoContentLayout.setEnabled(false);
            mProgreesbarLayout.setVisibility(View.VISIBLE);
            mMottoContentLayout.setVisibility(View.INVISIBLE);
        } else {
            mProgreesbarLayout.setVisibility(View.INVISIBLE);
            mMottoContentLayout.setVisibility(mottoBean != null && TextUtils.isEmpty(mottoBean.content)
                    ? View.GONE : View.VISIBLE);
            mMottoContentLayout.setEnabled(true);
        }
    }

    private boolean canClick;

    @Override
    public void onClick(View v) {
        // Taps are ignored on locked cards, and refresh sets canClick from isActivate.
        if (!canClick) {
            return;
        }
        adapter.resetMotto();
    }

    private MottoBean mottoBean;

    @Override
    public void update(Observable observable, Object data) {
        // Data must be an Integer tag, as sent by notifyobserver or refresh, for this unboxing
        // cast.
        int tag = (int) data;
        switch (tag) {
            case 1:
                this.showProgressBar(true);
                break;
            case 2:
                // The last result is cached here, and showProgressBar reads it to decide whether
                // to hide the motto block.
                mottoBean = adapter.getMottoBean();
                if (mottoBean != null) {
                    this.showMotto(mottoBean.name, mottoBean.content);
                }
                // falls through to hide the progress bar
            case 3:
                this.showProgressBar(false);
                break;
        }

    }
}
