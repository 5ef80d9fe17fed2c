// Stand-in for the urine-strip analysis SDK, not served here; see the class comment.
package alvorio.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Stand-in for the urine-strip SDK's camera view (vendor/OpenCV-style code, not served): a dark
 * preview with no camera behind it, so it offers no exposure range and delivers no frame.
 */
public class AlvorioCameraView extends AlvorioCameraBridgeViewBase {
    private int exposureCompensation;

    public AlvorioCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** 0: exposure cannot be changed. */
    public int getMaxExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int value) {
        exposureCompensation = value;
    }

    public void releaseCamera() {
        disableView();
    }
}
