/*
 * Runs a camera recording screen on the Aliyun short-video recorder. It reads VideoRecordParams
 * from the launch intent or saved state, binds the views, configures the recorder and its clip
 * manager, and sizes the preview once the toolbar has been laid out. Recording starts from a click
 * toggle, from press-and-hold in touch mode, or after a three-second countdown. Each recording
 * adds a clip, and the timeline, delete, ratio and finish controls follow the clip manager's total
 * duration. Recorder callbacks move their work onto the UI thread with runOnUiThread. When
 * finishing completes, the output path and total duration go back with RESULT_OK; backing out
 * discards all clips and returns RESULT_CANCELED.
 */
package com.belbefen.modules.aliyun.ui.atys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belbefen.modules.aliyun.R;
import com.belbefen.modules.aliyun.domain.VideoRatio;
import com.belbefen.modules.aliyun.domain.VideoRecordParams;
import com.belbefen.modules.aliyun.kits.DiskKit;
import com.belbefen.modules.aliyun.kits.PermissionUtils;
import com.belbefen.modules.aliyun.kits.VideoParamsKit;
import com.belbefen.modules.aliyun.ui.dlgs.ChooseFilterDlg;
import com.belbefen.modules.aliyun.ui.dlgs.ChooseNormallBeautyDlg;
import com.belbefen.modules.aliyun.ui.includers.RecorderBmtIncluder;
import com.belbefen.modules.aliyun.ui.includers.RecorderExtsIncluder;
import com.belbefen.modules.aliyun.ui.includers.RecorderMenusIncluder;
import com.belbefen.modules.aliyun.ui.weight.RecordTimelineView;
import com.belbefen.modules.aliyun.ui.weight.SeekWrapperLayout;
import com.aliyun.common.utils.CommonUtil;
import com.aliyun.svideosdk.common.callback.recorder.OnFrameCallBack;
import com.aliyun.svideosdk.common.callback.recorder.OnTextureIdCallBack;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.aliyun.svideosdk.recorder.RecordCallback;
import com.aliyun.svideosdk.recorder.impl.AliyunRecorderCreator;

import java.util.List;
import java.util.UUID;

/**
 * The fields below hold the recorder handles, recording flags shared by the UI handlers and
 * recorder callbacks, view references, gesture helpers and the camera settings last sent to the
 * recorder.
 */
public class VideoRecordAty extends ModuleAty
{

	/**
	 * Key and default for the beauty level kept in this activity's private preferences. The beauty
	 * dialog reads it, each change writes it back, and onInitReady applies it to the recorder.
	 */
	static final         String KEY_NORMALL_BEAUTY_LEVEL              = "normall_beauty_level";
	static final         int    DEFAULT_NORMALL_BEAUTY_LEVEL          = 100;

	private AliyunIRecorder           mRecorder;
	private AliyunIClipManager        mClipManager;                          // 视频片断管理类
	/**
	 * Set by showStartRecordUI and cleared by showStopRecordUI, so it follows the UI state rather
	 * than recorder callbacks. disposeStartRecord and disposeStopRecord use it to reject a second
	 * start or a stop with nothing running.
	 */
	private boolean                   isRecording          = false;          // 是否正在录制
	/**
	 * Set only in onFinish and cleared by the delete button. While it is true, doStartRecord and
	 * doStopRecord skip their recorder calls.
	 */
	private boolean                   isRecordFinish;                        // 录制是否完成，如果是点击完成按钮，表示完成，不允许再做录制操作
	/**
	 * Uptime in milliseconds from SystemClock.elapsedRealtime. disposeStartRecord refuses a start
	 * within 200 ms of this value.
	 */
	private long                      lastStopTime;                          // 上次停止时间
	private long                      resultDuration;                        // 返回结果的视频长度

	/**
	 * All four must be granted before any recording starts. disposeStartRecord checks them as one
	 * group and requests every one with PERMISSION_REQUEST_CODE when any is missing.
	 */
	String[] permission = {
			Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};
	public static final int    PERMISSION_REQUEST_CODE = 1001; // 权限申请自定义码

	private SurfaceView         mSurfaceView;         // 预览View
	private View                mToolBar;             // 顶部工具栏(返回按钮,闪光灯,相机切换,倒计时,完成按钮)
	private RelativeLayout      rootView;
	private RecordTimelineView  mRecordTimelineView;  // 视频录制时间进度条
	private TextView            mDownCountTv;         // 显示录制倒计时
	private View                mPlaceholderHeaderView;
	private View                mVideoParent;         // 视频控件的父控件
	private View                mPlaceholderFooterView;
	private View                mBackBtn;             // 返回按钮

	private SeekWrapperLayout   mIvRecordFocusView;   // 聚焦提示以及数值选择

	private GestureDetector             gestureDetector;
	private ScaleGestureDetector        mScaleGestureDetector;
	private InnerOnScaleGestureListener mInnerOnScaleGestureListener;
	private InnerOnGestureListener      mInnerOnGestureListener;
	private InnerOnFrameCallBack        mInnerOnFrameCallBack;
	private InnerOnTextureIdCallBack    mInnerOnTextureIdCallBack;
	private InnerRecordCallback         mInnerRecordCallback;
	private InnerSurfaceTouchEvent      mInnerSurfaceTouchEvent;


	private RecorderMenusIncluder mMenusIncluder;       // 顶部菜单组(闪光灯,倒计时,镜头切换,完成)
	private RecorderExtsIncluder  mExtsIncluder;        // 扩展Menu(美颜,滤镜,比例)
	private RecorderBmtIncluder   mBmtToolsIncluder;    // 底部工具栏(删除,录制,录制时长)

