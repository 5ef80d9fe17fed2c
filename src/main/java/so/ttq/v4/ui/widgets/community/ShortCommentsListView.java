/*
 * Shows a short comment list in a RecyclerView, with one more row at the end that opens the full
 * thread. setExtData copies the caller's comments into the adapter's own list and hides the whole
 * view when there are none. The adapter shows at most maxCount comment rows, then the "more" row.
 * Each comment row is drawn as one spannable text line: the user names can be tapped, and each
 * picture gets a link. Taps on users, comments and the "more" row go to the listeners the caller
 * sets.
 */
package so.ttq.v4.ui.widgets.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.kits.SpanKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.databinding.WidgetItemCommentsShortBinding;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.VerticalImageSpan;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;
import so.ttq.v4.ui.widgets.text.AppLinkMovementMethod;

/**
 * 精简评论区域
 */
public class ShortCommentsListView extends FrameLayout {

    /**
     * Kept so the adapter can read the total comment count live and pass the same object back to
     * the "more" listener.
     */
    private ExtData extData;
    private InnerCommentsAdapter commentsAdapter;
    private OnClickUserListener onClickUserListener;//点击用户
    private OnClickCommentsListener onClickCommentsListener;//点击评论
    private OnClickMoreListener onClickMoreListener;//点击更多
    /**
     * Left at 0 unless setMaxCount is called.
     */
    private int maxCount; //最大显示数量
    private boolean isShowCommentsCount=false;//显示评论回复数
    private boolean isShowTextAllLine=false;//文字显示全部
    /**
     * Used as the line limit for every row unless isShowTextAllLine is true.
     */
    private int textMaxLine=2;
    private RecyclerView recyclerView;

    public ShortCommentsListView(Context context) {
        super(context);
        init(context);
    }

    public ShortCommentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShortCommentsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShortCommentsListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    private void init(Context context) {
        // The layout is attached to this FrameLayout. In the layout editor the method returns
        // before the RecyclerView and adapter are set up, so only the static layout is drawn.
        LayoutInflater.from(context).inflate(R.layout.widget_comments_short, this, true);
        if (isInEditMode()) {
            return;
        }
        recyclerView = findViewById(R.id.widget_recyclerview);
        recyclerView.setLayoutManager(new ScrollableLinearLayoutManager(context)
                .setCanScrollVertically(true)
                .setCanScrollHorizontally(true));
        commentsAdapter = new InnerCommentsAdapter();
        recyclerView.setAdapter(commentsAdapter);
    }

    public void setOnClickUserListener(OnClickUserListener onClickUserListener) {
        this.onClickUserListener = onClickUserListener;
    }

