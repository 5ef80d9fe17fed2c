/*
 * Runs a camera recording screen that records video as a series of clips and returns the resulting
 * file to the calling activity. onCreate finds the views and wires listeners, then initSDK
 * configures the recorder from the IRecordParams extra and registers its callbacks. Touches on the
 * record button start and stop clips according to recordMode; recorder callbacks report progress,
 * clip completion, errors and the final output on callback threads, and the code posts UI work
 * back with runOnUiThread. The gesture listeners on the preview drive zoom, tap position, exposure
 * and filter switching. The final path and duration, or a file picked through IStorageAty, go back
 * via setResult.
 */
package aliyun.video.record;

import aliyun.video.IConstant;
import aliyun.video.storage.IStorageAty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.d.a_2;
import com.aliyun.d.b.a;
import com.aliyun.d.b.b;
import com.aliyun.d.b.e;
import com.aliyun.demo.recorder.util.OrientationDetector;
import com.aliyun.quview.RecordTimelineView;
import com.aliyun.struct.effect.EffectFilter;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.io.File;
import java.util.List;
import java.util.UUID;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

/**
 * Acts as its own gesture, scale-gesture and touch listener, so one set of fields (scaleFactor,
 * exposureCompensationRatio, filterIndex, isRecording) is shared between the preview gestures and
 * the record button.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "deprecation", "StatementWithEmptyBody"})
public class IRecordAty extends AppActivity implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    // Intent extra keys built from the canonical class name; DATA_PARAMS carries the IRecordParams
    // parcel that into() puts and onCreate reads back.
    public static final String DATA_PARAMS = IRecordAty.class.getCanonicalName() + ".Data:Params";
    public static final String RESULT_OUTPUT_PATH = IRecordAty.class.getCanonicalName() + "Result:OutputPath";
    public static final String RESULT_DURATION = IRecordAty.class.getCanonicalName() + "Result:Duration";
    public static final String RESULT_TYPE = IRecordAty.class.getCanonicalName() + "Result:Type";
    static final int COLOR_LINE = R.color.base_background_white;

    static final int COLOR_PREGRESS_DEL = R.color.color_RecordProgress_del;

    static final int COLOR_PROGRESS = R.color.color_RecordProgress;

    static final int COLOR_PROGRESS_BG = R.color.color_RecordProgress_bg;

    // Passed to mRecorder.d() through setBeautyLevel, and again in onInitReady, only while beauty
    // is on.
    static final int EFFECT_BEAUTY_LEVEL = 80;

    static final boolean EFFECT_BEAUTY_STATUS = true;

    static final boolean ISNEEDCLIP = true;

    static final boolean ISNEEDGALLERY = false;

    // Mode number for the combined tap-or-hold behaviour in onTouch; initSDK installs it as
    // recordMode.
    static final int RECORD_MOED = 2;
    // Request code for IStorageAty; onActivityResult only handles results that carry it.
    static final int REQUEST_CODE_STORAGE = 0x7D1;

    // Values stored under the result type: CROP for a file picked through storage, RECORD for a
    // finished recording.
    public static final int RESULT_TYPE_CROP = 0xFA1;
    public static final int RESULT_TYPE_RECORD = 0xFA2;
    private static final float FADE_IN_START_ALPHA = 0.3f;
    private static final int FILTER_ANIMATION_DURATION = 1000;

    // Fling speed threshold for changing filters; GestureDetector reports velocity in pixels per
    // second.
    private final static int MAX_SWITCH_VELOCITY = 2000;
    private static final int TIMELINE_HEIGHT = 20;

    // Shared click handler for the toolbar buttons, dispatched on view id.
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ttq_irecord_beauty:
                    cutBeauty();
                    break;
                case R.id.ttq_irecord_switchcamera:
                    cutCamera();
                    break;
                case R.id.ttq_irecord_light:
                    cutLight();
                    break;
                case R.id.ttq_irecord_back:
                    onBackPressed();
                    break;
                case R.id.ttq_irecord_del:

                    // Deleting takes two clicks: the first only marks the timeline and activates
                    // the button, the second calls b() on the timeline and the clip manager and
                    // refreshes the time and complete state. handleRecordStart clears the mark
                    // again.
                    if (!isSelected) {
                        mRecordTimelineView.c();
                        mDeleteBtn.setActivated(true);
                        isSelected = true;
                    } else {
                        mRecordTimelineView.b();
                        mDeleteBtn.setActivated(false);
                        mClipManager.b();
                        isSelected = false;
                        // The value is divided by 1000 and split into minutes and seconds, so
                        // 125000 becomes 125, shown as "02:05".
                        int time = (int) mClipManager.a() / 1000;
                        mRecordTimeTxt.setText(String.format("%1$02d:%2$02d", time / 60, time % 60));
                        showComplete();

                        // Once mClipManager.a() reaches zero, there is nothing left to complete or
                        // delete, so both buttons are hidden until handleRecordStart shows them
                        // again.
                        if (mClipManager.a() == 0) {
                            mCompleteBtn.setVisibility(View.GONE);
                            mDeleteBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                case R.id.ttq_irecord_complete:
                    // Stitching is only started once mClipManager.a() is at least e(), the same
                    // value given to the timeline as its minimum.
                    if (mClipManager.a() >= mClipManager.e()) {
                        toStitch();
                    }
                    break;

                case R.id.ttq_irecord_gallery:
                    callStorage();
                    break;
            }
        }
    };

    // Expected way to launch the screen: initSDK reads fields of the params without a null check,
    // so the DATA_PARAMS extra must be present.
    public static void into(Activity activity, IRecordParams params, int requestCode) {
        Intent it = new Intent(activity, IRecordAty.class);
        it.putExtra(DATA_PARAMS, params);
        activity.startActivityForResult(it, requestCode);
    }

    private IRecordParams mParams;
    private RecordTimelineView mRecordTimelineView;
    private ImageView mRecordBtn;
    private View mDeleteBtn;
    private View mCompleteBtn;
    private ImageView mSwitchCameraBtn;
    private ImageView mSwitchBeautyBtn;
    private ImageView mSwitchLightBtn;
    private ImageView mBackBtn;
    private IGLSurfaceView mGlSurfaceView;
    private TextView mRecordTimeTxt;
    private ImageView mGalleryBtn;
    private a mClipManager;
    private b mRecorder;
    // Chooses the branch of onTouch for the record button: 0 tap to toggle, 1 hold to record,
    // RECORD_MOED either.
    private int recordMode;
    private boolean isBeautyOn = EFFECT_BEAUTY_STATUS;
    private String[] filterList;
    private boolean isSelected = false;
    private FlashType mFlashType = FlashType.OFF;
    private CameraType mCameraType = CameraType.FRONT;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    // Zoom value kept in 0 to 1 and built up in onScale; lastScaleFactor holds the detector factor
    // from the previous scale event.
    private float scaleFactor;
    private float lastScaleFactor;
    // Exposure value kept in 0 to 1; it starts at the middle, is sent once in initSDK and changed
    // by vertical scrolls.
    private float exposureCompensationRatio = 0.5f;
    private boolean isRecording = false;
    // Set by onMaxDuration and consumed in onComplete, which then stitches once.
    private boolean isOnMaxDuration;
    // Set by the recorder's onError and cleared at each startRecording; read on release in mode 2.
    private boolean isRecordError;
    // Tracks the last frame callback: openFailed sets it, each delivered frame clears it, and
    // while set the record button only shows a permission toast.
    private boolean isOpenFailed;
    // index of the current filter in filterList
    private int filterIndex = 0;
    // Time of the last ACTION_DOWN on the record button in mode 2, used to tell a tap from a hold
    // on release.
    private long downTime;


    private MediaScannerConnection msc;
    private int mBeautyLevel;

    private OrientationDetector orientationDetector;

    // Cycles the flash OFF to AUTO to ON and back to OFF; TORCH also goes to OFF. The UI is
    // updated before the new type is sent to the recorder.
    void cutLight() {
        switch (mFlashType) {
            case OFF:
                mFlashType = FlashType.AUTO;
                break;
            case AUTO:
                mFlashType = FlashType.ON;
                break;
            case TORCH:
            case ON:
                mFlashType = FlashType.OFF;
                break;

        }
        updateFlashUI(mFlashType);
        mRecorder.a(mFlashType);

    }


    // The camera id returned by mRecorder.f() decides the new state; only the back camera enables
    // the flash button and gets mFlashType reapplied through setFlashType. An id matching neither
    // type leaves everything unchanged.
    void cutCamera() {
        int cameraId = mRecorder.f();

        if (cameraId == CameraType.BACK.getType()) {
            mCameraType = CameraType.BACK;
            mSwitchLightBtn.setEnabled(true);
            mSwitchCameraBtn.setActivated(false);

            setFlashType(mFlashType);
        } else if (cameraId == CameraType.FRONT.getType()) {
            mCameraType = CameraType.FRONT;
            mSwitchLightBtn.setEnabled(false);
            mSwitchCameraBtn.setActivated(true);
        }
    }

    // Flips beauty on or off and mirrors it in the button's activated state before sending it to
    // the recorder.
    void cutBeauty() {
        if (isBeautyOn) {
            isBeautyOn = false;
            mSwitchBeautyBtn.setActivated(false);
        } else {
            isBeautyOn = true;
            mSwitchBeautyBtn.setActivated(true);
        }
        mRecorder.a(isBeautyOn);

    }

    void callStorage() {
        IStorageAty.into(this, REQUEST_CODE_STORAGE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Broadcasts true here and false in onDestroy, so receivers of the "videoPlay" action see
        // when this screen exists.
        sendReceiver(true);

        mParams = getIntent().getParcelableExtra(DATA_PARAMS);

        setContentView(R.layout.ttq_aty_irecord);
        mGlSurfaceView = (IGLSurfaceView) findViewById(R.id.ttq_irecord_preview);
        mSwitchBeautyBtn = (ImageView) findViewById(R.id.ttq_irecord_beauty);
        mSwitchCameraBtn = (ImageView) findViewById(R.id.ttq_irecord_switchcamera);
        mSwitchLightBtn = (ImageView) findViewById(R.id.ttq_irecord_light);
        mBackBtn = (ImageView) findViewById(R.id.ttq_irecord_back);
        mRecordBtn = (ImageView) findViewById(R.id.ttq_irecord_record);
        mDeleteBtn = findViewById(R.id.ttq_irecord_del);
        mCompleteBtn = findViewById(R.id.ttq_irecord_complete);
        mRecordTimelineView = (RecordTimelineView) findViewById(R.id.ttq_irecord_record_timeline);
        mRecordTimeTxt = (TextView) findViewById(R.id.ttq_irecord_record_time);
        mGalleryBtn = (ImageView) findViewById(R.id.ttq_irecord_gallery);
        orientationDetector = new OrientationDetector(getApplicationContext());
        scaleGestureDetector = new ScaleGestureDetector(this, this);
        gestureDetector = new GestureDetector(this, this);
        // The gallery button is hidden from the start, and handleRecordStart hides it again.
        mGalleryBtn.setVisibility(View.GONE);
        mRecordTimelineView.a(R.color.color_RecordProgress, R.color.color_RecordProgress_del, R.color.base_background_white,
                R.color.color_RecordProgress_bg);
        mGlSurfaceView.setOnTouchListener(this);
        mRecordBtn.setOnTouchListener(this);
        mGalleryBtn.setOnClickListener(mOnClickListener);
        mSwitchBeautyBtn.setOnClickListener(mOnClickListener);
        mSwitchCameraBtn.setOnClickListener(mOnClickListener);
        mSwitchLightBtn.setOnClickListener(mOnClickListener);
        mBackBtn.setOnClickListener(mOnClickListener);
        mDeleteBtn.setOnClickListener(mOnClickListener);
        mCompleteBtn.setOnClickListener(mOnClickListener);
        // Must run after the views are found, since it hands the preview surface to the recorder
        // and updates the buttons and timeline.
        initSDK();
        // The scanner is connected here and disconnected in onDestroy; scanFile uses it when the
        // recording finishes.
        msc = new MediaScannerConnection(this, null);
        msc.connect();

    }


    // Builds the recorder from a_2.a(this), binds it to the preview surface and registers the
    // frame, texture and recording callbacks before applying params and defaults.
    private void initSDK() {
        mRecorder = a_2.a(this);
        mRecorder.a(mGlSurfaceView);
        mRecorder.a(new OnFrameCallBack() {
            @Override
            public Camera.Size onChoosePreviewSize(List<Camera.Size> supportedPreviewSizes, Camera.Size preferredPreviewSizeForVideo) {
                return null;
            }

            @Override
            public void onFrameBack(byte[] bytes, int i, int i2, Camera.CameraInfo cameraInfo) {
                isOpenFailed = false;
            }

            @Override
            public void openFailed() {
                isOpenFailed = true;
            }

        });
        // Both texture callbacks return the incoming texture id unchanged.
        mRecorder.a(new OnTextureIdCallBack() {
            @Override
            public int onTextureIdBack(int textureId, int width, int height, float[] floats) {
                // 获取到摄像头数据的纹理
                return textureId;
            }

            @Override
            public int onScaledIdBack(int textureId, int width, int height, float[] floats) {
                // 获取到当前纹理的缩略图
                return textureId;
            }

        });
        mClipManager = mRecorder.a();
        // Minimum and maximum go to the clip manager first, and the timeline then reads its limits
        // back from d() and e().
        mClipManager.b(mParams.minDuration);
        mClipManager.a(mParams.maxDuration);
        mRecordTimelineView.setMaxDuration(mClipManager.d());
        mRecordTimelineView.setMinDuration(mClipManager.e());

        // Output size follows the requested resolution and ratio modes, see getResolution.
        int[] wh = getResolution();
        MediaInfo mi = new MediaInfo();
        mi.setVideoWidth(wh[0]);
        mi.setVideoHeight(wh[1]);
        mRecorder.a(mi);

        // When mRecorder.e() returns 1 the camera type becomes BACK; otherwise the FRONT default
        // stays.
        mCameraType = mRecorder.e() == 1 ? CameraType.BACK : mCameraType;
        mRecorder.a(mCameraType);
        mRecorder.a(mParams.gop);
        mRecorder.b(mParams.bitrate);
        mRecorder.a(mParams.quality);
        mRecorder.a(new e() {
            @Override
            public void onError(int errorCode) {
                // An error is reported to the UI like an invalid clip with zero duration, and the
                // flag lets mode 2's release handler clear isRecording.
                isRecordError = true;
                handleRecordCallback(false, 0);
            }

            @Override
            public void onComplete(boolean validClip, long clipDuration) {
                handleRecordCallback(validClip, clipDuration);
                // The flag is cleared before toStitch so the max-duration path stitches only once.
                if (isOnMaxDuration) {
                    isOnMaxDuration = false;
                    toStitch();
                }
            }

            @Override
            public void onProgress(final long i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecordTimelineView.setDuration((int) i);
                        // The label adds this clip's progress to mClipManager.a(): 3000 plus 2500
                        // gives 5, shown as "00:05".
                        int time = (int) (mClipManager.a() + i) / 1000;
                        int minute = time / 60;
                        int second = time % 60;
                        mRecordTimeTxt.setText(String.format("%1$02d:%2$02d", minute, second));

                        if (mRecordTimeTxt.getVisibility() != View.VISIBLE) {
                            mRecordTimeTxt.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onMaxDuration() {
                isOnMaxDuration = true;
            }

            @Override
            public void onFinish(final String outputPath) {
                scanFile(outputPath);
                mClipManager.c();
                // The result duration is parsed back from the mm:ss label, so it is whole seconds:
                // "01:05" gives 65, sent as 65000.
                String duration = mRecordTimeTxt.getText().toString().trim();
                String min = null;
                String seconds = null;
                String[] split = duration.split(":");
                min = split[0];
                seconds = split[1];
                int time = (Integer.parseInt(min)) * 60 + Integer.parseInt(seconds);
                Intent intent = new Intent();
                intent.putExtra(RESULT_OUTPUT_PATH, outputPath);
                intent.putExtra(RESULT_DURATION, time * 1000);
                intent.putExtra(RESULT_TYPE, RESULT_TYPE_RECORD);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onPictureBack(Bitmap bitmap) {

            }

            @Override
            public void onPictureDataBack(byte[] bytes) {

            }

            @Override
            public void onInitReady() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reapplies the current filter, if the list holds an entry at filterIndex,
                        // and the beauty level once the recorder is ready, on the UI thread.
                        if (filterList != null && filterList.length > filterIndex) {
                            EffectFilter effectFilter = new EffectFilter(filterList[filterIndex]);
                            mRecorder.a(effectFilter);
                        }

                        if (isBeautyOn) {
                            mRecorder.d(mBeautyLevel);
                        }

                    }
                });
            }

            @Override
            public void onDrawReady() {

            }
        });
        // Defaults applied after the callbacks are set: mode RECORD_MOED, no filters, beauty level
        // 80 with beauty on, front camera, exposure 0.5.
        setRecordMode(RECORD_MOED);
        setFilterList(null);
        mBeautyLevel = EFFECT_BEAUTY_LEVEL;
        setBeautyLevel(mBeautyLevel);

        setBeautyStatus(EFFECT_BEAUTY_STATUS);

        setCameraType(CameraType.FRONT);
        // Because the camera is FRONT at this point, setFlashType only disables the flash button,
        // and mFlashType stays OFF.
        setFlashType(FlashType.AUTO);
        mRecorder.b(exposureCompensationRatio);
        mRecorder.c(0);

    }

    // Adds the finished file to the media store as video/mp4 through the connection opened in
    // onCreate.
    private void scanFile(String filePath) {
        msc.scanFile(filePath, "video/mp4");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGlSurfaceView.setVisibility(View.VISIBLE);
        // Shows the preview again and calls mRecorder.b(), the counterpart of c() in onPause; the
        // orientation detector is only enabled when it reports it can detect orientation.
        mRecorder.b();
        if (orientationDetector != null && orientationDetector.canDetectOrientation()) {
            orientationDetector.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A clip in progress is handed to mRecorder.j() and the flag cleared before c() is called
        // and the preview hidden.
        if (isRecording) {
            mRecorder.j();
            isRecording = false;
        }
        mRecorder.c();
        mGlSurfaceView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    public void setFilterList(String[] filterList) {
        this.filterList = filterList;
    }

    // Sets the flag and the button state, then sends the status to the recorder; cutBeauty does
    // the same as a toggle.
    public void setBeautyStatus(boolean isBeautyOn) {
        this.isBeautyOn = isBeautyOn;
        if (isBeautyOn) {
            mSwitchBeautyBtn.setActivated(true);
        } else {
            mSwitchBeautyBtn.setActivated(false);
        }
        mRecorder.a(isBeautyOn);
    }

    // Ignored while beauty is off; onInitReady sends mBeautyLevel again once the recorder is
    // ready.
    public void setBeautyLevel(int beautyLevel) {
        if (isBeautyOn) {
            mRecorder.d(beautyLevel);
        }
    }

    // A null type is ignored; otherwise the recorder gets the type first and the switch button is
    // activated only for the front camera.
    public void setCameraType(CameraType cameraType) {
        if (null != cameraType) {
            mRecorder.a(cameraType);
            mCameraType = cameraType;
            if (mCameraType == CameraType.BACK) {
                mSwitchCameraBtn.setActivated(false);
            } else if (mCameraType == CameraType.FRONT) {
                mSwitchCameraBtn.setActivated(true);
            }
        }
    }

    // With the front camera only the flash button is disabled and mFlashType is left as it was;
    // for any other camera the type is stored, shown and sent to the recorder.
    public void setFlashType(FlashType flashType) {
        if (null != flashType) {
            if (mCameraType == CameraType.FRONT) {
                mSwitchLightBtn.setEnabled(false);
            } else {
                if (mCameraType == CameraType.BACK) {
                    mSwitchLightBtn.setEnabled(true);
                }
                mFlashType = flashType;
                updateFlashUI(mFlashType);
                mRecorder.a(mFlashType);
            }
        }
    }

    // Each flash type maps to a pair of selected and activated states on the same button: OFF and
    // TORCH (true, true), AUTO (false, true), ON (true, false).
    void updateFlashUI(FlashType flashType) {
        switch (flashType) {
            case OFF:
                mSwitchLightBtn.setSelected(true);
                mSwitchLightBtn.setActivated(true);
                break;
            case TORCH:
                mSwitchLightBtn.setSelected(true);
                mSwitchLightBtn.setActivated(true);
                break;
            case AUTO:
                mSwitchLightBtn.setSelected(false);
                mSwitchLightBtn.setActivated(true);
                break;
            case ON:
                mSwitchLightBtn.setSelected(true);
                mSwitchLightBtn.setActivated(false);
                break;
        }
    }

    // Height is derived from the width for the ratio mode: a width of 720 gives 960 for 3:4, 720
    // for 1:1 and 1280 for 9:16. Any other ratio mode leaves height 0.
    private int[] getResolution() {
        int[] wh = new int[2];
        int w = IConstant.Kit.resolution(mParams.resolutionMode);
        int h = 0;
        switch (mParams.ratioMode) {
            case IConstant.RATIO_MODE_3_4:
                h = 4 * w / 3;
                break;
            case IConstant.RATIO_MODE_1_1:
                h = w;
                break;
            case IConstant.RATIO_MODE_9_16:
                h = 16 * w / 9;
                break;
        }
        wh[0] = w;
        wh[1] = h;
        return wh;
    }

    @Override
    public void onBackPressed() {
        // Only cancels and finishes when no clip is being recorded; in either case, when the
        // recorder exists, it then calls c() on its clip manager.
        if (!isRecording) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        if (mRecorder != null) {
            mRecorder.a().c();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: broadcasts false, releases the recorder through d(), disconnects the
        // scanner, drops the orientation listener and finally calls the static a_2.a().
        super.onDestroy();

        sendReceiver(false);


        mRecorder.d();
        msc.disconnect();
        if (orientationDetector != null) {
            orientationDetector.setOrientationChangedListener(null);
        }
        a_2.a();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful pick from storage is passed straight through as this screen's result, with
        // RESULT_TYPE_CROP added under the literal key "result_type".
        if (requestCode == REQUEST_CODE_STORAGE) {
            if (resultCode == Activity.RESULT_OK) {
                data.putExtra("result_type", RESULT_TYPE_CROP);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    // Maps the device orientation to a recording rotation in 90 degree steps: 45 to 134 gives 180,
    // 135 to 224 gives 270, 225 to 314 gives 0, anything else 90. For the front camera non-zero
    // values are mirrored, so 150 gives 270 and then 90, while 100 stays 180.
    private int getPictureRotation() {
        int orientation = orientationDetector.getOrientation();
        int rotation = 90;

        if (orientation >= 45 && orientation < 135) {
            rotation = 180;
        }
        if (orientation >= 135 && orientation < 225) {
            rotation = 270;
        }
        if (orientation >= 225 && orientation < 315) {
            rotation = 0;
        }
        if (mCameraType == CameraType.FRONT && rotation != 0) {
            rotation = 360 - rotation;
        }
        Log.d("MyOrientationDetector", "generated rotation ..." + rotation);
        return rotation;

    }

    // Calls i() on the recorder and then c() on its clip manager; reached from the complete button
    // and from onComplete after a max-duration signal.
    private void toStitch() {
        mRecorder.i();
        a clipManager = mRecorder.a();
        clipManager.c();
    }


    // Order: output path, UI lock via handleRecordStart, rotation for the current orientation,
    // error flag cleared, then g().
    private void startRecording() {
        String outputPath = createOutputPath();

        mRecorder.a(outputPath);
        handleRecordStart();
        int rotation = getPictureRotation();
        mRecorder.e(rotation);
        isRecordError = false;
        mRecorder.g();

        // While recording with the back camera, an ON flash is sent as TORCH; mFlashType stays ON,
        // and handleRecordStop sends OFF.
        if (mFlashType == FlashType.ON && mCameraType == CameraType.BACK) {
            mRecorder.a(FlashType.TORCH);
        }

    }

    // Returns a fresh path such as cacheDir/aliyun/record_<32 hex digits>.mp4 from a UUID without
    // dashes, and creates the aliyun folder if needed.
    private String createOutputPath() {
        String prefix = "aliyun" + File.separator + "record_";
        String saveDir = getCacheDir() + File.separator + prefix + UUID.randomUUID().toString().replace("-", "") + ".mp4";
        File file = new File(saveDir);
        file.getParentFile().mkdirs();
        return saveDir;
    }

    private void stopRecording() {
        mRecorder.h();
        handleRecordStop();
    }

    // Refuses while the record button is still activated, that is from handleRecordStart until
    // handleRecordCallback clears it, and when CommonUtil.SDFreeSize() reports less than 50000000,
    // in which case a toast is shown.
    private boolean checkIfStartRecording() {
        boolean canStartRecording = false;
        if (!mRecordBtn.isActivated()) {
            long freeSize = CommonUtil.SDFreeSize();
            if (freeSize < 50000000) {
                Toast.makeText(this, com.aliyun.demo.R.string.aliyun_no_free_memory, Toast.LENGTH_SHORT).show();
            } else {
                canStartRecording = true;
            }
        }
        return canStartRecording;
    }

    // Handles both the preview and the record button; returning false leaves the event unconsumed,
    // which happens here only when a start is refused on ACTION_DOWN.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        switch (v.getId()) {
            case R.id.ttq_irecord_preview:
                // Two or more pointers feed the pinch detector, a single pointer the tap, scroll
                // and fling detector.
                if (event.getPointerCount() >= 2) {
                    scaleGestureDetector.onTouchEvent(event);
                } else if (event.getPointerCount() == 1) {
                    gestureDetector.onTouchEvent(event);
                }
                break;
            case R.id.ttq_irecord_record:

                if (isOpenFailed) {
                    Toast.makeText(this, com.aliyun.demo.R.string.aliyun_camera_permission_tip, Toast.LENGTH_SHORT).show();
                } else if (recordMode == 0) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!isRecording) {
                            if (checkIfStartRecording()) {
                                mRecordBtn.setHovered(true);
                                startRecording();
                                isRecording = true;
                            } else {
                                result = false;
                            }
                        } else {
                            stopRecording();
                            isRecording = false;
                        }
                    }
                } else if (recordMode == 1) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (checkIfStartRecording()) {
                            mRecordBtn.setSelected(true);
                            startRecording();
                        } else {
                            result = false;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        stopRecording();
                    }
                } else if (recordMode == RECORD_MOED) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downTime = System.currentTimeMillis();
                        if (!isRecording) {
                            if (checkIfStartRecording()) {
                                mRecordBtn.setPressed(true);
                                startRecording();
                                // After 200 ms, if the button is still held, it switches to the
                                // selected look of a hold.
                                mRecordBtn.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mRecordBtn.isPressed()) {
                                            mRecordBtn.setSelected(true);
                                            mRecordBtn.setHovered(false);
                                        }
                                    }
                                }, 200);
                                isRecording = true;
                            } else {
                                result = false;
                            }
                        } else {
                            stopRecording();
                            isRecording = false;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Release: a hold over 1000 ms stops the clip; a shorter tap keeps
                        // recording and shows the hovered look; after an error only isRecording is
                        // cleared.
                        long reactionTime = System.currentTimeMillis() - downTime;
                        mRecordBtn.setPressed(false);
                        if (reactionTime > 1000) {
                            stopRecording();
                            isRecording = false;
                        } else if (!isRecordError) {
                            mRecordBtn.setSelected(false);
                            mRecordBtn.setHovered(true);
                        } else {
                            isRecording = false;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Updates the controls when a recording starts.
     */
    private void handleRecordStart() {
        // Activating the record button also makes checkIfStartRecording refuse new starts until
        // handleRecordCallback runs.
        mRecordBtn.setActivated(true);

        mGalleryBtn.setVisibility(View.GONE);
        mCompleteBtn.setVisibility(View.VISIBLE);
        mDeleteBtn.setVisibility(View.VISIBLE);
        mSwitchBeautyBtn.setEnabled(false);
        mSwitchCameraBtn.setEnabled(false);
        mSwitchLightBtn.setEnabled(false);

        mCompleteBtn.setEnabled(false);
        mDeleteBtn.setEnabled(false);
        mDeleteBtn.setActivated(false);
        isSelected = false;
    }


    // Undoes the TORCH switch made in startRecording.
    private void handleRecordStop() {

        if (mFlashType == FlashType.ON && mCameraType == CameraType.BACK) {
            mRecorder.a(FlashType.OFF);
        }

    }

    // The complete button is activated only when mClipManager.a() is strictly greater than e().
    private void showComplete() {
        if (mClipManager.a() > mClipManager.e()) {
            mCompleteBtn.setActivated(true);
        } else {
            mCompleteBtn.setActivated(false);
        }
    }

    // Runs on the UI thread whatever thread calls it; resets the record button, adds the clip to
    // the timeline only when valid, and re-enables the controls.
    private void handleRecordCallback(final boolean validClip, final long clipDuration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBtn.setActivated(false);
                mRecordBtn.setHovered(false);
                mRecordBtn.setSelected(false);

                if (validClip) {
                    mRecordTimelineView.setDuration((int) clipDuration);
                    mRecordTimelineView.a();
                } else {
                    mRecordTimelineView.setDuration(0);
                }
                Log.e("validClip", "validClip : " + validClip);
                mRecordTimeTxt.setVisibility(View.GONE);
                mSwitchBeautyBtn.setEnabled(true);
                mSwitchCameraBtn.setEnabled(true);
                // The flash button comes back only for the back camera, as in cutCamera.
                mSwitchLightBtn.setEnabled(mCameraType == CameraType.BACK);

                mCompleteBtn.setEnabled(true);
                mDeleteBtn.setEnabled(true);

                showComplete();
            }
        });
    }


    // Adds the change in the detector's factor since the last event to scaleFactor and clamps it
    // to 0 to 1. From 1.0 to 1.2 adds 0.2, so 0.3 becomes 0.5.
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor() - lastScaleFactor;
        scaleFactor += factor;
        lastScaleFactor = detector.getScaleFactor();

        if (scaleFactor < 0) {
            scaleFactor = 0.0f;
        }
        if (scaleFactor > 1) {
            scaleFactor = 1.0f;
        }

        mRecorder.a(scaleFactor);
        // Returning false makes the detector keep measuring from the gesture start, which is why
        // the previous factor is subtracted here.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Seeds the previous factor so the first onScale adds only the change made in this
        // gesture.
        lastScaleFactor = detector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    // Sends the tap position as a fraction of the preview size: a tap at (540, 960) on a 1080 by
    // 1920 view gives (0.5, 0.5).
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        float widthRatio = x / mGlSurfaceView.getWidth();
        float heightRatio = y / mGlSurfaceView.getHeight();
        mRecorder.a(widthRatio, heightRatio);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls that move more than 20 pixels sideways are ignored and leave horizontal motion
        // to onFling.
        if (Math.abs(distanceX) > 20) {
            return false;
        }
        // distanceY is positive when the finger moves up, so dragging up 100 pixels on a 1000
        // pixel view raises the ratio by 0.1, clamped to 0 to 1.
        exposureCompensationRatio += distanceY / mGlSurfaceView.getHeight();
        if (exposureCompensationRatio > 1) {
            exposureCompensationRatio = 1;
        }
        if (exposureCompensationRatio < 0) {
            exposureCompensationRatio = 0;
        }
        mRecorder.b(exposureCompensationRatio);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    // Steps filterIndex by one per fast horizontal fling, wrapping at both ends: with 3 filters,
    // index 2 goes to 0. Nothing changes while the list is null or empty or a clip is recording,
    // and false is returned only when a filter was applied.
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = true;
        if (filterList == null || filterList.length == 0) {
            return true;
        }

        if (mRecordBtn.isActivated()) {
            return true;
        }

        if (velocityX > MAX_SWITCH_VELOCITY) {
            result = false;
            filterIndex++;
            if (filterIndex >= filterList.length) {
                filterIndex = 0;
            }
        } else if (velocityX < -MAX_SWITCH_VELOCITY) {
            result = false;
            filterIndex--;
            if (filterIndex < 0) {
                filterIndex = filterList.length - 1;
            }
        }
        if (!result) {
            EffectFilter effectFilter = new EffectFilter(filterList[filterIndex]);
            mRecorder.a(effectFilter);

        }
        return result;
    }


    // Sends a broadcast with action "videoPlay" and the flag under "is_video_play".
    private void sendReceiver(boolean is) {
        Intent intent = new Intent();
        intent.setAction("videoPlay");
        intent.putExtra("is_video_play", is);
        sendBroadcast(intent);

    }
}
