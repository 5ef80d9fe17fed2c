/*
 * Turns the comments on a share detail page into ListView rows, showing author details, like
 * state, reply text with a clickable target name and up to three pictures. getView sends taps to
 * MyClickListener, which picks the action by view id: profile, level, identity, picture preview,
 * or the reply box that openKey opens. A long press opens a ShareDialog with delete, copy and
 * report. Liking, deleting and reporting each submit a protocol on a ThreadUtil thread and go back
 * through the Activity's UI thread. The ShareDetailBean passed to setShareDetailBean drives
 * anonymity.
 */
package so.ttq.adapter.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.ArrayList;
import java.util.List;

import keyboard.ReplyXhsEmoticonsKeyBoard;
import keyboard.utils.EmoticonsKeyboardUtils;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.dialog.imp.ShareDialog;
import so.ttq.dialog.imp.ShareReportDialog;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.domain.bean.share.ShareDetailCommentBean;
import so.ttq.domain.entry.CommentEntry;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.PicHelper;
import so.ttq.helper.level.ShopLevelHelper;
import so.ttq.holder.include.ShareDetailOpHolderTest;
import so.ttq.protocol.iprivate.get.GetCommentProtocol;
import so.ttq.protocol.iprivate.post.ReportProtocol;
import so.ttq.protocol.iprivate.post.SetCommendNiceProtocol;
import so.ttq.tv3.mall.activites.vip.MallVipActivity;
import so.ttq.ui.AnonymityToast;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ShareDetailCommentAdapterTest extends BaseAdapter {

    /**
     * The like and delete paths cast this to Activity, so the adapter must be built with an
     * Activity context.
     */
    private Context context;

    /**
     * Stored as passed in and shared with the caller. Each element is cast to
     * ShareDetailCommentBean, so the list must hold only that subtype.
     */
    private List<CommentEntry> data;

    /**
     * Supplies the current member id under the key memberID, with 0 as the default, for the
     * own-comment checks in the long-press menu and in openKey.
     */
    private SSTDeployHelper helper;


    /**
     * Reply keyboard. openKey shows its bar, opens its edit field and sets the reply target
     * through setEditHint.
     */
    private ReplyXhsEmoticonsKeyBoard oph;

    /**
     * Receives the row position after a server delete succeeds. It may be null, and then nothing
     * is removed locally.
     */
    private DeleteCommect deleteComment;

    /**
     * Holder whose view openKey hides while the reply keyboard is open.
     */
    private ShareDetailOpHolderTest op;

    /**
     * Null until setShareDetailBean is called. While it is null, every anonymity check is skipped
     * and all names and icons show as they are.
     */
    private ShareDetailBean bean;


    public ShareDetailCommentAdapterTest(Context context, ListView targetView, List<CommentEntry> data, ReplyXhsEmoticonsKeyBoard oph, DeleteCommect deleteComment, ShareDetailOpHolderTest op ) {
        this.deleteComment = deleteComment;
        this.oph = oph;
        this.context = context;
        this.op = op;
        this.data = data;
        helper = Config.User.createMemberHelper();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself, not the comment. Code that needs the entry reads data directly,
     * as getView and MyClickListener do.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard view recycling: a new row is inflated and tagged with its ViewHolder only when
        // convertView is null. Otherwise the tagged holder is reused, so every field below must be
        // set again on each bind.
        View timeNodeView = null;
        ViewHolder holder = null;
        if (convertView == null) {
            timeNodeView = LayoutInflater.from(context).inflate(
                   R.layout.item_sharedetail_comment, null, false);
            holder = new ViewHolder(timeNodeView);
            timeNodeView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            timeNodeView = convertView;
        }

        // Listeners are created fresh on every bind so that a recycled row reports its current
        // position, not the one it was first built for.
        timeNodeView.findViewById(R.id.llt_root).setOnClickListener(new MyClickListener(position));

        final ShareDetailCommentBean entry = (ShareDetailCommentBean) data
                .get(position);
        holder.icon.setOnClickListener(new MyClickListener(position));
        holder.nickName.setOnClickListener(new MyClickListener(position));
        holder.level.setOnClickListener(new MyClickListener(position));
        holder.icon_shop_level.setOnClickListener(new MyClickListener(position));
        holder.id_include_identity_comm.setOnClickListener(new MyClickListener(position));
        holder.content.setOnClickListener(new MyClickListener(position));
        holder.ly_content.setOnClickListener(new MyClickListener(position));



        final ShareDetailCommentBean shareDetailCommentBean = entry;

        holder.nickName.setText(shareDetailCommentBean.nickname + "");
        holder.dateTime.setText(shareDetailCommentBean.date());
        holder.age.setText(shareDetailCommentBean.age());
        holder.plan.setText(shareDetailCommentBean.plan());
        holder.level.setText("LV"+shareDetailCommentBean.level);

        ShopLevelHelper.showShopLevel(shareDetailCommentBean.id,shareDetailCommentBean.shop_level,shareDetailCommentBean.shop_vip_img,holder.icon_shop_level);

        // A nonzero apply_role_status takes priority over identity and marks the badge as an
        // official application. The chosen value then drives PlanHelper.
        int role = 0;
        //有申请认证状态时按官方认证显示
        if(shareDetailCommentBean.apply_role_status != 0){
            role = shareDetailCommentBean.apply_role_status;
            holder.id_include_identity_comm.isApplyOfficial(true);
            holder.id_include_identity_comm.setType(shareDetailCommentBean.apply_role_status);
        }else{
            role = shareDetailCommentBean.identity;
            holder.id_include_identity_comm.isApplyOfficial(false);
            holder.id_include_identity_comm.setType(role);
        }
        holder.gender.setGender(shareDetailCommentBean.gender);
        // Receives the resolved role together with the identity, plan, level, age, gender and
        // shop-level views, so it can adjust them for that role.
        PlanHelper.optionDisplay(role,holder.id_include_identity_comm,holder.ly_plan,holder.level,holder.age,holder.gender,holder.icon_shop_level);



        // Anonymity rule: the share is anonymous, its author wrote this comment, and the viewer is
        // not that author. Only then is the author's detail hidden. The author still sees their
        // own details.
        if(bean!=null) {//显示匿名功能
            if(bean.memberId()!=Config.User.memberID() && bean.memberId() == shareDetailCommentBean.memberId && bean.is_anonymous == 1){
                holder.id_include_identity_comm.setVisibility(View.GONE);
                holder.ly_plan.setVisibility(View.GONE);
                holder.level.setVisibility(View.GONE);
                holder.icon_shop_level.setVisibility(View.GONE);
                holder.age.setVisibility(View.GONE);
                holder.gender.setVisibility(View.GONE);
                holder.nickName.setText(context.getString(R.string.share_anonymity_user));
                // Shows a fixed anonymous avatar in place of the commenter's icon.
                GlideHelper.displayCircleTransform(context, PicHelper.formatWebIconUrl("8"),holder.icon);
            }else {
                GlideHelper.displayCircleTransform(context, entry.iconPath, holder.icon);
            }
        }else {
            GlideHelper.displayCircleTransform(context, entry.iconPath, holder.icon);
        }
        holder.niceNum.setText(shareDetailCommentBean.commend_count + "");
        // isCommend 1 means the current user already liked this comment.
        if (shareDetailCommentBean.isCommend==1){//点过赞
            holder.imgZhan.setImageResource(R.drawable.img_nice_h);
        }else{
            holder.imgZhan.setImageResource(R.drawable.img_nice_n);
        }

        final ViewHolder finalHolder = holder;
        holder.imgZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping acts only when the comment is not yet liked; a liked comment ignores the
                // tap, so there is no unlike here.
                if(shareDetailCommentBean.isCommend==0){
                    final Activity mContext = (Activity) context;
                    // A progress dialog blocks the screen until the background submit finishes,
                    // whether it succeeds or fails.
                    final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
                    DialogHelper.showDialog(mContext, dialog);

                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {

                            // The request carries the share id, the flag 1 and the comment id.
                            SetCommendNiceProtocol setCommendNiceProtocol = new SetCommendNiceProtocol(mContext, shareDetailCommentBean.shareId, 1, shareDetailCommentBean.id);
                            if (setCommendNiceProtocol.submit()) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The bean is updated on the UI thread together with the
                                        // views, so later rebinds keep the new count. For example,
                                        // 4 becomes 5.
                                        shareDetailCommentBean.isCommend=1;
                                        shareDetailCommentBean.commend_count++;
                                        finalHolder.niceNum.setText("" + shareDetailCommentBean.commend_count);
                                        finalHolder.imgZhan.setImageResource(R.drawable.img_nice_selected);
                                    }
                                });
                            }else {
                                // On failure the server message is shown from the background
                                // thread, and the bean is left unchanged.
                                THintUtil.t(context, "" + setCommendNiceProtocol.getDataPackage().message);
                            }
                            // Runs after either outcome, so the dialog always closes.
                            DialogHelper.dismissDialog(mContext, dialog);
                        }
                    });
                }
            }
        });



        SpannableStringBuilder sb = new SpannableStringBuilder();

        sb.clear();


        // parentId 0 marks a top-level comment: @-mentions first, then the text. Otherwise the
        // text is built as prefix, target name, colon, content.
        if(shareDetailCommentBean.parentId == 0){
            sb.insert(0,AnalysisAtUserUtil.atUser(context,shareDetailCommentBean.atuserInfoBeanList,holder.content));
            sb.append(shareDetailCommentBean.content);
        }else{
            // This prefix is two characters long, which is why the clickable span and the mention
            // insert below start at offset 2.
            final String text = "回复";
            sb.append(text);
            //设置用户名 可点击
            if(bean!=null) {//显示匿名功能
                if(bean.memberId()!=Config.User.memberID() && bean.memberId() == shareDetailCommentBean.receiveMemberId && bean.is_anonymous == 1){
                    // This overwrites the name in the bean itself, so later binds of this entry
                    // show the anonymous label as well.
                    shareDetailCommentBean.receive_nickname = context.getString(R.string.share_anonymity_user);
                }
            }
            sb.append(shareDetailCommentBean.receive_nickname);
            sb.append(":");
            sb.append(shareDetailCommentBean.content);
            // The span covers only the target name. For example, the name "Amy" gives the range 2
            // to 5, just after the prefix.
            sb.setSpan(new ClickableSpan() {//可点击事件
                @Override
                public void updateDrawState(TextPaint ds) {

                    ds.setColor(Color.parseColor("#00B9CD"));//设置回复对象名字的字体颜色
                }

                @Override
                public void onClick(View widget) {

                    // A tap on an anonymous share author shows a hint instead of opening their
                    // profile.
                    if(bean!=null){
                        if(bean.memberId()!=Config.User.memberID() && bean.memberId() == shareDetailCommentBean.receiveMemberId && bean.is_anonymous == 1){
                            AnonymityToast.makeText(context,context.getString(R.string.share_anonymity_hint),Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    UserInfoEnterLogic.enterUserInfoLauncher(context,shareDetailCommentBean.receiveMemberId);
                }
            },2,2+shareDetailCommentBean.receive_nickname.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Mentions are inserted at name length plus 2, that is, between the target name and
            // the colon. For "Amy" that is index 5.
            sb.insert(shareDetailCommentBean.receive_nickname.length()+2, AnalysisAtUserUtil.atUser(context,shareDetailCommentBean.atuserInfoBeanList,holder.content));


        }
        holder.content.setText(sb);
        holder.content.setFocusable(false);
        holder.content.setClickable(true);
        AnalysisUrlUtil.getUrl(context, holder.content, sb);
        holder.content.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // At most three pictures are shown; any entries beyond index 2 are ignored.
        if (shareDetailCommentBean.pictureBeanList.size()>0){
            holder.ly_image.setVisibility(View.VISIBLE);
            // Views two and three are hidden first because a recycled row may still show pictures
            // from an earlier comment. With two pictures, views one and two show and view three
            // stays hidden.
            if(shareDetailCommentBean.pictureBeanList.size() > 0) {
                GlideHelper.displayNormalAtList(context, shareDetailCommentBean.pictureBeanList.get(0).sPhoto, holder.imageView1);
                holder.imageView2.setVisibility(View.GONE);
                holder.imageView3.setVisibility(View.GONE);
            }
            if(shareDetailCommentBean.pictureBeanList.size() > 1) {
                GlideHelper.displayNormalAtList(context, shareDetailCommentBean.pictureBeanList.get(1).sPhoto, holder.imageView2);
                holder.imageView2.setVisibility(View.VISIBLE);
            }
            if(shareDetailCommentBean.pictureBeanList.size() > 2) {
                GlideHelper.displayNormalAtList(context, shareDetailCommentBean.pictureBeanList.get(2).sPhoto, holder.imageView3);
                holder.imageView3.setVisibility(View.VISIBLE);
            }
        }else {
            holder.ly_image.setVisibility(View.GONE);
        }

        // These are set even when the image strip is hidden. into then opens the preview at the
        // tapped picture's index.
        holder.imageView1.setOnClickListener(new MyClickListener(position));
        holder.imageView2.setOnClickListener(new MyClickListener(position));
        holder.imageView3.setOnClickListener(new MyClickListener(position));

        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ShareDialog dialogUtils;
                // The dialog type depends on ownership: 2 for someone else's comment, 1 for the
                // current user's own.
                if (shareDetailCommentBean.memberId != helper.get("memberID",0L)){
                    dialogUtils = new ShareDialog(context, 2);
                }else {
                    dialogUtils = new ShareDialog(context, 1);
                }
                dialogUtils.show();
                final ShareDialog finalDialogUtils = dialogUtils;
                dialogUtils.setClicklistener(new ShareDialog.Operation() {
                    @Override
                    public void delete() {
                        // Delete is allowed only for the current user's own comments; other users'
                        // comments get a warning instead.
                        if (shareDetailCommentBean.memberId != helper.get("memberID",0L)){
                            Toast.makeText(context,"自己不可以删除别人的评论",Toast.LENGTH_LONG).show();
                        }else {
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {

                                    // The request is built with only the comment id.
                                    GetCommentProtocol deleteCommectProtocol = new GetCommentProtocol(context,shareDetailCommentBean.id);
                                    if(deleteCommectProtocol.submit()){
                                        ((Activity)context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(deleteComment!=null){
                                                    // Uses the position captured when the row was bound.
                                                    // The callback removes that row after the server
                                                    // confirms.
                                                    deleteComment.delete(position);
                                                }
                                            }
                                        });

                                    }else{
                                        // On failure the server message is shown from the
                                        // background thread, and the row stays.
                                        THintUtil.t(""+deleteCommectProtocol.getDataPackage().message);
                                    }
                                }

                            });
                        }

                        // Closes the menu right away, before the background request finishes.
                        finalDialogUtils.dismiss();
                    }

                    @Override
                    public void copy() {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the comment text with surrounding whitespace removed, not the
                        // built span text with its prefix and mentions.
                        clipboard.setText(shareDetailCommentBean.content.toString().trim());
                        finalDialogUtils.dismiss();
                    }

                    @Override
                    public void report() {
                        // Only other users' comments can be reported; reporting your own shows a
                        // warning.
                        if (shareDetailCommentBean.memberId != helper.get("memberID",0L)){
                            final ShareReportDialog dialogReportUtils;
                            dialogReportUtils = new ShareReportDialog(context);
                            dialogReportUtils.show();
                            dialogReportUtils.setClicklistener(new ShareReportDialog.Operation() {
                                @Override
                                public void report(final String summary) {
                                    ThreadUtil.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Sends the type chosen in the report dialog, the
                                            // comment text, share id, author id, the user's
                                            // summary and the fixed value 3.
                                            ReportProtocol reportProtocol = new ReportProtocol(context, dialogReportUtils.getType(), shareDetailCommentBean.content.toString(),shareDetailCommentBean.shareId,shareDetailCommentBean.memberId,summary,3);
                                            if(reportProtocol.submit()){
                                                THintUtil.t("举报成功");
                                            }else {
                                                THintUtil.t(""+reportProtocol.getDataPackage().message);
                                            }
                                        }
                                    });
                                    // Closes the report dialog as soon as the submit starts; the
                                    // result arrives later as a hint.
                                    dialogReportUtils.dismiss();
                                }
                            });
                        }else {
                            Toast.makeText(context,"不可以举报自己",Toast.LENGTH_LONG).show();
                        }
                        finalDialogUtils.dismiss();
                    }
                });


                // Returning true consumes the long press, so the same gesture does not also
                // trigger the click listener and open the reply box.
                return true;
            }
        };

        // One listener is shared by the root, the text and the content container, so a long press
        // on any of them opens the same menu.
        holder.llt_root.setOnLongClickListener(onLongClickListener);
        holder.content.setOnLongClickListener(onLongClickListener);
        holder.ly_content.setOnLongClickListener(onLongClickListener);

        return timeNodeView;
    }


    /**
     * Caches each row's child views once per inflated layout so that rebinding avoids repeated
     * lookups.
     */
    class ViewHolder {
        private ImageView icon;
        private TextView nickName;
        private TextView dateTime;
        private TextView age;
        private TextView plan;
        private TextView level;
        private TextView icon_shop_level;

        private TextView content;

        private TextView niceNum;

        private ImageView imgZhan;

        private GenderView gender;

        private ImageView imageView1;
        private ImageView imageView2;
        private ImageView imageView3;

        private LinearLayout ly_image;

        private LinearLayout ly_plan;

        private IdentityView id_include_identity_comm;

        private LinearLayout llt_root;

        private LinearLayout ly_content;



        public ViewHolder(View view) {

            icon = ViewUtil.$(view, R.id.id_item_circleimageview_01);

            nickName = ViewUtil.$(view, R.id.id_item_textview_01);

            dateTime = ViewUtil.$(view, R.id.id_item_textview_02);

            age = ViewUtil.$(view, R.id.id_item_textview_03);

            plan = ViewUtil.$(view, R.id.id_item_textview_04);

            level = ViewUtil.$(view, R.id.id_my_level);

            icon_shop_level = ViewUtil.$(view, R.id.id_my_shop_level);

            content = ViewUtil.$(view, R.id.id_item_textview_05);

            niceNum = ViewUtil.$(view, R.id.id_tv_nice);

            imgZhan = ViewUtil.$(view, R.id.id_img_zhan);

            gender = ViewUtil.$(view, R.id.id_item_genderview_01);

            id_include_identity_comm = ViewUtil.$(view, R.id.id_include_identity_comm);

            llt_root = ViewUtil.$(view,R.id.llt_root);

            ly_content = ViewUtil.$(view,R.id.ly_content);

            ly_plan = ViewUtil.$(view,R.id.id_linearLayout_01);

            ly_image = ViewUtil.$(view,R.id.ly_image);

            imageView1 = ViewUtil.$(view,R.id.id_imageview_01);

            imageView2 = ViewUtil.$(view,R.id.id_imageview_02);

            imageView3 = ViewUtil.$(view,R.id.id_imageview_03);

        }

    }


    /**
     * Implemented by the host to remove the comment at the given position after a successful
     * delete.
     */
    public interface  DeleteCommect{

        void delete(int position);

    }

    /**
     * Enables the anonymity checks. Rows already shown only reflect the new bean after they are
     * bound again.
     */
    public void setShareDetailBean(ShareDetailBean bean){
        this.bean = bean;
    }

    /**
     * Opens the reply keyboard for this comment: it shows the keyboard bar, focuses the edit
     * field, hides the holder view and sets the hint with comment id, member id and name. Replying
     * to your own comment shows a warning instead.
     */
    public void openKey(ShareDetailCommentBean entry){
        if(entry.memberId != helper.get("memberID",0L)) {
        oph.getKeyboardBar().setVisibility(View.VISIBLE);
        EmoticonsKeyboardUtils.openSoftKeyboard(oph.getEtChat()); op.getView().setVisibility(View.GONE);
        if(bean!=null) {//显示匿名功能
            if(bean.memberId()!=Config.User.memberID() && bean.memberId() == entry.memberId && bean.is_anonymous == 1){
                // Under the anonymity rule the hint and the reply name use the anonymous label
                // instead of the real nickname.
                oph.setEditHint ( "回复:匿名用户",  entry.id, entry.memberId ,context.getString(R.string.share_anonymity_user));
            }else {
                oph.setEditHint ( "回复:"+entry.nickname,  entry.id, entry.memberId ,entry.nickname);
            }
        }else {
            oph.setEditHint ( "回复:"+entry.nickname,  entry.id, entry.memberId ,entry.nickname);
        }
        }else {
            Toast.makeText(context,"自己不能回复自己的评论",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as the entry overload, for callers that have only a nickname, member id and
     * comment id.
     */
    public void openKey(String nick_name,long memberId,long id){
        if(memberId != helper.get("memberID",0L)) {
            oph.getKeyboardBar().setVisibility(View.VISIBLE);
            EmoticonsKeyboardUtils.openSoftKeyboard(oph.getEtChat());
            op.getView().setVisibility(View.GONE);
            if(bean!=null) {//显示匿名功能
                if(bean.memberId()!=Config.User.memberID() && bean.memberId() == memberId && bean.is_anonymous == 1){
                    oph.setEditHint ( "回复:匿名用户", id, memberId ,context.getString(R.string.share_anonymity_user));
                }else {
                    oph.setEditHint ( "回复:"+nick_name, id, memberId ,nick_name);
                }
            }else {
                oph.setEditHint ( "回复:"+nick_name, id, memberId ,nick_name);
            }
        }else {
            Toast.makeText(context,"自己不能回复自己的评论",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps the row position from bind time and picks an action by the id of the tapped view.
     */
    class MyClickListener implements View.OnClickListener {
        int pos;
        public MyClickListener(int pos) {
            this.pos= pos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){

                case R.id.id_include_identity_comm:{//标识

                    Identification.into(context, 2);
                    break;
                }
                case R.id.id_my_level:{//等级
                    WebH5Activity.into(context, 4007);
                    break;
                }

                case R.id.id_my_shop_level:{//vip等级
                    MallVipActivity.into(context);
                    break;
                }

                case R.id.id_item_circleimageview_01:  //头像
                case R.id.id_item_textview_01:{  //昵称

                    if(bean!=null) {//显示匿名功能
                        // Same anonymity rule as in getView: tapping an anonymous share author's
                        // avatar or name shows a hint instead of their profile.
                        if(bean.memberId()!=Config.User.memberID() && bean.memberId() == ((ShareDetailCommentBean) data.get(pos)).memberId && bean.is_anonymous == 1){
                            AnonymityToast.makeText(context,context.getString(R.string.share_anonymity_hint),Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    UserInfoEnterLogic.enterUserInfoLauncher(context,((ShareDetailCommentBean) data.get(pos)).memberId);
                    break;

                }
                case R.id.id_item_textview_05:  //内容
                case R.id.ly_content:{//内容
                    // Tapping the comment text or its container starts a reply to that comment.
                    openKey((ShareDetailCommentBean) data.get(pos));
                    break;

                }
                case R.id.id_imageview_01: {
                    into(0);
                    break;
                }
                case R.id.id_imageview_02: {
                    into(1);
                    break;
                }
                case R.id.id_imageview_03: {
                    into(2);
                    break;
                }

                default:
                    break;
            }

        }

        /**
         * Opens the preview on a new ArrayList copy of the comment's pictures, starting at the
         * given index.
         */
        void into(int index){
            PhotoPreviewActivity.into(context,
                    new ArrayList<>(((ShareDetailCommentBean) data.get(pos)).pictureBeanList),index);
        }

    }
}
