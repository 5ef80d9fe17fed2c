/*
 * Binds each comment or reply under a shared post to a RecyclerView row, and wires the row's taps,
 * long presses and buttons to network calls and dialogs. onBindViewHolder fills the row from a
 * ShareDetailCommentBean, builds the comment text as a span string, and attaches listeners. The
 * listeners run protocol submissions on ThreadUtil workers and post view updates back through the
 * Activity held as the context. The post set through setShareDetailBean decides when the post
 * author's own comments are shown as anonymous. Taps on a comment call openKey, which points the
 * shared reply keyboard at that comment.
 */
package so.ttq.adapter.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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
import so.ttq.dialog.imp.RewardDialog;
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
import so.ttq.ui.weiget.dragRecyleView.ItemTouchHelperViewHolder;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.protocols.SetRewardProtocol;

/**
 * Every element of the data list must be a ShareDetailCommentBean, because each read casts to it;
 * any other CommentEntry causes a ClassCastException on bind or click.
 */
public class ShareDetailCommentListAdapter extends RecyclerView.Adapter<ShareDetailCommentListAdapter.ItemViewHolder> {
    public static final String TAG = "ShareDetailCommentListAdapter";
    /**
     * The caller's list reference is stored as is, so the caller's changes show only after a
     * notify call on this adapter.
     */
    private List<CommentEntry> data;
    /**
     * Provides the current member id under the "memberID" key, with 0 as the default; the delete,
     * report and reply checks all use it.
     */
    private SSTDeployHelper helper;
    private ReplyXhsEmoticonsKeyBoard oph;
    private DeleteCommect deleteComment;
    private Context context;
    private ShareDetailOpHolderTest op;
    /**
     * Created lazily on the first reward tap and reused by every row afterwards.
     */
    private RewardDialog rewardDialog;
    /**
     * Stays null until setShareDetailBean is called; while it is null the anonymity branches never
     * apply and every comment shows its real author.
     */
    private ShareDetailBean bean;

    public ShareDetailCommentListAdapter(Context context, List<CommentEntry> data, ReplyXhsEmoticonsKeyBoard oph, DeleteCommect deleteComment, ShareDetailOpHolderTest op) {
        this.deleteComment = deleteComment;
        this.oph = oph;
        this.context = context;
        this.op = op;
        this.data = data;
        this.helper = Config.User.createMemberHelper();
    }

