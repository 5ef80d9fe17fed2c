/*
 * Screen for creating or editing a blood-glucose alert. It reads a type and an optional existing
 * alert from the launching intent, fills the form, and uses two bottom dialogs to pick the time
 * window and the repeat count. Saving packs the checkboxes into a mode number and hands all fields
 * to GuiJiModel. When that model's bind data emits, the screen shows a toast and closes.
 */
package so.ttq.v4.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.text.MessageFormat;

import so.ttq.R;
import so.ttq.databinding.ActivityBloodAlertAddBinding;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.domain.BindState;
import so.ttq.v4.network.model.BloodAlert;

public class BloodAlertAddActivity extends BaseActivity_V4 implements CompoundButton.OnCheckedChangeListener, BloodAlertTimeDlg.OnTimePickListener, AlertFrequencyDlg.OnFrequencyPickListener {

    private ActivityBloodAlertAddBinding binding;
    int type;
    private GuiJiModel guiJiModel;
    private BloodAlertTimeDlg timeDlg;
    private AlertFrequencyDlg freDlg;

    /**
     * Opens the screen for a new alert of the given type.
     */
    public static void into(Context context, int type) {
        Intent intent = new Intent(context, BloodAlertAddActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    /**
     * Opens the screen in edit mode. The alert travels as a Parcelable extra and supplies the id
     * used when saving.
     */
    public static void into(Context context, int type, BloodAlert bloodAlert) {
        Intent intent = new Intent(context, BloodAlertAddActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bloodAlert", bloodAlert);
        context.startActivity(intent);

    }

    @Override
    public View initView() {
        binding = ActivityBloodAlertAddBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    String[] data = {"连续警报1次", "连续警报3次", "连续警报5次"};
    /**
     * Saved counts, matching data by index. fre is an index into both, so its default of 1 means 3
     * alerts.
     */
    int[] freAlert = {1, 3, 5};
    /**
     * Stays 0 unless an existing alert was passed in.
     */
    int id = 0;
    int fre = 1;

    @Override
    public void initData() {
        // Type defaults to 1 when the intent carries none.
        type = getIntent().getIntExtra("type", 1);
        BloodAlert bloodAlert = getIntent().getParcelableExtra("bloodAlert");
        if (bloodAlert != null) {
            id = bloodAlert.getId();
            binding.titleView.setTitleText("修改血糖警报");
            binding.tvName.setText(bloodAlert.getAlert_name());
            binding.etValue.setText(bloodAlert.getAlert_value());
            binding.tvTime.setText(bloodAlert.getAlert_time());
            binding.tvSound.setText(bloodAlert.getAlert_sound());
            binding.tvFrequency.setText(bloodAlert.getFrequency());
            int alertMode = bloodAlert.getAlert_mode();

            switch (alertMode) {
                case 1:
                    setChecked(false, false);
                    break;
                case 3:
                    setChecked(true, false);
                    break;
                case 5:
                    setChecked(false, true);
                    break;
                case 7:
                    setChecked(true, true);
                    break;

            }
            // Finds the index whose count text equals the stored frequency, so "5" gives 2. With
            // no match, fre keeps its previous value.
            for (int i = 0; i < freAlert.length; i++) {
                if (String.valueOf(freAlert[i]).equals(bloodAlert.getFrequency())) {
                    fre = i;
                }
            }
        }
        // The sound field is always set to this file name, and the next line replaces the
        // frequency field with the label for fre, overwriting the raw text set above.
        binding.tvSound.setText("slint1.mp3");
        binding.tvFrequency.setText(data[fre ]);


        guiJiModel = new ViewModelProvider(this).get(GuiJiModel.class);
        timeDlg = new BloodAlertTimeDlg(this, this);
        freDlg = new AlertFrequencyDlg(this, this);
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored window such as 08:30-12:00 is split at the dash and preloaded;
                // otherwise the dialog keeps its last or default times.
                if (binding.tvTime.getText().toString().contains("-")) {
                    String[] split = binding.tvTime.getText().toString().split("-");
                    timeDlg.setInit(split[0], split[1]);
                }

                timeDlg.show();
            }
        });
        binding.tvFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is reseeded with fre on every open, since its own index survives a
                // cancel.
                freDlg.setInit(fre);
                freDlg.show();
            }
        });
        initModel();
        initEvent();
        // Only cb1 gets this listener, which keeps it checked.
        binding.cb1.setOnCheckedChangeListener(this);


    }

    private void setChecked(boolean is1, boolean is2) {

        binding.cb2.setChecked(is1);
        binding.cb3.setChecked(is2);
    }


    private void initModel() {

        guiJiModel.getBindData().observe(this, new Observer<BindState>() {
            @Override
            public void onChanged(BindState bindState) {
                ToastUtils.showShort(ResourcesUtil.getString(R.string.save_success));
                finish();
            }
        });
    }

    private void initEvent() {

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasNull()) {
                    ToastUtils.showShort("存在空值");
                    return;
                }
                // Mode bits: cb2 adds 2, cb3 adds 4, and the final +1 stands for the
                // always-checked cb1. So cb2 alone gives 3 and both give 7, matching the decoding
                // in initData.
                int count = 0;
                if (binding.cb2.isChecked())
                    count += 2;
                if (binding.cb3.isChecked())
                    count += 4;
                // Type and count are sent as text. The frequency sent is the count for fre, so
                // index 1 sends 3.
                guiJiModel.saveSiAlert(id, binding.tvName.getText().toString(), type + "", binding.etValue.getText().toString(), binding.tvTime.getText().toString(), binding.tvSound.getText().toString(), freAlert[fre] + "", count + 1, 1);
            }
        });

    }

    private boolean hasNull() {
        return TextUtils.isEmpty(binding.tvName.getText().toString()) || TextUtils.isEmpty(binding.tvName.getText().toString()) || TextUtils.isEmpty(binding.etValue.getText().toString()) || TextUtils.isEmpty(binding.tvTime.getText().toString()) || TextUtils.isEmpty(binding.tvSound.getText().toString()) || TextUtils.isEmpty(binding.tvFrequency.getText().toString());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking cb1 is undone at once with a toast, so the +1 bit added on save always holds.
        if (!isChecked) {
            ToastUtils.showShort("警报需覆盖静音");
            binding.cb1.setChecked(true);
        }

    }

    @Override
    public void onPicked(String start, String end) {
        binding.tvTime.setText(MessageFormat.format("{0}-{1}", start, end));

    }

    @Override
    public void onSelect(int fre) {
        // fre is a wheel index from AlertFrequencyDlg, 0 to 2, so it indexes data and freAlert
        // directly.
        binding.tvFrequency.setText(data[fre]);
        this.fre=fre;

    }
}
