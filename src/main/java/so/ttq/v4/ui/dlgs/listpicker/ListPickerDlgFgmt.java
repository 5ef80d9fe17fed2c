/*
 * Shows an array of ActionInList entries as a divided vertical list in a bottom sheet and reports
 * the tapped entry to a listener. newInstance puts the array into the arguments under "actions".
 * onGetArgs rebuilds a typed array from those arguments into a fresh adapter, and
 * onSaveInstanceState writes the adapter's array back under the same key. onViewCreated attaches
 * that adapter to the base class's RecyclerView. A tap passes the entry at the holder's position
 * to the listener, if one is set, and then dismisses the dialog.
 */
package so.ttq.v4.ui.dlgs.listpicker;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.databinding.AppItemTvBinding;
import so.ttq.v4.base.AppBottomSheetListDlgFgmt;

import java.util.Arrays;

public class ListPickerDlgFgmt extends AppBottomSheetListDlgFgmt {

    public static ListPickerDlgFgmt newInstance(ActionInList[] actions) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("actions", actions);
        ListPickerDlgFgmt fgmt = new ListPickerDlgFgmt();
        fgmt.setArguments(bundle);
        return fgmt;
    }

    private InnerAdapter adapter;

    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);
        adapter = new InnerAdapter();
        // getParcelableArray returns Parcelable[], which cannot be cast straight to
        // ActionInList[], so Arrays.copyOf with the target class builds a correctly typed array; a
        // missing key leaves actions null, which getItemCount treats as zero rows.
        Parcelable[] parcelables = args.getParcelableArray("actions");
        adapter.actions = parcelables == null ? null
                : Arrays.copyOf(parcelables, parcelables.length, ActionInList[].class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same "actions" key that newInstance and onGetArgs use.
        outState.putParcelableArray("actions", adapter.actions);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.applib_bg_line_1px));
        getRecyclerView().addItemDecoration(decoration);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(adapter);
    }

    private class InnerHolder extends RecyclerView.ViewHolder {
        private final AppItemTvBinding itemBinding;

        public InnerHolder(AppItemTvBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    private class InnerAdapter extends RecyclerView.Adapter<InnerHolder> {
        private ActionInList[] actions;

        @NonNull
        @Override
        public InnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppItemTvBinding binding = AppItemTvBinding.inflate(getLayoutInflater(), parent, false);
            InnerHolder holder = new InnerHolder(binding);
            // dismiss runs whether or not a listener is set, so every tap on a row closes the
            // dialog.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onChoosed(actions[holder.getAdapterPosition()]);
                }
                dismiss();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull InnerHolder holder, int position) {
            holder.itemBinding.appItemTv.setText(actions[position].getName());
        }

        @Override
        public int getItemCount() {
            if (actions == null) return 0;
            return actions.length;
        }
    }

    /**
     * Kept only in this field and not in the arguments or saved state, so it is not restored when
     * the fragment is recreated and has to be set again.
     */
    private OnChoosedListener listener;

    public void setListener(OnChoosedListener listener) {
        this.listener = listener;
    }

    public interface OnChoosedListener {
        void onChoosed(ActionInList action);
    }
}
