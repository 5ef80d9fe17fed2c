// Stand-in for the urine-strip analysis SDK, not served here; see the class comment.
package alvorio.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alvorio.core.Mat;

/**
 * Stand-in for the urine-strip SDK's camera view base (vendor/OpenCV-style code, not served): the
 * listener that would get each camera frame. There is no camera here, so no frame arrives.
 */
public abstract class AlvorioCameraBridgeViewBase extends FrameLayout {
    public interface AlvorioCameraViewFrame {
        Mat rgba();
    }

    public interface AlvorioCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(AlvorioCameraViewFrame inputFrame);
    }

    protected AlvorioCameraViewListener2 mListener;
    protected int mCameraIndex;
    protected boolean mEnabled;

    public AlvorioCameraBridgeViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlvorioCameraViewListener(AlvorioCameraViewListener2 listener) {
        mListener = listener;
    }

    public void setCameraIndex(int cameraIndex) {
        mCameraIndex = cameraIndex;
    }

    /** Would open the camera; with none, the view stays dark and the listener is not started. */
    public void enableView() {
        mEnabled = true;
    }

    public void disableView() {
        mEnabled = false;
    }
}
