/*
 * Base activity that removes the theme's window background and applies a night mode chosen by the
 * overridable hook below before the activity is created.
 */
package com.aliyun.aio.avtheme;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * demo 基本 theme Activity
 * 1. app theme
 * 2. 设置默认夜间模式
 */
public class AVBaseThemeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null); // 去除主题中的背景
        getDelegate().setLocalNightMode(specifiedThemeMode()); // 夜间模式
        // Called after setting the local mode, so the delegate has it in place during creation.
        super.onCreate(savedInstanceState);
    }

    protected int specifiedThemeMode() {
        return AppCompatDelegate.MODE_NIGHT_NO; // 默认白天
    }
}
