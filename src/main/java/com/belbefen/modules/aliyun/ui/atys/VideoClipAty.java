/*
 * Runs a video trimming screen: it plays the source video on a TextureView, lets the user choose a
 * time range with a two-thumb seek bar and a crop window by dragging the video, then runs a crop
 * job and returns the output path. A MediaPlayer is created once the texture surface exists, and a
 * main-thread Handler polls its position every 100 ms to move the seek bar's progress marker and
 * to loop playback back to the start time. The crop rectangle is derived from the texture view's
 * size, its scroll margins and the video's pixel size. Crop callbacks move the screen between idle
 * and clipping states, and the clipping flag blocks playback, scrolling, taps and repeated finish
 * presses.
 */
package com.belbefen.modules.aliyun.ui.atys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.belbefen.modules.aliyun.R;
import com.belbefen.modules.aliyun.domain.VideoClipParams;
import com.belbefen.modules.aliyun.domain.VideoRatio;
import com.belbefen.modules.aliyun.kits.DensityUtils;
import com.belbefen.modules.aliyun.kits.NotchScreenUtil;
import com.belbefen.modules.aliyun.kits.ThreadUtils;
import com.belbefen.modules.aliyun.kits.VideoParamsKit;
import com.belbefen.modules.aliyun.ui.dlgs.ShowProgressBarDlg;
import com.belbefen.modules.aliyun.ui.includers.ClipBtmToolsIncluder;
import com.belbefen.modules.aliyun.ui.models.ShowProgressViewModel;
import com.belbefen.modules.aliyun.ui.weight.SizeChangedNotifier;
import so.ttq.ui.weiget.SquareFrameLayout;
import com.belbefen.modules.aliyun.ui.weight.VideoSliceSeekBar;
import com.belbefen.modules.aliyun.ui.weight.VideoTrimFrameLayout;
import com.aliyun.common.utils.FileUtils;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The activity is its own listener for trim-frame scroll and tap events and for uiHandler
 * messages, so those callbacks all work on the same fields.
 */
