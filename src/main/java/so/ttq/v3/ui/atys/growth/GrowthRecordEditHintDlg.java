/*
 * Shows a text message from the caller in a dialog whose cancel button closes it. The message
 * travels through the arguments bundle, is reapplied from saved state after recreation, and is set
 * on the text view once the activity is created.
 */
package so.ttq.v3.ui.atys.growth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class GrowthRecordEditHintDlg extends AppDialogFragment{

    private TextView tvw_content;
    private Button btn_cancel;

    /**
     * The same key serves both the arguments and the saved state, so getArgs reads either bundle.
     */
    static final String KEY_MAKE = "Key:Make";

    private String mMark;

    public static GrowthRecordEditHintDlg newInstance(final String make){
        GrowthRecordEditHintDlg dlg = new GrowthRecordEditHintDlg();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MAKE, make);
        dlg.setArguments(bundle);
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_growth_record_edit_hint, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only looked up here; its text is set later in onActivityCreated once mMark has been
        // read.
        tvw_content = view.findViewById(R.id.tvw_center);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrowthRecordEditHintDlg.this.dismiss();
            }});
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes priority so the message persists across recreation. If the chosen
        // bundle lacks the key, mMark is null and the text view is given null.
        if(savedInstanceState != null){
            getArgs(savedInstanceState);
        }else{
            getArgs(getArguments());
        }

        tvw_content.setText(mMark);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_MAKE, mMark);
        super.onSaveInstanceState(outState);
    }

    private void getArgs(Bundle args) {
        mMark = args.getString(KEY_MAKE, null);
    }
}
