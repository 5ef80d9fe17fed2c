/*
 * Wires the like, comment, share and reward buttons of one share item to server requests and
 * screens. Each network action runs on a worker thread through ThreadUtil, changes the bound mData
 * bean when it succeeds, and then posts refresh() back through a view so that the counters and
 * selected states are redrawn on the view's thread. Sharing first fetches a link and then builds a
 * Posted domain object from mData for the share dialog. Rewarding reuses one RewardDialog for
 * every click on this holder.
 */
package so.ttq.holder.include;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.dialog.imp.RewardDialog;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.domain.bean.share.NewShareNiceBean;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.NiceHelper;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.protocol.iprivate.post.SetNiceProtocol;
import so.ttq.ui.dlgs.CommunityPostMoreDialog;
import so.ttq.ui.dlgs.CreatePostImageDialog;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.data.constants.CurePlanConstant;
import so.ttq.v4.domain.bis.Gender;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.domain.bis.community.PostedImage;
import so.ttq.v4.domain.bis.community.PostedTopic;
import so.ttq.v4.domain.bis.community.Publisher;
import so.ttq.v4.protocols.SetRewardProtocol;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class NewShareOpHolder extends ShareOpHolder<NewShareBean> {


    private DefualtAdapter newShareAdapter;
    private Fragment fragment;
    /**
     * 红包的dialog
     */
    private RewardDialog rewardDialog;

    public NewShareOpHolder(Context context) {
        super(context);
    }

    public void setFragment(DefualtAdapter newShareAdapter, Fragment fragment) {
        this.newShareAdapter = newShareAdapter;
        this.fragment = fragment;

    }

    @Override
    protected void nice(final int status) {
        // The base version records the like statistic before any request is made.
        super.nice(status);

        // A blocking bar dialog stays up while the request runs and is dismissed after both
        // success and failure.
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(mView, dialog);

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The base onClick only ever calls nice(1), so the else branch below runs only if
                // another caller passes a different status.
                SetNiceProtocol protocol = new SetNiceProtocol(mContext, mData.shareId, status);
                if (protocol.submit()) {
                    // Liking appends an entry for the current member and raises commend_count. Any
                    // other status removes that member's entry, clears isNice and lowers
                    // commend_count.
                    if (1 == status) {
                        NiceEntry niceEntry = createNiceEntry();
                        niceEntry.status = 1;

                        mData.isNice = true;
                        mData.commend_count++;

                        mData.nices.add(niceEntry);
                    } else {
                        NiceHelper.remove(mData.nices, Config.User.memberID());
                        mData.isNice = false;
                        mData.commend_count--;
                    }
                    // Widgets may only be touched on the UI thread, so refresh() is posted through
                    // mView instead of being called on the worker thread.
                    mView.post(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                            mView.removeCallbacks(this);
                        }
                    });
                } else {
                    // The empty-string prefix stops a null server message from throwing; it shows
                    // as the text null instead.
                    THintUtil.t(mContext, "" + protocol.getDataPackage().message);
                }
                DialogHelper.dismissDialog(mView, dialog);

            }
        });
    }


    @Override
    protected void clickSocialShare() {


        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetShareLinkProtocol protocol = new GetShareLinkProtocol(mContext, 2, "" + mData.shareId);
                if (protocol.submit()) {
                    // Only the first ShareLinkBean is read. An empty list would throw on the
                    // worker thread before anything is shown.
                    final String title = ((List<ShareLinkBean>) protocol.getData()).get(0).getTitle();
                    final String content = ((List<ShareLinkBean>) protocol.getData()).get(0).getSummary();
                    final String url = ((List<ShareLinkBean>) protocol.getData()).get(0).getUrl();
                    final String imageUrl = ((List<ShareLinkBean>) protocol.getData()).get(0).getTitle_img();
                    // Posting through shareEvent moves building and showing the dialog onto the UI
                    // thread.
                    shareEvent.post(new Runnable() {
                        @Override
                        public void run() {
                            CommunityPostMoreDialog dialog = new CommunityPostMoreDialog();
                            // The option to create an image is offered only when the post has no
                            // videos.
                            boolean createImage = mData.videoList.isEmpty();
                            dialog.setCreateImage(createImage);
                            Posted posted = new Posted();
                            posted.setId(mData.id());
                            PostedTopic postedTopic = new PostedTopic();
                            postedTopic.setId(mData.getTopic().topicId);
                            postedTopic.setName(mData.getTopic().title);
                            posted.setTopic(postedTopic);
                            Publisher publisher = new Publisher();
                            // Only gendar value 1 maps to MALE; every other value, including 0,
                            // maps to FEMALE.
                            publisher.setGender(mData.gendar() == 1 ? Gender.MALE : Gender.FEMALE);
                            publisher.setIcon(mData.icon());
                            publisher.setShop_vip_img(mData.shop_vip_img);
                            publisher.setAge(mData.birthday());
                            publisher.setDiseaseDuration(mData.patient_year);
                            publisher.setCurePlan(CurePlanConstant.Kit.dataToDomain(mData.plan));
                            publisher.setId(mData.memberId());
                            publisher.setNickName(mData.nickName());
                            posted.setPublisher(publisher);
                            List<PostedImage> postedImages = new ArrayList<>();
                            // Each picture's size and its source and thumbnail paths are copied in
                            // list order into the domain image list.
                            for (PictureBean image : mData.pics()) {
                                PostedImage postedImage = new PostedImage();
                                postedImage.setHeight(image.height);
                                postedImage.setWidth(image.width);
                                postedImage.setSrcPath(image.sPhoto);
                                postedImage.setThumbPath(image.tPhoto);
                                postedImages.add(postedImage);
                            }
                            posted.setImgs(postedImages);
                            posted.setDate(mData.dateTime);
                            posted.setText(mData.content.toString());
                            dialog.setPosted(posted);
                            dialog.setActionListener(new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    // Only action code 1002 is handled here. It opens the
                                    // post-image dialog with the share url fetched above, and
                                    // every other code is ignored.
                                    if (integer == 1002) {
                                        CreatePostImageDialog createPostImageDialog = new CreatePostImageDialog(posted, url);
                                        // Showing the dialog needs mContext to be a
                                        // FragmentActivity; any other context throws
                                        // ClassCastException.
                                        createPostImageDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), null);
                                    }
                                    return null;
                                }
                            });
                            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), null);
                        }
                    });

                } else {
                    // On failure the server message is shown as a hint and no dialog opens.
                    THintUtil.t("" + protocol.getDataPackage().message);
                }

            }
        });
    }

    /**
     * Builds an entry that carries only the current member id; nice() sets its status before
     * adding it to mData.nices.
     */
    protected NiceEntry createNiceEntry() {
        NewShareNiceBean niceBean = new NewShareNiceBean();
        niceBean.memberId = Config.User.memberID();
        return niceBean;
    }

    @Override
    protected void clickComment() {
        super.clickComment();
        // The super call records the comment statistic before the post detail screen opens for
        // this shareId.
        Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
        mContext.startActivity(intent);


    }

    @Override
    protected void clickReward() {
        super.clickReward();
        // The dialog and its callback are created once and then reused. The callback reads mData
        // when a reward is sent, so it acts on whichever bean is bound at that moment.
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(mContext);
            rewardDialog.setmOpReward(new RewardDialog.OpReward() {
                @Override
                public void reward(final int point) {
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            SetRewardProtocol protocol = new SetRewardProtocol(mData.shareId, mData.memberId, 1, point);
                            try {
                                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                                if (parcel.isSucceed()) {
                                    // tipsCount rises only on the first successful reward from
                                    // this item, so rewarding the same item again leaves the count
                                    // unchanged.
                                    if (!mData.isReward) {
                                        mData.tipsCount++;
                                        mData.isReward = true;
                                    }
                                    mView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            refresh();
                                            mView.removeCallbacks(this);
                                        }
                                    });
                                }

                                // The server message is shown whether or not the reward succeeded.
                                THintUtil.t(parcel.message());

                            } catch (Protocol.ProtocolException e) {
                                // A ProtocolException from submit is logged, and its message is
                                // shown instead of the server reply.
                                e.printStackTrace();
                                THintUtil.t("" + e.getMessage());
                            }
                        }
                    });
                }
            });
        }
        rewardDialog.show();

    }

    @Override
    public void refresh() {
        // A zero count shows the label text instead of "0"; for example, tipsCount 3 shows "3" and
        // tipsCount 0 shows the reward label.
        tips_num.setText(mData.tipsCount == 0 ? ResourcesUtil.getString(R.string.widget_reward) : String.valueOf(mData.tipsCount));
        comm_num.setText(mData.reply_count == 0 ? ResourcesUtil.getString(R.string.widget_comments) : String.valueOf(mData.reply_count));
        niceEvent.setSelected(mData.isNice);
        rewardEvent.setSelected(mData.isReward);
        final int value = mData.commend_count;
        // The like counter follows the same rule, so commend_count 0 shows the share_nice text.
        nice.setText(value == 0 ? mContext.getText(R.string.share_nice) : value + "");
    }

}
