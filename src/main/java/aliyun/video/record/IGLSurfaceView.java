package aliyun.video.record;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Camera preview surface of IRecordAty; the recorder renders into it.
 */
public class IGLSurfaceView extends GLSurfaceView {

    public IGLSurfaceView(Context context) {
        super(context);
    }

    public IGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
