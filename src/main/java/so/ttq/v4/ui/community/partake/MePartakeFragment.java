/*
 * Shows a paged list of AtMeBean rows that MePartakeViewModel loads, where the index passed to
 * newInstance picks the request type the view model sends. Pull-to-refresh and the adapter's
 * load-more call doRefresh and doLoadMore. Four LiveData observers feed the results back into the
 * adapter and close the refresh and load-more indicators. Each row shows the publisher, the share
 * text with @-user spans, emoji and links, a label for the action plus its comment, and an
 * optional quoted reply.
 */
package so.ttq.v4.ui.community.partake;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.FragmentMePartakeBinding;
import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.BaseFragment_v4;
import so.ttq.v4.domain.bis.community.Publisher;
import so.ttq.v4.network.util.LoadMoreState;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.widgets.UserInfoItemNView;

/**
 * 页面功能描述：@我的
 */
public class MePartakeFragment extends BaseFragment_v4 {
    private FragmentMePartakeBinding binding;
    private MePartakeViewModel viewModel;
    private InnerAdapter mAdapter;

    /**
     * The index is stored under "key" and read back in initData, where it becomes the type
     * argument of setPartakeType.
     */
    public static MePartakeFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("key", index);
        MePartakeFragment atMeFrgment = new MePartakeFragment();
        atMeFrgment.setArguments(args);
        return atMeFrgment;
    }

    @Override
    @NonNull
    public View initView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMePartakeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The listeners set up here only read viewModel when they fire, so creating it afterwards
        // is fine. setPartakeType must run before the posted autoRefresh, because that refresh
        // sends the first request with the chosen type.
        initEvent();
        initAdapter();
        initViewModel();
        viewModel.setPartakeType(getArguments().getInt("key"), 2);
        // Posting defers autoRefresh until the refresh layout has been laid out. It then fires the
        // refresh listener, which calls doRefresh.
        binding.srlView.post(() -> binding.srlView.autoRefresh());
    }
    private void initEvent() {
        binding.srlView.setOnRefreshListener(refreshLayout ->
                viewModel.doRefresh());
    }
    private void initAdapter() {
        mAdapter = new InnerAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(PostedDetailAty.createIntent(mContext, mAdapter.getItem(position).shareId)));
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The cursor for the next page is the dateTime of the last loaded item, so this listener
        // relies on the list being non-empty when load-more fires. Load-more is not offered while
        // the rows do not fill the page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.doLoadMore(mAdapter.getData().get(mAdapter.getData().size() - 1).dateTime));

        binding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvView.setAdapter(mAdapter);
    }


    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MePartakeViewModel.class);

        // setList replaces all rows. The empty-state layout is set only when the result is null or
        // empty.
        viewModel.getRefreshData().observe(this, result -> {
            mAdapter.setList(result);
            if(result == null || result.isEmpty()) {
                mAdapter.setEmptyView(R.layout.app_pager_state_empty);
            }
        });

        // Appended rows come after the current list. An empty result adds nothing, and the
        // NOT_MORE state ends the footer.
        viewModel.getLoadMoreData().observe(this, result -> mAdapter.addData(result));

        viewModel.getRefresh().observe(this, refresh -> {
            if (binding.srlView.isRefreshing()) {
                binding.srlView.finishRefresh();
            }
        });

        viewModel.getLoadMore().observe(this, loadMoreState -> {
            // Pull-to-refresh is switched off while a load-more request is in flight (START) and
            // back on for END or NOT_MORE. Only NOT_MORE calls loadMoreEnd; every other state,
            // START included, calls loadMoreComplete.
            binding.srlView.setEnableRefresh(loadMoreState != LoadMoreState.START);
            if (loadMoreState == LoadMoreState.NOT_MORE) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    private void internalShowUserDetailed(long memberID) {
        UserInfoEnterLogic.enterUserInfoLauncher(requireActivity(), memberID);
    }


    //---------------------------------------------------  Internal classes  ---------------------------------------------------------------------
    private class InnerAdapter extends BaseQuickAdapter<AtMeBean, BaseViewHolder> implements LoadMoreModule {

        public InnerAdapter() {
            super(R.layout.item_me_partake);
        }

        /**
         * Rebinds every part of a recycled row. Each branch below sets visibility in both
         * directions so that state from a previous row does not carry over.
         */
        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(@NonNull BaseViewHolder holder, AtMeBean bean) {
            UserInfoItemNView userInfoItemView = holder.getView(R.id.uiv_view);
            Publisher publisher = bean.buildPublisher();
            // The publisher is hidden only when the share is flagged anonymous (1) and the viewer
            // is not the receiver. For example, with the flag at 1, viewer 5 and receiver 7 the
            // row is anonymous, but viewer 7 sees the real name.
            boolean anonymity = bean.share_is_anonymous == 1 && Config.User.memberID() != bean.receiveMemberid;
            publisher.setAnonymous(anonymity);

            userInfoItemView.setExtData(publisher);
            userInfoItemView.setOnClickUserListener(data ->
                    internalShowUserDetailed(bean.receiveMemberid));
            // The issue icon is shown only when isIssue() is true.
            holder.setGone(R.id.iv_partake_issue, !bean.isIssue());
            TextView textView = holder.getView(R.id.tv_share_content);

            //动态内容
            SpannableStringBuilder dynamicBuilder = new SpannableStringBuilder();
            dynamicBuilder.clear();
            // The text is built in order: the at_share string first, then the @-user spans
            // inserted at index 0 so they come before it, then the share content with emoji
            // appended.
            dynamicBuilder.append(getString(R.string.at_share));
            if(!bean.shareAtMeList.isEmpty()) {
                SpannableStringBuilder atUsersBuilder = AnalysisAtUserUtil.atUser(mContext,
                        bean.shareAtMeList, textView);
                dynamicBuilder = dynamicBuilder.insert(0, atUsersBuilder);
            }
            SpannableStringBuilder contentBuilder = AnalysisEmojiUtil
                    .getExpressionString(mContext, bean.shareContent);
            dynamicBuilder.append(contentBuilder);
            textView.setText(dynamicBuilder);
            // Link handling runs on the same builder after it has been set on the TextView.
            AnalysisUrlUtil.getUrl(mContext, textView, dynamicBuilder);

            holder.setText(R.id.tv_me_view, bean.date());
            TextView tvMePartake = holder.getView(R.id.tv_me_operation);
            TextView tvMePartakeComment = holder.getView(R.id.tv_me_comment);
            // The comment text holds clickable @-user spans, which only respond to taps with this
            // movement method.
            tvMePartakeComment.setMovementMethod(CustomLinkMovementMethod.getInstance());
            TextView tvShareReply = holder.getView(R.id.tv_share_reply);
            String value = "";
            // recType 1 uses partake_05 for a top-level comment (parentId 0) or partake_04 for a
            // reply, and shows the comment line. recType 2 or 16 uses partake_06, and any other
            // value uses partake_07; both hide the comment line.
            if (bean.recType == 1) {
                value = getString(bean.parentId == 0 ? R.string.partake_05 : R.string.partake_04);
                tvMePartakeComment.setVisibility(View.VISIBLE);
            } else if (bean.recType == 2 || bean.recType == 16) {
                value = getString(R.string.partake_06);
                tvMePartakeComment.setVisibility(View.GONE);
            } else {
                value = getString(R.string.partake_07);
                tvMePartakeComment.setVisibility(View.GONE);
            }
            tvMePartake.setText(value);

            SpannableStringBuilder meContentBuilder = new SpannableStringBuilder();
            meContentBuilder.clear();
            // Reply mentions are inserted at the start, then the emoji-parsed comment text is
            // appended. Pictures are added only when pictureBeanList is non-null.
            if (bean.replyAtMeList != null) {
                SpannableStringBuilder builder = AnalysisAtUserUtil.atUser(mContext, bean.replyAtMeList, tvMePartakeComment);
                meContentBuilder.insert(0, builder);

            }
            SpannableStringBuilder spannableStringBuilder = AnalysisEmojiUtil.getExpressionString(mContext, bean.content.toString());
            meContentBuilder.append(spannableStringBuilder);
            if (bean.pictureBeanList != null) {
                // Only each picture's sPhoto field is passed on to the image helper.
                List<String> photoList = Lists.transform(bean.pictureBeanList, input -> input.sPhoto);
                SpannableStringBuilder stringBuilder = AnalysisUrlUtil.setImageInTextView(requireActivity(), meContentBuilder, photoList);
                tvMePartakeComment.setText(stringBuilder);
            } else {
                tvMePartakeComment.setText(meContentBuilder);
            }
            AnalysisUrlUtil.getUrl(mContext, tvMePartakeComment, meContentBuilder);

            if (bean.mReplyRef != null) {
                // Passing false shows the quoted-reply block, since setGone hides it only when the
                // flag is true.
                holder.setGone(R.id.rl_share_reply, false);

                SpannableStringBuilder contentB = new SpannableStringBuilder();
                contentB.clear();
                // The quoted author's name is replaced by the anonymity label only when the share
                // is anonymous, the quoted author is the share author, and the viewer is someone
                // else.
                if (bean.share_is_anonymous == 1 && bean.shareMemberId == bean.mReplyRef.member_id && bean.shareMemberId != (Config.User.memberID())) {
                    contentB.append(mContext.getString(R.string.share_anonymity_user));
                } else{
                    contentB.append(bean.mReplyRef.nickname);
                }
                contentB.append("：");

                // The length is taken after the full-width colon is appended, so the clickable
                // span covers the name and the colon. For the name "Ann", the length is 4 and the
                // span covers 0 to 4.
                int nickNameLength = contentB.length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(MePartakeFragment.this.mContext, R.color.color_00b9cd));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // This repeats the naming condition at tap time. An anonymous author
                        // therefore shows a hint toast instead of opening a profile.
                        if (bean.share_is_anonymous == 1 && bean.shareMemberId == bean.mReplyRef.member_id && bean.shareMemberId != (Config.User.memberID())) {
                            Toasts.annonymityShow(getContext(), getResources().getString(R.string.share_anonymity_hint));
                        } else{
                            // 跳转用户
                            UserInfoEnterLogic.enterUserInfoLauncher(mContext, bean.mReplyRef.member_id);
                        }
                    }
                };
                contentB.setSpan(clickableSpan, 0, nickNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The mentions are inserted right after the "name：" prefix, so they sit between
                // the name and the reply content.
                int length = contentB.length();
                if (bean.mReplyRef.parentReplyAtMeList != null) {
                    SpannableStringBuilder b = AnalysisAtUserUtil.atUser(mContext, bean.mReplyRef.parentReplyAtMeList, tvShareReply);
                    contentB.insert(length, b);
                }
                contentB.append(bean.mReplyRef.content);

                // Emoji parsing runs over the whole assembled builder, including the name prefix
                // and the mentions.
                SpannableStringBuilder spanB = AnalysisEmojiUtil.getExpressionStringB(mContext, contentB);
                List<String> photoList = Lists.transform(bean.mReplyRef.pictureBeanList, (PictureBean input) -> input.sPhoto);
                SpannableStringBuilder stringBuilder = AnalysisUrlUtil.setImageInTextView(requireActivity(), spanB, photoList);
                tvShareReply.setText(stringBuilder);
                AnalysisUrlUtil.getUrl(mContext, tvShareReply, spanB);

                // This movement method lets the name span and mention spans in the reply react to
                // taps.
                tvShareReply.setMovementMethod(CustomLinkMovementMethod.getInstance());
            } else {
                holder.setGone(R.id.rl_share_reply, true);
            }
        }
    }
}
