/*
 * Dialog for entering a new HbA1c value, or changing the value of an existing record. The caller
 * passes a record through newInstance, or null for a new entry. The dialog copies the record's
 * time (as milliseconds) and value into mChooseMillis and mChooseValue. The text watcher and the
 * ChooserDate child update these fields as the user edits, and each change re-evaluates whether
 * the commit button is enabled. On commit it writes the chosen values back into the same record
 * object and passes it, with the label from setLabel, to the OnHbalcCallback.
 */
package so.ttq.v3.ui.atys.hbalc;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.v3.activites.editbaseinfo.ChooserDate;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class EditHbalcDlg extends AppDialogFragment {
    /**
     * Argument and saved-state key for the record the dialog was opened with.
     */
    static final String KEY_RECORD = "EditHbalcDlg.Key:Record";

    private EditText mEdit;
    private View mCancal;
    private View mCommit;
    private HbalcTextWatcher mHbalcTextWatcher;
    private TextView mChooseDate;
    /**
     * The chosen date in epoch milliseconds; 0 means no date has been chosen yet.
     */
    private long mChooseMillis;
    /**
     * The value parsed from the edit field; 0 stands for empty or unparseable input.
     */
    private double mChooseValue;
    private OnHbalcCallback mOnHbalcCallback;
    /**
     * The record being edited. onActivityCreated replaces null with a fresh record, so it is
     * non-null from then on.
     */
    private HblacRecord record;

    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private String mLable;

    public static EditHbalcDlg newInstance(HblacRecord record) {
        EditHbalcDlg dlg = new EditHbalcDlg();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_RECORD, record);
        dlg.setArguments(bundle);
        return dlg;
    }

    public void setOnHbalcCallback(OnHbalcCallback callback) {
        mOnHbalcCallback = callback;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof ChooserDate) {
            ((ChooserDate) childFragment).setOnDateCallback(new ChooserDate.OnDateCallback() {
                @Override
                public void onDateCallback(long time) {
                    mChooseMillis = time;
                    showChooseTime();
                    showCommitBtnEnabled();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A recreated dialog restores the record it was opened with, or null for a new entry.
        outState.putParcelable(KEY_RECORD, getArguments().getParcelable(KEY_RECORD));
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_add_hblac, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mChooseDate = (TextView) view.findViewById(R.id.app_chooser_date);
        mEdit = (EditText) view.findViewById(R.id.app_hbalc_edit);
        mCancal = view.findViewById(R.id.app_hbalc_cancal_btn);
        mCommit = view.findViewById(R.id.app_hbalc_commit_btn);
        mHbalcTextWatcher = new HbalcTextWatcher();

        // On recreation the record comes from the saved bundle, which holds the argument record
        // and not any edits.
        if (null == savedInstanceState) {
            this.record = getArguments().getParcelable(KEY_RECORD);
        } else {
            this.record = savedInstanceState.getParcelable(KEY_RECORD);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null record means a new entry. Only new entries may pick a date, and an existing
        // record keeps its time locked.
        if (null == record) {
            mChooseDate.setEnabled(true);
            record = new HblacRecord();
            record.channel_name = "app记录糖化";
            // Channel 1 matches EditHbalcProtocol.CHANNEL_APP.
            record.channel = 1;
            record.flag = HblacRecord.FLAG_CAN_DEL | HblacRecord.FLAG_CAN_UPDATE;
            record.record_value = 0;
            record.record_time = 0;

            mChooseMillis = record.record_time;
            mChooseValue = record.record_value;
        } else {
            // record_time is stored in seconds and the dialog works in milliseconds. For example,
            // 1600000000 becomes 1600000000000, and commit divides it back.
            mChooseMillis = record.record_time * 1000;
            mChooseValue = record.record_value;
            mChooseDate.setEnabled(false);
        }

        showCommitBtnEnabled();
        showChooseTime();
        // Runs before the watcher is attached, so filling the field here does not fire
        // afterTextChanged.
        showChooseValue();

        mEdit.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(0.0, 30.0, 2)});
        mEdit.addTextChangedListener(mHbalcTextWatcher);

        mCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the click does nothing and the dialog stays open.
                if (null != mOnHbalcCallback) {
                    record.record_value = mChooseValue;
                    // Mutates the record passed in, so the caller's instance sees the new value
                    // and time.
                    record.record_time = mChooseMillis / 1000;
                    mOnHbalcCallback.onAddHbalc(mLable, record);
                    dismiss();
                }
            }
        });
        mChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooserDate date = new ChooserDate();
                // With no date chosen yet, the picker opens on the current time.
                if (0 == mChooseMillis) {
                    date.def(System.currentTimeMillis());
                } else {
                    date.def(mChooseMillis);
                }
                date.show(getChildFragmentManager(), null);
            }
        });
    }

    public void setLabel(String lable) {
        mLable = lable;
    }

    @Override
    protected int optionWidth() {
        return 75;
    }

    /**
     * Commit is enabled only when a date is set and the value is nonzero and differs from the
     * record's stored value. A new record stores 0, so any nonzero value enables commit. An
     * existing record at 6.5 stays disabled until the field holds something other than 6.5.
     */
    void showCommitBtnEnabled() {
        if (0 == mChooseMillis) {//时间
            mCommit.setEnabled(false);
        } else if (0 == mChooseValue) {//数值
            mCommit.setEnabled(false);
        } else if (mChooseValue == record.record_value) {//数值未改变
            mCommit.setEnabled(false);
        } else {
            mCommit.setEnabled(true);
        }
    }

    void showChooseTime() {
        if (0 == mChooseMillis) {
            mChooseDate.setText("");
        } else {
            mChooseDate.setText(mDateFormat.format(mChooseMillis));
        }
    }

    /**
     * Shows zero as an empty field. Other values are string-concatenated, so 7 shows as "7.0".
     */
    void showChooseValue() {
        if (0 == mChooseValue) {
            mEdit.setText("");
        } else {
            mEdit.setText("" + mChooseValue);
        }
    }

    private class HbalcTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty or unparseable text sets the value to 0, which disables commit.
            try {
                String s1 = s.toString();
                mChooseValue = Double.parseDouble(s1);
            } catch (Exception e) {
                mChooseValue = 0;
            }
            showCommitBtnEnabled();
        }
    }

    public interface OnHbalcCallback {
        void onAddHbalc(String label, HblacRecord record);
    }
}
