// Stand-in for the Aliyun short video demo's OrientationDetector (com.aliyun.demo.recorder.util): keeps the
// device orientation the sensor last reported, in degrees, and passes changes to a listener.
package com.aliyun.demo.recorder.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {

    public interface OrientationChangedListener {
        void onOrientationChanged();
    }

    private int orientation = ORIENTATION_UNKNOWN;
    private OrientationChangedListener listener;

    public OrientationDetector(Context context) {
        super(context);
    }

    public void setOrientationChangedListener(OrientationChangedListener listener) {
        this.listener = listener;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
        if (listener != null) {
            listener.onOrientationChanged();
        }
    }
}
