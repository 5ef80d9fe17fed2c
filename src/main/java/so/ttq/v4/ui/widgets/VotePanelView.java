/*
 * A voting panel that lists a poll's options in a RecyclerView and shows the total vote count only
 * once the poll is voted. setVoteData stores the poll and rebuilds the rows through the inner
 * adapter. Before voting, each row is a tappable choice. The adapter tracks the taps in a
 * selection list that is handed out by getSelects and reported by size to an optional listener.
 * After voting, each row shows its share as a progress bar and percentage. Every row picks its
 * layout from the same VoteData.isVoted() value.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.databinding.CommunityItemVoteOptionSelectedBinding;
import so.ttq.databinding.CommunityItemVoteOptionUnselectedBinding;

/**
 * 投票View
 */
public class VotePanelView extends LinearLayout {
    private RecyclerView voteRecyclerView;
    private ScrollableLinearLayoutManager layoutManager;
    private TextView voteTotalCountTv;

    private InnerVoteOptionAdapter innerVoteOptionAdapter;
    private VoteData voteData;
    private OnSelectsSizeChangedListener onSelectsSizeChangedListener;

    public VotePanelView(Context context) {
        super(context);
        init(context);
    }

    public VotePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VotePanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VotePanelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // -2 is WRAP_CONTENT. Whatever height the caller asked for is overwritten on the caller's
        // own params object before it is applied.
        params.height = -2;
        super.setLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params get a wrap-content height.
        LayoutParams params = super.generateDefaultLayoutParams();
        params.height = -2;
        return params;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        //投票主体ui
        LayoutInflater.from(context).inflate(R.layout.widget_vote_panel, this, true);
        // In the layout editor preview, only the inflated layout is shown, and the view and
        // adapter fields stay null.
        if (isInEditMode()) return;

        voteRecyclerView = findViewById(R.id.widgets_recyclerview);
        layoutManager = new ScrollableLinearLayoutManager(context);
        layoutManager.setCanScrollHorizontally(false);
        layoutManager.setCanScrollVertically(false);
        voteRecyclerView.setLayoutManager(layoutManager);

        voteTotalCountTv = findViewById(R.id.community_widgets_tv);

