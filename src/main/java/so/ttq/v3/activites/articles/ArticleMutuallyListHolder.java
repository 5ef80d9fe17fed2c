/*
 * Binds one interaction record to a list row and handles the row's clicks. createView inflates the
 * row and sends both row and reply-button clicks to onClick. refresh fills avatar, name, age,
 * insulin plan label, interaction type, identity badge, content and article title from getData. A
 * reply click passes the first article's id, the first replying member's id, the record's own id
 * as parent and that member's nickname to the ShowKeyBorde listener. Any other click opens the
 * article URL in a web screen.
 */
package so.ttq.v3.activites.articles;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.pool.PlanPool;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.OtherUtil;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.text.span.TextColorSpan;

class ArticleMutuallyListHolder extends BasePostionHolder<ArticleEntity, View> {

    private TextView mNickname;
    private TextView mInfo1, mInfo2;
    private Button mReply;
    private ImageView mIcon;
    private IdentityView mIdentity;
    private TextView mTitle, mContent, mType;
    private ShowKeyBorde showKeyBorde;

    /**
     * The image helper is needed by refresh for the avatar; the adapter passes the one its
     * fragment created.
     */
    protected ArticleMutuallyListHolder(Context context, ImageHelper imageHelper) {
        super(context);
        this.imageHelper = imageHelper;
    }


    @Override
    protected View createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_articlemutuallylist, null);
        mIcon = (ImageView) V.$(root, R.id.item_articlemutuallylist_icon);
        mNickname = (TextView) V.$(root, R.id.item_articlemutuallylist_nickname);
        mInfo1 = (TextView) V.$(root, R.id.item_articlemutuallylist_info1);
        mInfo2 = (TextView) V.$(root, R.id.item_articlemutuallylist_info2);
        mType = (TextView) V.$(root, R.id.id_tv_type);
        mIdentity = (IdentityView) V.$(root, R.id.item_articlemutuallylist_identity);
        mContent = (TextView) V.$(root, R.id.item_articlemutuallylist_content);
        mTitle = (TextView) V.$(root, R.id.item_articlemutuallylist_title);
        mReply = (Button) V.$(root, R.id.item_articlemutuallylist_reply);
        // Both the root and the reply button report to this holder, and onClick tells them apart
        // by view id.
        root.setOnClickListener(this);
        mReply.setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_articlemutuallylist_reply) {
            if (showKeyBorde != null) {
                // Reads index 0 of article_info and reply_member_info, so both lists must hold at
                // least one entry for the reply to work.
                ArticleEntity articleReplyEntity = getData();
                showKeyBorde.showKey(articleReplyEntity.article_info.get(0).id,articleReplyEntity.reply_member_info.get(0).member_id,articleReplyEntity.id
                        ,articleReplyEntity.reply_member_info.get(0).nickname);
            }
            return;
        }
        // Any click outside the reply button opens the article's URL, passing this record's id as
        // a string.
        ArticleEntity articleReplyEntity = getData();
        ArticleEntity.articleInfo articleEntity = articleReplyEntity.article_info.get(0);
        WebActivityTest.commentInto(mContext, articleEntity.url, articleReplyEntity.id + "");
    }

    private final ImageHelper imageHelper;


    @Override
    protected void refresh() {
        ArticleEntity articleReplyEntity = getData();
        // A holder with no data yet leaves the row unchanged.
        if (articleReplyEntity == null) return;
        // Only the first replying member is shown.
        ArticleEntity.MemberInfo memberInfo = articleReplyEntity.reply_member_info.get(0);
        imageHelper.displayRoundTransform(memberInfo.avatar, mIcon);
        mNickname.setText(memberInfo.nickname);
        // birthday is scaled from seconds to milliseconds before the age is computed. The text is
        // that age followed by the other_age resource string.
        String age = OtherUtil.mathAge(memberInfo.birthday * 1000) + ResourcesUtil.getString(R.string.other_age);
        // Maps insulin_plan to a display label through PlanPool.
        String hzlx = PlanPool.value2Text(memberInfo.insulin_plan);
        mInfo1.setText(age);
        mInfo2.setText(hzlx);
        // Type 2 with a known nickname shows the at_help_4 text with the nickname colored; every
        // other case shows a fixed reply label.
        if (articleReplyEntity.type==2&&memberInfo.nickname!=null) {
            SpannableStringBuilder style=new SpannableStringBuilder();
            style.clear();
            style.append(mContext.getString(R.string.at_help_4,memberInfo.nickname));
            // Colors from index 4 up to 4 plus the nickname length, so the formatted text must put
            // the nickname right after four leading characters. For example, a 3-character
            // nickname is colored at indices 4 to 7.
            style.setSpan(new TextColorSpan(Color.parseColor("#00B9CD")),4, 4+memberInfo.nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mType.setText(style);
        }else {
            mType.setText("回复了你：");
        }
        mIdentity.setType(memberInfo.is_patient);
        // Content goes through the same AnalysisEmojiUtil conversion that the activity uses when
        // it inserts emoticons into the chat field.
        mContent.setText(AnalysisEmojiUtil.getExpressionString(mContext,articleReplyEntity.content));
        mTitle.setText("原文章：" + articleReplyEntity.article_info.get(0).title);
    }

    public void setShowKeyBorde(ShowKeyBorde showKeyBorde) {
        this.showKeyBorde = showKeyBorde;
    }

    public interface ShowKeyBorde {
        void showKey(long article,long receiveMember,long parent,String replyName);
        void hideKeyBoder();
    }
}
