/*
 * Static shortcuts that pass every argument unchanged to BitmapUtil's resource and asset decoders
 * and return the Bitmap it gives.
 */
package cn.pelnovia.talnelor.android.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Short name of BitmapUtil's decoders.
 */
public final class B {
    /**
     * Private, so no instance can be made.
     */
    private B() {
    }

    public static Bitmap fromResource(Context context, int resource, int reqWidth, int reqHeight) {
        return BitmapUtil.fromResource(context, resource, reqWidth, reqHeight);
    }

    public static Bitmap fromAsset(Context context, String name, int reqeustWidth, int requestHeight) {
        return BitmapUtil.fromAsset(context, name, reqeustWidth, requestHeight);
    }
}