    public void setOnClickCommentsListener(OnClickCommentsListener onClickCommentsListener) {
        this.onClickCommentsListener = onClickCommentsListener;
    }

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
    }

    public void setMaxCount(int maxCount) {
        // The list is refreshed because getItemCount and getItemViewType both depend on maxCount.
        this.maxCount = maxCount;
        commentsAdapter.notifyDataSetChanged();
    }
    /*
    * 是否显示共多少条回复
    * */
    public void setShowCommentsCount(boolean showCommentsCount) {
        isShowCommentsCount = showCommentsCount;
        commentsAdapter.notifyDataSetChanged();
    }
    /*
    * 文字全部显示
    * */
    public void setShowTextAllLine(boolean showTextAllLine) {
        // No refresh happens here. The new line limit is used the next time rows are bound.
        isShowTextAllLine = showTextAllLine;
    }
    /*
    * 文字默认行数设置
    * */
    public void setTextMaxLine(int textMaxLine) {
        // Like the flag above, this is only read in onBindViewHolder.
        this.textMaxLine = textMaxLine;
    }

    public void setExtData(ExtData extData) {
        // A null list and an empty list are handled the same way: the adapter list is cleared and
        // the view is hidden. A non-empty list is copied, so later changes to the caller's list
        // only show after another setExtData call.
        this.extData = extData;
        if (extData.getComments()==null){
            setVisibility(GONE);
            commentsAdapter.comments.clear();
            commentsAdapter.notifyDataSetChanged();
        }else {
            if (extData.getComments().size()==0){
                setVisibility(GONE);
                commentsAdapter.comments.clear();
                commentsAdapter.notifyDataSetChanged();
                return;
            }
            commentsAdapter.comments.clear();
            commentsAdapter.comments.addAll(this.extData.getComments());
            commentsAdapter.notifyDataSetChanged();
            setVisibility(VISIBLE);
        }
    }

    /**
     * Holds its own copy of the comments. extData and the settings of the outer view are read each
     * time counts, types and bindings are computed.
     */
    private class InnerCommentsAdapter extends RecyclerView.Adapter<InnerHolder> {

        private final List<ExtComments> comments = new ArrayList<>();

        @Override
        public InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            WidgetItemCommentsShortBinding binding = WidgetItemCommentsShortBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            InnerHolder holder = new InnerHolder(binding);
            // The "more" row hands the whole extData to its listener. Comment rows look up their
            // comment by position when tapped.
            if (1 == viewType) {
                holder.itemView.setOnClickListener(v -> {
                    if (onClickMoreListener != null) {
                        onClickMoreListener.onClickMore(extData);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(v -> {
                    if (onClickCommentsListener != null) {
                        int adapterPosition = holder.getAdapterPosition();
                        // getAdapterPosition can be -1 while a change is pending, and the position
                        // can be past a list that was just cleared. In either case the tap is
                        // ignored.
                        if(adapterPosition < 0 || comments.size()<=adapterPosition){
                            return;
                        }
                        onClickCommentsListener.onClickComments(comments.get(adapterPosition));
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(InnerHolder holder, int position) {
            // The line limit is set before the view-type branch, so the "more" row follows it too.
            if(isShowTextAllLine){
                holder.binding.widgetItemTv.setMaxLines(Integer.MAX_VALUE);
            }else {
                //默认2
                holder.binding.widgetItemTv.setMaxLines(textMaxLine);
            }

            if (1 == holder.getItemViewType()) {
                if(isShowCommentsCount){
                    // The count shown comes from getCommentsCount, not from the size of the list.
                    // So with 3 comments loaded and a count of 12, the row reads 共12条回复>.
                    holder.binding.widgetItemTv.setText("共"+extData.getCommentsCount()+"条回复>");
                }else {
                    holder.binding.widgetItemTv.setText("查看全部回复>");
                }
                return;
            }
            // A row without a comment is skipped here.
            if(comments.size()<=position){
                return;
            }
            final ExtComments comment = comments.get(position);
            // A missing publisher leaves the name empty, and the next check then swaps in the
            // anonymous label.
            String name = "";
            if (comment.getPublisher() != null) {
                if (comment.getPublisher().isAnonymous()) {
                    name = "匿名用户";
                } else {
                    name = comment.getPublisher().getNickName();
                }
            }
            if (name == null || name.length() == 0) {
                name = "匿名用户";
            }
            StringBuilder builder = new StringBuilder(name);
            String replyName = "";
            if (comment.getReceiver() != null) {
                // The receiver shows as anonymous when its nickname is empty or when it is flagged
                // anonymous.
                if (TextUtils.isEmpty(comment.getReceiver().getNickName()) || comment.getReceiver().isAnonymous()) {
                    replyName = "匿名用户";
                } else {
                    replyName = comment.getReceiver().getNickName();
                }
            }
            // The reply prefix appears only for a child comment (non-zero parent id) that has a
            // receiver. Example: publisher A, receiver B, parent id 5 and text "hi" give
            // "A回复B：hi". With parent id 0 the result is "A：hi".
            if (!TextUtils.isEmpty(replyName) && comment.getParentId() != 0) {
                builder.append("回复");
                builder.append(replyName);
            }
            builder.append("：");
            builder.append(comment.getText());
            SpannableStringBuilder spannableString = new SpannableStringBuilder(builder.toString());
            // The full text and the name go to SpanKit.addSpan with a click span and the
            // dominant-hue color span. Tapping an anonymous or missing publisher shows a toast
            // instead of calling the user listener.
            SpanKit.addSpan(spannableString, builder.toString(), name, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new CharacterStyle[]{new SpanKit.ClickSpan(new GuestOnClickListenerDecorator(v -> {
                if (comment.getPublisher() == null || comment.getPublisher().isAnonymous()) {
                    Toasts.annonymityShow(getContext(), getResources().getString(R.string.share_anonymity_hint));
                    return;
                }
                if (onClickUserListener != null) {
                    onClickUserListener.onClickUser(comment.getPublisher());
                }
            })), new ForegroundColorSpan(getResources().getColor(R.color.app_dominant_hue))});
            if (!TextUtils.isEmpty(replyName) && comment.getParentId() != 0) {
                // The reply name gets the same click and color treatment. The receiver cannot be
                // null here, because replyName is only set when a receiver exists.
                SpanKit.addSpan(spannableString, builder.toString(), replyName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new CharacterStyle[]{new SpanKit.ClickSpan(new GuestOnClickListenerDecorator(v -> {
                    // The name is compared with the literal anonymous label as well as the flag.
                    if ("匿名用户".equals(comment.getReceiver().getNickName()) || comment.getReceiver().isAnonymous()) {
                        Toasts.annonymityShow(getContext(), getResources().getString(R.string.share_anonymity_hint));
                        return;
                    }
                    if (onClickUserListener != null) {
                        onClickUserListener.onClickUser(comment.getReceiver());
                    }
                })), new ForegroundColorSpan(getResources().getColor(R.color.app_dominant_hue))});
            }

            // Only TreeComments carry pictures. Other ExtComments types get no picture links.
            if (comment instanceof TreeComments) {
                TreeComments comments = (TreeComments) comment;
                if (comments.getPics() != null && comments.getPics().size() > 0) {
                    for (int i = 0; i < comments.getPics().size(); i++) {

                        // One link is added for each picture. The six characters added here are
                        // two spaces followed by the four-character label.
                        spannableString.append("  查看图片");
                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.share_img_link);
                        //这里设置图片的大小
                        drawable.setBounds(0, 0, DeminUtils.dip2px(getContext(), 12), DeminUtils.dip2px(getContext(), 10));

                        // The span from length-6 to length-4 covers the two spaces, so the icon
                        // replaces them. The clickable span from length-4 to the end covers the
                        // label. Example: if the text is 10 characters long after appending, the
                        // icon covers 4–6 and the link covers 6–10.
                        spannableString.setSpan(new VerticalImageSpan(drawable), spannableString.length() - 6, spannableString.length() - 4,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The clickable label gets a fixed color instead of the default
                                // link color.
                                ds.setColor(Color.parseColor("#00B9CD"));
                            }

                            @Override
                            public void onClick(View view) {
                                // Every picture link opens the preview with a fresh copy of the
                                // whole picture list, starting at index 0, whichever link was
                                // tapped.
                                PhotoPreviewActivity.into2(getContext(), new ArrayList<>(((TreeComments) comment).getPics()), 0);
                            }
                        }, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
            }


            // The text is set as SPANNABLE and given a link movement method. Without the movement
            // method, the ClickableSpans would not respond to taps.
            holder.binding.widgetItemTv.setText(spannableString, TextView.BufferType.SPANNABLE);
            holder.binding.widgetItemTv.setMovementMethod(AppLinkMovementMethod.getInstance());
        }

        @Override
        public int getItemCount() {
            // Nothing is shown until setExtData has been called.
            if (extData == null) {
                return 0;
            }
            // Shows at most maxCount comment rows plus one trailing "more" row when either the
            // supplied list or the total count exceeds maxCount. With maxCount 3 and 5 comments this
            // returns 4. With the default maxCount of 0 and any comments, only the "more" row is
            // shown.
            if (comments.size() > maxCount || extData.getCommentsCount() > maxCount) {
                return Math.min(comments.size(), maxCount) + 1;
            }
            return comments.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row after the shown comments is always the "more" row (view type 1). Every other
            // row is a comment row.
            if (position >= Math.min(comments.size(), maxCount)) {
                return 1;
            }
            // The default view type is 0, which marks a normal comment row.
            return super.getItemViewType(position);
        }
    }

    private class InnerHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so binding can reach the row's TextView without findViewById.
         */
        private final WidgetItemCommentsShortBinding binding;

        public InnerHolder(WidgetItemCommentsShortBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnClickUserListener {
        /**
         * Gets the publisher or the receiver of the tapped name. It is never called for anonymous
         * users.
         */
        void onClickUser(ExtUser extUser);
    }

    public interface OnClickCommentsListener {
        void onClickComments(ExtComments extComments);
    }

    public interface OnClickMoreListener {
        /**
         * Gets the same ExtData object that was last passed to setExtData.
         */
        void onClickMore(ExtData extData);
    }

    public interface ExtData {
        /**
         * @return 评论数量
         */
        int getCommentsCount();

        /**
         * @return 评论，可以显示多少条评论，最后个显示查看更多...
         */
        List<? extends ExtComments> getComments();
    }

    /**
     * The nickname and the anonymous flag decide how each name is displayed and whether tapping it
     * reaches the listener.
     */
    public interface ExtUser {
        /**
         * @return 昵称
         */
        String getNickName();

        /**
         * @return ID
         */
        long getId();

        /**
         * @return 是不是匿名用户
         */
        boolean isAnonymous();
    }

    public interface ExtComments {
        /**
         * @return 评论
         */
        String getText();

        /**
         * @return 评论的评论用户
         */
        ExtUser getReceiver();

        /**
         * @return 评论用户
         */
        ExtUser getPublisher();

        /**
         * @return 是否是回复
         */
        boolean isReply();

        /**
         * @return 如果是评论的评论,该值就是上级评论ID
         */
        long getParentId();
    }

}
