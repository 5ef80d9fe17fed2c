/*
 * Edits one growth measurement (date, height, weight, head size) in a dialog. It is either
 * pre-filled from an existing record or blank for a new one. Arguments or saved state fill the
 * cache fields first in onActivityCreated. Text watchers and the date chooser callback then keep
 * those caches current, and every change reruns the finish-button check. The chosen date also
 * decides whether the head-size row is shown. On finish the caches are copied into a record, with
 * the date in seconds, and handed with the caller's mark to the result callback before the dialog
 * closes.
 */
package so.ttq.v3.ui.atys.growth;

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
import java.util.concurrent.TimeUnit;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.editbaseinfo.ChooserDate;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class GrowthRecordEditDlg extends AppDialogFragment{

    private View mWhatHeightBtn;
    private TextView mHeightTv;
    private EditText mHeightEdit;
    private EditText mWeightEdit;
    private EditText mHeadSizeEdit;
    private TextView mFinishBtn;
    private View mHeadSizeItem;

    /**
     * Formats milliseconds for the date label using the device's default locale; the pattern puts
     * literal Chinese year, month and day characters after each part.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private TextView mDateTv;

    /**
     * Null while adding a new entry. When non-null the dialog is in edit mode, which locks the
     * date and makes the finish button compare against this record's values.
     */
    private GrowthRecord mRecord;
    /**
     * Milliseconds since the epoch; selected dates are compared against it by whole day count.
     */
    private long mDateOfBirth;

    /**
     * These caches hold what the finish button will write; 0 means "not entered" for the date and
     * for each measurement.
     */
    private long mDateCache;
    private float mHeightCache;
    private float mWeightCache;
    private float mHeadSizeCache;

    /**
     * Set by disposeShowDate; it decides both whether the head-size row is visible and whether
     * head size is required.
     */
    private boolean mTempHasHeadSize;
    /**
     * Not written to the saved-state bundle, so after the fragment is recreated no result is
     * delivered until setOnResultCallback is called again.
     */
    private OnResultCallback mCallback;
    /**
     * Opaque tag returned unchanged in onResult so the caller can match a result to the request
     * that opened the dialog.
     */
    private String mMark;

    static final String KEY_MAKE = "GrowthRecordEditDlg.Key:Make";
    static final String KEY_DATE_CAHCE = "GrowthRecordEditDlg.Key:DateCache";
    static final String KEY_HEIGHT_CACHE = "GrowthRecordEditDlg.Key:HeightCache";
    static final String KEY_WEIGHT_CACHE = "GrowthRecordEditDlg.Key:WeightCache";
    static final String KEY_HEAD_SIZE_CACHE = "GrowthRecordEditDlg.Key:HeadSizeCache";
    static final String KEY_RECORD = "GrowthRecordEditDlg.Key:Record";
    static final String KEY_DATE_OF_BIRTH = "GrowthRecordEditDlg.Key:DateOfBirth";


    /**
     * Only fills the arguments bundle; the values are read back in onActivityCreated, so the
     * fields stay unset until then. A null record opens the dialog in add mode.
     */
    public static GrowthRecordEditDlg newInstance(GrowthRecord record, long dateOfBirth, final String make){
        GrowthRecordEditDlg dlg = new GrowthRecordEditDlg();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_RECORD, record);
        bundle.putString(KEY_MAKE, make);
        bundle.putLong(KEY_DATE_OF_BIRTH, dateOfBirth);
        dlg.setArguments(bundle);
        return dlg;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // The chooser is a child fragment created in showDateDlg, so its callback is wired here
        // each time it attaches, including after recreation.
        if(childFragment instanceof ChooserDate){
            ((ChooserDate)childFragment).setOnDateCallback(new ChooserDate.OnDateCallback() {
                @Override
                public void onDateCallback(long time) {
                    // Compares whole days since the epoch (UTC, floor division), so any time on
                    // the birth day itself is accepted. For example, birth day 19000 and selected
                    // day 18999 is rejected with a toast and nothing changes.
                    long milldaysOfBirthday = TimeUnit.MILLISECONDS.toDays(mDateOfBirth);
                    long milldaysOfSelected = TimeUnit.MILLISECONDS.toDays(time);
                    if(milldaysOfSelected < milldaysOfBirthday){
                        ToastUtils.show("选择日期不能低于出生日期");
                        return;
                    }
                    // The accepted date feeds the head-size rule first and then the button state,
                    // in that order, because the button check reads mTempHasHeadSize.
                    mDateCache = time;
                    disposeShowDate();
                    showFinishBtnEnabled();
            }});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the dialog framework attaches the view.
        return inflater.inflate(R.layout.app_dlg_growth_record_edit, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDateTv = view.findViewById(R.id.app_date_tv);
        mHeightTv = view.findViewById(R.id.app_height_tv);
        mHeightEdit = view.findViewById(R.id.app_height_edit);
        mWeightEdit = view.findViewById(R.id.app_weight_edit);
        mHeadSizeEdit = view.findViewById(R.id.app_head_size_edit);
        mWhatHeightBtn = view.findViewById(R.id.app_btn);
        mFinishBtn = view.findViewById(R.id.app_finish_btn);
        mHeadSizeItem = view.findViewById(R.id.app_head_size_layout);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes priority over the original arguments so cached edits survive
        // recreation; both bundles use the same keys.
        if(savedInstanceState != null){
            getArgs(savedInstanceState);
        }else{
            getArgs(getArguments());
        }

        // All three fields share the same filter settings.
        mHeightEdit.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(300.0, 1)});
        mWeightEdit.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(300.0, 1)});
        mHeadSizeEdit.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(300.0, 1)});

        // These watchers are added before the fields are filled below, so the setText calls in
        // showEditEcho also run them and re-derive the caches from the displayed text.
        mHeightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                disposeSetHeight(s);
            }
        });

        mWeightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                disposeSetWeight(s);
            }
        });


        mHeadSizeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                disposeSetHeadSize(s);
            }
        });

        // Moves the cursor past the existing text when a field gains focus, so typing appends.
        mHeightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEditSelectedToEnd(hasFocus, mHeightEdit);
            }
        });

        mWeightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEditSelectedToEnd(hasFocus, mWeightEdit);
            }
        });

        mHeadSizeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEditSelectedToEnd(hasFocus, mHeadSizeEdit);
            }
        });

        mWhatHeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWhatHeight();
            }
        });

        mFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disposeFinish();
            }
        });

        mDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDlg();
            }
        });

        // Editing an existing record keeps its date fixed; only new records can pick a date.
        if(null == mRecord){
            mDateTv.setEnabled(true);
            mFinishBtn.setText("添加记录");
        }else{
            mDateTv.setEnabled(false);
            mFinishBtn.setText("修改记录");
        }
        // The date must be processed before showFinishBtnEnabled so the head-size requirement
        // reflects the current date.
        disposeShowDate();
        showEditEcho(mHeightEdit, mHeightCache, "");
        showEditEcho(mWeightEdit, mWeightCache, "");
        showEditEcho(mHeadSizeEdit, mHeadSizeCache, "");


        showFinishBtnEnabled();
    }

    private void setEditSelectedToEnd(boolean hasFocus, EditText edit) {
        if(hasFocus){
            edit.setSelection(edit.length());
        }
    }

    private void showHeadItem(){
        if(mTempHasHeadSize){
            mHeadSizeItem.setVisibility(View.VISIBLE);
        }else{
            mHeadSizeItem.setVisibility(View.GONE);
        }
    }

    /**
     * A 0 cache shows defValue instead of "0". For example, 0 gives an empty field while 72.5
     * gives "72.5".
     */
    private void showEditEcho(EditText edit, float chekcValue, String defValue){
        if(0F == chekcValue){
            edit.setText(defValue);
        }else{
            edit.setText(""+chekcValue);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_RECORD, mRecord);
        outState.putString(KEY_MAKE, mMark);
        outState.putLong(KEY_DATE_CAHCE, mDateCache);
        outState.putFloat(KEY_HEIGHT_CACHE, mHeightCache);
        outState.putFloat(KEY_WEIGHT_CACHE, mWeightCache);
        outState.putFloat(KEY_HEAD_SIZE_CACHE, mHeadSizeCache);
        outState.putLong(KEY_DATE_OF_BIRTH, mDateOfBirth);
        super.onSaveInstanceState(outState);
    }

    /**
     * When a record is present, the caches always come from it, even when restoring saved state;
     * the saved cache keys are read only in add mode. Record dates are stored in seconds and
     * converted to milliseconds here. A missing birth date or cache date defaults to the current
     * time.
     */
    private void getArgs(Bundle args) {
        mRecord = args.getParcelable(KEY_RECORD);
        mDateOfBirth = args.getLong(KEY_DATE_OF_BIRTH, System.currentTimeMillis());
        mMark = args.getString(KEY_MAKE, null);

        if(null != mRecord){
            mDateCache = mRecord.add_time * 1000L;
            mHeightCache = mRecord.length;
            mWeightCache = mRecord.weight;
            mHeadSizeCache = mRecord.head_circumference;
        }else{
            mDateCache = args.getLong(KEY_DATE_CAHCE, System.currentTimeMillis());
            mHeightCache = args.getFloat(KEY_HEIGHT_CACHE, 0);
            mWeightCache = args.getFloat(KEY_WEIGHT_CACHE, 0);
            mHeadSizeCache = args.getFloat(KEY_HEAD_SIZE_CACHE, 0);
        }
    }

    public void setOnResultCallback(final OnResultCallback callback){
        mCallback = callback;
    }

    /**
     * The head-size row is shown when the selected day is at most 1856 days after the birth day.
     * With birth day 19000, selecting day 20000 gives 1000 and the row appears, while day 21000
     * gives 2000 and it is hidden. A negative difference also shows it.
     */
    private void disposeShowDate(){
        long milldaysOfBirthday = TimeUnit.MILLISECONDS.toDays(mDateOfBirth);
        long milldaysOfSelected = TimeUnit.MILLISECONDS.toDays(mDateCache);
        if((milldaysOfSelected - milldaysOfBirthday) <= 1856L){
            mTempHasHeadSize = true;
        }else{
            mTempHasHeadSize = false;
        }
        showDate();
        showHeadItem();
    }

    /**
     * Unparseable text, including an empty field, resets the cache to 0, which the button check
     * treats as missing.
     */
    private void disposeSetHeadSize(Editable s){
        try{
            mHeadSizeCache = Float.parseFloat(s.toString().trim());
        }catch(NumberFormatException e){
            mHeadSizeCache = 0;
        }
        showFinishBtnEnabled();
    }

    private void disposeSetWeight(Editable s){
        try{
            mWeightCache = Float.parseFloat(s.toString().trim());
        }catch(NumberFormatException e){
            mWeightCache = 0;
        }
        showFinishBtnEnabled();
    }

    private void disposeSetHeight(Editable s){
        try{
            mHeightCache = Float.parseFloat(s.toString().trim());
        }catch(NumberFormatException e){
            mHeightCache = 0;
        }
        showFinishBtnEnabled();
    }

    /**
     * The chooser starts at the current cached date; its result arrives through the callback set
     * in onAttachFragment.
     */
    private void showDateDlg(){
        ChooserDate date = new ChooserDate();
        date.def(mDateCache);
        date.show(getChildFragmentManager(), null);
    }

    private void showWhatHeight(){
        WebH5Activity.into(getActivity(), 4083);
    }

    private void showDate(){
        if(0L == mDateCache){
            mDateTv.setText("");
        }else{
            mDateTv.setText(mDateFormat.format(mDateCache));
        }
    }

    /**
     * In edit mode the button is disabled when any required value is 0; head size counts as
     * required only while its row is shown. Add mode also requires a non-zero date.
     */
    private void showFinishBtnEnabled() {
        if(null != mRecord){
            if(0 == mWeightCache || 0 == mHeightCache || (0 == mHeadSizeCache && mTempHasHeadSize)){
                mFinishBtn.setEnabled(false);
            }else{
                // The button is enabled only if date, weight, height or head size differs from the
                // record.
                if(mDateCache == (mRecord.add_time * 1000L) && mWeightCache == mRecord.weight 
                    && mHeightCache == mRecord.length && mHeadSizeCache == mRecord.head_circumference){
                    mFinishBtn.setEnabled(false);
                }else{
                    mFinishBtn.setEnabled(true);
                }
            }
        }else{
            if(mTempHasHeadSize){
                if(0L == mDateCache || 0 == mWeightCache || 0 == mHeightCache || 0 == mHeadSizeCache){
                    mFinishBtn.setEnabled(false);
                }else {
                    mFinishBtn.setEnabled(true);
                }
            }else{
                if(0L == mDateCache || 0 == mWeightCache || 0 == mHeightCache){
                    mFinishBtn.setEnabled(false);
                }else {
                    mFinishBtn.setEnabled(true);
                }
            }
        }

    }

    private void disposeFinish(){
        if(null == mRecord){
            mRecord = new GrowthRecord();
        }
        // Integer division drops the milliseconds, e.g. 1700000000999 becomes 1700000000 seconds.
        // Head size is copied even when its row is hidden.
        mRecord.add_time = mDateCache/1000;
        mRecord.length = mHeightCache;
        mRecord.weight = mWeightCache;
        mRecord.head_circumference = mHeadSizeCache;
        // In edit mode the record held in mRecord is updated in place before being passed to the
        // callback.
        if(null != mCallback){
            mCallback.onResult(mMark, mRecord);
        }
        dismiss();
    }

    /**
     * Receives the mark given to newInstance and the filled record; it is called once per finish
     * click, just before dismiss.
     */
    public interface OnResultCallback{
        void onResult(final String makeMark, final GrowthRecord record);
    }
}
