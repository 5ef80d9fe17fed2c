/*
 * Finds the title view of an included item layout once, in the constructor, and exposes it for
 * callers to set.
 */
package com.belbefen.ttq.modules.user.ui.includes;

import android.view.View;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.includers.Includer;

public class IntoItemIncluder extends Includer {
    public final TextView titleTv;

    public IntoItemIncluder(View v) {
        super(v);
        titleTv = (TextView) findViewById(R.id.m_user_include_title_tv);
    }
}
