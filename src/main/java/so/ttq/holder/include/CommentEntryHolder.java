/*
 * Shows a post's hot comments and a "more" link, and opens the post's detail screen when they are
 * tapped. setData passes the NewShareBean and its hotcomments to a CommentListView. refresh shows
 * the list only when there are hot comments and the link only when the post has more than three
 * comments. Taps on the whole view and on the link go through GuestOnClickListenerDecorator, while
 * taps inside the list check Config.App.status themselves and send users without an account to
 * Login.
 */
package so.ttq.holder.include;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ui.AnonymityToast;
import so.ttq.ui.weiget.CommentListView;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class CommentEntryHolder extends BasePostionHolder<NewShareBean, View> {

    private TextView tv_more;
    private CommentListView commentList;

    public CommentEntryHolder(Context context) {
        super(context);
    }

    private Fragment fragment;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.include_share_comment, null);
        tv_more = (TextView) v.findViewById(R.id.id_textview_01);
        commentList = (CommentListView) v.findViewById(R.id.commentList);
        commentList
                .setOnClickListener(new CommentListView.OnClickListener() {

                    @Override
                    public void onItemClick(int index) {
                        if (Config.App.status() == Config.App.STATUS_HAS_USER) {
                            Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
                            mContext.startActivity(intent);
                        } else {
                            Login.into(AppAgentX.getApplication());
                        }
                    }

                    @Override
                    public void onItemClickable(String id) {
                        if (Config.App.status() == Config.App.STATUS_HAS_USER) {
                            // Tapping the post's author on an anonymous post shows a hint instead
                            // of opening the profile, unless the author is the current user. For
                            // example, with author 42 and viewer 7 the hint appears, and with
                            // viewer 42 the profile opens.
                            if (Long.parseLong(id) == mData.memberId && Long.parseLong(id) != Config.User.memberID()) {
                                if (mData.is_anonymous() == 1) {
                                    AnonymityToast.makeText(mContext, mContext.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            UserInfoEnterLogic.enterUserInfoLauncher(mContext, Long.parseLong(id));
                        } else {
                            Login.into(AppAgentX.getApplication());
                        }
                    }

                    @Override
                    public void onItemLongClick(int index) {

                    }
                });

        v.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
                mContext.startActivity(intent);
            }
        }));
        tv_more.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the "num_share_showAll" statistics event before opening the detail
                // screen.
                TTQStatisticsManager.onEvent(mContext, "num_share_showAll");
                Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
                mContext.startActivity(intent);
            }
        }));
        return v;
    }

    @Override
    public void refresh() {
        // mData and its hotcomments and comments lists must be set before refresh runs. For
        // example, 5 comments with 2 hot ones show both the list and the link, while 3 comments
        // hide the link.
        if (mData.hotcomments.size() > 0) {
            commentList.setVisibility(View.VISIBLE);

        } else {
            commentList.setVisibility(View.GONE);
        }
        if (mData.comments.size() > 3) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(NewShareBean data) {
        super.setData(data);

        // The list view receives both the whole bean and its hot comment list.
        commentList.setData(mData);
        commentList.setDatas(mData.hotcomments);
    }

}
