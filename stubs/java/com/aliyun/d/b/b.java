// Stand-in for the old Aliyun (Qupai) recorder SDK's obfuscated recorder (com.aliyun.d.b.b): it finds no camera.
// b() (start preview) reports openFailed; g() (start recording) and i() (finish) report an error; the settings are
// kept. Other names: c() stop preview, h() stop recording, j() cancel, d() destroy, f() switch camera, e() camera
// count, a() clip manager, a(...) / b(int) / b(float) / c(int) / d(int) / e(int) the settings.
package com.aliyun.d.b;

import android.view.SurfaceView;

import com.aliyun.struct.effect.EffectFilter;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

public class b {

    /** Error code reported when a recording is asked for: there is no camera. */
    public static final int ERROR_NO_CAMERA = -1;

    private final a clipManager = new a();
    private OnFrameCallBack frameCallBack;
    private e recordCallback;
    private CameraType camera = CameraType.FRONT;

    public void a(SurfaceView view) { }
    public void a(OnFrameCallBack callback) { frameCallBack = callback; }
    public void a(OnTextureIdCallBack callback) { }
    public void a(e callback) { recordCallback = callback; }
    public a a() { return clipManager; }
    public void a(MediaInfo mediaInfo) { }
    public int e() { return 0; }
    public void a(CameraType type) { camera = type; }
    public void a(int gop) { }
    public void b(int bitrate) { }
    public void a(VideoQuality quality) { }
    public void a(FlashType type) { }
    public void a(boolean beautyOn) { }
    public void d(int beautyLevel) { }
    public void a(EffectFilter filter) { }
    public void b(float exposureRatio) { }
    public void c(int focusMode) { }
    public void a(String outputPath) { }
    public void e(int rotation) { }
    public void a(float zoom) { }
    public void a(float xRatio, float yRatio) { }

    public int f() {
        camera = camera == CameraType.FRONT ? CameraType.BACK : CameraType.FRONT;
        return camera.getType();
    }

    public void b() {
        if (frameCallBack != null) {
            frameCallBack.openFailed();
        }
    }

    public void c() { }

    public void g() {
        if (recordCallback != null) {
            recordCallback.onError(ERROR_NO_CAMERA);
        }
    }

    public void h() { }

    public void i() {
        if (recordCallback != null) {
            recordCallback.onError(ERROR_NO_CAMERA);
        }
    }

    public void j() { }

    public void d() {
        frameCallBack = null;
        recordCallback = null;
    }
}
