/*
 * Shows or hides the navigation bar by rewriting the decor view's system UI flags. Showing passes
 * the current flags through Bit.remove for hide-navigation and immersive-sticky, and hiding passes
 * them through Bit.add. Other flags already set are read back and written again.
 */
package com.belbefen.ttq.modules.liveroom.kits;

import android.app.Activity;
import android.view.View;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

public class AtyKit {
    public static void showNavigation(Activity aty, boolean isShow) {
        final View decorView = aty.getWindow().getDecorView();
        int        uiOptions = decorView.getSystemUiVisibility();
        uiOptions = isShow ? Bit.remove(uiOptions, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) : Bit.add(uiOptions, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        uiOptions = isShow ? Bit.remove(uiOptions, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) : Bit.add(uiOptions, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setSystemUiVisibility(uiOptions);
    }
}
