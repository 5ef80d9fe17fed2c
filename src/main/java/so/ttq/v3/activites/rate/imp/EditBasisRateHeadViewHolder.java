/*
 * Binds the list header's two switches, label and two buttons. The first switch reports line
 * visibility as action 1. The second switch and the header button both report a requested mode as
 * action 2; the button asks for the opposite of the switch's current state without toggling it.
 * Initial switch states are set before the listeners are attached, so they fire no callbacks. A
 * separate button opens the history rate list.
 */
package so.ttq.v3.activites.rate.imp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.ui.historyrate.HistoryRateListAty;
import so.ttq.v3.activites.rate.EditBasisRateContarct;

class EditBasisRateHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final SwitchCompat mSwBtn1;
    private final SwitchCompat mSwBtn2;
    private final TextView mText;
    private final EditBasisRateContarct.OnViewCallback mViewCallback;

    public EditBasisRateHeadViewHolder(View v, EditBasisRateContarct.OnViewCallback callback, boolean isShowLine, boolean isCheck) {
        super(v);
        mSwBtn1 = (SwitchCompat) ViewUtil.$(v, R.id.id_edit_basis_rate_head_switch_01);
        mSwBtn2 = (SwitchCompat) ViewUtil.$(v, R.id.id_edit_basis_rate_head_switch_02);
        mText = (TextView) ViewUtil.$(v, R.id.id_edit_basis_rate_head_text_01);
        mSwBtn1.setChecked(isShowLine);
        mSwBtn2.setChecked(isCheck);
        mViewCallback = callback;
        v.findViewById(R.id.id_edit_basis_rate_head_btn).setOnClickListener(this);
        mSwBtn1.setOnCheckedChangeListener(this);
        mSwBtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != mViewCallback) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(EditBasisRateContarct.View.MARK_BUTTON_02, isChecked);
                    mViewCallback.onCallback(2, bundle);
                }
            }
        });
        // The activity is started from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        v.findViewById(R.id.app_btn).setOnClickListener(l -> {
            Intent intent = new Intent(AppAgentX.getApplication(), HistoryRateListAty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppAgentX.getApplication().startActivity(intent);
        });
        refresh();
    }

    /**
     * The label follows the second switch. It is called only from the constructor, so it shows the
     * state given when the holder was built.
     */
    public void refresh() {
        if (mSwBtn2.isChecked()) {
            mText.setText(R.string.edit_basis_rate_switchbutton_switchover_1h);
        } else {
            mText.setText(R.string.edit_basis_rate_switchbutton_switchover_30m);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_edit_basis_rate_head_btn) {
            if (null != mViewCallback) {
                // Sends the inverse of the switch state; the switch itself is not toggled here.
                boolean isCheck = !mSwBtn2.isChecked();
                Bundle bundle = new Bundle();
                bundle.putBoolean(EditBasisRateContarct.View.MARK_BUTTON_02, isCheck);
                mViewCallback.onCallback(2, bundle);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (null != mViewCallback) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(EditBasisRateContarct.View.MARK_BUTTON_01, isChecked);
            mViewCallback.onCallback(1, bundle);
        }
    }
}
