/*
 * Looks up the image, label and subtitle views of an included button layout once, in the
 * constructor. It uses the same image and title ids as ImageLableBtnIncluder and adds a subtitle.
 */
package com.belbefen.ttq.modules.user.ui.includes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.includers.Includer;

public class ImageLableBtnIncluder2 extends Includer {
    public final ImageView imv;
    public final TextView lableTv;
    public final TextView subtitleTv;

    public ImageLableBtnIncluder2(View v) {
        super(v);
        this.imv = (ImageView) findViewById(R.id.m_user_include_imv);
        this.lableTv = (TextView) findViewById(R.id.m_user_include_title_tv);
        this.subtitleTv = (TextView) findViewById(R.id.m_user_include_subtitle_tv);
    }
}