	/**
	 * Serves as both the launch extra written by createIntent and the saved-state key, so getArgs
	 * reads either bundle the same way.
	 */
	static final         String KEY_RECORD_PARAMS = "VideoRecordAty.Key:RecordParams";
	private              VideoRecordParams mVideoRecordParams;        // 视频录制参数集合

	/**
	 * getArgs gives these their starting values, and the handlers below keep them matched to what
	 * was last sent to the recorder.
	 */
	private CameraType  mCurrentCameraType;
	private FlashType   mCurrentFlashType;
	/**
	 * Exposure compensation ratio, kept within 0..1 by handleCompensationRatio and starting at
	 * 0.5.
	 */
	private float       mCurrentExposure;
	private EffectFilter mCurrentFilter;

	public static final String RESULT_OUTPUT_PATH     = "VideoRecordAty.Result:OutputPath"; // 录制完成返回视频路径
	public static final String RESULT_OUTPUT_DURATION = "VideoRecordAty.Result:duration"; // 录制完成视频时长

	private int          mCurrentRecordMode;
	public static final  int RECORD_MODE_CLICK   = 1;  // 单击拍摄
	public static final  int RECORD_MODE_TOUCH   = 2;  // 长按拍摄

	/**
	 * Holds every VideoRatio value. mRatioModeIndex points at the active one, and the ratio button
	 * steps through them in order.
	 */
	private VideoRatio[]         mRatioModes;
	private int                  mScreenWidth, mScreenHeight;
	private int                  mRatioModeIndex = 0;  // 视频比例切换 @see {@code mRatioModes}


	/**
	 * -1 means no countdown is running; any value of 0 or more means one is in progress, which
	 * isDowncounting reports.
	 */
	private int               downcount       = -1; // 倒计时剩余数

	/**
	 * Kept as one instance so that removeCallbacks in disposeCloseDowncount and onPause can cancel
	 * a tick posted by onDowncount or onResume.
	 */
	private Runnable mDowncountRunnable = ()->onDowncount();

	private SharedPreferences mConfigPreferences;

	public static Intent createIntent(Context context, VideoRecordParams params)
	{
		Intent intent = new Intent(context, VideoRecordAty.class);
		intent.putExtra(KEY_RECORD_PARAMS, params);
		return intent;
	}

	/**
	 * Loads the parameters and resets camera, flash, record mode, exposure and filter to their
	 * defaults, so only the params survive recreation. If the params' ratio matches no VideoRatio
	 * value, mRatioModeIndex stays 0.
	 */
	private void getArgs(Bundle bundle)
	{
		mVideoRecordParams = bundle.getParcelable(KEY_RECORD_PARAMS);
		mRatioModes = VideoRatio.values();
		for(int i = 0; i < mRatioModes.length; i++)
		{
			if(mVideoRecordParams.getRatio()==mRatioModes[i])
			{
				mRatioModeIndex = i;
				break;
			}
		}
		mCurrentFilter = new EffectFilter.Builder().build();
		mCurrentCameraType = CameraType.FRONT;
		mCurrentFlashType = FlashType.OFF;
		mCurrentRecordMode = RECORD_MODE_CLICK;
		mCurrentExposure = 0.5F;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the params object, which disposeClickRatioBtn has updated, so a ratio chosen on
		// screen is kept across recreation.
		outState.putParcelable(KEY_RECORD_PARAMS,mVideoRecordParams);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Screen size in pixels, which resetSizePreview uses to split the screen between header,
		// preview and footer.
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mScreenHeight = getResources().getDisplayMetrics().heightPixels;

		mConfigPreferences = getPreferences(Context.MODE_PRIVATE);

		// A saved state wins over the launch extras, so a recreated screen keeps the ratio changed
		// with the ratio button.
		if(savedInstanceState!=null){
			getArgs(savedInstanceState);
		}else {
			getArgs(getIntent().getExtras());
		}
		setContentView(R.layout.m_ali_aty_recorder);
		initView();
		initSDK();
		// Posted so it runs after layout, when mToolBar and mRecordTimelineView report real
		// heights; before layout getHeight returns 0. It passes false because initSDK has already
		// set the encoder size.
		mToolBar.post(() -> resetSizePreview(false));
	}


	/**
	 * 根据选择的视频比例自动调整显示UI
	 */
	private void resetSizePreview(boolean isResizeCamera)
	{
		// 工具栏与进度条的高度
		int topHeight = mToolBar.getHeight() + mRecordTimelineView.getHeight();

		// The preview always spans the full screen width, and its height comes from the chosen
		// ratio. For example, with a 1080×2340 screen and toolbar plus timeline 200 high, a
		// surfaceHeight of 1440 leaves 900. That is above 200, so the header gets 200 and the
		// footer 700. A surfaceHeight of 2200 leaves only 140, so the header collapses to 0 and
		// the footer keeps 140.
		int surfaceWidth = mScreenWidth;
		int surfaceHeight = VideoParamsKit.getHeightByWidthAndRatio(surfaceWidth, mVideoRecordParams.getRatio());

		int bottomHeight = mScreenHeight - surfaceHeight;

		if(bottomHeight > topHeight)
		{
			bottomHeight = bottomHeight - topHeight;
		}
		else
		{
			topHeight = 0;
		}

		// Only a ratio change passes true, because the encoder height depends on the ratio as well
		// as on the resolution.
		if(isResizeCamera)
		{
			// 刷新编码大小
			resetOutputSize();
		}

		// 状态栏以下到录制区域的高度
		alterViewHeight(mPlaceholderHeaderView, topHeight);
		alterViewHeight(mSurfaceView, surfaceHeight);
		// Keeps the focus indicator's drawing area the same size as the resized preview.
		mIvRecordFocusView.setDrawingSize(surfaceWidth, surfaceHeight);
		alterViewHeight(mPlaceholderFooterView, bottomHeight);

		// 这行代码是改变预览分辨率，非直接修改控件高度
		mRecorder.resizePreviewSize(surfaceWidth, surfaceHeight);
	}

