/*
 * Drives the action bar on a share's detail screen: like and unlike, reward, comment and social
 * share. Like, reward and share-link calls run on a ThreadUtil worker thread. Like and reward
 * update the shared mData (a ShareDetailBean) in place, then post refresh() to the UI thread to
 * redraw the counts and selected states. Likes and rewards share the mData.nices list: the current
 * member's entry is found by member id, or a new one is made by createNiceEntry. bindParts must be
 * called before refresh or clickComment, since both dereference editOp.
 */
package so.ttq.holder.include;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import keyboard.ReplyXhsEmoticonsKeyBoard;
import keyboard.utils.EmoticonsKeyboardUtils;

import so.ttq.Config;
import so.ttq.dialog.imp.RewardDialog;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.domain.bean.share.ShareDetailNiceBean;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.ShareHelper;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.protocol.iprivate.post.SetNiceProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.protocols.SetRewardProtocol;

public class ShareDetailOpHolderTest extends BaseShareOpHolder<ShareDetailBean> {

    /**
     * Built on the first clickReward and reused afterwards; its callback reads mData when a reward
     * is sent, not when the dialog was built.
     */
    private RewardDialog rewardDialog;
    /**
     * Comment input bar set through bindParts; there is no null check before use.
     */
    private ReplyXhsEmoticonsKeyBoard editOp;

    public ShareDetailOpHolderTest(Context context) {
        super(context);
    }

    public void bindParts(ReplyXhsEmoticonsKeyBoard editOp) {
        this.editOp = editOp;
    }

    /**
     * A status of 1 likes the share and any other value unlikes it. A progress dialog stays up
     * while SetNiceProtocol is submitted off the UI thread. On failure the server message is shown
     * instead of changing local state.
     */
    protected void nice(final int status) {
        super.nice(status);

        /**
         * 还有网络连接交互
         */
        final Activity context = (Activity) mContext;
        // Created and shown on the calling thread but dismissed from the worker thread through
        // DialogHelper with the activity.
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(context, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // submit() blocks, which is why this runs inside the worker Runnable.
                SetNiceProtocol proto = new SetNiceProtocol(context, mData.shareId, status);
                final boolean isSuc = proto.submit();
                if (isSuc) {
                    if (1 == status) {
                        //点赞 查看本地是否已经存在该用户
                        for (NiceEntry entry : mData.nices) {
                            // If the user is already in the list, the status flips; an entry
                            // not yet liked (e.g. one left by a reward) also raises commend_count.
                            if (entry.memberId == Config.User.memberID()) {
                                //已经存在该赞，只需要变更状态数据
                                if (entry.status != 1) mData.commend_count++;
                                entry.status = 1;
                                mData.isNice = true;
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh();

                                    }
                                });
                                // Dismissed here because the return below skips the dismissal at
                                // the end of run().
                                DialogHelper.dismissDialog(context, dialog);
                                return;
                            }
                        }
                        //如果用户第一次点赞
                        NiceEntry nice = createNiceEntry();
                        //状态更改为喜欢
                        nice.status = 1;
                        nice.memberId = Config.User.memberID();
                        // Appended to the end of the list; ShareNiceHolder inserts each item at
                        // index 0, so this newest entry is drawn first.
                        mData.nices.add(nice);
                        mData.isNice = true;
                        //点赞加1
                        mData.commend_count++;

                    } else {
                        //取消赞 只需要更改用户状态
                        mData.isNice = false;
                    }

