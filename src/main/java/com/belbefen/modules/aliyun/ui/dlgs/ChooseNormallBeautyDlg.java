/*
 * Shows a bottom-anchored radio-group dialog for a normal beauty level and translates between six
 * radio buttons and the levels 0, 20, 40, 60, 80 and 100. Callers can push the level in with
 * setLevel before or after the view exists. onActivityCreated checks the matching button and only
 * then attaches the change listener, so that initial check is not reported. Each user change maps
 * the checked id back to a level and forwards it to the registered listener.
 */
package com.belbefen.modules.aliyun.ui.dlgs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belbefen.modules.aliyun.R;

public class ChooseNormallBeautyDlg extends ModuleDlg {

    private int mCurrentLevel;
    private RadioGroup mRadioGroup;

    private OnNormallBeautyChangeListener mOnNormallBeautyChangeListener;

    public ChooseNormallBeautyDlg() {
        setGravity(Gravity.BOTTOM);
        setLayoutId(R.layout.m_ali_dlg_normall_beauty_chooser);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.m_ali_btm_dlg);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRadioGroup = view.findViewById(R.id.m_ali_beauty_normal_group);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        alterRadioUI();
        // Registered after alterRadioUI so that the programmatic check of the starting level does
        // not call back into disposeCheckedChange.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> disposeCheckedChange(group,checkedId));
    }

    public void setLevel(int mLevel) {
        this.mCurrentLevel = mLevel;
        // Before the view is created the level is only stored, and onActivityCreated applies it
        // later.
        if (mRadioGroup!=null){
            alterRadioUI();
        }
    }

    private void alterRadioUI() {
        int id = levelToId(mCurrentLevel);
        mRadioGroup.check(id);
    }

    private void disposeCheckedChange(RadioGroup group, int checkedId) {
        mCurrentLevel = idToLevel(checkedId);
        if (mOnNormallBeautyChangeListener!=null){
            mOnNormallBeautyChangeListener.onNormallBeautyLevelChange(mCurrentLevel);
        }
    }


    /**
     * Any id other than gears 0 to 4 falls through to 100, including the gears 5 button.
     */
    private int idToLevel(int checkedId) {
        if (R.id.m_ali_beauty_gears_0 == checkedId) {
            return 0;
        } else if (R.id.m_ali_beauty_gears_1 == checkedId) {
            return 20;
        } else if (R.id.m_ali_beauty_gears_2 == checkedId) {
            return 40;
        } else if (R.id.m_ali_beauty_gears_3 == checkedId) {
            return 60;
        } else if (R.id.m_ali_beauty_gears_4 == checkedId) {
            return 80;
        } else {
            return 100;
        }

    }

    /**
     * Only the exact values 0, 20, 40, 60 and 80 select the lower gears. Any other level, e.g. 30
     * or 150, checks gears 5, which idToLevel reads back as 100.
     */
    private int levelToId(int mLevel) {
        if (mLevel == 0) {
            return R.id.m_ali_beauty_gears_0;
        } else if (20 == mLevel) {
            return R.id.m_ali_beauty_gears_1;
        } else if (40 == mLevel) {
            return R.id.m_ali_beauty_gears_2;
        } else if (60 == mLevel) {
            return R.id.m_ali_beauty_gears_3;
        } else if (80 == mLevel) {
            return R.id.m_ali_beauty_gears_4;
        } else {
            return R.id.m_ali_beauty_gears_5;
        }
    }

    public void setOnNormallBeautyChangeListener(OnNormallBeautyChangeListener onNormallBeautyChangeListener) {
        this.mOnNormallBeautyChangeListener = onNormallBeautyChangeListener;
    }

    public interface OnNormallBeautyChangeListener{
        void onNormallBeautyLevelChange(int level);
    }
}