        innerVoteOptionAdapter = new InnerVoteOptionAdapter();
        voteRecyclerView.setAdapter(innerVoteOptionAdapter);
    }

    public void setVoteData(VoteData voteData) {
        this.voteData = voteData;
        internalRefreshUI();
    }

    //刷新UI
    private void internalRefreshUI() {
        if (voteData == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // reset also empties the selection list, but it does not call the size listener, so
            // any counter kept from it must be reset by the caller.
            innerVoteOptionAdapter.reset(voteData.getOptions());

            // The total is formatted into the text even before voting, and only its visibility
            // changes below.
            voteTotalCountTv.setText(getResources().getString(R.string.app_community_vote_total_format, voteData.getCount()));
            if (voteData.isVoted()) {
                voteTotalCountTv.setVisibility(VISIBLE);
            } else {
                // INVISIBLE keeps the text's space in the layout, unlike GONE, so the panel height
                // is the same before and after voting.
                voteTotalCountTv.setVisibility(INVISIBLE);
            }

        }
    }

    public void setOnSelectsSizeChangedListener(OnSelectsSizeChangedListener onSelectsSizeChangedListener) {
        this.onSelectsSizeChangedListener = onSelectsSizeChangedListener;
    }

    private void internalNotitySelectsChanged(int size) {
        if (onSelectsSizeChangedListener != null) {
            onSelectsSizeChangedListener.onSelectsSizeChanged(size);
        }
    }

    public List<OptionData> getSelects() {
        // Returns the adapter's own list rather than a copy, so it keeps changing as the user taps
        // and is emptied by the next setVoteData.
        return innerVoteOptionAdapter.selects;
    }

    public VoteData getVoteJoin() {
        return voteData;
    }

    /**
     * 投票内容
     */
    public interface VoteData {

        //是否单选
        boolean isSingled();

        //总票数
        int getCount();

        //获取选项
        List<? extends OptionData> getOptions();

        //酬劳积分
        int getVote_point();

        //是否已投票
        boolean isVoted();
    }

    /**
     * 选项内容
     */
    public interface OptionData {
        //名称
        String getName();

        //票数
        int getCount();

        //所占比例，例66.67
        String getPercent();

        //是否是选中
        boolean isVoted();
    }

    /**
     * 当前选择的项有发生改变
     */
    public interface OnSelectsSizeChangedListener {
        void onSelectsSizeChanged(int size);
    }

    private class InnerUnSelectedHolder extends RecyclerView.ViewHolder {

        private final CommunityItemVoteOptionUnselectedBinding binding;

        public InnerUnSelectedHolder(CommunityItemVoteOptionUnselectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class InnerSelectedHolder extends RecyclerView.ViewHolder {

        private final CommunityItemVoteOptionSelectedBinding binding;

        public InnerSelectedHolder(CommunityItemVoteOptionSelectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class InnerVoteOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<OptionData> selects = new ArrayList<>();
        private final List<OptionData> options = new ArrayList<>();

        /**
         * Single choice: tapping the selected option clears the selection, and tapping another
         * replaces it. For example, [A] tapped B gives [B], and tapping B again gives []. Multiple
         * choice toggles membership, so [A] tapped B gives [A, B]. contains and remove rely on the
         * OptionData implementation's equals.
         */
        public void checkSelect(OptionData item) {

            if (voteData.isSingled()) {//是否是单选题
                if (selects.contains(item)) {
                    selects.clear();
                } else {
                    selects.clear();
                    selects.add(item);
                }
            } else {
                if (selects.contains(item)) {
                    selects.remove(item);
                } else {
                    selects.add(item);
                }
            }

            // Every row is rebound, because in single-choice mode a tap can also untick a
            // different row.
            notifyDataSetChanged();
            internalNotitySelectsChanged(selects.size());
        }


        @Override
        public int getItemViewType(int position) {
            // Layout resource ids double as view types, and every row gets the same type from the
            // poll's voted flag.
            if (voteData.isVoted()) {//是否已投票
                return R.layout.community_item_vote_option_selected;
            }
            return R.layout.community_item_vote_option_unselected;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (R.layout.community_item_vote_option_selected == viewType) {

                CommunityItemVoteOptionSelectedBinding binding = CommunityItemVoteOptionSelectedBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                return new InnerSelectedHolder(binding);

            } else {

                CommunityItemVoteOptionUnselectedBinding binding = CommunityItemVoteOptionUnselectedBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                InnerUnSelectedHolder holder = new InnerUnSelectedHolder(binding);
                // Only pre-vote rows are clickable. The position is read at click time because
                // holders are recycled, and it is NO_POSITION while an adapter update is pending.
                holder.itemView.setOnClickListener((v) -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        checkSelect(options.get(position));
                    }
                });
                return holder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            OptionData data = options.get(position);
            if (voteData.isVoted()) {//是否已投票

                // This cast holds because getItemViewType made the holder from the same isVoted()
                // check.
                InnerSelectedHolder holder = (InnerSelectedHolder) viewHolder;
                holder.binding.appVoteItemTitleTv.setText(data.getName());
                holder.binding.appVoteItemPercentTv.setText(data.getPercent() + "%");
                // The bar's scale is the poll total and its fill is this option's votes. With a
                // total of 3 and an option count of 2, the bar is two-thirds full. The percent
                // text comes already computed from getPercent.
                holder.binding.appVoteItemProgressBar.setMax(voteData.getCount());
                holder.binding.appVoteItemProgressBar.setProgress(data.getCount());
                if (data.isVoted()) {
                    holder.binding.appVoteItemView.setImageResource(R.drawable.app_ic_circle_stroke_00b9cd_tick);
                } else {
                    // A transparent drawable clears a tick that a recycled holder may still show.
                    holder.binding.appVoteItemView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

            } else {

                InnerUnSelectedHolder holder = (InnerUnSelectedHolder) viewHolder;
                holder.binding.appVoteItemTitleTv.setText(data.getName());
                // The tick follows the local selection list, not the option's own isVoted flag.
                if (selects.contains(data)) {
                    holder.binding.appVoteItemView.setImageResource(R.drawable.app_ic_circle_stroke_00b9cd_tick);
                } else {
                    holder.binding.appVoteItemView.setImageResource(R.drawable.app_bg_circle_bgc_transparent_stroke_8c8c8c_1px);
                }
            }
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        public void reset(List<? extends OptionData> options) {
            selects.clear();
            this.options.clear();

            // The options are copied into the adapter's own list, so later changes to the caller's
            // list are not seen until the next reset.
            this.options.addAll(options);
            notifyDataSetChanged();
        }
    }

}
