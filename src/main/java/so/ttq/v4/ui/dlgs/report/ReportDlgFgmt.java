/*
 * Lets the user report a piece of content by picking one preset reason, typing a note, or both,
 * then submitting it through ReportViewModel. The report type, source id, user id and content from
 * newInstance pass through the arguments into a view model scoped to this fragment in onGetArgs,
 * and they are written back from it on save. onViewCreated builds the adapter and wires the edit
 * box and buttons; onActivityCreated observes the reason list, the await state and the submit
 * result. The OK button is enabled only while the trimmed note is non-empty or a reason is
 * selected.
 */
package so.ttq.v4.ui.dlgs.report;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.databinding.CommunityDlgReportBinding;
import so.ttq.databinding.CommunityItemReportBinding;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttq.v4.ui.dlgs.Dlgs;

public class ReportDlgFgmt extends AppDlgFgmt {

    public static ReportDlgFgmt newInstance(ReportType type, long sourceId, long userId, String content) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putLong("sourceId", sourceId);
        bundle.putLong("userId", userId);
        bundle.putString("content", content);
        ReportDlgFgmt fgmt = new ReportDlgFgmt();
        fgmt.setArguments(bundle);
        return fgmt;
    }

    private CommunityDlgReportBinding binding;
    private ReportViewModel viewModel;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("type", viewModel.getType());
        outState.putLong("sourceId", viewModel.getSourceId());
        outState.putLong("userId", viewModel.getUserId());
        outState.putString("content", viewModel.getContent());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);

        ReportType type = (ReportType) args.getSerializable("type");
        long sourceId = args.getLong("sourceId");
        long userId = args.getLong("userId");
        String content = args.getString("content");

        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        viewModel.setType(type);
        viewModel.setSourceId(sourceId);
        viewModel.setUserId(userId);
        viewModel.setContent(content);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through view binding here, so the binding field is valid only
        // from this point on; internalSelectsChanged and the click listeners read it.
        binding = CommunityDlgReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new InnerAdapter();
        binding.dlgRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dlgRecyclerview.setAdapter(adapter);
        binding.dlgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the OK button after every edit, since text alone can enable it.
                internalSelectsChanged();
            }
        });

        binding.dlgCancelBtn.setOnClickListener(v -> dismiss());
        binding.dlgOkBtn.setOnClickListener(v -> {
            String s = binding.dlgEdit.getText().toString().trim();
            // Sends the adapter's selection list and the trimmed note; the view model uses only
            // the first selected reason.
            viewModel.doReport(adapter.selects, s);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first call to getPreReason fills the list; each emission clears the selection,
        // replaces the items, then recomputes the OK button state.
        viewModel.getPreReason().observe(getViewLifecycleOwner(), list -> {
            adapter.selects.clear();
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
            internalSelectsChanged();
        });
        viewModel.getAwaitState().observe(getViewLifecycleOwner(), awaiting -> Dlgs.showAwait(getChildFragmentManager(), awaiting));
        // The result is typed Object: Boolean true means the report was submitted and closes the
        // dialog, while a String is an error message shown as a toast and leaves the dialog open.
        viewModel.getResult().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Boolean) {
                dismiss();
            } else if (result instanceof String) {
                Toasts.show(getContext(), result.toString());
            }
        });
    }

    private InnerAdapter adapter;

    private class InnerHolder extends RecyclerView.ViewHolder {
        private final CommunityItemReportBinding itemBinding;

        public InnerHolder(CommunityItemReportBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    private class InnerAdapter extends RecyclerView.Adapter<InnerHolder> {
        private final List<ReportReason> items = new ArrayList<>();
        /**
         * Holds at most one reason, because internalChooseByPostion clears it before each add, so
         * the list acts as a single selection.
         */
        private final List<ReportReason> selects = new ArrayList<>();

        /**
         * Toggles a single selection: tapping the selected reason clears it, and tapping another
         * reason replaces it. For example, with reason 0 selected, tapping row 2 leaves [2], and
         * tapping row 2 again leaves []. All rows are rebound so the old tick disappears, then the
         * OK button is updated.
         */
        private void internalChooseByPostion(int position) {
            ReportReason reason = items.get(position);
            if (selects.contains(reason)) {
                selects.clear();
            } else {
                if (selects.size() != 0) {
                    selects.clear();
                }
                selects.add(reason);
            }
            notifyDataSetChanged();
            internalSelectsChanged();
        }

        @NonNull
        @Override
        public InnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CommunityItemReportBinding binding = CommunityItemReportBinding.inflate(getLayoutInflater(), parent, false);
            InnerHolder holder = new InnerHolder(binding);
            holder.itemView.setOnClickListener(view -> internalChooseByPostion(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull InnerHolder holder, int position) {
            ReportReason reason = items.get(position);
            holder.itemBinding.itemTv.setText(reason.getName());
            // The selected row gets the tick icon and every other row gets the empty circle; the
            // full rebind from notifyDataSetChanged keeps the icons in step with selects.
            if (selects.contains(reason)) {
                holder.itemBinding.itemImv.setImageResource(R.drawable.app_ic_circle_stroke_00b9cd_tick);
            } else {
                holder.itemBinding.itemImv.setImageResource(R.drawable.app_bg_circle_bgc_transparent_stroke_8c8c8c_1px);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Enables OK when the trimmed note is non-empty or a reason is selected; for example, a note
     * of three spaces trims to empty and, with no reason chosen, keeps the button disabled.
     */
    private void internalSelectsChanged() {
        String s = binding.dlgEdit.getText().toString().trim();
        binding.dlgOkBtn.setEnabled(!Strings.isNullOrEmpty(s) || adapter.selects.size() > 0);
    }

}
