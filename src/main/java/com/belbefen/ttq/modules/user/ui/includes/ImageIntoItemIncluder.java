/*
 * Finds the image, title and notification-count views of an included item layout in the
 * constructor and exposes them for callers to fill in.
 */
package com.belbefen.ttq.modules.user.ui.includes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.includers.Includer;
import so.ttq.ui.weiget.NotifyCountTextView;

public class ImageIntoItemIncluder extends Includer {
    public final ImageView imv;
    public final TextView titleTv;
    public final NotifyCountTextView notifyCountTv;

    public ImageIntoItemIncluder(View v) {
        super(v);
        imv = (ImageView) findViewById(R.id.m_user_include_imv);
        titleTv = (TextView) findViewById(R.id.m_user_include_title_tv);
        notifyCountTv = (NotifyCountTextView) findViewById(R.id.user_item_notifycount_tv);
        // Sets the count to zero as soon as the holder is built. Callers change it later through
        // notifyCountTv.
        notifyCountTv.show(0);
    }
}
