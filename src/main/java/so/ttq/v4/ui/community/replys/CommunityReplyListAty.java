/*
 * Shows one comment as a header above a paged list of its replies, and lets the user reply, like
 * the header or a reply, and open publishers' profiles. onCreate reads the post id and parent
 * comment from the intent and hands them to CommunityReplyListViewModel. From then on the activity
 * only observes the view model: refresh and load-more each expose state, data and result streams,
 * and while one of them is loading the other control is disabled. Replies are written in
 * EditCommentsAty, whose OK result may append the new reply locally. Any reply or like sets a
 * changed flag, so going back returns RESULT_OK to the caller.
 */
package so.ttq.v4.ui.community.replys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.core.kits.SpanKit;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.CommunityAtyReplylistBinding;
import so.ttq.databinding.CommunityHeaderReplyBinding;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.PostedImage;
import so.ttq.v4.helper.ListDataLoadMoreHelper;
import so.ttq.v4.helper.ListDataRefreshHelper;
import so.ttq.v4.ui.community.CommunityDlgs;
import so.ttq.v4.ui.community.inputs.EditCommentsAty;
import so.ttq.v4.ui.dlgs.awaits.likeit.AwaitLikeItDlgFgmt;
import so.ttq.v4.ui.widgets.AppTextView;
import so.ttq.v4.ui.widgets.CommunityPicGroup;
import so.ttq.v4.ui.widgets.DateTextView;
import so.ttq.v4.ui.widgets.UserInfoItemView;
import so.ttq.v4.ui.widgets.text.AppLinkMovementMethod;

public class CommunityReplyListAty extends BaseActivity {

    /**
     * Both ways of opening EditCommentsAty use this request code, tapping a row and tapping the
     * reply bar, so onActivityResult handles their results the same way.
     */
    private final int request_code_comment = 1;

    private CommunityAtyReplylistBinding binding;
    private CommunityReplyListViewModel viewModel;
    private InnerAdapter innerAdapter;
    private CommunityHeaderReplyBinding headBinding;

    /**
     * onCreate reads back the same two extra keys, so the keys here and there must match; the
     * comment travels as a Parcelable ReplyInList.
     */
    public static Intent createIntent(
        Context context,
        long postedId,
        ReplyInList comments
    ) {
        Intent intent = new Intent(context, CommunityReplyListAty.class);
        intent.putExtra("postedId", postedId);
        intent.putExtra("comments", comments);
        return intent;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing post id falls back to 0; without a parent comment the view model requests
        // nothing and reports NOT_MORE.
        final long postedId = getIntent().getLongExtra("postedId", 0);
        final ReplyInList comments = getIntent().getParcelableExtra("comments");
        // The post id and comment are set before any LiveData is observed, because getRefresh,
        // getCommentsHead and getTitleText use them on first access.
        viewModel = new ViewModelProvider(this).get(CommunityReplyListViewModel.class);
        viewModel.setPostedId(postedId);
        viewModel.setComments(comments);

        binding = CommunityAtyReplylistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        innerAdapter = new InnerAdapter();
        // Reaching the end of the list asks the view model for the next page, and the result comes
        // back through the load-more observers below.
        innerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.doLoadMore());
        innerAdapter.setOnItemClickListener((adapter, view, position) -> {
            final ReplyInList result = innerAdapter.getItem(position);
            // 禁止对自己评论回复
            if (Config.User.memberID() == result.getComments().getPublisher().getId()) return;

            // The row's adapter position goes to the editor, while the reply bar below passes -1
            // for the header comment. An anonymous publisher is named with a fixed placeholder
            // instead of their nickname.
            startActivityForResult(EditCommentsAty.createReplyComments(
                this,
                viewModel.getPostedId(),
                result.getComments().getId(),
                result.getComments().getPublisher().getId(),
                result.getComments().getPublisher().isAnonymous()
                    ? "匿名用户" : result.getComments().getPublisher().getNickName(),
                position
            ), request_code_comment);
        });

