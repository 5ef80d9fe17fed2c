/*
 * Shared abstract base for this module's activities, with no members yet.
 */
package com.belbefen.modules.aliyun.ui.atys;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ModuleAty extends AppCompatActivity {
}
