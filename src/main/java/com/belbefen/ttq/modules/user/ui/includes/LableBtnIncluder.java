/*
 * Finds the title and description views of an included button layout in the constructor and
 * exposes them as topTv and bottomTv for callers to fill in.
 */
package com.belbefen.ttq.modules.user.ui.includes;

import android.view.View;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.includers.Includer;

public class LableBtnIncluder extends Includer {
    public final TextView topTv;
    public final TextView bottomTv;

    public LableBtnIncluder(View v) {
        super(v);
        this.topTv = (TextView) findViewById(R.id.m_user_include_title_tv);
        this.bottomTv = (TextView) findViewById(R.id.m_user_include_description_tv);
    }
}
