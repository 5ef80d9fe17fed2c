/*
 * Binds one comment from a WebCommentBean into a row. createView inflates the layout and keeps its
 * child views in fields. refresh then reads the inherited mData to fill the avatar, name, date,
 * age, plan, gender, emoji-parsed content and identity badge. Taps on the avatar or nickname open
 * that commenter's profile by member id. The identity badge also sends its taps here, but it only
 * reaches the superclass handling.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import so.ttq.R;
import so.ttq.domain.bean.other.WebCommentBean;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ArticleCommentHolder extends BasePostionHolder<WebCommentBean,RelativeLayout> {

    private CircleImageView icon;
    private TextView nickName, dateTime, age, plan, content;
    private GenderView gender;
    private IdentityView identity;

    public ArticleCommentHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_sharedetail_comment, null);
        icon = (CircleImageView) view.findViewById(R.id.id_item_circleimageview_01);
        nickName = (TextView) view.findViewById(R.id.id_item_textview_01);
        dateTime = (TextView) view.findViewById(R.id.id_item_textview_02);
        age = (TextView) view.findViewById(R.id.id_item_textview_03);
        plan = (TextView) view.findViewById(R.id.id_item_textview_04);
        content = (TextView) view.findViewById(R.id.id_item_textview_05);
        gender = (GenderView) view.findViewById(R.id.id_item_genderview_01);
        identity = (IdentityView) view.findViewById(R.id.id_include_identity_comm);

        // All three views share this holder as listener, and onClick tells them apart by
        // reference.
        icon.setOnClickListener(this);
        nickName.setOnClickListener(this);
        identity.setOnClickListener(this);

        return view;
    }

    @Override
    protected void refresh() {
        //头像
        GlideHelper.displaySpecialAtList(mContext, mData.getAvatar(),  icon);
        //用户名
        nickName.setText("" + mData.getNickname());
        //时间
        dateTime.setText(mData.date());
        //年龄
        age.setText(mData.age());
        //计划
        plan.setText(mData.plan());
        //性别
        gender.setGender(mData.getSex());
        //内容
        SpannableStringBuilder ssb = AnalysisEmojiUtil.getExpressionString(mContext,mData.content);
        // Emoji spans are built first and shown in the view.
        content.setText(ssb);
        // AnalysisUrlUtil then gets both the view and that same builder.
        AnalysisUrlUtil.getUrl(mContext,content,ssb);
        //身份
        int is_patient = mData.getIs_patient();
        identity.setType(is_patient);

    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every tap, including the identity badge, which has no
        // branch of its own here.
        super.onClick(v);
        if (v == icon || v == nickName) {
            UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.getMember_id());
        }
    }
}