	/**
	 * Builds the encoder MediaInfo. The width comes from the resolution setting and the height
	 * from that width and the current ratio, so this must run again after every ratio change.
	 * Codec, crf and fps are copied from the params.
	 */
	private void resetOutputSize()
	{
		MediaInfo mediaInfo = new MediaInfo();
		int videoWidth = VideoParamsKit.getWidthByResolution(mVideoRecordParams.getResolution());
		int videoHeight = VideoParamsKit.getHeightByWidthAndRatio(videoWidth, mVideoRecordParams.getRatio());
		mediaInfo.setVideoWidth(videoWidth);
		mediaInfo.setVideoHeight(videoHeight);
		mediaInfo.setVideoCodec(mVideoRecordParams.getVideoCodecs());
		mediaInfo.setCrf(mVideoRecordParams.getCrf());
		mediaInfo.setEncoderFps(mVideoRecordParams.getEncoderFps());
		mRecorder.setMediaInfo(mediaInfo);
	}

	/**
	 * Only the height of the view's existing layout params changes. setLayoutParams is still
	 * needed so the view requests a new layout.
	 */
	private void alterViewHeight(View view,int height){
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.height = height;
		view.setLayoutParams(layoutParams);
	}


	/**
	 * Binds the views and wires each control to its dispose* handler. It must run after
	 * setContentView and before initSDK, which uses mSurfaceView, mRecordTimelineView and
	 * mIvRecordFocusView.
	 */
	private void initView()
	{
		rootView = findViewById(R.id.root_view);
		mToolBar = findViewById(R.id.m_ali_toolbar);
		mRecordTimelineView = findViewById(R.id.m_ali_record_timeline);
		mDownCountTv = findViewById(R.id.m_ali_record_downcount_tv);
		mVideoParent = findViewById(R.id.m_ali_preview_parent);
		mPlaceholderHeaderView = findViewById(R.id.m_ali_placeholder_header);
		mSurfaceView = findViewById(R.id.m_ali_preview);
		mIvRecordFocusView = findViewById(R.id.iv_record_focus);
		mPlaceholderFooterView = findViewById(R.id.m_ali_placeholder_footer);

		mMenusIncluder = new RecorderMenusIncluder(findViewById(R.id.m_ali_record_menu_root));
		mExtsIncluder = new RecorderExtsIncluder(findViewById(R.id.m_ali_record_exts_root));
		mBmtToolsIncluder = new RecorderBmtIncluder(findViewById(R.id.m_ali_record_btmtools_root));

		mInnerOnScaleGestureListener = new InnerOnScaleGestureListener();
		mScaleGestureDetector = new ScaleGestureDetector(this, mInnerOnScaleGestureListener);

		mInnerOnGestureListener = new InnerOnGestureListener();
		gestureDetector = new GestureDetector(this, mInnerOnGestureListener);

		mBackBtn = findViewById(R.id.m_ali_back_btn);
		mBackBtn.setOnClickListener(v-> this.onBackPressed());


		// When the focus indicator hides itself, scrolling stops changing exposure until the next
		// tap sets the flag again.
		mIvRecordFocusView.setOnViewHideListener(()->mInnerOnGestureListener.setExposureShow(false));

		mInnerSurfaceTouchEvent = new InnerSurfaceTouchEvent();
		mSurfaceView.setOnTouchListener(mInnerSurfaceTouchEvent);
		// The record button has both listeners. In touch mode disposeTouchRecordEvent returns true
		// and consumes the event, so the click handler does not fire. In click mode it returns
		// false, and the click reaches disposeClickRecordEvent.
		mBmtToolsIncluder.recordBtn.setOnTouchListener((v, event)->disposeTouchRecordEvent(event));
		mBmtToolsIncluder.recordBtn.setOnClickListener((v)->disposeClickRecordEvent());

		mMenusIncluder.downcountMenu.setOnClickListener(v->disposeClickDowncount());
		// Passing null makes disposeClickChooseLight toggle between TORCH and OFF.
		mMenusIncluder.lightMenu.setOnClickListener(v -> disposeClickChooseLight(null));
		mMenusIncluder.cameraMenu.setOnClickListener(v->disposeClickChooseCameraBtn());
		mMenusIncluder.finishBtn.setOnClickListener(v->disposeClickFinishBtn());

		mExtsIncluder.beautyBtn.setOnClickListener(v->disposeClickBeautyBtn());
		mExtsIncluder.filterBtn.setOnClickListener(v-> disposeClickFilterBtn());
		mExtsIncluder.ratioBtn.setOnClickListener(v->disposeClickRatioBtn());

		mBmtToolsIncluder.delBtn.setOnClickListener(v-> disposeClickDeleteBtn());

		mRecordTimelineView.setColor(R.color.m_ali_timebar, R.color.m_ali_timebar_del,
				R.color.m_ali_timebar_split, R.color.m_ali_timebar_bg);

		// No clips exist yet, so the delete button starts hidden; onRecordClipChange shows it once
		// recorded time exists.
		mBmtToolsIncluder.hideDelBtn();

	}

	/**
	 * Each picked filter goes to the recorder at once and is stored so the next dialog preselects
	 * it. The bottom tools hide while the dialog is showing.
	 */
	private void disposeClickFilterBtn()
	{
		ChooseFilterDlg chooseFilterDlg = new ChooseFilterDlg();
		chooseFilterDlg.setCurrentFilter(mCurrentFilter);
		chooseFilterDlg.setOnFilterIndexChangeListener((filter)->{
			mRecorder.applyFilter(filter);
			mCurrentFilter = filter;
		});
		chooseFilterDlg.setOnShowListener(()->mBmtToolsIncluder.hide());
		chooseFilterDlg.setOnDismissListener(()->mBmtToolsIncluder.show());
		chooseFilterDlg.show(getSupportFragmentManager(),null);
	}


