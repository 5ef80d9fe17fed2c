/*
 * Binds each blood-glucose alert to a list row: its name, a low or high label numbered by list
 * position, the value in mmol/L, the time window, sound and frequency, a white or grey background
 * by status, and three checkboxes decoded from the alert mode.
 */
package so.ttq.v4.ui.settings;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.MessageFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.v4.network.model.BloodAlert;

public class BloodAlertAdapter extends BaseQuickAdapter<BloodAlert, BaseViewHolder> {

    /**
     * Hold the checkboxes of the row being bound; setChecked relies on convert assigning them
     * first.
     */
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private int mode;

    public BloodAlertAdapter(@Nullable List<BloodAlert> data, int mode) {
        super(R.layout.item_alert_list, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodAlert item) {
        helper.setText(R.id.alert_name, item.getAlert_name());
        // Type 1 reads as low; any other type reads as high.
        String alert = item.getAlert_type() == 1 ? "低" : "高";
        // The number is the position plus one, so the first row shows 1.
        helper.setText(R.id.alert_type, MessageFormat.format("{0}血糖警报{1}", alert, getItemPosition(item) + 1));
        helper.setText(R.id.tv_alert_num, MessageFormat.format("{0}mmol/L", item.getAlert_value()));
        helper.setText(R.id.alert_time, item.getAlert_time());
        helper.setText(R.id.alert_voice, item.getAlert_sound());
        helper.setText(R.id.alert_fre, item.getFrequency());
        int alertMode = item.getAlert_mode();
        // Status 1 gets a white background; every other status is grey.
        if (item.getStatus() == 1){
            helper.setBackgroundColor(R.id.rl_bg,getContext().getResources().getColor(com.belbefen.common.R.color.white));
        }else {
            helper.setBackgroundColor(R.id.rl_bg, getContext().getResources().getColor(com.belbefen.common.R.color.color_F5F5F5));
        }
        cb1 = (CheckBox) helper.getView(R.id.cb_1);
        cb2 = (CheckBox) helper.getView(R.id.cb_2);
        cb3 = (CheckBox) helper.getView(R.id.cb_3);
        cb1.setChecked(true);
        // Mode is a bit set with bit 1 always on: 3 adds the second box, 5 the third, 7 both;
        // other values leave those two boxes as they are.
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


    }

    private void setChecked(boolean is1, boolean is2) {
        cb2.setChecked(is1);
        cb3.setChecked(is2);
    }
}
