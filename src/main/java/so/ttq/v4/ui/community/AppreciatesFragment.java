/*
 * Shows one tab's paged list of AtMeBean records, loaded through MePartakeViewModel. initData sets
 * up events, the adapter and the view model in that order, because the view model observers write
 * into mAdapter. It then passes the tab type to the view model and starts a refresh.
 * Pull-to-refresh calls doRefresh. Reaching the end of the list calls doLoadMore with the dateTime
 * of the last row. LiveData observers replace or extend the adapter data and close the refresh and
 * load-more indicators. Each row combines the publisher header, the liked content, the kind of
 * action, and the quoted reply when there is one.
 */
package so.ttq.v4.ui.community;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.FragmentMePartakeBinding;
import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.BaseFragment_v4;
import so.ttq.v4.domain.bis.community.Publisher;
import so.ttq.v4.network.util.LoadMoreState;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.community.partake.MePartakeViewModel;
import so.ttq.v4.ui.widgets.UserInfoItemNView;

public class AppreciatesFragment extends BaseFragment_v4 {

    private FragmentMePartakeBinding binding;

    private MePartakeViewModel viewModel;
    private InnerAdapter mAdapter;

    /**
     * The type is stored under "key" and read back in initData. In the activity it is the pager
     * position.
     */
    public static AppreciatesFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("key", type);
        AppreciatesFragment fragment = new AppreciatesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMePartakeBinding.inflate(inflater);
        return binding.getRoot();

    }

    @Override
    public void initData() {
        initEvent();
        initAdapter();
        initViewModel();

        // getArguments is only set when the fragment is built through newInstance. Any other
        // construction leaves it null.
        int type = getArguments().getInt("key");
        // Passes the tab type before the first refresh, so the refresh loads that type.
        viewModel.appreciateType(type, 0);

        // Posted so the refresh starts after the layout pass. The refresh listener from initEvent
        // then calls doRefresh.
        binding.srlView.post(() -> binding.srlView.autoRefresh());
    }

    private void initEvent() {
        binding.srlView.setOnRefreshListener(srl -> viewModel.doRefresh());
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MePartakeViewModel.class);

        // setList replaces every row. A null or empty result also shows the empty-state layout.
        viewModel.getRefreshData().observe(this, refresh -> {
            mAdapter.setList(refresh);
            if(null == refresh || refresh.isEmpty()) {
                mAdapter.setEmptyView(R.layout.app_pager_state_empty);
            }
        });

        // Rows from later pages are appended after the current rows.
        viewModel.getLoadMoreData().observe(this, loadMore -> {
            mAdapter.addData(loadMore);
        });
        // Closes the pull-to-refresh indicator only if it is still running.
        viewModel.getRefresh().observe(this, refresh -> {
            if (binding.srlView.isRefreshing()) binding.srlView.finishRefresh();
        });

        // Pull-to-refresh is turned off while a load-more is in START state, so the two can't run
        // at once. NOT_MORE ends paging; every other state closes the footer so the next load can
        // run.
        viewModel.getLoadMore().observe(this, state -> {
            binding.srlView.setEnableRefresh(state != LoadMoreState.START);
            if (state == LoadMoreState.NOT_MORE) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new InnerAdapter();
        // A tap opens the post detail screen for the row's shareId.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(PostedDetailAty.createIntent(mContext, mAdapter.getItem(position).shareId)));

        // Load-more doesn't fire when the rows don't fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener(){

            @Override
            public void onLoadMore() {
                // Uses the dateTime of the last row as the paging cursor. Load-more only fires
                // after rows exist, so the list is not empty here.
                viewModel.doLoadMore(mAdapter.getData().get(mAdapter.getData().size() - 1).dateTime);
            }
        });

        binding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvView.setAdapter(mAdapter);
    }

    private void internalShowUserDetailed(long memberId) {
        UserInfoEnterLogic.enterUserInfoLauncher(requireActivity(),memberId);
    }

    /**
     * Implements LoadMoreModule so the adapter provides the getLoadMoreModule used above.
     */
    private class InnerAdapter extends BaseQuickAdapter<AtMeBean, BaseViewHolder> implements LoadMoreModule {

        public InnerAdapter(){
            super(R.layout.item_me_appreciate);
        }

        @Override
        protected void convert(BaseViewHolder holder, AtMeBean data) {
            Log.i("AtMeBean",data.toString());
            UserInfoItemNView userInfoItemView = holder.getView(R.id.uiv_view);
            Publisher publisher = data.buildPublisher();
            // The publisher is hidden only when the share is anonymous and the current user is not
            // the receiver. Example: share_is_anonymous 1 with the current user as receiver shows
            // the real publisher.
            publisher.setAnonymous(data.share_is_anonymous == 1 && Config.User.memberID() != data.receiveMemberid);
            userInfoItemView.setExtData(publisher);
            userInfoItemView.setOnClickUserListener(publisher1 -> {
                internalShowUserDetailed(data.memberId);
            });

            // The issue icon is shown only for records where isIssue is true.
            holder.setGone(R.id.iv_partake_issue, !data.isIssue());

            TextView mTvContent = holder.getView(R.id.tv_share_content);
            // Builds the text as the @-users placed at the front, then the at_share string, then
            // the emoji-parsed content. Example: @A, then the at_share text, then the body. The
            // @-users part is only added when shareAtMeList has entries.
            SpannableStringBuilder mSb = new SpannableStringBuilder();
            mSb.clear();
            mSb.append(getString(R.string.at_share));
            if (!data.shareAtMeList.isEmpty()) {
                SpannableStringBuilder atUser = AnalysisAtUserUtil.atUser(mContext, data.shareAtMeList, mTvContent);
                mSb = mSb.insert(0, atUser);
            }
            mSb.append(AnalysisEmojiUtil.getExpressionString(mContext, data.shareContent));
            mTvContent.setText(mSb);
            // Runs after setText and receives both the TextView and the builder.
            AnalysisUrlUtil.getUrl(mContext, mTvContent, mSb);

           //发表的时间
            holder.setText(R.id.tv_me_view, data.date());

            TextView me_operation = holder.getView(R.id.tv_me_operation);
            TextView mTvComment = holder.getView(R.id.tv_me_comment);
            // Set so that links in the comment text react to taps.
            mTvComment.setMovementMethod(CustomLinkMovementMethod.getInstance());

            TextView shareReplyTv = holder.getView(R.id.tv_share_reply);
            SpannableStringBuilder shareReply = new SpannableStringBuilder();
            shareReply.clear();

           //点赞
            me_operation.setText("赞了");
            // recType picks the object label: 2 shows "your share", 16 shows "your comment", and
            // 512 uses the record's own content text.
            if(data.recType == 2){
                mTvComment.setText("你的分享");
            }else if(data.recType == 16){
                mTvComment.setText("你的评论");
            }else if(data.recType == 512){
                // startsWith() guarantees at least four characters, so substring(4) cannot throw. It
                // removes the first four characters, the length of "赞赏了你", which is shown
                // separately in the operation label.
                if(data.content.toString().startsWith("赞赏了你")){
                    me_operation.setText("赞赏了你");
                    me_operation.setTextSize(14);
                    me_operation.setTextColor(getContext().getColor(R.color.color_999999));
                    mTvComment.setText(data.content.toString().substring(4));
                    mTvComment.setTextSize(16);
                    mTvComment.setTextColor(getContext().getColor(R.color.color_292929));
                }else{
                    // Content that doesn't start with the praise prefix is shown whole, with
                    // default styling.
                    mTvComment.setText(data.content.toString());
                }
            }


            //回复评论的内容
            if (data.mReplyRef != null) {
                holder.setGone(R.id.rl_share_reply,false);
                //设置回复的内容
                SpannableStringBuilder mSb2 = new SpannableStringBuilder();
                mSb2.clear();
                // Shows the anonymous label instead of the nickname only when the share is
                // anonymous, the reply's author is the share's author, and that author is not the
                // current user.
                if (data.share_is_anonymous == 1 && data.shareMemberId == data.mReplyRef.member_id && data.shareMemberId != Config.User.memberID()) {
                    mSb2.append(mContext.getString(R.string.share_anonymity_user));
                } else {
                    mSb2.append(data.mReplyRef.nickname);
                }
                mSb2.append("：");
                // end covers the name plus the full-width colon, so the clickable span colors and
                // links the whole "name：" prefix.
                int end = mSb2.length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(mContext,R.color.color_00b9cd));
                    }

                    @Override
                    public void onClick(View widget) {
                        // Uses the same test as the label. Tapping an anonymous name shows a hint
                        // instead of opening a profile.
                        if (data.share_is_anonymous == 1 && data.shareMemberId == data.mReplyRef.member_id && data.shareMemberId != Config.User.memberID()){
                            Toasts.annonymityShow(getContext(),getResources().getString(R.string.share_anonymity_hint));
                        } else {
                            UserInfoEnterLogic.enterUserInfoLauncher(mContext, data.mReplyRef.member_id);
                        }
                    }
                };
                mSb2.setSpan(clickableSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The @-users of the parent reply are inserted right after "name：" and before the
                // reply content.
                int insertReplyContentPos = mSb2.length();
                if (data.mReplyRef.parentReplyAtMeList != null) {
                    SpannableStringBuilder stringBuilder1 = AnalysisAtUserUtil.atUser(mContext, data.mReplyRef.parentReplyAtMeList, shareReplyTv);
                    mSb2.insert(insertReplyContentPos, stringBuilder1);
                }
                mSb2.append(data.mReplyRef.content);
                // Emoji parsing runs over the whole assembled reply, name included. The photo URLs
                // are then taken from pictureBeanList through Guava's lazy transformed view.
                SpannableStringBuilder expressionStringB = AnalysisEmojiUtil.getExpressionStringB(mContext, mSb2);
                List<String> imageList = Lists.transform(data.mReplyRef.pictureBeanList, picture -> picture.sPhoto);
                shareReplyTv.setText(AnalysisUrlUtil.setImageInTextView(requireActivity(),expressionStringB,imageList));
                AnalysisUrlUtil.getUrl(mContext, shareReplyTv, expressionStringB);
                shareReplyTv.setMovementMethod(CustomLinkMovementMethod.getInstance());

            }else{
                holder.setGone(R.id.rl_share_reply,true);
            }

        }
    }

}
