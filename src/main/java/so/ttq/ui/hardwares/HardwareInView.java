/*
 * Holds one row of the device list: resource ids for title, subtitle and icon, the activity opened
 * on tap, and a mutable state label.
 */
package so.ttq.ui.hardwares;

import android.app.Activity;

class HardwareInView {
    final int title;
    final int subTitle;
    final int image;
    final Class<? extends Activity> targetClass;
    String state = "";

    HardwareInView(int title, int subTitle, int image, Class<? extends Activity> targetClass) {
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
        this.targetClass = targetClass;
    }
}
