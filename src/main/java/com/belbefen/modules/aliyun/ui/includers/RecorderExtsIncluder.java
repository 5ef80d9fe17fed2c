/*
 * Holds the recording screen's tool buttons for beauty, filter and aspect ratio. The aspect-ratio
 * control is two views, a button and its icon.
 */
package com.belbefen.modules.aliyun.ui.includers;

import android.view.View;

import androidx.annotation.NonNull;

import com.belbefen.modules.aliyun.R;

/**
 * 录制界面上下文工具
 * Record extends tools
 */
public class RecorderExtsIncluder extends Includer {
    public final View beautyBtn;
    public final View filterBtn;
    public final View ratioBtn;
    public final View ratioImv;

    public RecorderExtsIncluder(@NonNull View root) {
        super(root);
        beautyBtn = (View)findViewById(R.id.m_ali_record_tool_beauty_btn);
        filterBtn = (View)findViewById(R.id.m_ali_record_tool_filter_btn);
        ratioBtn = (View)findViewById(R.id.m_ali_record_tool_aspect_ratio_btn);
        ratioImv = (View)findViewById(R.id.m_ali_record_tool_aspect_ratio_imv);
    }

    /**
     * Enables or disables the aspect-ratio button and its icon together, so their states never
     * differ.
     */
    public void setRatioEnabled(boolean enabled){
        ratioBtn.setEnabled(enabled);
        ratioImv.setEnabled(enabled);
    }
}
