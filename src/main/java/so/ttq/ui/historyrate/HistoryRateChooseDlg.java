/*
 * Bottom dialog that lists history rate lines and marks each selected line with an image. It
 * shares the activity's HistoryRateListViewModel: the history list fills the adapter's rows, and
 * the first chart-lines value seeds the selection. Tapping a row toggles its selection. Finish
 * hands the selection to resetChartLines and dismisses, while cancel dismisses without passing
 * anything.
 */
package so.ttq.ui.historyrate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;

public class HistoryRateChooseDlg extends AppBottomDialogFragment {

    private View finishBtn;
    private View cancelBtn;
    private HistoryRateListViewModel historyRateListViewModel;
    private RecyclerView recyclerview;
    private InnerInsulinHistoryListAdapter innerInsulinHistoryListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_history_rate_choose, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview = view.findViewById(R.id.app_dlg_recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
        innerInsulinHistoryListAdapter = new InnerInsulinHistoryListAdapter();
        recyclerview.setAdapter(innerInsulinHistoryListAdapter);

        finishBtn = view.findViewById(R.id.app_dlg_finish_btn);
        cancelBtn = view.findViewById(R.id.app_dlg_cancel_btn);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the dialog reads the same history and chart lines as the
        // screen that opened it.
        historyRateListViewModel = ViewModelProviders.of(getActivity()).get(HistoryRateListViewModel.class);
        historyRateListViewModel.getHistoryLineList().observe(getViewLifecycleOwner(), this::internalHistoryLineListChanged);
        // One-shot observer: it removes itself on the first value, so later chart changes,
        // including those from this dialog's own resetChartLines, do not overwrite the user's
        // picks.
        historyRateListViewModel.getChartLines().observe(getViewLifecycleOwner(), new Observer<List<RateLineModel>>() {
            @Override
            public void onChanged(List<RateLineModel> lines) {
                // Removal needs a reference to the observer itself, which is why this is an
                // anonymous class rather than a lambda.
                historyRateListViewModel.getChartLines().removeObserver(this);
                innerInsulinHistoryListAdapter.mSelectedItems.clear();
                // lines must be non-null here.
                innerInsulinHistoryListAdapter.mSelectedItems.addAll(lines);
                innerInsulinHistoryListAdapter.notifyDataSetChanged();
            }
        });
        finishBtn.setOnClickListener(view -> internalClickFinish());
        cancelBtn.setOnClickListener(view -> dismiss());
    }

    private void internalClickFinish() {
        // Passes the adapter's selection list, in the order the lines were added: seeded lines
        // first, then rows tapped later.
        historyRateListViewModel.resetChartLines(innerInsulinHistoryListAdapter.mSelectedItems);
        dismiss();
    }

    private void internalHistoryLineListChanged(List<RateLineModel> lines) {
        // Only the rows are replaced. The selection is kept, so a selected line that is still in
        // the new list stays marked.
        innerInsulinHistoryListAdapter.mItems.clear();
        innerInsulinHistoryListAdapter.mItems.addAll(lines);
        innerInsulinHistoryListAdapter.notifyDataSetChanged();
    }

    private class InnerInsulinHistoryListAdapter extends RecyclerView.Adapter<InnerInsulinHistoryListViewHolder> {

        /**
         * Models shown as rows, in list order.
         */
        private final List<RateLineModel> mItems;
        /**
         * Selected models. contains and remove compare with RateLineModel.equals, so a seeded
         * chart line marks a row only when the two compare equal.
         */
        private final List<RateLineModel> mSelectedItems;

        private InnerInsulinHistoryListAdapter() {
            this.mItems = new ArrayList<>();
            this.mSelectedItems = new ArrayList<>();
        }

        @Override
        public InnerInsulinHistoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.app_item_history_rate, parent, false);
            final InnerInsulinHistoryListViewHolder holder = new InnerInsulinHistoryListViewHolder(view);
            holder.itemView.setOnClickListener(view1 -> {
                final int position = holder.getAdapterPosition();
                // While the adapter is updating, the holder can have no position, and the tap is
                // then ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final RateLineModel model = mItems.get(position);
                if (mSelectedItems.contains(model)) {
                    mSelectedItems.remove(model);
                } else {
                    mSelectedItems.add(model);
                }
                // A full refresh is used so that every row's mark is redrawn after the toggle.
                InnerInsulinHistoryListAdapter.this.notifyDataSetChanged();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(InnerInsulinHistoryListViewHolder holder, int position) {
            final RateLineModel model = mItems.get(position);
            holder.titleTv.setText(model.getDate());
            if (mSelectedItems.contains(model)) {
                holder.imv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the image keeps its space and the row layout
                // stays the same when selection changes.
                holder.imv.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private class InnerInsulinHistoryListViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleTv;
        public final ImageView imv;

        public InnerInsulinHistoryListViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.app_item_title_tv);
            imv = itemView.findViewById(R.id.app_item_imv);
        }
    }

}
