/*
 * Builds an editable list of vote options in a RecyclerView, with a trailing row that adds options
 * and toggles a flag. The outer includer sets up the adapter, layout manager and divider, and
 * returns the option texts as a list or as JSON. The adapter keeps one VoteOptionItem per option.
 * View holders report clicks and text back through callbacks that are handed to them when they
 * attach to the window and taken away when they detach. Option text reaches an item when its
 * EditText loses focus, and getData also reads the focused field directly. Changes to the list are
 * posted to the RecyclerView once the adapter is attached, and are applied at once before that.
 */
package so.ttq.v3.activites.community;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.Record.DividerLine;
import so.ttq.v3.activites.edit.keyboard.KeyboardStatusHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.ui.includers.BasicsIncluder;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

public class CommunityVoteEditOptionIncluder extends BasicsIncluder {
    /**
     * Upper bound on options. At this count getItemCount drops the append row, so the list shows
     * exactly this many option rows and nothing else.
     */
    static final int MAX_OPTION_COUNT = 10;
    private final View mVoteRecycleViewParent;
    private final RecyclerView mVoteRecycleView;
    private final VoteEditOptionAdapter mVoteOptionAdapter;
    private final KeyboardStatusHelper keyBoardStateHelper;

    /**
     * Shared by the append row's switch views and by showEditVote. The switch click toggles it,
     * opening the editor resets it, and isMore() exposes it.
     */
    private boolean isMore;

    public CommunityVoteEditOptionIncluder(Activity aty, View view) {
        super(view);
        mVoteRecycleViewParent = findViewById(R.id.app_recyclerview_parent);
        mVoteRecycleView = (RecyclerView) findViewById(R.id.app_recyclerview);
        keyBoardStateHelper = new KeyboardStatusHelper.DefaultImpl(aty, false);
        mVoteOptionAdapter = new VoteEditOptionAdapter(aty, keyBoardStateHelper);
        // Both calls run before setAdapter, while bindView is still null, so internalAppend runs
        // directly and nothing is notified; the editor starts with two empty options.
        mVoteOptionAdapter.append();
        mVoteOptionAdapter.append();
        mVoteRecycleView.setLayoutManager(
                new ScrollableLinearLayoutManager(aty)
                        .setCanScrollHorizontally(false)
                        .setCanScrollVertically(false)
        );

        DividerLine dividerLine = new DividerLine();
        dividerLine.setSize(1);
        dividerLine.setColor(aty.getResources().getColor(R.color.line_color));
        mVoteRecycleView.addItemDecoration(dividerLine);
        // setAdapter triggers onAttachedToRecyclerView, which creates the inflater and sets
        // bindView. From then on append, remove and set are posted instead of run at once.
        mVoteRecycleView.setAdapter(mVoteOptionAdapter);
    }

    public final VoteEditOptionAdapter getVoteOptionAdapter() {
        return mVoteOptionAdapter;
    }

    public final void showEditVote(boolean isShow) {
        if (isShow) {
            // Opening the editor resets the flag, and the append row is rebound to show it.
            isMore = false;
            // The append row sits at position itemCount() and exists only below the limit. With 3
            // options it is position 3, so notifyItemChanged(3) rebinds its switch with isMore now
            // false. At 10 options there is no such row to rebind.
            if (mVoteOptionAdapter.itemCount() < MAX_OPTION_COUNT) {
                mVoteOptionAdapter.notifyItemChanged(mVoteOptionAdapter.itemCount());
            }
            mVoteRecycleViewParent.setVisibility(View.VISIBLE);
        } else {
            mVoteRecycleViewParent.setVisibility(View.GONE);
        }
    }

    public String getDataJson() {
        return GsonSupport.IMPL.toJson(getData());
    }

    public List<String> getData() {
        // The focused EditText's text is normally written to its item only when focus leaves, so
        // it is copied in here first, trimmed. NO_POSITION is skipped because such a holder has no
        // item to write to.
        View focus = mVoteRecycleView.findFocus();
        RecyclerView.ViewHolder focusHolder = focus == null ? null : mVoteRecycleView.findContainingViewHolder(focus);
        if (focusHolder instanceof VoteOptionViewHolder && focusHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            mVoteOptionAdapter.mItems.get(focusHolder.getAdapterPosition()).name =
                    ((VoteOptionViewHolder) focusHolder).edit.getText().toString().trim();
        }
        List<String> voteOptions = new ArrayList<>();
        // getItems returns a read-only view of mItems. Empty options still produce "" entries, in
        // list order.
        for (VoteOptionItem item : (List<VoteOptionItem>) mVoteOptionAdapter.getItems()) {
            voteOptions.add(item.name());
        }
        return voteOptions;
    }