    /**
     * Rebinds all rows, because the anonymity rules in onBindViewHolder, MyClickListener and
     * openKey depend on this post.
     */
    public void setShareDetailBean(ShareDetailBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //添加布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sharedetail_comment, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Holders are recycled, so every view changed in any branch below is set again on each
        // bind, so that no state is left over from an earlier row.
        final ShareDetailCommentBean shareDetailCommentBean = (ShareDetailCommentBean) data.get(position);
        // 设置 patient_year 显示
        if (TextUtils.isEmpty(shareDetailCommentBean.patient_year)) {
            holder.patientYearTv.setVisibility(View.GONE);
        } else {
            holder.patientYearTv.setVisibility(View.VISIBLE);
            holder.patientYearTv.setText(shareDetailCommentBean.patient_year);
        }
        // New listeners are created on each bind so they capture this row's position;
        // MyClickListener chooses its action from the id of the tapped view.
        holder.llt_root.setOnClickListener(new MyClickListener(position));  //其实是item点击
        holder.icon.setOnClickListener(new MyClickListener(position));
        holder.nickName.setOnClickListener(new MyClickListener(position));
        holder.level.setOnClickListener(new MyClickListener(position));
        holder.icon_shop_level.setOnClickListener(new MyClickListener(position));
        holder.id_include_identity_comm.setOnClickListener(new MyClickListener(position));
        holder.content.setOnClickListener(new MyClickListener(position));
        holder.ly_content.setOnClickListener(new MyClickListener(position));
        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // throwing.
        holder.nickName.setText("" + shareDetailCommentBean.nickname);//昵称
        holder.dateTime.setText(shareDetailCommentBean.date());
        holder.age.setText(shareDetailCommentBean.age());
        holder.plan.setText(shareDetailCommentBean.plan());//计划名字
        holder.level.setText("LV" + shareDetailCommentBean.level);
        ShopLevelHelper.showShopLevel(shareDetailCommentBean.id, shareDetailCommentBean.shop_level, shareDetailCommentBean.shop_vip_img,
                holder.icon_shop_level);
        //处理不同身份显示
        int identity;
        // A nonzero apply_role_status takes precedence over identity. For example, status 2 with
        // identity 5 shows type 2 as an applying-official badge, and PlanHelper receives 2.
        if (shareDetailCommentBean.apply_role_status != 0) {
            identity = shareDetailCommentBean.apply_role_status;
            holder.id_include_identity_comm.isApplyOfficial(true);
            holder.id_include_identity_comm.setType(shareDetailCommentBean.apply_role_status);
        } else {
            identity = shareDetailCommentBean.identity;
            holder.id_include_identity_comm.isApplyOfficial(false);
            holder.id_include_identity_comm.setType(shareDetailCommentBean.identity);
        }
        holder.gender.setGender(shareDetailCommentBean.gender);
        PlanHelper.optionDisplay(identity, holder.id_include_identity_comm, holder.ly_plan, holder.level,
                holder.age, holder.gender, holder.icon_shop_level);

        // The row is anonymous only when all four conditions hold: the post is loaded, its author
        // is not the current user, this comment was written by the post author, and the post is
        // flagged anonymous. Identity, plan, level, shop level, age and gender are then hidden.
        if (bean != null
                && bean.memberId() != Config.User.memberID() && bean.memberId() == shareDetailCommentBean.memberId
                && bean.is_anonymous == 1) {
            //匿名发帖者的评论
            holder.id_include_identity_comm.setVisibility(View.GONE);
            holder.ly_plan.setVisibility(View.GONE);
            holder.level.setVisibility(View.GONE);
            holder.icon_shop_level.setVisibility(View.GONE);
            holder.age.setVisibility(View.GONE);
            holder.gender.setVisibility(View.GONE);
            holder.nickName.setText(context.getString(R.string.share_anonymity_user));
            GlideHelper.displayCircleTransform(context, PicHelper.formatWebIconUrl("8"), holder.icon);
        } else {
            // Non-anonymous rows load the commenter's own icon; this also replaces the placeholder
            // a recycled holder may still show from an anonymous row.
            GlideHelper.displayCircleTransform(context, shareDetailCommentBean.iconPath, holder.icon);
        }
        holder.niceNum.setText("" + shareDetailCommentBean.commend_count);
        // A later rebind shows img_nice_h for a liked comment, whatever image the success callback
        // below set.
        if (shareDetailCommentBean.isCommend == 1) {
            holder.imgZhan.setImageResource(R.drawable.img_nice_h);
        } else {
            holder.imgZhan.setImageResource(R.drawable.img_nice_n);
        }
        holder.imgZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an already liked comment does nothing; there is no path here that
                // removes a like.
                if (shareDetailCommentBean.isCommend == 0) {
                    // The cast requires the adapter to be built with an Activity context; any
                    // other Context throws here.
                    final Activity mContext = (Activity) context;
                    final Dialog dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
                    DialogHelper.showDialog(mContext, dialog);
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The submission runs on a worker thread and blocks it until the
                            // request finishes; the UI changes are posted back through
                            // runOnUiThread.
                            SetCommendNiceProtocol protocol = new SetCommendNiceProtocol(mContext, shareDetailCommentBean.shareId, 1, shareDetailCommentBean.id);
                            if (protocol.submit()) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The bean is changed along with the view, so when the row
                                        // is rebound its state and count still match. For example,
                                        // a count of 4 becomes 5.
                                        shareDetailCommentBean.isCommend = 1;
                                        shareDetailCommentBean.commend_count++;
                                        holder.niceNum.setText("" + shareDetailCommentBean.commend_count);
                                        holder.imgZhan.setImageResource(R.drawable.img_nice_selected);
                                    }
                                });
                            } else {
                                THintUtil.t(context, "" + protocol.getDataPackage().message);
                            }
                            // The progress dialog is dismissed after both success and failure.
                            DialogHelper.dismissDialog(mContext, dialog);
                        }
                    });

                }
            }
        });
        holder.imgReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardDialog == null) {
                    rewardDialog = new RewardDialog(context);
                }
                // The callback is replaced on every tap, and the single dialog is shared, so a
                // reward always goes to the comment that was tapped last.
                rewardDialog.setmOpReward(new RewardDialog.OpReward() {
                        @Override
                        public void reward(int point) {
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Sends the comment id, its author, the literal 3 and the
                                    // point amount chosen in the dialog.
                                    SetRewardProtocol protocol = new SetRewardProtocol(shareDetailCommentBean.id, shareDetailCommentBean.memberId, 3, point);
                                    try {
                                        AppDataParcel respond = (AppDataParcel) protocol.submit();
                                        THintUtil.t(respond.message());
                                    } catch (Protocol.ProtocolException e) {
                                        // On a protocol failure the exception is only printed, and
                                        // the user sees no message.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                rewardDialog.show();
            }
        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.clear();
        // A parentId of 0 marks a top-level comment: its @-user text is placed before the content.
        // Any other value is a reply and starts with the "回复" prefix.
        if (shareDetailCommentBean.parentId == 0) {
            //评论@
            builder.insert(0, AnalysisAtUserUtil.atUser(context, shareDetailCommentBean.atuserInfoBeanList, holder.content));
            builder.append(shareDetailCommentBean.content);
        } else {
            //回复
            builder.append("回复");
            // This uses the same anonymity test, but on the reply's receiver. The bean's
            // receive_nickname is overwritten, so later binds show the anonymous name without
            // testing again.
            if (bean != null
                    && bean.memberId() != Config.User.memberID() && bean.memberId() == shareDetailCommentBean.receiveMemberId
                    && bean.is_anonymous == 1) {
                shareDetailCommentBean.receive_nickname = context.getString(R.string.share_anonymity_user);
            }
            builder.append(shareDetailCommentBean.receive_nickname);
            builder.append(":");
            builder.append(shareDetailCommentBean.content);
            // The two-character "回复" prefix puts the receiver's name at index 2. For the name
            // "Ann" the text starts "回复Ann:" and the span covers indices 2 to 5 (end excluded),
            // which is just "Ann".
            builder.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#00B9CD"));
                        }

                        @Override
                        public void onClick(View view) {
                            // The span repeats the anonymity test when tapped, so the receiver's
                            // profile stays hidden for an anonymous post author.
                            if (bean != null
                                    && bean.memberId() != Config.User.memberID() && bean.memberId() == shareDetailCommentBean.receiveMemberId
                                    && bean.is_anonymous == 1) {
                                //匿名提示
                                AnonymityToast.makeText(context, context.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            UserInfoEnterLogic.enterUserInfoLauncher(context, shareDetailCommentBean.receiveMemberId);
                        }
                    }, 2, shareDetailCommentBean.receive_nickname.length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The @-user text goes in right after the receiver's name, before the colon; index 5
            // in the "Ann" example. Because the span is EXCLUSIVE_EXCLUSIVE, text inserted at its
            // end does not join the clickable name.
            builder.insert(shareDetailCommentBean.receive_nickname.length() + 2,
                    AnalysisAtUserUtil.atUser(context, shareDetailCommentBean.atuserInfoBeanList, holder.content));
        }
        holder.content.setText(builder);
        // The content view is made clickable but not focusable, so its tap, long press and span
        // taps are all handled.
        holder.content.setFocusable(false);
        holder.content.setClickable(true);

        // This runs after setText and receives the same builder, together with the comment's
        // rc_code.
        AnalysisUrlUtil.getUrl(context, holder.content, builder, shareDetailCommentBean.rc_code);
        holder.content.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // At most three pictures are shown; any pictures after the third are ignored.
        if (shareDetailCommentBean.pictureBeanList.size() > 0) {
            holder.ly_image.setVisibility(View.VISIBLE);
            if (shareDetailCommentBean.pictureBeanList.size() > 0) {
                GlideHelper.displayNormalAtList(context, shareDetailCommentBean.pictureBeanList.get(0).sPhoto, holder.imageView1);
                // Slots two and three are hidden first, because a recycled holder may still show
                // an earlier row's pictures; each is shown again only if the list is long enough.
                holder.imageView2.setVisibility(View.GONE);
                holder.imageView3.setVisibility(View.GONE);
            }
            if (shareDetailCommentBean.pictureBeanList.size() > 1) {
                GlideHelper.displayNormalAtList(context, shareDetailCommentBean.pictureBeanList.get(1).sPhoto, holder.imageView2);
                holder.imageView2.setVisibility(View.VISIBLE);
            }
            if (shareDetailCommentBean.pictureBeanList.size() > 2) {
                GlideHelper.displayNormalAtList(context, shareDetailCommentBean.pictureBeanList.get(2).sPhoto, holder.imageView3);
                holder.imageView3.setVisibility(View.VISIBLE);
            }

        } else {
            holder.ly_image.setVisibility(View.GONE);
        }

        // The image listeners are attached even when ly_image is hidden, but a hidden view
        // receives no taps.
        holder.imageView1.setOnClickListener(new MyClickListener(position));
        holder.imageView2.setOnClickListener(new MyClickListener(position));
        holder.imageView3.setOnClickListener(new MyClickListener(position));

        // The three views share one listener, so a long press on the root, the content text or the
        // content block opens the same menu.
        View.OnLongClickListener l = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ShareDialog dialogUtils;
                // ShareDialog mode 2 is used for other people's comments and mode 1 for the
                // current user's own comment.
                if (shareDetailCommentBean.memberId != helper.get("memberID", 0L)) {

                    dialogUtils = new ShareDialog(context, 2);
                } else {
                    dialogUtils = new ShareDialog(context, 1);
                }
                dialogUtils.show();
                dialogUtils.setClicklistener(new ShareDialog.Operation() {
                    @Override
                    public void delete() {
                        // Ownership is checked again inside delete, so a mode that still offers
                        // delete cannot remove another member's comment.
                        if (shareDetailCommentBean.memberId != helper.get("memberID", 0L)) {
                            Toast.makeText(context, "自己不可以删除别人的评论", Toast.LENGTH_LONG).show();
                        } else {
                            // 删除评论
                            ThreadUtil.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The request is built with only the comment id; the row is
                                    // removed locally only after the server accepts it.
                                    GetCommentProtocol protocol = new GetCommentProtocol(context, shareDetailCommentBean.id);
                                    if (protocol.submit()) {
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The position captured at bind time is passed to
                                                // the listener, which does the actual removal;
                                                // nothing happens if no listener was given.
                                                if (deleteComment != null)
                                                    deleteComment.delete(position);
                                            }
                                        });
                                    } else {
                                        THintUtil.t("" + protocol.getDataPackage().message);
                                    }
                                }
                            });
                        }
                        // The menu closes at once in both branches, while the deletion may still
                        // be running.
                        dialogUtils.dismiss();
                    }

                    @Override
                    public void copy() {
                        ClipboardManager clipboard = (ClipboardManager) context
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        // Only the plain comment content is copied, trimmed; the reply prefix and
                        // the @-user text are left out.
                        clipboard.setText(shareDetailCommentBean.content.toString().trim());
                        dialogUtils.dismiss();
                    }

                    @Override
                    public void report() {
                        // Reporting is allowed only for other members' comments; a report on one's
                        // own comment only shows a toast.
                        if (shareDetailCommentBean.memberId != helper.get("memberID", 0L)) {
                            final ShareReportDialog dialogReportUtils = new ShareReportDialog(context);
                            dialogReportUtils.show();
                            //自己弹dialog填写数据
                            dialogReportUtils.setClicklistener(new ShareReportDialog.Operation() {
                                @Override
                                public void report(final String summary) {
                                    ThreadUtil.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Sends the type chosen in the report dialog, the
                                            // comment text, the post id, the comment author, the
                                            // summary the user typed and the literal 3.
                                            ReportProtocol protocol = new ReportProtocol(context, dialogReportUtils.getType(), shareDetailCommentBean.content.toString(),
                                                    shareDetailCommentBean.shareId, shareDetailCommentBean.memberId, summary, 3);
                                            if (protocol.submit()) {
                                                THintUtil.t("举报成功");
                                            } else {
                                                THintUtil.t("" + protocol.getDataPackage().message);
                                            }
                                        }
                                    });
                                    // The report dialog closes right away; the result toast comes
                                    // later from the worker.
                                    dialogReportUtils.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(context, "不可以举报自己", Toast.LENGTH_LONG).show();
                        }
                        dialogUtils.dismiss();
                    }
                });
                // Returning true consumes the long press, so the same gesture does not also fire
                // the view's click listener.
                return true;
            }
        };
        holder.llt_root.setOnLongClickListener(l);
        holder.content.setOnLongClickListener(l);
        holder.ly_content.setOnLongClickListener(l);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the adapter position of the row when it was bound; every case reads the bean from data
     * again at that position when tapped.
     */
    class MyClickListener implements View.OnClickListener {
        int pos;

        public MyClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            // The action depends on which view was tapped; any view id with no matching case, such
            // as the row root, does nothing here.
            switch (view.getId()) {
                case R.id.id_item_circleimageview_01:   //头像
                case R.id.id_item_textview_01://名字
                    // For the avatar or the name, the anonymous post author gets a hint instead of
                    // a profile. This is the same four-part test used when binding.
                    if (bean != null
                            && bean.memberId() != Config.User.memberID() && bean.memberId() == ((ShareDetailCommentBean) data.get(pos)).memberId
                            && bean.is_anonymous == 1) {
                        //匿名提示
                        AnonymityToast.makeText(context, context.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UserInfoEnterLogic.enterUserInfoLauncher(context, ((ShareDetailCommentBean) data.get(pos)).memberId);
                    break;
                case R.id.ly_content://内容
                case R.id.id_item_textview_05:
                    // A tap on the content block or the text opens the reply keyboard for this
                    // comment, through openKey's ownership check.
                    openKey((ShareDetailCommentBean) data.get(pos));
                    break;
                case R.id.id_my_level://等级
                    WebH5Activity.into(context, 4007);
                    break;
                case R.id.id_my_shop_level://等级
                    MallVipActivity.into(context);
                    break;
                // Each picture slot opens the preview at its own index: 0, 1 or 2.
                case R.id.id_imageview_01://图片一
                    into(0);
                    break;
                case R.id.id_imageview_02://图片二
                    into(1);
                    break;
                case R.id.id_imageview_03://图片三
                    into(2);
                    break;
                case R.id.id_include_identity_comm:
                    Identification.into(context, 2);
                    break;
            }
        }

        /**
         * The preview receives a new ArrayList built from the picture list, so changes made there
         * do not alter the bean's list. The argument is the start index, not the row.
         */
        void into(int position) {
            PhotoPreviewActivity.into(context, new ArrayList<>(((ShareDetailCommentBean) data.get(pos)).pictureBeanList), position);
        }
    }

    /**
     * Looks up all row views once, when the holder is created, so bindings do not search the tree
     * again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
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
        private TextView rewardNum;
        private ImageView imgReward;
        private GenderView gender;
        private IdentityView id_include_identity_comm;
        private LinearLayout llt_root;

        private LinearLayout ly_content;
        private LinearLayout ly_plan;
        private LinearLayout ly_image;
        private ImageView imageView1;
        private ImageView imageView2;
        private ImageView imageView3;
        private TextView patientYearTv;

        public ItemViewHolder(View view) {
            super(view);
            icon = (ImageView) ViewUtil.$(view, R.id.id_item_circleimageview_01);
            nickName = (TextView) ViewUtil.$(view, R.id.id_item_textview_01);
            dateTime = (TextView) ViewUtil.$(view, R.id.id_item_textview_02);
            age = (TextView) ViewUtil.$(view, R.id.id_item_textview_03);
            plan = (TextView) ViewUtil.$(view, R.id.id_item_textview_04);
            level = (TextView) ViewUtil.$(view, R.id.id_my_level);
            icon_shop_level = (TextView) ViewUtil.$(view, R.id.id_my_shop_level);
            content = (TextView) ViewUtil.$(view, R.id.id_item_textview_05);
            niceNum = (TextView) ViewUtil.$(view, R.id.id_tv_nice);
            imgZhan = (ImageView) ViewUtil.$(view, R.id.id_img_zhan);
            rewardNum = (TextView) ViewUtil.$(view, R.id.id_tv_reward);
            imgReward = (ImageView) ViewUtil.$(view, R.id.id_img_reward);
            gender = (GenderView) ViewUtil.$(view, R.id.id_item_genderview_01);
            id_include_identity_comm = (IdentityView) ViewUtil.$(view, R.id.id_include_identity_comm);
            llt_root = (LinearLayout) ViewUtil.$(view, R.id.llt_root);
            ly_content = (LinearLayout) ViewUtil.$(view, R.id.ly_content);
            ly_plan = (LinearLayout) ViewUtil.$(view, R.id.id_linearLayout_01);
            ly_image = (LinearLayout) ViewUtil.$(view, R.id.ly_image);
            imageView1 = (ImageView) ViewUtil.$(view, R.id.id_imageview_01);
            imageView2 = (ImageView) ViewUtil.$(view, R.id.id_imageview_02);
            imageView3 = (ImageView) ViewUtil.$(view, R.id.id_imageview_03);
            patientYearTv = (TextView) ViewUtil.$(view, R.id.id_patient_year_tv);
        }

        /**
         * The drag callbacks are left empty, so selecting or releasing a row changes nothing in
         * its appearance.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    /**
     * Called on the UI thread with the bound position after the server accepts a deletion; the
     * implementer must remove the item and notify the adapter.
     */
    public interface DeleteCommect {
        void delete(int pos);
    }

    /**
     * The shared reply keyboard is pointed at a comment only if it was written by someone else.
     * The edit hint stores the comment id and author as the reply target, and the op view is
     * hidden while the keyboard is shown.
     */
    public void openKey(ShareDetailCommentBean shareDetailCommentBean) {
        if (shareDetailCommentBean.memberId != helper.get("memberID", 0L)) {
            oph.getKeyboardBar().setVisibility(View.VISIBLE);
            EmoticonsKeyboardUtils.openSoftKeyboard(oph.getEtChat());
            op.getView().setVisibility(View.GONE);
            // An anonymous post author is shown as the anonymous user in both the hint and the
            // stored receiver name, so the real nickname never reaches the reply.
            if (bean != null && bean.memberId() != Config.User.memberID() && bean.memberId() == shareDetailCommentBean.memberId && bean.is_anonymous == 1)
                oph.setEditHint("回复:匿名用户", shareDetailCommentBean.id, shareDetailCommentBean.memberId, context.getString(R.string.share_anonymity_user));
            else
                oph.setEditHint("回复:" + shareDetailCommentBean.nickname, shareDetailCommentBean.id, shareDetailCommentBean.memberId, shareDetailCommentBean.nickname);
        } else {
            Toast.makeText(context, "自己不能回复自己的评论", Toast.LENGTH_LONG).show();
        }
    }
}
