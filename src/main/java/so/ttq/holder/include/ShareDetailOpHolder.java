/*
 * An action bar for a share detail page, built on the base share bar. A like tap posts the like on
 * a worker thread behind a progress dialog and, on success, adds the user's like to the bound
 * share and refreshes on the UI thread; a share tap requests the share link on a worker thread.
 * bindTabs must run before refresh, which writes the like tab's text.
 */
package so.ttq.holder.include;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import so.ttq.Config;
import so.ttq.adapter.imp.ShareDetailNiceAdapter;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.domain.bean.share.ShareDetailNiceBean;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.protocol.iprivate.post.SetNiceProtocol;
import so.ttq.utils.THintUtil;

/**
 * 分享详情底部操作
 *
 */
@Deprecated
public class ShareDetailOpHolder extends BaseShareOpHolder<ShareDetailBean> implements BaseEditOpHolder.EditOpListener {

    private ShareDetailNiceAdapter niceAdapter;
    private TabLayout.Tab commentTab;
    private TabLayout.Tab niceTab;
    private BaseEditOpHolder editOp;

    public ShareDetailOpHolder(Context context) {
        super(context);
    }

    /**
     * The label strings are kept as tab tags so refresh can rebuild each text from its label and a
     * count.
     */
    public void bindTabs(TabLayout.Tab mCommentTab, TabLayout.Tab mNiceTab, String commentSting, String niceSting) {
        commentTab = mCommentTab;
        niceTab = mNiceTab;
        commentTab.setTag(commentSting);
        niceTab.setTag(niceSting);
    }

    @Override
    protected void nice(final int status) {
        // super logs the like statistics event before the request starts.
        super.nice(status);
        /**
         * 点赞
         */
        final Activity context = (Activity) mContext;
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(context, dialog);

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                SetNiceProtocol p = new SetNiceProtocol(context, mData.shareId, status);
                // submit runs on the worker thread and its result picks the branch.
                if (p.submit()) {
                    // Status 1 marks the share as liked and adds the user's like; any other
                    // status clears the like.
                    if (1 == status) {
                        NiceEntry niceEntry = createNiceEntry();
                        niceEntry.status = 1;
                        // The bound share is updated in place, so the like shows without
                        // reloading: with commend_count 7, a success gives 8, one more entry in
                        // nices and isNice true.
                        mData.nices.add(niceEntry);
                        mData.commend_count++;
                        mData.isNice = true;
                    } else {
                        // The unlike branch leaves commend_count and nices unchanged.
                        mData.isNice = false;
                    }
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                            ((Activity) mContext).setResult(Activity.RESULT_OK);
                        }
                    });

                } else {
                    THintUtil.t(context,  p.getDataPackage().message + "");
                }
                // Reached after both outcomes, so the progress dialog closes either way.
                DialogHelper.dismissDialog(context, dialog);
            }
        });
    }

    @Override
    protected void clickSocialShare() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetShareLinkProtocol p = new GetShareLinkProtocol(mContext, 2, mData.shareId + "");
                if (p.submit()) {
                    // Only the first ShareLinkBean of the returned list is read for title,
                    // summary, url and image url.
                    String title = ((ShareLinkBean) ((List) p.getData()).get(0)).getTitle();
                    String summary = ((ShareLinkBean) ((List) p.getData()).get(0)).getSummary();
                    String url = ((ShareLinkBean) ((List) p.getData()).get(0)).getUrl();
                    String imgUrl = ((ShareLinkBean) ((List) p.getData()).get(0)).getTitle_img();
                    shareEvent.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                } else {
                    THintUtil.t(p.getDataPackage().message + "");
                }
            }
        });
    }

    /**
     * Builds a like entry for the current user from the stored member profile; absent keys fall
     * back to null, 0 or 0L.
     */
    protected NiceEntry createNiceEntry() {
        ShareDetailNiceBean niceEntry = new ShareDetailNiceBean();
        niceEntry.memberId = Config.User.memberID();
        SSTDeployHelper memberHelper = Config.User.createMemberHelper();
        niceEntry.iconPath = memberHelper.get("icon", null);
        niceEntry.nickName = memberHelper.get("nickName", null);
        niceEntry.birthday = memberHelper.get("birthday", 0l);
        niceEntry.plan = memberHelper.get("plan", 0);
        niceEntry.gender = memberHelper.get("gender", 0);
        return niceEntry;
    }


    @Override
    public void refresh() {
        niceEvent.setSelected(mData.isNice);
        // The count falls back to 0 when no like adapter is set, and a zero count leaves only the
        // label and a tab character.
        int count = niceAdapter == null ? 0 : niceAdapter.getItemCount();
        niceTab.setText(niceTab.getTag() + "\t" + (count == 0 ? "" : count));

    }

    @Override
    protected void clickComment() {
        super.clickComment();
        if (editOp != null) {
            // The editor is aimed at the share's member and shown only when an edit holder is
            // present.
            editOp.setEditComment(mData.memberId());
            editOp.show(true);
        }
    }

    @Override
    public void show() {
        mView.setVisibility(View.VISIBLE);
        mView.setEnabled(true);
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the bar's space in the layout while disabling it, so hiding does not
        // shift the content around it.
        mView.setVisibility(View.INVISIBLE);
        mView.setEnabled(false);
    }
}