                    // View updates are posted to the UI thread because this code runs on the
                    // worker thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });

                } else {
                    // String concatenation turns a null message into the text "null" rather than
                    // throwing.
                    THintUtil.t(context, proto.getDataPackage().message + "");
                }

                DialogHelper.dismissDialog(context, dialog);
            }
        });
    }

    @Override
    protected void clickSocialShare() {
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                // Runs off the UI thread; only the first element of the returned link list is
                // read, so an empty list would throw.
                GetShareLinkProtocol proto = new GetShareLinkProtocol(mContext, 2, "" + mData.shareId);
                if (proto.submit()) {
                    final String title = proto.getData().get(0).getTitle();
                    final String summary = proto.getData().get(0).getSummary();
                    final String url = proto.getData().get(0).getUrl();
                    final String pic = proto.getData().get(0).getTitle_img();
                    // The share call is queued through shareEvent.post rather than run on this
                    // worker thread.
                    shareEvent.post(new Runnable() {

                        @Override
                        public void run() {
                            new ShareHelper(mContext).shareUrl(mContext, shareEvent, title, summary, url,
                                    pic);
                        }
                    });
                } else {
                    THintUtil.t("" + proto.getDataPackage().message);
                }

            }
        });
    }

    /**
     * Fills a ShareDetailNiceBean from the stored member profile, falling back to an empty icon
     * path, a null nickname and 0 for birthday, plan and gender. Callers set status and point
     * afterwards. The concrete type matters because ShareNiceHolder casts every entry to
     * ShareDetailNiceBean.
     */
    protected NiceEntry createNiceEntry() {
        ShareDetailNiceBean nice = new ShareDetailNiceBean();
        nice.memberId = Config.User.memberID();
        SSTDeployHelper memberHelper = Config.User.createMemberHelper();
        nice.iconPath = memberHelper.get("icon", "");
        nice.nickName = memberHelper.get("nickName", null);
        nice.birthday = memberHelper.get("birthday", 0L);
        nice.plan = memberHelper.get("plan", 0);
        nice.gender = memberHelper.get("gender", 0);

        return nice;
    }

    /**
     * Does nothing until mData is set. A zero count shows a label instead of a number: tipsCount 0
     * shows "打赏", while tipsCount 3 shows "3".
     */
    public void refresh() {
        if (mData == null)
            return;

        tips_num.setText(mData.tipsCount == 0 ? "打赏" : String.valueOf(mData.tipsCount));
        nice.setText(mData.commend_count == 0 ? "赞" : String.valueOf(mData.commend_count));
        comm_num.setText(mData.reply_count == 0 ? "评论" : String.valueOf(mData.reply_count));

        niceEvent.setSelected(mData.isNice);
        rewardEvent.setSelected(mData.isReward);

        // Re-points the comment editor at the share author on every refresh.
        editOp.setEditComment(mData.memberId());
    }


    /**
     * Swaps this bar for the comment keyboard bar, targets the author, then opens the soft
     * keyboard on the chat input.
     */
    @Override
    protected void clickComment() {
        super.clickComment();
        editOp.getKeyboardBar().setVisibility(View.VISIBLE);
        editOp.setEditComment(mData.memberId());
        getView().setVisibility(View.GONE);
        EmoticonsKeyboardUtils.openSoftKeyboard(editOp.getEtChat());
    }

    @Override
    protected void clickReward() {
        // The reward dialog's callback holds the network work; this method only builds the dialog
        // once and shows it.
        super.clickReward();
        //打赏接口
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(mContext);
            rewardDialog.setmOpReward(new RewardDialog.OpReward() {
                @Override
                public void reward(final int point) {
                    // 连接网络
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Sends the share id, the author id and the chosen point value.
                            final SetRewardProtocol protocol = new SetRewardProtocol(mData.shareId, mData.memberId, 1, point);
                            try {
                                AppDataParcel appDataParcel = protocol.submit();
                                if (appDataParcel.isSucceed()) {
                                    // tipsCount rises only on the first successful reward while
                                    // isReward is false, so repeat rewards keep the count
                                    // unchanged.
                                    if (!mData.isReward) {
                                        mData.tipsCount++;
                                        mData.isReward = true;
                                    }

                                    //如果点赞列表中已存在该用户,只需要直接设置分数，并且更新状态
                                    for (NiceEntry entry : mData.nices) {
                                        if (entry.memberId == Config.User.memberID()) {
                                            // The point is overwritten, not summed, and the
                                            // entry's like status is kept.
                                            entry.point = point;
                                            //更新视图
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    refresh();
                                                }
                                            });
                                            // Returning here also skips the message hint further
                                            // down, so only this path shows no server message.
                                            return;
                                        }
                                    }
                                    //如果用户第一次打赏
                                    NiceEntry nice = createNiceEntry();
                                    //状态为未点赞
                                    nice.status = 0;
                                    nice.memberId = Config.User.memberID();
                                    nice.point = point;
                                    mData.nices.add(nice);
                                    // Reached only when the member had no entry yet, which means
                                    // they had not liked the share.
                                    mData.isNice = false;
                                    //更新视图
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            refresh();
                                        }
                                    });
                                }
                                // Shown after a new reward entry is added or after a failed
                                // submit.
                                THintUtil.t(appDataParcel.message());
                            } catch (Protocol.ProtocolException e) {
                                e.printStackTrace();
                                THintUtil.t("" + e.getMessage());
                            }
                        }
                    });
                }
            });
        }
        // Shown on every click, whether the dialog is new or reused.
        rewardDialog.show();
    }
}