        binding.communityRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.communityRecyclerview.setAdapter(innerAdapter);
        binding.communityRefreshlayout.setOnRefreshListener(layout -> viewModel.doRefresh());
        // The reply bar always replies to the header comment held by the view model, not to any
        // row.
        binding.communityReplyClick.setOnClickListener(view -> {
            startActivityForResult(EditCommentsAty.createReplyComments(
                this,
                viewModel.getPostedId(),
                viewModel.getComments().getComments().getId(),
                viewModel.getComments().getComments().getPublisher().getId(),
                viewModel.getComments().getComments().getPublisher().isAnonymous()
                    ? "匿名用户" : viewModel.getComments().getComments().getPublisher().getNickName(),
                -1
            ), request_code_comment);
        });

        // region refresh
        viewModel.getRefresh().getState().observe(this, result -> innerAdapter.getLoadMoreModule().setEnableLoadMore(!result));
        // Calling getRefresh in the line above starts the first page load, and its state observer
        // disables load-more while a refresh runs; each refreshed page replaces the adapter's
        // whole list.
        viewModel.getRefresh().getData().observe(this, result -> innerAdapter.setList(result));
        viewModel.getRefresh().getResult().observe(this, result -> {
            // A new helper is built for each result and maps SUCCESS, NOT_MORE or FAIL onto the
            // refresh layout and the adapter; its reset action starts another refresh.
            new ListDataRefreshHelper(binding.communityRefreshlayout)
                .setOnResetListener(() -> binding.communityRefreshlayout.autoRefresh())
                .check(innerAdapter, result);
        });
        // endregion refresh

        // region load more
        viewModel.getLoadMore().getState().observe(this, result -> binding.communityRefreshlayout.setEnableRefresh(!result));
        // Both loaded pages and replies appended by appendComments arrive here and go after the
        // existing rows.
        viewModel.getLoadMore().getData().observe(this, result -> innerAdapter.addData(result));
        viewModel.getLoadMore().getResult().observe(this, result -> {
            new ListDataLoadMoreHelper().check(innerAdapter, result);
        });
        // endregion load more

        viewModel.getCommentsHead().observe(this, result -> {

            // The header view is inflated and attached only on the first emission; later
            // emissions, such as after a like on the header, only rebind its contents.
            if (null == headBinding) {
                headBinding = CommunityHeaderReplyBinding.inflate(getLayoutInflater(), null, false);
                headBinding.getRoot().setOnLongClickListener(view -> {
                    // Long-pressing the header opens the comment actions picker, and its
                    // completion callback closes this screen.
                    CommunityDlgs.showCommentsListPicker(
                        this,
                        viewModel.getComments().getComments(),
                        getSupportFragmentManager(),
                        this::finish
                    );
                    return true;
                });
                innerAdapter.addHeaderView(headBinding.getRoot());
            }

            internalShowUserInfo(headBinding.communityUserinfo, result);
            internalShowDate(headBinding.communityUserinfo.getDateTextView(), result);
            // Passing -1 marks the header, so a finished like re-emits the header through the view
            // model instead of notifying an adapter row.
            internalShowLikeItTv(headBinding.communityLikeitTv, result, -1);
            internalShowLikeItImv(headBinding.communityLikeitImv, result, -1);
            internalShowPics(headBinding.communityPicgroup, result);
            internalShowLikeItUi(headBinding.communityLikeitTv, headBinding.communityLikeitImv, result);

            headBinding.communityCommentsTv.setText(result.getText());

            // 禁止对自己评论回复
            if (result.getComments().getPublisher().getId() ==  Config.User.memberID()) {
                binding.communityReplyClick.setVisibility(View.GONE);
            }

        });

