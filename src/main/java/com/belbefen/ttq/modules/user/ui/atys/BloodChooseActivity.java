/*
 * Deprecated screen that only shows the activity_blood_choose layout and has no logic of its own.
 */
package com.belbefen.ttq.modules.user.ui.atys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import so.ttq.R;

@Deprecated
public class BloodChooseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_blood_choose );
    }
}
