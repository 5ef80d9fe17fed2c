/*
 * Edits a personal blood-sugar control profile of five values: TDD, ISF and three ICR fields.
 * MySugarControlViewModel loads the stored profile, and the observer in initViewModel fills the
 * fields. Text watchers keep the tips labels in step, and each field's keyboard-hide listener
 * normalizes its text and recomputes the ISF/ICR notes. When the soft keyboard goes from shown to
 * hidden, onSoftInputChanged reads all five fields and hands them to viewModel.setAllData.
 * initEvent runs before initViewModel, so watchers and listeners are in place before any loaded
 * data is written into the fields.
 */
package so.ttq.v4.ui.calculate;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;

import so.ttq.R;
import so.ttq.databinding.ActivityMySugarControlBinding;
import so.ttq.helper.EditHelper;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.tools.StringTool;
import so.ttq.v4.tools.listener.MyTextWatcher;

/**
 * 功能：个人血糖控制档案
 */
public class MySugarControlActivity extends BaseActivity_V4 implements View.OnClickListener, MyTextWatcher.OnAfterTextChangedListener, KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Inflated in initView; every read and write of the form goes through it.
     */
    private ActivityMySugarControlBinding binding;

    //viewModel
    private MySugarControlViewModel viewModel;
    /**
     * Stays -1 until the soft keyboard is first reported with a non-zero height, then keeps that
     * first height for the rest of the screen's life. It only acts as a flag that a keyboard has
     * been shown, so a hide reported before any show is ignored.
     */
    private int oldHeight = -1;

    /**
     * No extras are passed; the screen loads its profile itself through the view model.
     */
    public static void into(Context context) {
        Intent intent = new Intent(context, MySugarControlActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initView() {
        binding = ActivityMySugarControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Order matters here: listeners and filters are attached first, then the view model is
        // created and its observer is attached, and only then is the keyboard listener registered.
        // This way viewModel is set before onSoftInputChanged can reach setAllData.
        initEvent();
        initViewModel();
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*remove soft input change listener*/
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    /**
     * Height 0 means the keyboard is hidden. Example: the first report of 800 sets oldHeight to
     * 800 and saves nothing. A later report of 0 saves. Later non-zero reports match neither
     * branch because oldHeight is already set, so from then on only hides act.
     */
    @Override
    public void onSoftInputChanged(int height) {
        /*软键盘第一次出现时，过高键盘过滤*/
        if (oldHeight == -1 && height != 0) {
            //init, 过滤软键盘高度
            oldHeight = height;
        } else if (oldHeight != -1 && height == 0) {
            //hide, 隐藏键盘
            String tddContent = binding.etCalculateTdd.getText().toString().trim();
            // Each value gets the same StringTool.isLessThanTargetValue call against 1.0 that the
            // per-field keyboard-hide listeners apply. The saved values therefore match what the
            // fields show after normalizing.
            String tdd = StringTool.isLessThanTargetValue(tddContent, 1.0);
            String isfContent = binding.etCalculateIsf.getText().toString().trim();
            String isf = StringTool.isLessThanTargetValue(isfContent, 1.0);
            String icrZcContent = binding.etCalculateIcrZc.getText().toString().trim();
            String icrZc = StringTool.isLessThanTargetValue(icrZcContent, 1.0);
            String icrWcContent = binding.etCalculateIcrWc.getText().toString().trim();
            String icrWc = StringTool.isLessThanTargetValue(icrWcContent, 1.0);
            String icrYcContent = binding.etCalculateIcrYc.getText().toString().trim();
            String icrYc = StringTool.isLessThanTargetValue(icrYcContent, 1.0);

            // All five values are sent together, empty ones included, so setAllData receives the
            // whole profile on every hide even if only one field changed.
            viewModel.setAllData(tdd, isf, icrZc, icrWc, icrYc);
        }
    }

    private void initEvent() {
        // Per-field limits go to the custom field type: TDD 1 to 100, ISF 1 to 33.4, each ICR 1 to
        // 49.9. The input filters below use a much wider upper bound of 9999.
        binding.etCalculateTdd.setMaxAndMin(1, 100);
        binding.etCalculateIsf.setMaxAndMin(1, 33.4);
        binding.etCalculateIcrZc.setMaxAndMin(1, 49.9);
        binding.etCalculateIcrWc.setMaxAndMin(1, 49.9);
        binding.etCalculateIcrYc.setMaxAndMin(1, 49.9);

        // The third filter argument is 2 for TDD and 1 for ISF and the three ICR fields.
        binding.etCalculateTdd.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 2)});
        binding.etCalculateIsf.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});
        binding.etCalculateIcrZc.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});
        binding.etCalculateIcrWc.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});
        binding.etCalculateIcrYc.setFilters(new InputFilter[]{new EditHelper.DecimalsMaxMinFilter(1, 9999, 1)});

        binding.ivCalculateTdd.setOnClickListener(this);
        binding.ivCalculateIsf.setOnClickListener(this);
        binding.ivCalculateIcrZc.setOnClickListener(this);
        binding.ivCalculateIcrWc.setOnClickListener(this);
        binding.ivCalculateIcrYc.setOnClickListener(this);
        binding.tvCalculateTddInto.setOnClickListener(this);
        binding.tvCalculateIsfInto.setOnClickListener(this);
        binding.tvCalculateIcrInto.setOnClickListener(this);

        // TDD gets no watcher and so has no live tips label. The other four fields are routed to
        // afterTextChanged and told apart by their view id.
        binding.etCalculateIsf.addTextChangedListener(new MyTextWatcher(binding.etCalculateIsf.getId(), this));
        binding.etCalculateIcrZc.addTextChangedListener(new MyTextWatcher(binding.etCalculateIcrZc.getId(), this));
        binding.etCalculateIcrWc.addTextChangedListener(new MyTextWatcher(binding.etCalculateIcrWc.getId(), this));
        binding.etCalculateIcrYc.addTextChangedListener(new MyTextWatcher(binding.etCalculateIcrYc.getId(), this));

        // Each hide listener writes the normalized text back into its own field. For the four
        // watched fields, this also fires afterTextChanged and refreshes their tips label.
        binding.etCalculateTdd.setOnKeyBoardHideListener((editId, text) -> {
            String tdd = binding.etCalculateTdd.getText().toString().trim();
            String v = StringTool.isLessThanTargetValue(tdd, 1.0);
            binding.etCalculateTdd.setText(v);
        });
        // ISF is the numerator of all three ICR notes, so a change to it recomputes every note
        // from the ICR fields' current text.
        binding.etCalculateIsf.setOnKeyBoardHideListener((editId, text) -> {
            String isf = binding.etCalculateIsf.getText().toString().trim();
            String v = StringTool.isLessThanTargetValue(isf, 1.0);
            binding.etCalculateIsf.setText(v);

            internalShowCalculateIcrZcNote(binding.etCalculateIcrZc.getText().toString().trim());
            internalShowCalculateIcrWcNote(binding.etCalculateIcrWc.getText().toString().trim());
            internalShowCalculateIcrYcNote(binding.etCalculateIcrYc.getText().toString().trim());
        });
        binding.etCalculateIcrZc.setOnKeyBoardHideListener((editId, text) -> {
            String icrZc = binding.etCalculateIcrZc.getText().toString().trim();
            String v = StringTool.isLessThanTargetValue(icrZc, 1.0);
            binding.etCalculateIcrZc.setText(v);

            // Passes the normalized text, so the note uses the same value the field now shows.
            internalShowCalculateIcrZcNote(v);
        });
        binding.etCalculateIcrWc.setOnKeyBoardHideListener(((editId, text) -> {
            String icrWc = binding.etCalculateIcrWc.getText().toString().trim();
            String v = StringTool.isLessThanTargetValue(icrWc, 1.0);
            binding.etCalculateIcrWc.setText(v);

            internalShowCalculateIcrWcNote(v);
        }));
        binding.etCalculateIcrYc.setOnKeyBoardHideListener((editId, text) -> {
            String icrYc = binding.etCalculateIcrYc.getText().toString().trim();
            String v = StringTool.isLessThanTargetValue(icrYc, 1.0);
            binding.etCalculateIcrYc.setText(v);

            internalShowCalculateIcrYcNote(v);
        });

    }

    /**
     * The note value is ISF divided by the given ICR text, passed through
     * DataFormatUtils.saveGiveFraction with 1. Example: ISF "3" and ICR "10" give 3.0 / 10.0 =
     * 0.3, which is inserted into R.string.calculate_38. If either text is empty by
     * StringTool.isEmptyValue, the note shows "-".
     */
    private void internalShowCalculateIcrWcNote(String v) {
        String isf = binding.etCalculateIsf.getText().toString().trim();
        String icr = "-";
        if (!StringTool.isEmptyValue(isf) && !StringTool.isEmptyValue(v)) {
            float icrWcF = (float) DataFormatUtils.saveGiveFraction(Double.parseDouble(isf) / Double.parseDouble(v), 1);
            icr = String.valueOf(icrWcF);
        }
        String tips = getString(R.string.calculate_38, icr);
        binding.tvCalculateIcrWcNote.setText(tips);
    }

    /**
     * Same computation as internalShowCalculateIcrWcNote, formatted with R.string.calculate_36
     * into the Zc note.
     */
    private void internalShowCalculateIcrZcNote(String v) {
        String isf = binding.etCalculateIsf.getText().toString().trim();
        String icr = "-";
        if (!StringTool.isEmptyValue(isf) && !StringTool.isEmptyValue(v)) {
            float icrZcF = (float) DataFormatUtils.saveGiveFraction(Double.parseDouble(isf) / Double.parseDouble(v), 1);
            icr = String.valueOf(icrZcF);
        }
        String tips = getString(R.string.calculate_36, icr);
        binding.tvCalculateIcrZcNote.setText(tips);
    }

    /**
     * Same computation again, formatted with R.string.calculate_40 into the Yc note.
     */
    private void internalShowCalculateIcrYcNote(String v) {
        String isf = binding.etCalculateIsf.getText().toString().trim();
        String icr = "-";
        if (!StringTool.isEmptyValue(isf) && !StringTool.isEmptyValue(v)) {
            float icrZcF = (float) DataFormatUtils.saveGiveFraction(Double.parseDouble(isf) / Double.parseDouble(v), 1);
            icr = String.valueOf(icrZcF);
        }
        String tips = getString(R.string.calculate_40, icr);
        binding.tvCalculateIcrYcNote.setText(tips);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MySugarControlViewModel.class);
        // Runs on each posted profile. Every setText here also fires the field's watcher, so the
        // tips labels follow the loaded values.
        viewModel.getSugarControl().observe(this, data -> {
            // TDD is only overwritten when the loaded value is non-empty. Unlike the other four
            // fields, it is not cleared otherwise, so any text already in it stays.
            if (!StringTool.isEmptyValue(data.getInsulin_tdd())) {
                binding.etCalculateTdd.setText(data.getInsulin_tdd());
            }
            // ISF is written before the ICR fields because the note helpers read ISF from its
            // field. Writing it later would compute the notes with the previous ISF.
            if (!StringTool.isEmptyValue(data.getInsulin_isf())) {
                binding.etCalculateIsf.setText(data.getInsulin_isf());
            } else {
                binding.etCalculateIsf.setText("");
            }
            if (!StringTool.isEmptyValue(data.getBreakfast_icr())) {
                binding.etCalculateIcrZc.setText(data.getBreakfast_icr());
                // A note is refreshed both when a value is present and when the field is cleared.
                internalShowCalculateIcrZcNote(data.getBreakfast_icr());
            } else {
                binding.etCalculateIcrZc.setText("");
                internalShowCalculateIcrZcNote("");
            }
            if (!StringTool.isEmptyValue(data.getLunch_icr())) {
                binding.etCalculateIcrWc.setText(data.getLunch_icr());
                internalShowCalculateIcrWcNote(data.getLunch_icr());
            } else {
                binding.etCalculateIcrWc.setText("");
                internalShowCalculateIcrWcNote("");
            }
            if (!StringTool.isEmptyValue(data.getDinner_icr())) {
                binding.etCalculateIcrYc.setText(data.getDinner_icr());
                internalShowCalculateIcrYcNote(data.getDinner_icr());
            } else {
                binding.etCalculateIcrYc.setText("");
                internalShowCalculateIcrYcNote("");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Icons open the keyboard on their field; the three text links open the TDD, ISF and ICR
        // calculators.
        int id = v.getId();
        if (id == R.id.iv_calculate_tdd) {
            selectedEditText(binding.etCalculateTdd);
        } else if (id == R.id.iv_calculate_isf) {
            selectedEditText(binding.etCalculateIsf);
        } else if (id == R.id.iv_calculate_icr_zc) {
            selectedEditText(binding.etCalculateIcrZc);
        } else if (id == R.id.iv_calculate_icr_wc) {
            selectedEditText(binding.etCalculateIcrWc);
        } else if (id == R.id.iv_calculate_icr_yc) {
            selectedEditText(binding.etCalculateIcrYc);
        } else if (id == R.id.tv_calculate_tdd_into) {
            TDDCalculateActivity.into(mContext);
        } else if (id == R.id.tv_calculate_isf_into) {
            ISFCalculateActivity.into(mContext);
        } else if (id == R.id.tv_calculate_icr_into) {
            ICRCalculateActivity.into(mContext);
        }

    }

    @Override
    public void afterTextChanged(int id, Editable e) {
        if (id == binding.etCalculateIsf.getId()) {
            // Empty text shows "-". Otherwise the raw, unnormalized text is inserted; for example,
            // typing "2.5" in ISF fills R.string.calculate_41 with "2.5".
            binding.tvCalculateIsfTips.setText(getString(R.string.calculate_41, TextUtils.isEmpty(e.toString()) ? "-" : e.toString()));
        } else if (id == binding.etCalculateIcrZc.getId()) {
            binding.tvCalculateIcrZcTips.setText(getString(R.string.calculate_35, TextUtils.isEmpty(e.toString()) ? "-" : e.toString()));
        } else if (id == binding.etCalculateIcrWc.getId()) {
            binding.tvCalculateIcrWcTips.setText(getString(R.string.calculate_37, TextUtils.isEmpty(e.toString()) ? "-" : e.toString()));
        } else if (id == binding.etCalculateIcrYc.getId()) {
            binding.tvCalculateIcrYcTips.setText(getString(R.string.calculate_39, TextUtils.isEmpty(e.toString()) ? "-" : e.toString()));
        }
    }

    private void selectedEditText(EditText editText) {
        // Shows the keyboard for the given field through KeyboardUtils.
        KeyboardUtils.showSoftInput(editText);
    }

}