	/**
	 * Starts the slider at the stored level, or 100 if none is stored. Each change is applied live
	 * and persisted with apply.
	 */
	private void disposeClickBeautyBtn()
	{
		ChooseNormallBeautyDlg chooseNormallBeautyDlg = new ChooseNormallBeautyDlg();
		chooseNormallBeautyDlg.setLevel(mConfigPreferences.getInt(KEY_NORMALL_BEAUTY_LEVEL,DEFAULT_NORMALL_BEAUTY_LEVEL));
		chooseNormallBeautyDlg.setOnNormallBeautyChangeListener((level)->{
			mRecorder.setBeautyLevel(level);
			mConfigPreferences.edit().putInt(KEY_NORMALL_BEAUTY_LEVEL, level).apply();
		});
		chooseNormallBeautyDlg.setOnShowListener(()->mBmtToolsIncluder.hide());
		chooseNormallBeautyDlg.setOnDismissListener(()->mBmtToolsIncluder.show());
		chooseNormallBeautyDlg.show(getSupportFragmentManager(),null);
	}

	private boolean isDowncounting(){
		return downcount >= 0;
	}

	/**
	 * Starts a countdown from 3. It hides the top, extension and bottom toolbars, shows the first
	 * digit at once, and leaves later ticks to mDowncountRunnable.
	 */
	private void disposeClickDowncount()
	{
		// 避免重复点击
		if (isDowncounting())
		{
			return;
		}
		downcount = 3;

		hideToolbar();
		mExtsIncluder.hide();
		mBmtToolsIncluder.hide();

		onDowncount();

		mDownCountTv.setVisibility(View.VISIBLE);
	}

	/**
	 * Cancels any pending tick, marks the countdown idle and restores every toolbar; onBackPressed
	 * calls it during a countdown.
	 */
	private void disposeCloseDowncount(){
		mDownCountTv.removeCallbacks(mDowncountRunnable);
		downcount = -1;

		mDownCountTv.setVisibility(View.INVISIBLE);
		showToolbar();
		mExtsIncluder.show();
		mBmtToolsIncluder.show();
	}

	/**
	 * Shows the current value, then decrements. From 3 the text reads 3, 2 and 1 one second apart.
	 * The fourth call sets 0, drops downcount to -1 and takes the else branch at once, so
	 * recording starts about three seconds after the click. Because the countdown forces click
	 * mode, recording then runs until the button is clicked again.
	 */
	private void onDowncount()
	{
		mDownCountTv.setText(String.valueOf(downcount));
		if (--downcount >= 0)
		{
			mDownCountTv.postDelayed(mDowncountRunnable, 1000);
		}
		else
		{
			mDownCountTv.setVisibility(View.INVISIBLE);
			setRecordMode(RECORD_MODE_CLICK, false);
			mBmtToolsIncluder.show();
			disposeClickRecordEvent();
			// If the start was refused (low free space, missing permission, or too soon after a
			// stop), the toolbars hidden by the countdown are restored. After a successful start,
			// showStartRecordUI keeps them hidden.
			if (!isRecording)
			{
				showToolbar();
				mExtsIncluder.show();
			}
		}
	}

	private void disposeClickChooseLight(FlashType type){
		if(type!=null){
			setFlashType(type);
		}else if(mCurrentFlashType==FlashType.TORCH){
			setFlashType(FlashType.OFF);
		}else {
			setFlashType(FlashType.TORCH);
		}
	}

	/**
	 * Stores the type and sends it to the recorder. The light menu is marked selected for TORCH
	 * and cleared for OFF; other values leave its selection unchanged.
	 */
	public void setFlashType(FlashType flashType)
	{
		if (flashType == null)
		{
			return;
		}
		mCurrentFlashType = flashType;
		mRecorder.setLight(mCurrentFlashType);
		switch (mCurrentFlashType)
		{
			case TORCH:
				mMenusIncluder.lightMenu.setSelected(true);
				break;
			case OFF:
				mMenusIncluder.lightMenu.setSelected(false);
				break;
		}
	}

	private long mLastChooseCameraTime;

	private void disposeClickChooseCameraBtn()
	{
		// A tap within 500 ms of the previous tap is dropped and still moves the timestamp. A
		// burst of quick taps is therefore ignored until a 500 ms gap occurs.
		if (SystemClock.elapsedRealtime() - mLastChooseCameraTime <= 500)
		{
			mLastChooseCameraTime = SystemClock.elapsedRealtime();
			return;
		}
		mLastChooseCameraTime = SystemClock.elapsedRealtime();

		// The button is disabled during the switch, and the flash is set to OFF first, because the
		// flash menu is enabled only for the back camera.
		mMenusIncluder.cameraMenu.setEnabled(false);
		disposeClickChooseLight(FlashType.OFF);

		// The int result is compared with each CameraType's getType(); a value matching neither
		// leaves the camera state unchanged.
		int msg = mRecorder.switchCamera();
		if (CameraType.BACK.getType() == msg)
		{
			setCameraType(CameraType.BACK);
		}
		else if (CameraType.FRONT.getType() == msg)
		{
			setCameraType(CameraType.FRONT);
		}

		mMenusIncluder.cameraMenu.setEnabled(true);
	}