public class VideoClipAty extends ModuleAty implements SizeChangedNotifier.Listener,
        VideoTrimFrameLayout.OnVideoScrollCallBack, Handler.Callback {

    private static final String TAG = VideoClipAty.class.getSimpleName();

    /**
     * 上下列表的holder，左右边显示的时间，视讯时间，seekBar
     */
    private ClipBtmToolsIncluder mClipBtmToolsIncluder;

    /**
     * These codes serve both as play states held in mPlayState and as the message code the
     * progress loop in handleMessage posts to itself.
     */
    private static final int PLAY_VIDEO = 1000;
    private static final int PAUSE_VIDEO = 1001;
    private static final int END_VIDEO = 1003;

    /**
     * Starts as END_VIDEO so that the first tap in onVideoSingleTapUp starts playback from
     * mStartTime rather than resuming.
     */
    private int mPlayState = END_VIDEO;//视讯状态监听【播放，暂停，结束】

    public static final String RESULT_SOURCE_PATH = "VideoClipAty.Result:SourcePath";
    public static final String RESULT_CLIP_PATH = "VideoClipAty.Result:ClipPath";
    public static final String RESULT_CLIP_DURATION = "VideoClipAty.Result:Draution";
    static final String KEY_CLIP_PARAMS = "VideoClipAty.Key:ClipParams";
    static final String KEY_CLIP_MODE = "VideoClipAty.Key:ClipMode";

    /**
     * Measured size of the trim frame, read in disposeOnVideoSizeChange; both stay 0 until the
     * player reports a video size, and disposeClickFinishBtn refuses to crop while either is 0.
     */
    private int frameHeight;
    private int frameWidth;

    private int screenWidth;
    private int screenHeight;

    private VideoDisplayMode mCurrentClipMode;

    /**
     * 生成的文件path
     */
    private String outputPath;

    /**
     * 裁剪开始时间
     */
    private long mStartTime;
    /**
     * 裁剪结束时间
     */
    private long mEndTime;

    /**
     * 裁剪滑动条上的拦截view
     */
    private VideoTrimFrameLayout mViewTrimFrame;
    /**
     * textureView 控制其width和height尺寸 （主要用于裁剪）
     */
    private TextureView mTextureview;
    /**
     * 视讯展示 ,textureView 作为展示之真正窗口
     */
    private Surface mSurface;
    /**
     * 视讯播放类
     */
    private MediaPlayer mPlayer;
    /**
     * 视频源片段获取类
     */
    private AliyunIThumbnailFetcher mThumbnailFetcher;

    /**
     * 视讯时长
     */
    private long duration;

    /**
     * Set to mStartTime when playback starts; resumeVideo uses it with lastVideoSeekTime when
     * restarting the player.
     */
    private long videoPos;
    private long lastVideoSeekTime;
    private int currentPlayPos;
    private VideoTrimAdapter mVideoTrimAdapter;//GridViewAdapter

    /**
     * 跟视讯相关的短裁剪参数
     */
    private VideoClipParams mVideoClipParams;
    /**
     * Crop engine created in onCreate; it also supplies the video duration, receives the CropParam
     * and is disposed and set to null in onDestroy.
     */
    private AliyunICrop mCliper;
    // 裁剪时视频尺寸，通过onVideoSizeChanged拿到
    private int videoWidth;
    private int videoHeight;

    /**
     * 视图偏移距离【用于通过左右滑动】
     */
    private int mScrollX;
    private int mScrollY;
    /**
     * 控制无需通知到主线程【观测者】
     */
    private Handler uiHandler = new Handler(this);
    /**
     * 内部 加載框监听
     */
    private ShowProgressViewModel mShowProgressViewModel;
    private View mRoot;

    /**
     * 裁剪回调函数
     */
    private InnerCropCallback mInnerCropCallback;
    /**
     * 复写视讯播放逻辑回调
     */
    private InnerSurfaceTextureListener mInnerSufaceTextureListener;
    /**
     * 自定义滑动监听函数
     */
    private InnerSeekBarChangeListener mInnerSeekBarChangeListener;

    /**
     * 裁剪中为true，不可跟更多操作
     */
    private boolean isCliping = false;
    /**
     * 是否需要重启播放
     */
    private boolean needPlayStart = false;

    /**
     * Uses FILL as the display mode when the caller gives none.
     */
    public static Intent createIntent(Context context, VideoClipParams clipParams) {
        return createIntent(context, clipParams, VideoDisplayMode.FILL);
    }

    public static Intent createIntent(Context context, VideoClipParams clipParams, VideoDisplayMode mode) {
        Intent intent = new Intent(context, VideoClipAty.class);
        intent.putExtra(KEY_CLIP_PARAMS, clipParams);
        intent.putExtra(KEY_CLIP_MODE, mode);
        return intent;
    }

    /**
     * 保存页面数据
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The clip params and mode are saved; getArgs reads them back on recreation.
        outState.putParcelable(KEY_CLIP_PARAMS, mVideoClipParams);
        outState.putSerializable(KEY_CLIP_MODE, mCurrentClipMode);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the same two keys that createIntent and onSaveInstanceState write, so it works on both
     * the launch extras and a restored bundle.
     */
    private void getArgs(Bundle mBundle) {
        mVideoClipParams = mBundle.getParcelable(KEY_CLIP_PARAMS);
        mCurrentClipMode = (VideoDisplayMode) mBundle.getSerializable(KEY_CLIP_MODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //FullScreen模式
        if (!NotchScreenUtil.checkNotchScreen(this)) {
            //android状态栏  FLAG
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //获取屏幕width and height
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        //加載框监听器初始
        mShowProgressViewModel = ViewModelProviders.of(this).get(ShowProgressViewModel.class);

        //已有 裁剪UI页面
        setContentView(R.layout.m_ali_aty_cliper);

        //裁剪实例创建并绑定 回调函数实例
        mCliper = AliyunCropCreator.createCropInstance(this);
        mInnerCropCallback = new InnerCropCallback();
        mCliper.setCropCallback(mInnerCropCallback);

        // A restored bundle takes precedence over the launch intent, so a recreated screen keeps
        // the display mode the user last chose.
        if (savedInstanceState != null) {
            //恢复个实例
            getArgs(savedInstanceState);
        } else {
            //createIntent(Context, VideoClipParams) 恢复实例
            getArgs(getIntent().getExtras());
        }

        //获取视频时长
        try {
            // The crop engine's duration is divided by 1000, which puts it in the same unit that
            // MediaPlayer.seekTo and getCurrentPosition use; if reading fails the screen shows a
            // toast and finishes before any view or listener is set up.
            duration = mCliper.getVideoDuration(mVideoClipParams.getPath()) / 1000;
        } catch (Exception e) {
            ToastUtil.showToast(this, R.string.m_ali_video_clip_supported_video);
            finish();
            return;
        }


        mRoot = findViewById(R.id.m_ali_root_cliper);
        //上下工具栏的Views holder
        mClipBtmToolsIncluder = new ClipBtmToolsIncluder(findViewById(R.id.m_ali_clip_tool_root));

        //上下视频片段列表适配器设置
        mVideoTrimAdapter = new VideoTrimAdapter(this, new ArrayList<>());
        //视频片段列表适配器
        mClipBtmToolsIncluder.frameList.setAdapter(mVideoTrimAdapter);

        //滑动监听器
        mInnerSeekBarChangeListener = new InnerSeekBarChangeListener();
        //设定滑动监听器
        mClipBtmToolsIncluder.seekBar.setSeekBarChangeListener(mInnerSeekBarChangeListener);


        //返回btn点击处理
        mClipBtmToolsIncluder.cancelBtn.setOnClickListener(v -> onBackPressed());

        //Finish btn 点击处理
        mClipBtmToolsIncluder.finishBtn.setOnClickListener(v -> disposeClickFinishBtn());

        // Size and scroll callbacks are attached here; resizeFrame must run after the ratio has
        // been read from the args, since it uses it to set the frame height.
        mViewTrimFrame = findViewById(R.id.m_ali_surface_layout);
        mViewTrimFrame.setOnSizeChangedListener(this);
        mViewTrimFrame.setOnScrollCallBack(this);
        //重新设定 Frame尺寸
        resizeFrame();

        mTextureview = findViewById(R.id.m_ali_texture);
        mInnerSufaceTextureListener = new InnerSurfaceTextureListener();
        mTextureview.setSurfaceTextureListener(mInnerSufaceTextureListener);

        //片段靜態展示【图片】，每幀都是正方形
        int thumSize = (int) ((screenWidth / 10f) + 0.5f);
        // Both the thumbnail strip and the seek bar are forced to one tenth of the screen width,
        // rounded; on a 1080 px wide screen that is 108 px.
        mClipBtmToolsIncluder.frameList.setForceHeight(thumSize);
        mClipBtmToolsIncluder.seekBar.setForceHeight(thumSize);
        //请求生成帧图片对象，并生成视频展示Item 对象
        requestThumbItemTime();
        //左右拉动seekBar 监听时长SpannableStringBuilder设定
        disposeShowDuration(duration);

        //最大最小时长限制處理
        mClipBtmToolsIncluder.maxDurationTv.setText(getString(R.string.m_ali_video_clip_maxtime_format,
                mVideoClipParams.getMaxClipDruation() / 1000));


        // Minimum gap between the seek bar thumbs, in percent of the whole video, rounded up by
        // the +1 and capped at 100; with a 2000 minimum and a 10000 duration this gives 2000 /
        // 10000 * 100 + 1 = 21.
        int progressMinDiff = (int) (mVideoClipParams.getMinClipDuration() / (float) duration * 100f) + 1;
        mClipBtmToolsIncluder.seekBar.setProgressMinDiff(progressMinDiff > 100 ? 100 : progressMinDiff);
    }


    /**
     * 初始化 Clip Mode Init
     */
    private void disposeClickTransFormBtn() {
        if (isCliping) {
            return;
        }

        // The video size is only known after the player's size callback, so the layout cannot be
        // computed before that.
        if (videoHeight == 0 || videoWidth == 0) {
            return;
        }

        //判断视频尺寸为mode，并假如初始化视频尺寸
        if (mCurrentClipMode == VideoDisplayMode.FILL) {
            disposeClipModeFill();
        } else if (mCurrentClipMode == VideoDisplayMode.SCALE) {
            disposeClipModeClip();
        }
    }

    /**
     * 剪切类型&&大小
     */
    private void disposeClipModeFill() {
        //fill mod 原始尺寸
        mCurrentClipMode = VideoDisplayMode.FILL;
        //裁剪mode 处理
        doClipModeFill(videoWidth, videoHeight);
    }

    /**
     * crop mode 截取
     */
    private void disposeClipModeClip() {
        mCurrentClipMode = VideoDisplayMode.SCALE;
        doClipModeClip(videoWidth, videoHeight);
    }

    /**
     * 点击finish btn 的，裁剪操作处理
     */
    private void disposeClickFinishBtn() {

        // clipping in progress
        if (isCliping) {
            return;
        }

        // frameWidth and frameHeight are only set once the player has reported a video size, and
        // startCrop divides by them, so cropping is refused until then.
        if (frameWidth == 0 || frameHeight == 0) {
            // not init
            ToastUtil.showToast(this, R.string.m_ali_video_clip_supported_video);
            return;
        }

        // Playback is paused first so the progress loop stops before the clipping state and
        // progress dialog are shown.
        pauseVideo();
        startCrop();
    }


    /**
     * 任务是否進行
     *
     * @param show
     */
    private void showClipProgressDlg(boolean show) {
        // Opens a progress dialog whose progress is fed through ShowProgressViewModel by
        // InnerCropCallback.onProgress.
        if (show) {
            ShowProgressBarDlg dlg = new ShowProgressBarDlg();
            dlg.setTitle(getString(R.string.m_ali_video_clip_progress_hint));
            // Closing the dialog while a crop is still running cancels it; when
            // disposeClipStateChange(false) closes the dialog, isCliping is already false, so a
            // finished or failed crop is not cancelled.
            dlg.setOnDismissListener(() -> {
                if (isCliping) {
                    //裁剪取消处理
                    mCliper.cancel();
                }
            });
            dlg.show(getSupportFragmentManager(), "tag.ClipProgressDlg");
        } else {
            Fragment mShowProgressBarDlgFragment = getSupportFragmentManager().findFragmentByTag("tag.ClipProgressDlg");
            if (mShowProgressBarDlgFragment != null) {
                ((ShowProgressBarDlg) mShowProgressBarDlgFragment).dismiss();
            }
        }
    }

    /**
     * 在裁剪结束处理，回调源地址，新选取地址，持续时间
     */
    private void disposeClipFinish() {
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus the clip path, the source path and the selected length.
        Intent intent = getIntent();
        //裁剪之使用
        intent.putExtra(RESULT_CLIP_PATH, outputPath);
        //原地址
        intent.putExtra(RESULT_SOURCE_PATH, mVideoClipParams.getPath());
        //选取持续时间
        intent.putExtra(RESULT_CLIP_DURATION, mEndTime - mStartTime);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the crop rectangle in video pixels from the on-screen layout and starts the crop job;
     * on a synchronous failure (negative return) the clipping state is rolled back at once.
     */
    private void startCrop() {
        disposeClipStateChange(true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextureview.getLayoutParams();

        int cropWidth = 0;
        int cropheight = 0;
        int x = 0;
        int y = 0;

        //生成剪切临时文件路径
        outputPath = onCreateOutPutPath();
        float height = videoHeight;
        // A video taller than the target ratio keeps its full width and is cut vertically;
        // otherwise it keeps its full height and is cut horizontally.
        if (height / this.videoWidth > VideoParamsKit.getRatioRate(mVideoClipParams.getRatio())) {
            // The hidden part above the frame is half the overflow plus the bottom margin set by
            // onVideoScroll, scaled from view pixels to video pixels by videoWidth / frameWidth.
            // Example: texture height 1920, frame 1080 x 1080, no scroll, video 720 wide gives
            // (1920 - 1080) / 2 * 720 / 1080 = 280, already a multiple of 4, so a 1:1 crop is
            // Rect(0, 280, 720, 1000).
            y = ((layoutParams.height - frameHeight) / 2 + mScrollY) * (this.videoWidth) / (frameWidth);
            /* 4 对齐 */
            while (y % 4 != 0) {
                y++;
            }
            int crop_widthByResolution = VideoParamsKit.getWidthByResolution(mVideoClipParams.getResolution());

            cropWidth = this.videoWidth;
            if (VideoRatio._1_1 == mVideoClipParams.getRatio()) {
                cropheight = this.videoWidth;
            } else if (VideoRatio._3_4 == mVideoClipParams.getRatio()) {
                cropheight = this.videoWidth * 4 / 3;
                crop_widthByResolution = crop_widthByResolution * 4 / 3;
            } else {
                cropheight = this.videoWidth * 16 / 9;
                crop_widthByResolution = crop_widthByResolution * 16 / 9;
            }
        } else {
            // Same conversion on the horizontal axis, using the right margin and the scale
            // videoHeight / frameHeight; the offset is then rounded up to a multiple of 4.
            x = ((layoutParams.width - frameWidth) / 2 + mScrollX) * videoHeight / (frameHeight);
            /* 4 对齐 */
            while (x % 4 != 0) {
                x++;
            }
            int crop_widthByResolution = VideoParamsKit.getWidthByResolution(mVideoClipParams.getResolution());
            cropheight = this.videoHeight;
            if (VideoRatio._1_1 == mVideoClipParams.getRatio()) {
                cropWidth = this.videoHeight;
            } else if (VideoRatio._3_4 == mVideoClipParams.getRatio()) {
                cropWidth = this.videoHeight * 3 / 4;
                crop_widthByResolution = crop_widthByResolution * 4 / 3;
            } else {
                cropWidth = this.videoHeight * 9 / 16;
                crop_widthByResolution = crop_widthByResolution * 16 / 9;
            }
        }


        //裁剪参数配置
        CropParam mCropParam = new CropParam();
        //裁剪之使用
        mCropParam.setOutputPath(outputPath);
        //原地址
        mCropParam.setInputPath(mVideoClipParams.getPath());
        // Output size follows the chosen resolution and ratio.
        int outputWidth = VideoParamsKit.getWidthByResolution(mVideoClipParams.getResolution());
        // The output size comes only from the resolution and ratio in the params, not from the
        // size of the crop rectangle; the start and end times below are multiplied by 1000 before
        // being handed to the crop engine.
        mCropParam.setOutputWidth(outputWidth);
        mCropParam.setOutputHeight(VideoParamsKit.getHeightByWidthAndRatio(outputWidth, mVideoClipParams.getRatio()));
        //截取位置上下左右
        mCropParam.setCropRect(new Rect(x, y, cropWidth + x, cropheight + y));
        //剪切开始时间
        mCropParam.setStartTime(mStartTime * 1000);
        //结束时间
        mCropParam.setEndTime(mEndTime * 1000);
        //Model
        mCropParam.setScaleMode(mCurrentClipMode);
        //帧率
        mCropParam.setFrameRate(mVideoClipParams.getFrameRate());
        //gop
        mCropParam.setGop(mVideoClipParams.getGop());
        mCropParam.setQuality(mVideoClipParams.getVideoQuality());
        mCropParam.setVideoCodec(mVideoClipParams.getCodec());
        //填充色
        mCropParam.setFillColor(Color.BLACK);
        mCropParam.setCrf(mVideoClipParams.getCrf());

        //设置裁剪参数到剪切实例
        mCliper.setCropParam(mCropParam);

        //开始剪切任务
        int ret = mCliper.startCrop();
        // A negative value means the job did not start, so no callback will clear the clipping
        // state and it is cleared here.
        if (ret < 0) {
            ToastUtil.showToast(this, getString(R.string.m_ali_video_clip_error) + ' ' + ret);
            disposeClipStateChange(false);
        }
    }

    /**
     * 切换任务中后 处理
     *
     * @param isCliping
     */
    private void disposeClipStateChange(boolean isCliping) {
        // One switch drives the flag that the guards read, the seek bar lock and the progress
        // dialog, so the three always change together.
        this.isCliping = isCliping;
        //seekBar block
        mClipBtmToolsIncluder.seekBar.setSliceBlocked(isCliping);
        showClipProgressDlg(isCliping);
    }

    /**
     * Builds a unique file name in the app cache directory from the source base name plus a UUID
     * without dashes, e.g. "movie.mp4" becomes "movie_<32 hex chars>_clip.mp4".
     */
    public String onCreateOutPutPath() {
        //路径
        String path = mVideoClipParams.getPath();
        //裁剪临时文件名【源】
        String inputFileFullName = new File(path).getName();
        String inputFileName = inputFileFullName;

        // A name without a dot is used whole as the base name.
        int idx = inputFileFullName.lastIndexOf(".");
        if (-1 != idx) {
            //正常的文件名字符串
            inputFileName = inputFileFullName.substring(0, idx);
        }
        //生成随机文件名称
        inputFileName += "_" + UUID.randomUUID().toString().replace("-", "");
        return new File(getCacheDir(), inputFileName + "_clip" + ".mp4").getAbsolutePath();
    }

    /**
     * 重置Frame Layout params
     */
    private void resizeFrame() {
        // The trim frame spans the screen width and takes its height from the chosen ratio; this
        // frame is the crop window.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewTrimFrame.getLayoutParams();
        layoutParams.width = screenWidth;
        int height = VideoParamsKit.getHeightByWidthAndRatio(layoutParams.width, mVideoClipParams.getRatio());
        layoutParams.height = height;
        mViewTrimFrame.setLayoutParams(layoutParams);
    }


    /**
     * Called after each texture resize so old margins never point outside the new scroll range.
     */
    private void resetScroll() {
        mScrollX = 0;
        mScrollY = 0;
    }

    @Override
    protected void onResume() {
        // On the first resume the player does not exist yet and playVideo returns; playback then
        // starts from the player's prepared callback.
        super.onResume();
        playVideo();
    }

    @Override
    protected void onPause() {
        // Only a playing video is paused, so a paused or ended state is kept across the pause.
        if (mPlayState == PLAY_VIDEO) {
            pauseVideo();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cropper is disposed here; the player itself is released when the texture surface is
        // destroyed.
        if (mCliper != null) {
            mCliper.dispose();
            mCliper = null;
        }
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }

    }


    /**
     * FILL MOD
     *
     * @param videoWidth
     * @param videoHeight
     */
    private void doClipModeFill(int videoWidth, int videoHeight) {
        // Fits the whole video inside the frame. Example: a 1920 x 1080 video in a 1080 x 1080
        // frame becomes 1080 x 607, so no part is hidden.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextureview.getLayoutParams();
        int widht = videoWidth;
        int height = videoHeight;
        int min = Math.min(widht, height);
        float max = Math.max(widht, height);
        float ratio = max / min;
        float ratioRate = VideoParamsKit.getRatioRate(mVideoClipParams.getRatio());
        // For portrait or square video, one that is at least as elongated as the target ratio is
        // matched to the frame height; otherwise it is matched to the frame width.
        if (widht > height) {
            layoutParams.width = frameWidth;
            layoutParams.height = frameWidth * height / widht;
        } else {
            if (ratio >= ratioRate) {
                layoutParams.height = frameHeight;
                layoutParams.width = frameHeight * widht / height;
            } else {
                layoutParams.width = frameWidth;
                layoutParams.height = frameWidth * height / widht;
            }
        }
        layoutParams.setMargins(0, 0, 0, 0);
        mTextureview.setLayoutParams(layoutParams);
        resetScroll();
    }

    /**
     * Clip Mode
     *
     * @param videoWidth
     * @param videoHeight
     */
    private void doClipModeClip(int videoWidth, int videoHeight) {
        // Mirror of doClipModeFill: the video covers the frame and overflows it. Example: a 1920 x
        // 1080 video in a 1080 x 1080 frame becomes 1920 x 1080, leaving 840 px to scroll.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextureview.getLayoutParams();
        int widht = videoWidth;
        int height = videoHeight;
        int min = Math.min(widht, height);
        float max = Math.max(widht, height);
        float ratio = max / min;
        float ratioRate = VideoParamsKit.getRatioRate(mVideoClipParams.getRatio());
        if (widht > height) {
            layoutParams.height = frameHeight;
            layoutParams.width = frameHeight * widht / height;
        } else {
            if (ratio >= ratioRate) {
                layoutParams.width = frameWidth;
                layoutParams.height = frameWidth * height / widht;
            } else {
                layoutParams.height = frameHeight;
                layoutParams.width = frameHeight * widht / height;
            }
        }
        layoutParams.setMargins(0, 0, 0, 0);
        mTextureview.setLayoutParams(layoutParams);
        resetScroll();
    }

    /**
     * 从裁剪开始时间播放视频
     */
    private void playVideo() {

        // clipping in progress
        if (isCliping) {
            return;
        }

        // The player is null until the texture surface exists and again after it is destroyed.
        if (mPlayer == null) {
            return;
        }

        // Seek and start run on a background thread under the class lock that
        // onSurfaceTextureDestroyed also takes, and the null check is repeated inside the lock
        // because the player may be released meanwhile.
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {

                if (mPlayer != null) {
                    synchronized (VideoClipAty.class) {
                        if (mPlayer != null) {
                            mPlayer.seekTo((int) mStartTime);
                            mPlayer.start();
                            mPlayState = PLAY_VIDEO;
                        }
                    }

                }
            }
        });


        // initialize states
        videoPos = mStartTime;
        // The progress loop is started right away without waiting for the background task, and
        // needPlayStart is cleared because this call already restarts from mStartTime.
        lastVideoSeekTime = System.currentTimeMillis();

        uiHandler.sendEmptyMessage(PLAY_VIDEO);
        needPlayStart = false;
    }

    public void pauseVideo() {

        if (mPlayer == null) {
            return;
        }

        // The pause runs under the same lock as start and release; mPlayState is set on that
        // background thread, after the pause.
        ThreadUtils.runOnSubThread(() -> {
            synchronized (VideoClipAty.class) {
                if (mPlayer != null) {
                    mPlayer.pause();
                }
            }
            mPlayState = PAUSE_VIDEO;
        });

        // Removing the pending message stops the 100 ms progress loop, and the seek bar's progress
        // marker is hidden.
        uiHandler.removeMessages(PLAY_VIDEO);

        mClipBtmToolsIncluder.seekBar.showFrameProgress(false);
        mClipBtmToolsIncluder.seekBar.invalidate();
    }


    public void resumeVideo() {
        if (mPlayer == null) {
            return;
        }

        // After a seek-bar drag, playback restarts from mStartTime instead of continuing from the
        // paused spot.
        if (needPlayStart) {
            playVideo();
            needPlayStart = false;
            return;
        }

        lastVideoSeekTime = System.currentTimeMillis() + videoPos - currentPlayPos;
        mPlayer.start();
        uiHandler.sendEmptyMessage(PLAY_VIDEO);
    }


    /**
     * 視訊尺寸变化时候处理
     *
     * @param mp
     * @param width
     * @param height
     */
    private void disposeOnVideoSizeChange(MediaPlayer mp, int width, int height) {

        // A 0 size is ignored, leaving frameWidth and frameHeight at 0 so cropping stays refused.
        if (0 == width || 0 == height) {
            Log.e(TAG, "onVideoSizeChanged: " + width + "_____" + height);
            return;
        }
        // The trim frame's measured size is read here because by the time the player reports a
        // size the layout has run; startCrop and onVideoScroll depend on these values.
        frameWidth = mViewTrimFrame.getWidth();
        frameHeight = mViewTrimFrame.getHeight();
        this.videoWidth = width;
        this.videoHeight = height;
        // The end time is set to the full duration only the first time, so a right thumb already
        // moved by the user is kept.
        if (mCliper != null && mEndTime == 0) {
            try {
                mEndTime = (long) (mCliper.getVideoDuration(mVideoClipParams.getPath()) * 1f / 1000);
            } catch (Exception e) {
                ToastUtil.showToast(this, R.string.m_ali_video_clip_supported_video);
            }
        }

        disposeClickTransFormBtn();
    }

    @Override
    public void onVideoScroll(float distanceX, float distanceY) {
        if (isCliping) {
            // clipping in progress
            return;
        }

        // Scrolling is only possible on an axis where the texture is larger than the frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTextureview.getLayoutParams();
        int textTrueWidth = layoutParams.width;
        int textTrueHeight = layoutParams.height;
        if (textTrueWidth > frameWidth || textTrueHeight > frameHeight) {

            int exWidth = textTrueWidth - frameWidth;
            int exHeight = textTrueHeight - frameHeight;
            if (exWidth > 0) {
                // Scrolling is clamped to half the overflow on each side. Example: a 1920 px
                // texture in a 1080 px frame gives 840 / 2 = 420, so mScrollX stays within -420 to
                // 420.
                int mMaxScrollX = exWidth / 2;
                // The float distance is added to an int field, so the compound assignment
                // truncates each step toward zero.
                mScrollX += distanceX;

                if (mScrollX > mMaxScrollX) {
                    mScrollX = mMaxScrollX;
                }
                if (mScrollX < -mMaxScrollX) {
                    mScrollX = -mMaxScrollX;
                }
            }
            if (exHeight > 0) {
                int mMaxScrollY = exHeight / 2;
                mScrollY += distanceY;
                if (mScrollY > mMaxScrollY) {
                    mScrollY = mMaxScrollY;
                }

                if (mScrollY < -mMaxScrollY) {
                    mScrollY = -mMaxScrollY;
                }
            }


            // right/bottom margin control
            layoutParams.setMargins(0, 0, mScrollX, mScrollY);
        }

        mTextureview.setLayoutParams(layoutParams);
    }

    @Override
    public void onVideoSingleTapUp() {

        if (isCliping) {
            // clipping in progress
            return;
        }

        // A tap cycles through the three states: ended starts from mStartTime, playing pauses,
        // paused resumes.
        if (mPlayState == END_VIDEO) {
            playVideo();
            mPlayState = PLAY_VIDEO;
        } else if (mPlayState == PLAY_VIDEO) {
            pauseVideo();
            mPlayState = PAUSE_VIDEO;
        } else if (mPlayState == PAUSE_VIDEO) {
            resumeVideo();
            mPlayState = PLAY_VIDEO;
        }
    }

    private void deleteFile() {
        // The partial output file is removed off the main thread after a cancelled crop.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                FileUtils.deleteFile(outputPath);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages arrive from uiHandler on the main thread, which makes it safe to touch the seek
        // bar here.
        switch (msg.what) {
            case PLAY_VIDEO:
                if (mPlayer != null) {
                    //获取视频currentPosition
                    long currentPosition = mPlayer.getCurrentPosition();
                    Log.d(TAG, "currentPlayPos:" + currentPosition);
                    // While mEndTime is still 0 the end is not yet known and the loop keeps
                    // running; once the position reaches mEndTime, playVideo seeks back to
                    // mStartTime, which loops the selected range.
                    if (mEndTime == 0 || currentPosition < mEndTime) {
                        //设置裁剪进度
                        //和seekBar 联动设置
                        mClipBtmToolsIncluder.seekBar.showFrameProgress(true);
                        // The marker position is a fraction of the full video, e.g. 2500 / 10000 =
                        // 0.25, and the loop repeats every 100 ms.
                        mClipBtmToolsIncluder.seekBar.setFrameProgress(currentPosition / (float) duration);
                        uiHandler.sendEmptyMessageDelayed(PLAY_VIDEO, 100);
                    } else {
                        playVideo();
                    }
                }
                break;
            case PAUSE_VIDEO:
                pauseVideo();
                mPlayState = PAUSE_VIDEO;
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * 请求生成帧图片对象
     */
    private void requestThumbItemTime() {
        // Thumbnail cells are one tenth of the screen width less 40 dp, which matches the width
        // the adapter gives each cell.
        int itemWidth = (screenWidth - DensityUtils.dip2px(this, 40)) / 10;
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.addVideoSource(mVideoClipParams.getPath(),
                0,
                Integer.MAX_VALUE, 0);
        mThumbnailFetcher.setParameters(itemWidth, itemWidth, AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.SCALE, 10);
        // The video is split into ten equal slices and one frame is asked for at the middle of
        // each slice.
        long duration = mThumbnailFetcher.getTotalDuration() / 10;

        // Positions are 1-based; requestFetchThumbnail turns each position into a time.
        for (int i = 1; i <= 10; i++) {
            requestFetchThumbnail(duration, i, 10);
        }
    }

    /**
     * 错误码处理
     *
     * @param errorCode
     */
    public void showClipErrorMsg(int errorCode) {
        // Codes other than these two show no message; the clipping state is cleared by the caller.
        switch (errorCode) {
            // 音频裁剪失败
            case -20004002:
                ToastUtil.showToast(VideoClipAty.this, R.string.m_ali_video_clip_supported_audio);
                break;
            // 裁剪失败
            case -20004001:
                ToastUtil.showToast(VideoClipAty.this, R.string.m_ali_video_clip_error);
                break;
        }
    }

    /**
     * 展示裁剪长度
     *
     * @param duration
     */
    private void disposeShowDuration(long duration) {
        // Durations are cut to whole seconds before comparing, so 60900 against a 60000 limit
        // gives 60, which is not over the limit, and the finish button stays enabled.
        int dur = (int) (duration / 1000);
        int maxDur = (int) (mVideoClipParams.getMaxClipDruation() / 1000);
        //支持换行排版富文本
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                getString(R.string.m_ali_video_clip_time_format, "" + dur));

        // 获取初始行-文本
        String dualStr = spannableStringBuilder.toString();
        // 获取 特殊文字-文本
        String backStr = "" + dur;
        // 获取特殊文字索引
        int backStrIndex = dualStr.indexOf(backStr);
        int backStrLength = backStr.length();
        // 超过最大时长为红色，否则为绿色
        if (dur > maxDur) {
            // Over the limit the number turns red and the finish button is disabled, so an
            // overlong clip cannot be submitted.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), backStrIndex,
                    backStrIndex + backStrLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mClipBtmToolsIncluder.finishBtn.setEnabled(false);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.GREEN), backStrIndex,
                    backStrIndex + backStrLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mClipBtmToolsIncluder.finishBtn.setEnabled(true);
        }
        mClipBtmToolsIncluder.druationTv.setText(spannableStringBuilder,
                TextView.BufferType.SPANNABLE);
    }


    private void requestFetchThumbnail(final long duration, final int position,
                                       final int count) {
        requestFetchThumbnail(duration, position, count, 1);
    }

    private void requestFetchThumbnail(final long duration, final int position,
                                       final int count, final int vec) {
        // Time for a 1-based position is the middle of its slice. Example: with 1000-long slices,
        // position 1 asks for 500 and position 10 asks for 9500.
        long time = (position - 1) * duration + duration / 2;
        long[] times = new long[1];
        times[0] = time;
        Log.d(TAG, "requestThumbnailImage() times :" + times[0] + " ,position = " + position);
        // Each request gets its own callback that keeps its position and retry direction.
        mThumbnailFetcher.requestThumbnailImage(times, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            // 重试时的位置偏移方向
            private int vecIndex = vec;

            // 图片加载完成回调
            @Override
            public void onThumbnailReady(Bitmap bitmap, long l) {
                // Ready bitmaps are appended to the adapter in the order the callbacks arrive,
                // held through soft references.
                if (bitmap != null && !bitmap.isRecycled()) {
                    Log.i(TAG, "onThumbnailReady  put: " + position + " ,l = " + l / 1000);
                    SoftReference<Bitmap> bitmapSoftReference = new SoftReference<>(bitmap);
                    // 将缩略图展示出来，注意l是时间戳，不是index
                    // 使用软引用的方式保存Bitmap
                    mVideoTrimAdapter.add(bitmapSoftReference);
                } else {
                    //get bitmap failure ,retry get time position + vecIndex
                    if (position == 0) {
                        vecIndex = 1;
                    } else if (position == count + 1) {
                        vecIndex = -1;
                    }

                    // On an empty result the request is retried one position over in the current
                    // direction, which flips at position 0 or count + 1. Example: position 10
                    // failing asks for 11, and 11 failing flips the direction and asks for 10.
                    int newPosition = position + vecIndex;
                    Log.i(TAG, "requestThumbnailImage  failure: thisPosition = "
                            + position + "newPosition = " + newPosition);
                    requestFetchThumbnail(duration, newPosition, count, vecIndex);
                }
            }

            // 请求关键帧图片错误回调
            @Override
            public void onError(int i) {
                Log.w(TAG, "requestThumbnailImage error msg: " + i);
            }
        });
    }

    /**
     * Size changes are not used; the frame size is read in disposeOnVideoSizeChange instead.
     */
    @Override
    public void onSizeChanged(View view, int w, int h, int oldw, int oldh) {

    }

    /**
     * 缩略图 holder
     */
    private class VideoTrimHolder {
        /**
         * Cached views for one thumbnail cell, kept in the row view's tag so recycled views skip
         * findViewById.
         */
        SquareFrameLayout thumblayout;
        ImageView thumbImage;

    }

    /**
     * 视频片段展示进度适配器
     */
    private class VideoTrimAdapter extends BaseAdapter {
        /**
         * Shows the fetched thumbnails as a row of cells; each cell is one tenth of the width the
         * fetcher uses.
         */
        private Context mContext;
        private ArrayList<SoftReference<Bitmap>> mBitmaps;
        private int screenWidth;

        //构造器，初始化mBitmaps【图片Array对象】
        public VideoTrimAdapter(Context context, ArrayList<SoftReference<Bitmap>> bitmaps) {
            mContext = context;
            mBitmaps = bitmaps;
            // This screenWidth hides the activity's field and already has 40 dp subtracted.
            screenWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DensityUtils.dip2px(mContext, 40);
        }

        //针对mBitmaps 对象增加添加bitmap对象
        public void add(SoftReference<Bitmap> mBitmapItem) {
            // A null list is recreated on demand, and each add redraws the strip.
            if (mBitmaps == null) {
                mBitmaps = new ArrayList<>();
            }
            mBitmaps.add(mBitmapItem);
            notifyDataSetChanged();
        }

        //图片数量
        private int getItemCount() {
            return mBitmaps == null ? 0 : mBitmaps.size();
        }

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        //item['s] id 信息
        @Override
        public long getItemId(int i) {
            return i;
        }

        //1.初始化inflate,获取内部 SquareFrameLayout, ImageView，view 设置holder
        //2.调整 holder 的 LayoutParams[宽度] （screenWidth/10）
        //3.bitmap指定,返回 view
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            VideoTrimHolder holder;
            // Views are inflated only when no recycled view is passed in; otherwise the holder is
            // taken from the tag.
            if (convertView == null) {
                holder = new VideoTrimHolder();
                convertView = getLayoutInflater().inflate(R.layout.m_ali_crop_item_trim_video_thumbnail, viewGroup, false);
                holder.thumblayout = convertView.findViewById(R.id.aliyun_video_tailor_frame);
                holder.thumbImage = convertView.findViewById(R.id.aliyun_video_tailor_img_item);
                convertView.setTag(holder);
            } else {
                holder = (VideoTrimHolder) convertView.getTag();
            }
            ViewGroup.LayoutParams layoutParams = holder.thumblayout.getLayoutParams();
            layoutParams.width = screenWidth / 10;
            holder.thumblayout.setLayoutParams(layoutParams);
            // A soft reference can be cleared under memory pressure; in that case the image view
            // keeps whatever it showed before.
            Bitmap bitmap = mBitmaps.get(position).get();
            if (bitmap != null) {
                holder.thumbImage.setImageBitmap(bitmap);
            }
            return convertView;
        }
    }

    /**
     * Owns the player's lifetime: it is created when the surface appears and released when the
     * surface goes away.
     */
    private class InnerSurfaceTextureListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i(TAG, "onSurfaceTextureAvailable");
            // The null check stops a second player being created if the surface becomes available
            // again while one still exists.
            if (mPlayer == null) {
                mSurface = new Surface(surface);
                mPlayer = new MediaPlayer();
                mPlayer.setSurface(mSurface);
                try {
                    mPlayer.setDataSource(mVideoClipParams.getPath());
                    // If a crop is running when the player becomes ready, it only seeks to the
                    // start time so playback does not resume during the crop.
                    mPlayer.setOnPreparedListener(mediaPlayer -> {
                        if (isCliping) {
                            mPlayer.seekTo((int) mStartTime);
                        } else {
                            playVideo();
                        }
                    });
                    mPlayer.prepareAsync();


                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The size callback sets the frame size, the end time and the display layout;
                // completion restarts from mStartTime, which keeps playback looping.
                mPlayer.setOnVideoSizeChangedListener((mediaPlayer, width1, height1) ->
                        disposeOnVideoSizeChange(mediaPlayer, width1, height1));
                mPlayer.setOnCompletionListener(mediaPlayer -> playVideo());
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Log.i(TAG, "onSurfaceTextureDestroyed");
            // Release happens under the same class lock as the background seek, start and pause
            // tasks, and the field is nulled so those tasks skip the released player.
            synchronized (VideoClipAty.class) {
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                    mSurface.release();
                    mSurface = null;
                }
            }
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }

    /**
     * Connects the crop engine to the UI; onError and onCancelComplete hop to the main thread, and
     * onComplete posts through uiHandler.
     */
    private class InnerCropCallback implements CropCallback {

        @Override
        public void onProgress(int progress) {
            // Progress goes to the view model, which the progress dialog observes.
            mShowProgressViewModel.setProgressPercent(progress);
        }

        @Override
        public void onError(int errorCode) {
            // The message is shown first, then the clipping state is cleared, which also closes
            // the dialog without triggering a cancel.
            runOnUiThread(() -> {
                showClipErrorMsg(errorCode);
                disposeClipStateChange(false);
            });
        }

        @Override
        public void onComplete(long outPutSize) {
            // The dialog is set to 100 and the result is sent 500 ms later, so the full bar can be
            // seen before the screen closes.
            mShowProgressViewModel.setProgressPercent(100);
            //延迟500ms操作
            uiHandler.postDelayed(() -> {
                disposeClipStateChange(false);
                disposeClipFinish();
            }, 500);
        }

        @Override
        public void onCancelComplete() {
            // After a cancel the partial output is deleted and the screen goes back to idle.
            runOnUiThread(() -> {
                deleteFile();
                disposeClipStateChange(false);
            });
        }
    }

    /**
     * 内部滑动监听
     */
    private class InnerSeekBarChangeListener implements VideoSliceSeekBar.SeekBarChangeListener {
        /**
         * Thumb values are percentages from 0 to 100: with a duration of 10000 and the left thumb
         * at 25, mStartTime becomes 2500. Side 0 is the left thumb and side 1 is the right one.
         */
        @Override
        public void seekBarValueChanged(float leftThumb, float rightThumb, int side) {
            long seekoTo = 0;//需要跳转的时间
            if (side == 0) {//左边滑块
                //播放器开始时间设定
                mStartTime = seekoTo = (long) (duration * leftThumb / 100);
            } else if (side == 1) {//右边滑块【mEndTime之设定】
                seekoTo = (long) (duration * rightThumb / 100);
                mEndTime = seekoTo;
            }
            // The length label is updated on every move, which also enables or disables the finish
            // button.
            disposeShowDuration(mEndTime - mStartTime);
            if (mPlayer != null) {
                // The player jumps to the thumb being dragged so the frame at that edge can be
                // previewed.
                mPlayer.seekTo((int) seekoTo);
            }
            Log.d(TAG, "mStartTime" + mStartTime);
        }

        @Override
        public void onSeekStart() {
            // A drag pauses playback and stops the progress loop.
            pauseVideo();
        }

        @Override
        public void onSeekEnd() {
            Log.e(TAG, "onSeekEnd: ");
            // The flag is set before playVideo, which restarts from the new mStartTime and then
            // clears it.
            needPlayStart = true;
            playVideo();
        }
    }
}