    /**
     * Replaces every option. Each new item gets the default hint and keeps the given text
     * untrimmed.
     */
    public void setOptions(List<String> data) {
        mVoteOptionAdapter.set(data);
    }

    public boolean isMore() {
        return isMore;
    }

    private interface OnAppendOptionCallback {
        void onAppendOption();
    }

    private interface OnRemoveOptionCallback {
        void onRemoveOption(int position);
    }

    private interface OnEditTextChangeListener {
        void onTextChange(int position, String changeStr);
    }

    public interface OnSizeChangedListener {
        /**
         * Receives the number of options, not counting the append row.
         */
        void onSizeChanged(int itemCount);
    }

    /**
     * Positions 0 to itemCount() - 1 are options. While there are fewer than MAX_OPTION_COUNT
     * options, one more position follows them for the append row.
     */
    public class VoteEditOptionAdapter extends RecyclerView.Adapter {
        /**
         * Options use the default view type from super, which is 0, so the two types never
         * collide.
         */
        static final int ITEM_TYPE_APPEND_OPTION = 1;

        private LayoutInflater inflater;
        /**
         * Used only to load the hint string; layouts are inflated with the RecyclerView's own
         * context.
         */
        private Context context;
        private RecyclerView bindView;
        /**
         * The outer class also writes to this list directly in getData, so the list is shared by
         * both classes.
         */
        private final List<VoteOptionItem> mItems = new ArrayList<>();
        private final KeyboardStatusHelper keyBoardStateHelper;
        /**
         * Each callback is a single instance, handed to every holder as it attaches and cleared
         * when it detaches.
         */
        private final OnAppendOptionCallback mBindOnAppendOptionCallback = new OnAppendOptionCallback() {
            @Override
            public void onAppendOption() {
                append();
            }
        };
        private final OnRemoveOptionCallback mOnBindOnRemoveOptionCallback = new OnRemoveOptionCallback() {
            @Override
            public void onRemoveOption(int position) {
                remove(position);
            }
        };
        private OnEditTextChangeListener mOnEditTextChangeListener = new OnEditTextChangeListener() {
            @Override
            public void onTextChange(int position, String changeStr) {
                // Option text reaches the item here, when its EditText loses focus. Text still
                // being typed in the focused field is read by getData directly.
                mItems.get(position).name = changeStr;
            }
        };
        private OnSizeChangedListener mOnSizeChangedListener;

        public VoteEditOptionAdapter(Context context, KeyboardStatusHelper keyBoardStateHelper) {
            this.context = ContextUtil.getApplicationContext(context);
            this.keyBoardStateHelper = keyBoardStateHelper;
        }

        /**
         * A non-null bindView marks the adapter as attached and puts append, remove and set into
         * posted mode.
         */
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            this.inflater = LayoutInflater.from(recyclerView.getContext());
            this.bindView = recyclerView;
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            this.bindView = null;
        }

