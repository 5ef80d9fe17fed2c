/*
 * Shows the insulin calculator explanation layout as a dialog with no title bar, using the default
 * dialog theme.
 */
package so.ttq.v3.activites.Record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import so.ttq.R;

/**
 * 胰岛素计算说明: shows how the calculator works; the close text dismisses it.
 */
public class InsulinCalcExplainDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built. Theme 0 keeps the default
        // theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_insulin_calc_explain, container, false);
        view.findViewById(R.id.tvw_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