	public void setCameraType(CameraType cameraType)
	{
		if (cameraType == null)
		{
			return;
		}
		// Sends the camera to the recorder first, then enables the flash menu only for the back
		// camera.
		mRecorder.setCamera(cameraType);
		mCurrentCameraType = cameraType;
		if (mCurrentCameraType == CameraType.BACK)
		{
			mMenusIncluder.lightMenu.setEnabled(true);
		}
		else if (mCurrentCameraType == CameraType.FRONT)
		{
			mMenusIncluder.lightMenu.setEnabled(false);
		}
	}


	/**
	 * Finishing needs a total of at least the minimum duration; the recorder's answer arrives
	 * later in onFinish.
	 */
	private void disposeClickFinishBtn()
	{
		// 防止未达到最小录制时长完成录制按钮状态没及时变更导致出现异常
		if (mClipManager.getDuration() >= mClipManager.getMinDuration())
		{
			doFinishRecord();
		}
	}

	final void showToolbar()
	{
		mToolBar.setVisibility(View.VISIBLE);
		mToolBar.setEnabled(true);
	}

	final void hideToolbar()
	{
		mToolBar.setVisibility(View.INVISIBLE);
		mToolBar.setEnabled(false);
	}

	/**
	 * The four helpers below change only the record button's look. Activated marks touch-mode
	 * recording, selected marks click-mode recording, and idle touch mode shows a string label.
	 */
	final void showTouchRecordStartUI(){
		mBmtToolsIncluder.recordBtn.setText("");
		mBmtToolsIncluder.recordBtn.setActivated(true);
		mBmtToolsIncluder.recordBtn.setSelected(false);
	}

	final void showTouchRecordStopUI(){
		mBmtToolsIncluder.recordBtn.setText(R.string.m_ali_record_btn_touch);
		mBmtToolsIncluder.recordBtn.setActivated(false);
		mBmtToolsIncluder.recordBtn.setSelected(false);
	}

	final void showClickRecordStartUI(){
		mBmtToolsIncluder.recordBtn.setText("");
		mBmtToolsIncluder.recordBtn.setActivated(false);
		mBmtToolsIncluder.recordBtn.setSelected(true);
	}

	final void showClickRecordStopUI(){
		mBmtToolsIncluder.recordBtn.setText("");
		mBmtToolsIncluder.recordBtn.setSelected(false);
		mBmtToolsIncluder.recordBtn.setActivated(false);
	}

	/**
	 * Sets isRecording before the recorder is asked to start, so the flag is already true when
	 * doStartRecord runs.
	 */
	final void showStartRecordUI(){
		mBmtToolsIncluder.recordTimeTv.setVisibility(View.VISIBLE);
		isRecording = true;
		hideToolbar();
		mExtsIncluder.hide();
		mBmtToolsIncluder.hideDelBtn();
	}

	/**
	 * Stamps lastStopTime, which feeds the 200 ms guard in disposeStartRecord.
	 */
	final void showStopRecordUI(){
		isRecording = false;
		lastStopTime = SystemClock.elapsedRealtime();
		mBmtToolsIncluder.recordTimeTv.setVisibility(View.INVISIBLE);
		showToolbar();
		mExtsIncluder.show();
	}


	/**
	 * Returns every control to the stopped state for the current mode. It is used on mode setup,
	 * on pause while recording, at maximum duration and on recorder errors.
	 */
	final void onRecordModeChange()
	{
		// 模式发生变化都要重制所有的按钮状态
		showStopRecordUI();
		if(mCurrentRecordMode == RECORD_MODE_CLICK){
			showClickRecordStopUI();
		}else {
			showTouchRecordStopUI();
		}
	}

	/**
	 * Runs after each clip completes or is deleted. Any recorded time locks the ratio button, so
	 * resetOutputSize cannot change the encoder size between clips, and shows delete. Finish is
	 * enabled only when the total is strictly above the minimum.
	 */
	final void onRecordClipChange()
	{
		if (mClipManager.getDuration() > 0)
		{
			mExtsIncluder.setRatioEnabled(false);
			mBmtToolsIncluder.showDelBtn();
		}
		else
		{
			mExtsIncluder.setRatioEnabled(true);
			mBmtToolsIncluder.hideDelBtn();
		}
		if (mClipManager.getDuration() > mClipManager.getMinDuration())
		{
			mMenusIncluder.finishBtn.setEnabled(true);
		}
		else
		{
			mMenusIncluder.finishBtn.setEnabled(false);
		}
	}