        /**
         * Clearing the callbacks means a detached holder's clicks or focus changes no longer reach
         * mItems. onViewAttachedToWindow sets them again before the holder is shown.
         */
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof AppendMoreVoteOptionViewHolder) {
                AppendMoreVoteOptionViewHolder holder_ = (AppendMoreVoteOptionViewHolder) holder;
                holder_.mOnAppendOptionCallback = null;
            } else if (holder instanceof VoteOptionViewHolder) {
                VoteOptionViewHolder holder_ = (VoteOptionViewHolder) holder;
                holder_.mOnRemoveOptionCallback = null;
                holder_.mOnEditTextChangeListener = null;
                holder_.onDetachedWindow();
            }
        }

        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (holder instanceof AppendMoreVoteOptionViewHolder) {
                AppendMoreVoteOptionViewHolder holder_ = (AppendMoreVoteOptionViewHolder) holder;
                holder_.mOnAppendOptionCallback = mBindOnAppendOptionCallback;
            } else if (holder instanceof VoteOptionViewHolder) {
                VoteOptionViewHolder holder_ = (VoteOptionViewHolder) holder;
                holder_.mOnRemoveOptionCallback = mOnBindOnRemoveOptionCallback;
                holder_.mOnEditTextChangeListener = mOnEditTextChangeListener;
                holder_.onAttachedToWindow();
            }
        }

        /**
         * Relies on the inflater created in onAttachedToRecyclerView, so holders can only be
         * created after the adapter is attached.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (ITEM_TYPE_APPEND_OPTION == viewType) {
                View view = inflater.inflate(R.layout.app_item_community_vote_edit_append_option, viewGroup, false);
                return new AppendMoreVoteOptionViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.app_item_community_vote_edit_option, viewGroup, false);
                return new VoteOptionViewHolder(view);
            }
        }

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof AppendMoreVoteOptionViewHolder) {
                // The append row binds only its switch views, which mirror the outer isMore flag.
                AppendMoreVoteOptionViewHolder holder = (AppendMoreVoteOptionViewHolder) viewHolder;
                holder.switchTv.setSelected(isMore);
                holder.itemView.findViewById(R.id.community_switch_iv).setSelected(isMore);
            } else if (viewHolder instanceof VoteOptionViewHolder) {
                VoteOptionViewHolder holder = (VoteOptionViewHolder) viewHolder;
                // The hint is set before the text, and setText replaces whatever the recycled
                // EditText held with the item's stored name.
                VoteOptionItem item = mItems.get(position);
                holder.showOptionNameHint(item.hint());
                holder.showOptionName(item.name());
            }
        }

        /**
         * Any position that mItems.get rejects is treated as the append row. With 3 options,
         * get(3) throws, the exception is caught, and position 3 gets type 1.
         */
        public final int getItemViewType(int position) {
            // A position past the options is the append row.
            try {
                mItems.get(position);
                return super.getItemViewType(position);
            } catch (Exception e) {
                return ITEM_TYPE_APPEND_OPTION;
            }
        }

        /**
         * The extra row is the append row. For example, 4 options give 5 rows, while 10 options
         * give exactly 10 rows.
         */
        public final int getItemCount() {
            int count = itemCount();
            if (count == MAX_OPTION_COUNT) {
                return count;
            } else {
                return count + 1;
            }
        }

        public final int itemCount() {
            return mItems.size();
        }

        public void setOnSizeChangedListener(OnSizeChangedListener listener) {
            this.mOnSizeChangedListener = listener;
        }

        /**
         * The position comes from the holder's getAdapterPosition. When attached, the removal runs
         * after the current event and the whole list is rebound. When not attached, only the list
         * changes.
         */
        public void remove(final int position) {
            if (this.bindView != null) {
                this.bindView.post(new Runnable() {
                    public void run() {
                        VoteEditOptionAdapter.this.internalRemove(position);
                        VoteEditOptionAdapter.this.notifyDataSetChanged();
                    }
                });
            } else {
                this.internalRemove(position);
            }
        }

        /**
         * Triggered by the append row's click callback or called directly. In posted mode the add
         * and the notification happen together in one step.
         */
        public final void append() {
            if (this.bindView != null) {
                this.bindView.post(new Runnable() {
                    public void run() {
                        VoteEditOptionAdapter.this.internalAppend();
                        // The size is read after the add, so the new option's index is one less.
                        // At the limit the new option takes the append row's place.
                        int size = VoteEditOptionAdapter.this.mItems.size();
                        // With 9 options, the add makes 10 and index 9, which was the append row,
                        // turns into an option, so that row is changed rather than inserted. With
                        // 3 options, the new option is inserted at index 3 and the append row
                        // shifts to 4.
                        if (size == MAX_OPTION_COUNT) {
                            VoteEditOptionAdapter.this.notifyItemChanged(size - 1);
                        } else {
                            VoteEditOptionAdapter.this.notifyItemInserted(size - 1);
                        }
                    }
                });
            } else {
                this.internalAppend();
            }
        }

        /**
         * Reports the new option count after the removal.
         */
        private void internalRemove(int position) {
            this.mItems.remove(position);
            notifySizeChange();
        }

        /**
         * Every new option starts with an empty name and the shared default hint.
         */
        private void internalAppend() {
            VoteOptionItem item = new VoteOptionItem(onCreateOptionNameHint());
            this.mItems.add(item);
            notifySizeChange();
        }

        /**
         * The listener is optional; with none set, size changes are simply not reported.
         */
        private void notifySizeChange() {
            if (this.mOnSizeChangedListener != null) {
                this.mOnSizeChangedListener.onSizeChanged(itemCount());
            }
        }

        /**
         * The view is read-only, but it still reflects later changes to mItems.
         */
        public List getItems() {
            return Collections.unmodifiableList(this.mItems);
        }

        /**
         * Follows the same attached/unattached split as append and remove, rebinding everything
         * after the swap when attached.
         */
        public void set(final List<String> data) {
            if (this.bindView != null) {
                this.bindView.post(new Runnable() {
                    public void run() {
                        VoteEditOptionAdapter.this.internalSet(data);
                        VoteEditOptionAdapter.this.notifyDataSetChanged();
                    }
                });
            } else {
                this.internalSet(data);
            }
        }

        private void internalSet(List<String> data) {
            // The new list is built in full before mItems is cleared. A null data list therefore
            // throws before any existing option is touched.
            List<VoteOptionItem> items = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                String name = data.get(i);
                VoteOptionItem item = new VoteOptionItem(onCreateOptionNameHint());
                item.name = name;
                items.add(item);
            }
            this.mItems.clear();
            this.mItems.addAll(items);
        }

        /**
         * Every option gets the same hint string from resources.
         */
        private String onCreateOptionNameHint() {
            return context.getString(R.string.app_community_vote_option_default);
        }
    }

    /**
     * The trailing row: a click on the row adds an option, while its switch views toggle isMore.
     */
    private class AppendMoreVoteOptionViewHolder extends RecyclerView.ViewHolder {
        private OnAppendOptionCallback mOnAppendOptionCallback;
        private final AppCompatTextView switchTv;

        AppendMoreVoteOptionViewHolder(final View itemView) {
            super(itemView);
            // If the keyboard is open and an EditText holds focus, the keyboard is hidden. The row
            // then requests focus so the option's EditText can lose it and save its text before
            // the append.
            itemView.setOnClickListener(v -> {
                if (keyBoardStateHelper.isOpen()) {
                    View focus = itemView.getRootView().findFocus();
                    if (focus instanceof EditText) {
                        ContextUtil.hideSoftInput(focus.getContext(), focus.getWindowToken());
                    }
                }

                itemView.requestFocus();
                if (mOnAppendOptionCallback != null) {
                    mOnAppendOptionCallback.onAppendOption();
                }
            });

            switchTv = itemView.findViewById(R.id.community_switch_tv);
            ImageView switchIv = itemView.findViewById(R.id.community_switch_iv);
            // The text view holds the toggle logic and keeps both views' selected state matching
            // isMore. The icon only forwards its clicks to the text view.
            switchTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isMore = !isMore;
                    switchTv.setSelected(isMore);
                    switchIv.setSelected(isMore);
                }
            });
            switchIv.setOnClickListener(v -> switchTv.performClick());
        }
    }

    private class VoteOptionViewHolder extends RecyclerView.ViewHolder {
        private final View bgLayout;
        private final EditText edit;
        private final View removeBtn;
        private OnRemoveOptionCallback mOnRemoveOptionCallback;
        private OnEditTextChangeListener mOnEditTextChangeListener;
        /**
         * Gaining focus is ignored. On losing it, the trimmed text is written to the item at the
         * holder's current adapter position.
         */
        private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }

                String inputStr = edit.getText().toString().trim();
                if (mOnEditTextChangeListener != null) {
                    mOnEditTextChangeListener.onTextChange(getAdapterPosition(), inputStr);
                }
            }
        };
        /**
         * Same focus handling as the append row, so any focused option saves its text before this
         * holder's position is reported for removal.
         */
        private final View.OnClickListener mRemoveOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                View focus = itemView.getRootView().findFocus();
                if (focus instanceof EditText) {
                    ContextUtil.hideSoftInput(focus.getContext(), focus.getWindowToken());
                }

                itemView.requestFocus();
                if (mOnRemoveOptionCallback != null) {
                    mOnRemoveOptionCallback.onRemoveOption(getAdapterPosition());
                }
            }
        };

        VoteOptionViewHolder(View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.app_item_bg_layout);
            edit = itemView.findViewById(R.id.app_item_edit);
            removeBtn = itemView.findViewById(R.id.app_item_remove_btn);
        }

        final void showOptionNameHint(String hint) {
            this.edit.setHint(hint);
        }

        final void showOptionName(String name) {
            this.edit.setText(name);
        }

        final void showBgLayoutBg(boolean focus) {
            if (focus) {
                bgLayout.setBackgroundResource(R.color.base_background);
            } else {
                bgLayout.setBackgroundResource(R.color.base_background_white);
            }
        }

        /**
         * Listeners are installed only while the holder is attached, matching the callbacks set
         * and cleared by the adapter.
         */
        final void onAttachedToWindow() {
            removeBtn.setOnClickListener(mRemoveOnClickListener);
            edit.setOnFocusChangeListener(mOnFocusChangeListener);
        }

        final void onDetachedWindow() {
            edit.setOnFocusChangeListener(null);
            removeBtn.setOnClickListener(null);
        }
    }

    /**
     * Holds one option's text, which starts empty, and its hint. toString returns the text, so an
     * item prints as its option.
     */
    private class VoteOptionItem {
        String name = "";
        private final String hintName;

        VoteOptionItem(String hintName) {
            this.hintName = hintName;
        }

        String name() {
            return name;
        }

        String hint() {
            return hintName;
        }

        public String toString() {
            return name();
        }
    }
}
