/*
 * Shows a bottom-anchored dialog with a horizontal list of video filters, lets the user pick one
 * and reports the pick to a listener. The list in mFilterList can be filled by setFilters from the
 * caller or replaced whenever the dialog-scoped ChooseFilterViewModel emits, and the adapter reads
 * that same list either way. The ViewAnimator shows a loading child until a non-null list arrives,
 * then switches to the list child. The selected filter is kept in mCurrentFilter, which
 * setCurrentFilter sets before display and each tap updates; every row compares itself to it to
 * draw the selection mark.
 */
package com.belbefen.modules.aliyun.ui.dlgs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.modules.aliyun.R;
import com.belbefen.modules.aliyun.ui.models.ChooseFilterViewModel;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseFilterDlg extends ModuleDlg {
    private ViewAnimator mViewAnimator;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter and the click handler, both of which read it by position;
     * setFilters and showFilters clear and refill it in place.
     */
    private List<EffectFilter> mFilterList = new ArrayList<>();
    private InnerFilterAdapter mInnerFilterAdapter;
    /**
     * Selected filter; each bound row calls equals on it, so it has to be set, e.g. through
     * setCurrentFilter, before the first row binds.
     */
    private EffectFilter mCurrentFilter;

    private OnFilterIndexChangeListener mOnFilterIndexChangeListener;
    private ChooseFilterViewModel mChooseFilterViewModel;

    public ChooseFilterDlg() {
        // Gravity is stored before the dialog exists because ModuleDlg applies it to the window in
        // onCreateDialog.
        setGravity(Gravity.BOTTOM);
        setLayoutId(R.layout.m_ali_dlg_filter);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.m_ali_btm_dlg);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewAnimator = view.findViewById(R.id.m_ali_viewanimator);
        mRecyclerView = view.findViewById(R.id.m_ali_recyclerview);
        mInnerFilterAdapter = new InnerFilterAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(mInnerFilterAdapter);

        // Scoped to this dialog, so the filter data lives as long as this fragment and is not
        // shared with the hosting activity.
        mChooseFilterViewModel = ViewModelProviders.of(this).get(ChooseFilterViewModel.class);
        // LiveData delivers only once the view lifecycle is started, which comes after
        // onActivityCreated has switched to the loading child, so a list that is already available
        // still leaves the content child showing.
        mChooseFilterViewModel.getFileters().observe(getViewLifecycleOwner(), this::showFilters);

    }

    private void showFilters(List<EffectFilter> filters) {
        // A null emission only pops a short toast and leaves the loading child on screen.
        if (filters==null){
            Toast.makeText(getContext(), "un filters", Toast.LENGTH_SHORT).show();
        }else {
            mFilterList.clear();
            mFilterList.addAll(filters);
            mInnerFilterAdapter.notifyDataSetChanged();
            showContent();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mViewAnimator is already bound here.
        showLoading();
    }

    /**
     * Child 0 of the animator is the loading view and child 1 the list; these indexes must match
     * the layout's child order.
     */
    private void showLoading() {
        mViewAnimator.setDisplayedChild(0);
    }

    private void showContent() {
        mViewAnimator.setDisplayedChild(1);
    }

    public void setOnFilterIndexChangeListener(OnFilterIndexChangeListener onFilterIndexChangeListener) {
        this.mOnFilterIndexChangeListener = onFilterIndexChangeListener;
    }

    /**
     * May be called before the view exists; then only the list is filled, and the adapter created
     * in onViewCreated picks it up. A later emission from the view model replaces these entries.
     */
    public void setFilters(List<EffectFilter> dataSourcs) {
        mFilterList.clear();
        mFilterList.addAll(dataSourcs);
        if (mInnerFilterAdapter != null) {
            mInnerFilterAdapter.notifyDataSetChanged();
        }
    }

    public void setCurrentFilter(EffectFilter currentFilter) {
        this.mCurrentFilter = currentFilter;
    }

    private class InnerFilterAdapter extends RecyclerView.Adapter<InnerFilterHolder> {

        @NonNull
        @Override
        public InnerFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.m_ali_item_filter, parent, false);
            InnerFilterHolder innerFilterHolder = new InnerFilterHolder(itemView);
            // The listener is attached once per holder and looks up the position at click time,
            // since a holder is rebound to different rows as the list scrolls.
            innerFilterHolder.itemView.setOnClickListener(v -> {
                int position = innerFilterHolder.getAdapterPosition();
                // NO_POSITION comes back while a row is removed or the data is being refreshed,
                // and such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    disposeClickItemEvent(position);
                }
            });
            return innerFilterHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull InnerFilterHolder holder, int position) {
            EffectFilter temp = mFilterList.get(position);
            // An entry with a null or empty name is shown as the "none" choice with a built-in
            // drawable instead of an icon file.
            if (TextUtils.isEmpty(temp.getName())) {
                holder.nameTv.setText(R.string.m_ali_filter_none);
                holder.imv.setImageResource(R.drawable.m_ali_stl_filter_none);
            } else {
                holder.nameTv.setText(temp.getName());
                // Icons are read from a file named icon.png inside the filter's path folder.
                Glide.with(getActivity()).load(new File(temp.getPath(), "icon.png")).into(holder.imv);
            }

            // The selected row shows the tag view in place of the icon. Both branches set both
            // views because recycled holders would otherwise keep the previous row's state.
            if (mCurrentFilter.equals(temp)) {
                holder.tagV.setVisibility(View.VISIBLE);
                holder.imv.setVisibility(View.INVISIBLE);
            } else {
                holder.tagV.setVisibility(View.INVISIBLE);
                holder.imv.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return mFilterList.size();
        }
    }

    private class InnerFilterHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final ImageView imv;
        final View tagV;

        public InnerFilterHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.m_ali_name_tv);
            imv = itemView.findViewById(R.id.m_ali_icon_imv);
            tagV = itemView.findViewById(R.id.m_ali_tag_v);
        }
    }


    private void disposeClickItemEvent(int adapterPosition) {
        mCurrentFilter = mFilterList.get(adapterPosition);
        // A whole-list refresh redraws both the old and the new selected rows, since neither
        // position is tracked.
        mInnerFilterAdapter.notifyDataSetChanged();
        if (mOnFilterIndexChangeListener != null) {
            mOnFilterIndexChangeListener.onFilterChange(mCurrentFilter);
        }
    }


    /**
     * Receives the chosen filter object itself, not its index.
     */
    public interface OnFilterIndexChangeListener {
        void onFilterChange(EffectFilter filter);
    }
}