        viewModel.getTitleText().observe(this, result -> binding.appTitleTv.setText(result));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells EditCommentsAty to clear its stored comment for this context once this screen is
        // destroyed.
        EditCommentsAty.clearComment(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode
            // 评论回复
            && request_code_comment == requestCode) {
            // Every successful reply counts as a change, even one that is not shown here yet, so
            // going back reports RESULT_OK.
            viewModel.setChanged(true);
            // 不需要插入新的评论，因为翻页加载
            if (innerAdapter.getLoadMoreModule().hasLoadMoreView()
                // 锁定加载
                && LoadMoreStatus.End != innerAdapter.getLoadMoreModule().getLoadMoreStatus()) {
                return;
            }
            // This line is reached only when there is no load-more view or loading has reached
            // End, meaning every page is already shown. The new reply is then appended at the end;
            // otherwise it would come in with a later page.
            final Comments result = data.getParcelableExtra("comments");
            viewModel.appendComments(result);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned only after a reply or like changed something; in every other case
        // the default back handling runs.
        if (viewModel.isChanged()) {
            setResult(Activity.RESULT_OK);
            finish();
        } else super.onBackPressed();
    }

    /**
     * Lists.transform gives a lazy view of the image source paths, which is copied into an array
     * only when a picture is tapped; the tapped index is passed through to the preview.
     */
    void internalShowPics(CommunityPicGroup picGroup, ReplyInList result) {

        picGroup.setOnPicClickListener(clickIdx -> {
            final List<String> paths = Lists.transform(result.getComments().getImgs(), PostedImage::getSrcPath);
            PhotoPreviewActivity.into(this, paths.toArray(new String[paths.size()]), clickIdx);
        });
        picGroup.setExtPics(result.getComments().getImgs());

    }

    /**
     * The like icon and the count open the same like dialog, with the same item and position.
     */
    void internalShowLikeItImv(View communityLikeitTv, ReplyInList result, int position) {
        communityLikeitTv.setOnClickListener(v -> internalShowLikeItAwait(result, position));
    }

    void internalShowLikeItTv(AppTextView communityLikeitTv, ReplyInList result, int position) {
        communityLikeitTv.setOnClickListener(v -> internalShowLikeItAwait(result, position));
        // Appending an empty string turns the count into text, so setText(int) is not called,
        // which would treat the count as a resource id.
        communityLikeitTv.setText(result.getComments().getLikeItCount() + "");
    }

    /**
     * The dialog reports a boolean result, which becomes the item's like flag. After updating the
     * item it either re-emits the header or redraws the matching row.
     */
    void internalShowLikeItAwait(ReplyInList result, int position) {
        AwaitLikeItDlgFgmt fgmt = AwaitLikeItDlgFgmt.likeComments(viewModel.getPostedId(), result.getComments().getId(), true);
        fgmt.setListener(circleUnifiedResult -> {
            result.setLikeIt(circleUnifiedResult);
            // The count moves by one in the direction of the result: a count of 5 becomes 6 on
            // true and 4 on false.
            result.getComments().setLikeItCount(circleUnifiedResult ?
                result.getComments().getLikeItCount() + 1 : result.getComments().getLikeItCount() - 1);

            // 头部评论
            if (position == -1){
                viewModel.doRefreshHeader();
            }else {
                // The row is looked up again because its position may have shifted. indexOf falls
                // back to reference equality, since ReplyInList defines no equals. Data indices
                // leave out the header, so with one header the item at index 2 is redrawn at
                // adapter position 3.
                final int index = innerAdapter.getData().indexOf(result);
                if (index >= 0) innerAdapter.notifyItemChanged(index + innerAdapter.getHeaderLayoutCount());
            }

            // Likes also count as a change, so going back returns RESULT_OK.
            viewModel.setChanged(true);
        });
        fgmt.show(getSupportFragmentManager(), null);
    }

    void internalShowDate(DateTextView communityDateTv, ReplyInList result) {
        communityDateTv.setTime(result.getComments().getDate());
    }

    /**
     * Tapping the user info opens the publisher's profile by id.
     */
    void internalShowUserInfo(UserInfoItemView userInfoItemView, ReplyInList result) {
        userInfoItemView.setExtData(result.getComments().getPublisher());
        userInfoItemView.setOnClickUserListener(userInfoData -> UserInfoEnterLogic.enterUserInfoLauncher(this, result.getComments().getPublisher().getId()));
    }

