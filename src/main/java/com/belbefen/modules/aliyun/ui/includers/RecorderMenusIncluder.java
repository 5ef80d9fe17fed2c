/*
 * Holds the recording screen's menu views for light, countdown and camera choice, plus a finish
 * button. Each is looked up once by id from the given root.
 */
package com.belbefen.modules.aliyun.ui.includers;

import android.view.View;

import androidx.annotation.NonNull;

import com.belbefen.modules.aliyun.R;

/**
 * 视频录制上下文菜单显示
 */
public class RecorderMenusIncluder extends Includer{
    public final View lightMenu;
    public final View downcountMenu;
    public final View cameraMenu;
    public final View finishBtn;

    public RecorderMenusIncluder(@NonNull View root) {
        super(root);
        lightMenu = (View)findViewById(R.id.m_ali_choose_light_imv);
        downcountMenu = (View)findViewById(R.id.m_ali_record_tab_downcount);
        cameraMenu = (View)findViewById(R.id.m_ali_choose_camera_imv);
        finishBtn = (View)findViewById(R.id.m_ali_record_finish_tv);
    }
}
