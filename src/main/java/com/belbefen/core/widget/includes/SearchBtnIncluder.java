/*
 * Wraps an included view and looks up its title TextView once, exposing it through a public final
 * field.
 */
package com.belbefen.core.widget.includes;

import android.view.View;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.includers.Includer;

public class SearchBtnIncluder extends Includer {

    public final TextView titleTv;

    public SearchBtnIncluder(View view) {
        super(view);
        titleTv = view.findViewById(R.id.applib_include_title_tv);
    }
}
