/*
 * Keeps copies of the day list and the preselected days, filled through the setters before the
 * dialog is shown. onCreateDialog turns each day into a yyyy-MM-dd label and a checked flag. The
 * multi-choice list writes each toggle into that flag array, and confirm walks it in items order
 * to build the result for the listener. Cancel reports nothing.
 */
package so.ttq.ui.hardwares.wt;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import so.ttq.R;
import so.ttq.data.hardwares.wtpump.model.WTChartModel;

/**
 * Picks the days of the pump records to compare: every day of items is listed, those in chooses
 * start checked; confirm hands the checked days, in list order, to the listener.
 */
public class WTHistoryChooseFgmtDlg extends DialogFragment {

    public interface OnChooseListener {
        void onChoose(List<WTChartModel> chooses);
    }

    private final List<WTChartModel> items = new ArrayList<>();
    /**
     * Used only to preselect: membership is tested with contains, so it depends on WTChartModel's
     * equals.
     */
    private final List<WTChartModel> chooses = new ArrayList<>();
    private OnChooseListener listener;

    /**
     * Copies the elements, so later changes to the caller's list are not seen; call it before the
     * dialog is created, where the list is read.
     */
    public void setItems(List<WTChartModel> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setChooses(List<WTChartModel> chooses) {
        this.chooses.clear();
        this.chooses.addAll(chooses);
    }

    public void setListener(OnChooseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String[] labels = new String[items.size()];
        // One flag per item, shared by the toggle and confirm listeners, so confirm sees every
        // toggle made before it.
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = format.format(items.get(i).getDate().getTime());
            checked[i] = chooses.contains(items.get(i));
        }
        return new AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    List<WTChartModel> result = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (checked[i]) {
                            result.add(items.get(i));
                        }
                    }
                    // Without a listener the choice is dropped; when nothing is checked an empty
                    // list is still delivered.
                    if (listener != null) {
                        listener.onChoose(result);
                    }
                })
                .create();
    }
}
