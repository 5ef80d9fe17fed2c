/*
 * Bottom-sheet dialog fragment whose content is the shared list layout. onCreateView keeps the
 * binding so that getRecyclerView can hand callers the list to fill.
 */
package so.ttq.v4.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.databinding.AppDlgListBinding;

public class AppBottomSheetListDlgFgmt extends AppBottomSheetDlgFgmt {
    private AppDlgListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AppDlgListBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    /**
     * Call this only after onCreateView has run, because binding is unset before that.
     */
    public RecyclerView getRecyclerView() {
        return this.binding.appDlgRecyclerview;
    }
}