	/**
	 * Hands the file to DiskKit.scanFile, clears the clip manager's parts, and returns the path
	 * with resultDuration before closing the screen.
	 */
	private void disposeFinishResult(String outputPath)
	{
		if (mCurrentFlashType == FlashType.ON && mCurrentCameraType == CameraType.BACK)
		{
			setFlashType(FlashType.OFF);
		}

		DiskKit.scanFile(this, outputPath);

		mClipManager.deleteAllPart();

		Intent data = new Intent();
		data.putExtra(RESULT_OUTPUT_PATH, outputPath);
		data.putExtra(RESULT_OUTPUT_DURATION,resultDuration);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Steps to the next ratio and wraps around. With three values, index 2 becomes 3, and 3 % 3
	 * gives 0. The preview and encoder are then resized.
	 */
	private void disposeClickRatioBtn()
	{
		mRatioModeIndex++;
		mRatioModeIndex %= mRatioModes.length;
		mVideoRecordParams.setRatio(mRatioModes[mRatioModeIndex]);
		resetSizePreview(true);
	}

	/**
	 * Removes the last segment from both the timeline and the clip manager, and clears
	 * isRecordFinish so recording works again.
	 */
	private void disposeClickDeleteBtn()
	{
		mRecordTimelineView.deleteLast();
		mClipManager.deletePart();
		isRecordFinish = false;
		onRecordClipChange();
	}


	private boolean disposeTouchRecordEvent(MotionEvent event){
		if (mCurrentRecordMode != RECORD_MODE_TOUCH)
		{
			return false;
		}
		// openFailed from the frame callback means the camera did not deliver frames. The press is
		// consumed and a permission hint is shown instead of recording.
		if (mInnerOnFrameCallBack.isOpenFailed())
		{
			Toast.makeText(this, R.string.m_ali_recorder_camera_permission_tip, Toast.LENGTH_SHORT).show();
			return true;
		}
		int action = event.getAction();
		// Only DOWN starts and only UP stops; every other action is consumed without effect.
		if (MotionEvent.ACTION_DOWN == action)
		{
			if(disposeStartRecord()){
				showTouchRecordStartUI();
			}
		}
		else if (MotionEvent.ACTION_UP == action)
		{
			if(disposeStopRecord()){
				showTouchRecordStopUI();
			}
		}
		return true;
	}

	/**
	 * Click mode toggles between start and stop, based on isRecording.
	 */
	private void disposeClickRecordEvent(){
		if(isRecording){
			if(disposeStopRecord()){
				showClickRecordStopUI();
			}
		}else {
			if(disposeStartRecord()){
				showClickRecordStartUI();
			}
		}
	}

	/**
	 * Checks run in this order: free space, permissions, the 200 ms gap since the last stop, then
	 * an already running recording. Any failure returns false, so callers leave the button's look
	 * unchanged.
	 */
	private boolean disposeStartRecord(){
		long freeSize = CommonUtil.SDFreeSize();
		// Recording is refused when CommonUtil.SDFreeSize reports less than 50000000.
		if (freeSize < 50000000)
		{
			Toast.makeText(this, R.string.m_ali_recorder_no_free_memory, Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!PermissionUtils.checkPermissionsGroup(this, permission))
		{
			PermissionUtils.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
			// The request is only sent here. Recording starts after the user taps record again
			// once permission is granted.
			return false;
		}

		if(SystemClock.elapsedRealtime()-lastStopTime<200){
			return false;
		}

		if(isRecording){
			return false;
		}

		showStartRecordUI();
		doStartRecord();

		return true;
	}

	private boolean disposeStopRecord(){

		if(!isRecording){
			return false;
		}

		showStopRecordUI();
		doStopRecord();

		return true;
	}

	/**
	 * Creates the recorder bound to mSurfaceView, attaches all callbacks, sets the clip limits on
	 * both the clip manager and the timeline, and sets the encoder settings. It finishes by
	 * applying the starting camera, flash and mode, plus a fresh output path.
	 */
	private void initSDK()
	{
		mRecorder = AliyunRecorderCreator.getRecorderInstance(this);
		// 设置预览View
		mRecorder.setDisplayView(mSurfaceView);
		mInnerOnFrameCallBack = new InnerOnFrameCallBack();
		mRecorder.setOnFrameCallback(mInnerOnFrameCallBack);
		mInnerOnTextureIdCallBack = new InnerOnTextureIdCallBack();
		mRecorder.setOnTextureIdCallback(mInnerOnTextureIdCallBack);

		// 设置最小与最大录制时长
		mClipManager = mRecorder.getClipManager();
		mClipManager.setMinDuration(mVideoRecordParams.getMinDuration());
		mClipManager.setMaxDuration(mVideoRecordParams.getMaxDuration());
		// 更新时间进度条
		mRecordTimelineView.setMinDuration(mVideoRecordParams.getMinDuration());
		mRecordTimelineView.setMaxDuration(mVideoRecordParams.getMaxDuration());

		resetOutputSize();

		// 摄像头设置
		mCurrentCameraType = mRecorder.getCameraCount() == 1 ? CameraType.BACK : mCurrentCameraType;
		mRecorder.setCamera(mCurrentCameraType);

		// Gop录制
		mRecorder.setGop(mVideoRecordParams.getGop());

		//视频质量值
		mRecorder.setVideoQuality(mVideoRecordParams.getVideoQuality());

		// 视频码率
		if (-1 == mVideoRecordParams.getBitRate())
		{
			mRecorder.setVideoBitrate(VideoParamsKit.getBitrate(mVideoRecordParams.getResolution()));
		}
		else
		{
			mRecorder.setVideoBitrate(mVideoRecordParams.getBitRate());
		}
		mInnerRecordCallback = new InnerRecordCallback();
		mRecorder.setRecordCallback(mInnerRecordCallback);
		mRecorder.setExposureCompensationRatio(mCurrentExposure);
		mIvRecordFocusView.setProgress(mCurrentExposure);
		mRecorder.setFocusMode(0);

		// Passing true resets the buttons and toolbars to the stopped state. The non-null flash
		// argument then makes disposeClickChooseLight apply the stored flash type directly.
		setRecordMode(mCurrentRecordMode,true);
		setCameraType(mCurrentCameraType);
		disposeClickChooseLight(mCurrentFlashType);

		// 视频文件输出路径
		String outputPath = onCreateOutputPath();
		mRecorder.setOutputPath(outputPath);
	}

	/**
	 * Uses a random UUID with its hyphens removed, 32 hex characters plus .mp4, so each session
	 * passes a new file name to DiskKit.createOutPutPath.
	 */
	private String onCreateOutputPath()
	{
		String uuid = UUID.randomUUID().toString();
		return DiskKit.createOutPutPath(uuid.replace("-", "")+".mp4");
	}

	/**
	 * Restarts the preview. If a countdown was interrupted by onPause, its next tick is posted
	 * again one second later, because downcount kept its value.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		mSurfaceView.setVisibility(View.VISIBLE);
		mRecorder.startPreview();
		if (isDowncounting())
		{
			mDownCountTv.postDelayed(mDowncountRunnable, 1000);
		}
	}

	/**
	 * A recording in progress is cancelled rather than stopped, and the buttons reset. The
	 * countdown tick is removed but downcount is kept so onResume can continue. A back-camera
	 * torch is switched off.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		if (isRecording)
		{
			mRecorder.cancelRecording();
			onRecordModeChange();
		}
		mDownCountTv.removeCallbacks(mDowncountRunnable);
		mRecorder.stopPreview();
		mSurfaceView.setVisibility(View.INVISIBLE);
		if(mCurrentCameraType==CameraType.BACK&&mCurrentFlashType==FlashType.TORCH){
			disposeClickChooseLight(FlashType.OFF);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		if (null != mIvRecordFocusView)
		{
			mIvRecordFocusView.activityStop();
		}
	}

	/**
	 * Stores the mode. Only a true flag also resets the buttons through onRecordModeChange.
	 */
	public void setRecordMode(int recordMode,boolean isOnModeChangeEvent)
	{
		mCurrentRecordMode = recordMode;
		if(isOnModeChangeEvent){
			onRecordModeChange();
		}
	}

	/**
	 * 返回事件
	 */
	@Override
	public void onBackPressed()
	{
		// Back first cancels a running countdown and does nothing while recording. Otherwise it
		// deletes every clip part and returns RESULT_CANCELED.
		if(isDowncounting()){
			disposeCloseDowncount();
		}else
		{
			if (!isRecording)
			{
				if (mClipManager != null)
				{
					// 防止录制完成后，视频片段还存在
					mClipManager.deleteAllPart();
				}
				setResult(RESULT_CANCELED);

				finish();
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Releases the recorder after the activity's own teardown.
		mRecorder.destroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Any denied entry shows the camera permission hint. An empty grantResults array leaves
		// result true and shows nothing.
		boolean result = true;
		for (int i : grantResults)
		{
			if (i != PackageManager.PERMISSION_GRANTED)
			{
				result = false;
				break;
			}
		}
		if (!result)
		{
			Toast.makeText(this, R.string.m_ali_recorder_camera_permission_tip, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * startRecording reports through InnerRecordCallback; this call and doStopRecord are skipped
	 * once isRecordFinish is set.
	 */
	private void doStartRecord()
	{
		if (!isRecordFinish)
		{
			mRecorder.startRecording();
		}
	}

	private void doStopRecord()
	{
		if (!isRecordFinish)
		{
			mRecorder.stopRecording();
		}
	}

	private void doFinishRecord()
	{
		// The finished output path is delivered later through onFinish.
		mRecorder.finishRecording();
	}


	// ============================================= 聚焦与曝光 ==================================================

	/**
	 * 点击聚集，显示对焦以及聚集范围
	 *
	 */
	private void handleFocus(float x, float y)
	{
		// The recorder receives the tap as fractions of the preview size. A tap at (540, 720) on a
		// 1080×1440 preview becomes (0.5, 0.5); the indicator is then shown at the raw pixel
		// position.
		mRecorder.setFocus(x / mSurfaceView.getWidth(), y / mSurfaceView.getHeight());
		mIvRecordFocusView.showView();
		mIvRecordFocusView.setLocation(x, y);
	}

	/**
	 * 上下滑动，调节曝光系数
	 *
	 * @param distanceX 横向滑动的距离，过大时忽略本次滑动
	 * @param distanceY 竖向滑动的距离
	 */
	private void handleCompensationRatio(float distanceX, float distanceY)
	{
		// A sideways step of more than 20 pixels is ignored. Otherwise exposure changes by
		// distanceY divided by the preview height: on a 1440-high preview, a 144-pixel step adds
		// 0.1. GestureDetector reports distanceY as previous minus current, so an upward swipe
		// raises exposure. The value is clamped to 0..1.
		if(Math.abs(distanceX)>20){
			return;
		}
		mCurrentExposure += distanceY/mSurfaceView.getHeight();
		if(mCurrentExposure>1){
			mCurrentExposure = 1;
		}
		if(mCurrentExposure<0){
			mCurrentExposure = 0;
		}
		mRecorder.setExposureCompensationRatio(mCurrentExposure);
		mIvRecordFocusView.setProgress(mCurrentExposure,distanceY<0);
	}

	// ============================================= 手势与监听 ==================================================

	private class InnerOnScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener
	{
		/**
		 * The zoom level passed to the recorder, clamped to 0..1, plus the detector's scale factor
		 * from the previous event.
		 */
		private float mCurrentScaleFactor;

		private float mLastScaleFactor;

		/**
		 * Only the change since the last event is added. If the factor goes from 1.0 to 1.1, zoom
		 * rises by 0.1; if it goes from 1.0 to 0.9, zoom falls by 0.1.
		 */
		@Override
		public boolean onScale(ScaleGestureDetector detector)
		{
			//两个指头是向内滑动为负值，向外滑动为正值
			float distance = detector.getScaleFactor() - mLastScaleFactor;

			mCurrentScaleFactor = mCurrentScaleFactor + distance;
			mLastScaleFactor = detector.getScaleFactor();
			if (mCurrentScaleFactor < 0)
			{
				mCurrentScaleFactor = 0;
			}
			if (mCurrentScaleFactor > 1)
			{
				mCurrentScaleFactor = 1;
			}
			mRecorder.setZoom(mCurrentScaleFactor);
			return false;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector)
		{
			// Resets the baseline at each new pinch, so the jump between gestures is not counted
			// as zoom.
			mLastScaleFactor = detector.getScaleFactor();
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector)
		{

		}
	}

	/**
	 * Taps set focus, and vertical scrolls change exposure only after a tap has opened the
	 * indicator.
	 */
	private class InnerOnGestureListener implements GestureDetector.OnGestureListener
	{
		private boolean isExposureShow;

		@Override
		public boolean onDown(MotionEvent e)
		{
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e)
		{

		}

		/**
		 * Marks exposure adjustment as open, then focuses at the tap point.
		 */
		@Override
		public boolean onSingleTapUp(MotionEvent e)
		{
			isExposureShow = true;
			float touchX = e.getX();
			float touchY = e.getY();
			handleFocus(touchX, touchY);
			return false;
		}

		/**
		 * Each scroll shows the indicator again and applies one exposure step while adjustment is
		 * open.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			if (isExposureShow)
			{
				mIvRecordFocusView.showView();
				handleCompensationRatio(distanceX, distanceY);
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e)
		{

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			return false;
		}

		public void setExposureShow(boolean exposureShow)
		{
			isExposureShow = false;
		}
	}

	/**
	 * Returns every texture id unchanged, so the recorder draws frames as it produced them.
	 */
	private class InnerOnTextureIdCallBack implements OnTextureIdCallBack
	{
		@Override
		public int onTextureIdBack(int textureId, int texWidth, int texHeight, float[] transformMatrix)
		{
			return textureId;
		}

		@Override
		public int onScaledIdBack(int textureId, int texWidth, int texHeight, float[] transformMatrix)
		{
			return textureId;
		}

		@Override
		public void onTextureDestroyed()
		{

		}
	}

	/**
	 * Tracks whether the camera is working: openFailed sets the flag and any delivered frame
	 * clears it.
	 */
	private class InnerOnFrameCallBack implements OnFrameCallBack
	{
		private boolean isOpenFailed;

		@Override
		public Camera.Size onChoosePreviewSize(List<Camera.Size> supportedPreviewSizes, Camera.Size preferredPreviewSizeForVideo)
		{
			return null;
		}

		@Override
		public void onFrameBack(byte[] bytes, int width, int height, Camera.CameraInfo info)
		{
			isOpenFailed = false;
		}

		@Override
		public void openFailed()
		{
			isOpenFailed = true;
		}

		public boolean isOpenFailed()
		{
			return isOpenFailed;
		}
	}

	private class InnerSurfaceTouchEvent implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Two or more pointers go to the pinch zoom detector, and a single pointer goes to tap
			// and scroll handling. The event is always consumed so each detector receives the full
			// sequence.
			if (event.getPointerCount() >= 2)
			{
				mScaleGestureDetector.onTouchEvent(event);
			}
			else if (event.getPointerCount() == 1)
			{
				gestureDetector.onTouchEvent(event);
			}
			return true;
		}
	}

	private class InnerRecordCallback implements RecordCallback
	{
		/**
		 * Set by onMaxDuration and read by the next onComplete, which then finishes the recording.
		 */
		private boolean isOnMaxDuration = false;

		@Override
		public void onInitReady()
		{
			// Applies the stored beauty level, or 100, once the recorder is ready.
			runOnUiThread(()->{mRecorder.setBeautyLevel(mConfigPreferences.getInt(KEY_NORMALL_BEAUTY_LEVEL,DEFAULT_NORMALL_BEAUTY_LEVEL));});
		}

		@Override
		public void onPictureBack(Bitmap bitmap)
		{

		}

		@Override
		public void onPictureDataBack(byte[] bytes)
		{

		}

		@Override
		public void onComplete(boolean validClip, long clipDuration)
		{
			// Written from the callback thread. It holds the total duration of the recorded
			// clips, and that value goes into the result intent.
			resultDuration = mClipManager.getDuration();
			// A valid clip closes its segment on the timeline at clipDuration; an invalid one
			// resets the live segment to 0. The clip-dependent buttons are then refreshed.
			runOnUiThread(()->{
				if (validClip)
				{
					mRecordTimelineView.setDuration((int) clipDuration);
					mRecordTimelineView.clipComplete();
				}
				else
				{
					mRecordTimelineView.setDuration(0);
				}
				onRecordClipChange();
				// If onMaxDuration's runnable ran first, reaching the maximum finishes the
				// recording automatically after this clip closes.
				if (isOnMaxDuration)
				{
					isOnMaxDuration = false;
					doFinishRecord();
				}
			});
		}

		@Override
		public void onFinish(String s)
		{
			runOnUiThread(()->{
				// The flag is set before the result is returned, so any later start or stop
				// request is skipped.
				isRecordFinish = true;
				disposeFinishResult(s);
			});
		}

		@Override
		public void onProgress(long duration)
		{
			// 单位毫秒
			runOnUiThread(()->{
				mRecordTimelineView.setDuration((int) duration);
				// duration covers only the clip being recorded, so it is added to the completed
				// clips' total. For 65000 + 5000 ms, timefullsecond is 70, second is 1 and fen is
				// 10, and the label reads 01:10.
				int timefullsecond = (int) (mClipManager.getDuration() + duration) / 1000;
				int second = timefullsecond / 60;
				int fen = timefullsecond % 60;
				mBmtToolsIncluder.recordTimeTv.setText(String.format("%1$02d:%2$02d", second, fen));
			});
		}

		@Override
		public void onMaxDuration()
		{
			runOnUiThread(()->{
				// The flag is set before onRecordModeChange resets the buttons, so the following
				// onComplete finishes the recording.
				isOnMaxDuration = true;
				onRecordModeChange();
			});
		}

		@Override
		public void onError(int error)
		{
			runOnUiThread(()->{
				// Resets the buttons to the stopped state and clears the live timeline segment.
				onRecordModeChange();
				mRecordTimelineView.setDuration(0);
			});
		}

		@Override
		public void onDrawReady()
		{
		}
	}


}