    /**
     * A liked item shows both views selected and disabled, with blue text; disabled views ignore
     * clicks, so the like dialog cannot open again. An unliked item is enabled and gray.
     */
    void internalShowLikeItUi(AppTextView likeItTv, View likeItImv, ReplyInList replyInList) {
        if (replyInList.isLikeIt()) {
            likeItTv.setSelected(true);
            likeItTv.setEnabled(false);
            likeItImv.setSelected(true);
            likeItImv.setEnabled(false);
            likeItTv.setTextColor(getResources().getColor(R.color.app_fout_blue));
        } else {
            likeItTv.setSelected(false);
            likeItTv.setEnabled(true);
            likeItImv.setSelected(false);
            likeItImv.setEnabled(true);
            likeItTv.setTextColor(getResources().getColor(R.color.app_fout_gray));
        }
    }

    /**
     * Implementing LoadMoreModule gives this adapter the load-more footer that the activity's
     * paging and its onActivityResult check rely on.
     */
    private class InnerAdapter extends BaseQuickAdapter<ReplyInList, BaseViewHolder> implements LoadMoreModule {

        public InnerAdapter() {
            super(R.layout.community_item_reply);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, ReplyInList replyInList) {

            // Long-pressing a row opens the comment actions picker; its callback removes this
            // reply from the adapter.
            baseViewHolder.itemView.setOnLongClickListener(view -> {
                CommunityDlgs.showCommentsListPicker(
                    getApplicationContext(),
                    replyInList.getComments(),
                    getSupportFragmentManager(),
                    () -> remove(replyInList)
                );
                return true;
            });

            // 用户信息
            UserInfoItemView userInfo = ((UserInfoItemView) baseViewHolder.findView(R.id.community_userinfo));
            internalShowUserInfo(userInfo, replyInList);
            internalShowDate(userInfo.getDateTextView(), replyInList);
            // 点赞数据
            final AppTextView likeItTv = baseViewHolder.findView(R.id.community_likeit_tv);
            // Any position other than -1 marks a list row; the row's current position is looked
            // up again when the like completes.
            internalShowLikeItTv(likeItTv, replyInList, baseViewHolder.getAdapterPosition());
            final View likeItImv = baseViewHolder.findView(R.id.community_likeit_imv);
            internalShowLikeItImv(likeItImv, replyInList, baseViewHolder.getAdapterPosition());
            internalShowLikeItUi(likeItTv, likeItImv, replyInList);

            // 所有图片
            CommunityPicGroup picGroup = baseViewHolder.findView(R.id.community_picgroup);
            internalShowPics(picGroup, replyInList);

            // When a reply names a receiver, the text becomes "回复" + name + "：" + text. The
            // receiver's name gets a click span and the dominant color, and the name is passed to
            // SpanKit.addSpan along with the full text.
            if (null != replyInList.getComments().getReceiver()) {
                final String name = replyInList.getComments().getReceiver().getNickName();
                final String text = "回复" + name + "：" + replyInList.getText();
                final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
                SpanKit.addSpan(
                    stringBuilder, text, name,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    new CharacterStyle[]{
                        new SpanKit.ClickSpan(new GuestOnClickListenerDecorator(view -> {
                            // 匿名就不跳转 飘字提醒
                            if (name.equals("匿名用户")) {
                                Toasts.annonymityShow(getContext(), getResources().getString(R.string.share_anonymity_hint));
                            } else {
                                UserInfoEnterLogic.enterUserInfoLauncher(getContext(), replyInList.getComments().getReceiver().getId(), viewModel.getPostedId());
                            }
                        })),
                        new ForegroundColorSpan(getResources().getColor(R.color.app_dominant_hue))
                    }
                );
                TextView textView = baseViewHolder.getView(R.id.community_comments_tv);
                textView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
                // The movement method passes taps on the text to its spans, so the name can be
                // clicked.
                textView.setMovementMethod(AppLinkMovementMethod.getInstance());
            }else baseViewHolder.setText(R.id.community_comments_tv, replyInList.getText());

        }
    }
}
