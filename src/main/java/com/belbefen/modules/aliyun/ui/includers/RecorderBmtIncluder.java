/*
 * Holds the bottom bar of the recording screen: elapsed-time label, record button and delete
 * button. It can toggle the delete button on its own, apart from the whole bar.
 */
package com.belbefen.modules.aliyun.ui.includers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belbefen.modules.aliyun.R;

/**
 * 录制界面底部
 */
public class RecorderBmtIncluder extends Includer {
    public final TextView recordTimeTv;
    public final TextView recordBtn;
    public final View delBtn;

    public RecorderBmtIncluder(@NonNull View root) {
        super(root);
        recordTimeTv = (TextView)findViewById(R.id.m_ali_record_time_tv);
        recordBtn = (TextView)findViewById(R.id.m_ali_record_btn);
        delBtn = (View) findViewById(R.id.m_ali_del_imv);
    }

    /**
     * Like show(), but only for the delete button. Visibility and enabled state change together.
     */
    public void showDelBtn(){
        delBtn.setVisibility(View.VISIBLE);
        delBtn.setEnabled(true);
    }

    /**
     * INVISIBLE keeps the button's slot in the layout. Disabling it stops clicks while it is
     * hidden.
     */
    public void hideDelBtn(){
        delBtn.setVisibility(View.INVISIBLE);
        delBtn.setEnabled(false);
    }
}
