/*
 * Extends the loading dialog with a text hint, read from the fragment arguments on creation and
 * shown once the activity is ready. Callers build it through newInstance so the hint travels in
 * the arguments bundle.
 */
package so.ttq.v4.ui.dlgs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import so.ttq.R;

public class AwaitHintDlg extends AwaitDlgFgmt {
    protected TextView hintTv;
    private String hint;

    {
        setLayoutId(R.layout.app_dlg_await_hint_vertical);
    }

    /**
     * The hint is stored under "await_hint", the same key onGetArgs reads back.
     */
    public static AwaitHintDlg newInstance(String hint) {
        AwaitHintDlg dlg = new AwaitHintDlg();
        Bundle bundle = new Bundle();
        bundle.putString("await_hint", hint);
        dlg.setArguments(bundle);
        return dlg;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the currently shown text, trimmed, under the argument key so the shown hint is
        // kept with the saved state.
        outState.putString("await_hint", hintTv.getText().toString().trim());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        hintTv = contentView.findViewById(R.id.app_dlg_hint_tv);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text is applied here rather than in onViewCreated, after both the view lookup and
        // the argument read have happened.
        hintTv.setText(hint);
    }

    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);
        // A missing key gives an empty hint instead of null.
        hint = args.getString("await_hint", "");
    }

    /**
     * Works only after onViewCreated has assigned hintTv.
     */
    public void setHint(String hint) {
        hintTv.setText(hint);
    }
}
