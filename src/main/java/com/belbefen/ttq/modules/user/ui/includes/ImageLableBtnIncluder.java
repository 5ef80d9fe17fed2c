/*
 * Looks up the image and label views of an included button layout once, in the constructor, and
 * exposes them as final fields for callers to fill in.
 */
package com.belbefen.ttq.modules.user.ui.includes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.includers.Includer;

public class ImageLableBtnIncluder extends Includer {
    public final ImageView imv;
    public final TextView lableTv;

    public ImageLableBtnIncluder(View v) {
        super(v);
        this.imv = (ImageView) findViewById(R.id.m_user_include_imv);
        this.lableTv = (TextView) findViewById(R.id.m_user_include_title_tv);
    }
}
