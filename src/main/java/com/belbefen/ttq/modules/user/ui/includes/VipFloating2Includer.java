/*
 * Adds a close button to the floating panel holder. Its joinBtn hides the parent's TextView field
 * of that name but looks up the same id as a plain View.
 */
package com.belbefen.ttq.modules.user.ui.includes;

import android.view.View;

import so.ttq.R;

public class VipFloating2Includer extends VipFloatingIncluder{
    public final View closeBtn;
    public final View joinBtn;

    public VipFloating2Includer(View v) {
        super(v);
        closeBtn=findViewById(R.id.m_user_include_close_btn);
        joinBtn=findViewById(R.id.m_user_include_btn);
    }
}
