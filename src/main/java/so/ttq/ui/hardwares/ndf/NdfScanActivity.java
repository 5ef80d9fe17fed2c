/*
 * Runs the camera scan of a 14-item urine test strip. A one-minute countdown comes first, and a
 * tap can skip it; then the preview appears, and each frame is rotated and handed to
 * ControlStrategy. The strategy calls back here with tips, exposure changes and finally the
 * 14-item result. A second one-minute timer starts with the preview and shows a stop-or-continue
 * dialog unless a result cancels it first. A result must pass the paper permission check before
 * NdfViewModel uploads it, and the posted outcome ends the activity. The orientation sensor writes
 * to the same tip view as the strategy.
 */
package so.ttq.ui.hardwares.ndf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alvorio.ControlStrategy;
import com.alvorio.ImageLocation;
import com.alvorio.UrineCheck;
import com.alvorio.core.CvType;
import com.alvorio.core.Mat;
import com.alvorio.core.Rect;
import com.alvorio.core.Utils;

import java.util.List;

import alvorio.sdk.CodeUtils;
import alvorio.sdk.CountDownTimerUtil;
import alvorio.sdk.NDFUtils;
import alvorio.sdk.AlvorioCameraBridgeViewBase;

import org.json.JSONObject;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.HardwareAtyNdfscanBinding;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v3.utils.Toasts;

/**
 * 尿常规14项检测
 */
public class NdfScanActivity extends BaseActivity implements AlvorioCameraBridgeViewBase.AlvorioCameraViewListener2, SensorEventListener, ControlStrategy.ImageAnalyzer, View.OnClickListener {

    private HardwareAtyNdfscanBinding binding;
    /**
     * Receives a copy of each rotated frame in onCameraFrame; it is allocated at preview size in
     * onCameraViewStarted.
     */
    private Mat mRgbaOutMat;
    private SensorManager mSensorManager;
    /**
     * Time in milliseconds of the last orientation reading acted on, used to limit onSensorChanged
     * to one update per 1500 ms.
     */
    private long lastUpdate = 0;


    /**
     * True only while this activity is registered as a sensor listener, so onPause unregisters at
     * most once per onResume.
     */
    private boolean mRegisteredSensor;
    private ControlStrategy strategy;

    /**
     * Both are allocated at preview size when the camera starts; after that, each incoming frame
     * replaces rgbMat and each analysis output replaces resultMat.
     */
    private Mat rgbMat, resultMat;
    /**
     * Strip capture region, built in onCameraViewStarted and passed unchanged to every analysis
     * call.
     */
    private Rect roi;
    private ImageLocation.PaperType paperType;

    private final int cameraIndex = 99;
    /**
     * Reused for every frame, so the rotation does not allocate a new Mat per frame.
     */
    private final Mat rotMat = new Mat();
    /**
     * Being a final false, it lets every frame reach strategy.analysis.
     */
    private final boolean isLocked = false;
    private UrineCheck urineCheck14;
    private NdfViewModel viewModel;


    /**
     * timer is the pre-scan countdown shown in timeTextView; checkTimer is the scan window that
     * starts when the preview becomes visible.
     */
    private CountDownTimer timer ;
    private long checkTime ;
    private long tipsTime ;
    private CountDownTimerUtil checkTimer ;

    {
        // Both windows last 60,000 ms (one minute); initData sets checkTime again before initTimer
        // reads it.
        urineCheck14 = new UrineCheck();
        checkTime = 1 * 60 * 1000;
        tipsTime = 1 * 60 * 1000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏

        binding = HardwareAtyNdfscanBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initData();
        initTimer();
        initView();
    }

    private void initData(){
        checkTime = 1 * 60 * 1000;
        paperType = ImageLocation.PaperType.Type_14i;
        viewModel = new ViewModelProvider(this).get(NdfViewModel.class);
        // Both outcomes end the activity, so the scan screen closes as soon as the upload result
        // is posted.
        viewModel.scanResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    Toasts.show(NdfScanActivity.this , "提交检测结果成功，请耐心等待检测数据");
                }else{
                    Toasts.show(NdfScanActivity.this , "提交检测结果失败，请重新扫描");
                }
                finish();
            }
        });
    }

    /**
     * Puts the scan back into its countdown state: it hides the preview and tip, replaces the
     * scan-window timer and runs the countdown again. On the first call from onCreate it only
     * builds the countdown, and initView starts it; the restart button calls it again later.
     */
    private void initTimer(){
        binding.opencvCameraView.setVisibility(View.INVISIBLE);
        binding.tvMatterTip.setVisibility(View.INVISIBLE);
        if(checkTimer != null ){
            checkTimer.cancel();
        }
        // The old scan window is cancelled just above before it is replaced, so a stale one cannot
        // fire its dialog later.
        checkTimer = new CountDownTimerUtil(checkTime , 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                showMsg("本次最佳检测时间已结束，请更换试纸重新扫描；继续扫描可能会影响检测结果的准确性");

            }
        };
        // On later calls the existing countdown is cancelled and start() runs it again for its
        // constructed duration; the manual onTick shows 60000/1000 = 60 at once, before the first
        // real tick.
        if(timer != null){
            timer.cancel();
            tipsTime = 60000;
            timer.onTick(tipsTime);
            timer.start();
        }else{
            timer = new CountDownTimer(tipsTime , 1000) {
                @Override
                public void onTick(long l) {
                    // Remaining time is shown in whole seconds, truncated: 42,500 ms left displays
                    // 42.
                    binding.timeTextView.setText(l/1000 + "");
                }

                @Override
                public void onFinish() {
                    binding.tvRestartTimer.setVisibility(View.INVISIBLE);
                    binding.tvImmediatelyTake.setVisibility(View.INVISIBLE);
                    binding.llTimer.setVisibility(View.GONE);
                    binding.opencvCameraView.setVisibility(View.VISIBLE);
                    binding.tvMatterTip.setVisibility(View.VISIBLE);
                    checkTimer.start();

                }
            };
        }
    }


    private void initView(){
        ActionBarUtils.initToolbarAndSetTitleText(this , R.string.hardware_scan);
        // Fetched only here; onResume and onPause rely on it being set.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The camera is enabled now, but its preview stays hidden until the countdown ends or is
        // skipped.
        binding.opencvCameraView.setVisibility(View.INVISIBLE);
        binding.opencvCameraView.setAlvorioCameraViewListener(NdfScanActivity.this);
        binding.opencvCameraView.setCameraIndex(cameraIndex);
        binding.opencvCameraView.setKeepScreenOn(true);
        binding.opencvCameraView.enableView();

        timer.start();

        binding.tvRestartTimer.setOnClickListener(this);
        binding.tvImmediatelyTake.setOnClickListener(this);
    }


    @Override
    public void onCameraViewStarted(int width, int height) {
        // The region is centred horizontally, 90% of the width and 15% of the height, starting 20%
        // down. For a 1000x1000 preview that gives x=(1000-900)/2=50, y=200, width 900, height
        // 150.
        roi = new Rect((int) (width - width * 0.9) / 2 , (int) (height * 0.2) , (int) (width * 0.9) , (int) (height * 0.15));
        rgbMat = new Mat(height, width, CvType.CV_8UC4);
        resultMat = new Mat(height, width, CvType.CV_8UC4);
        mRgbaOutMat = new Mat(height, width, CvType.CV_8UC4);
        // A fresh strategy is built on each camera start. It gets this activity for callbacks and
        // the camera's maximum exposure compensation before start(roi), and onCameraViewStopped
        // stops it.
        strategy = new ControlStrategy();
        strategy.setImageAnalyzer(this);
        strategy.setMaxExposureCompensation( binding.opencvCameraView.getMaxExposureCompensation() );
        strategy.start(roi);
    }

    @Override
    public void onCameraViewStopped() {
        strategy.stop();
    }


    @Override
    public void resultOfBitmapAndJson(Bitmap bitmap, Mat mat, JSONObject jsonObject, int i) {

    }

    @Override
    public void handler14items(Bitmap bitmap, Mat mat, List<List<float[]>> result, int papercolor) {
        // The scan window stops first so its dialog cannot appear over a finished scan, and the
        // camera is released so no more frames are analysed.
        checkTimer.cancel();
        binding.opencvCameraView.releaseCamera();
        // A non-zero value means the user may not use this paper, so the result is dropped without
        // upload and the screen stays open.
        int has = checkPaperRights(papercolor);
        if(has > 0 ){
            return;
        }

        // NDFUtils flattens the nested per-item values into a JSONArray; the outcome comes back
        // through the scanResult observer in initData.
        viewModel.handlerResult(NDFUtils.toArray14(result) , papercolor);
    }

    @Override
    public void handlerOVAndhHCG(Bitmap bitmap, Mat mat, float[][] result, int which, int hHCG, int papercolor) {

    }

    @Override
    public void setExposureCompensationCompensation(int exposureCompensationCompensation) {
        // The strategy asks for an exposure change; the tip is then set to a general hint to keep
        // the image clear and scan in good light on a light background.
        binding.opencvCameraView.setExposureCompensation(exposureCompensationCompensation);
        binding.tvMatterTip.setText("请确保图像清晰，在光线适宜、浅色背景上扫描");
    }

    @Override
    public void handlerMessage(int status, int error) {
        String err;
        switch (error){
            case 0:
                err = "" ;
                break;
            case 2:
            case 3:
                err = " 请在光线适宜、浅色背景上扫描" ;
                break;
            case 5:
                err = "请在光线适宜、浅色背景上扫描" ;
                break;
            case 1:
            case 4:
            case 99:
                err = "请确保图像清晰" ;
                break;
            case 6:
                err = "试纸条两端要完整扫描" ;
                break;
            case 96:
                err = "请放在白色背景上扫描" ;
                break;
            default:
                // 其他状态不更新提示
                return;
        }

        binding.tvMatterTip.setText(err);

    }

    @Override
    public void onResume() {
        // Registers for the first orientation sensor if the device reports any; mRegisteredSensor
        // records whether registration succeeded.
        super.onResume();
        binding.opencvCameraView.enableView();
        binding.opencvCameraView.setKeepScreenOn(true);
        List<Sensor> sensorList;
        sensorList = mSensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        if (sensorList.size() > 0) {
            Sensor mSensor = sensorList.get(0);
            mRegisteredSensor = mSensorManager.registerListener(this,
                    mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        // Unregisters the sensor only when registered, then disables the preview and lets the
        // screen sleep; onResume reverses both.
        if (mRegisteredSensor) {
            mSensorManager.unregisterListener(this);
            mRegisteredSensor = false;
        }

        super.onPause();
        binding.opencvCameraView.disableView();
        binding.opencvCameraView.setKeepScreenOn(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so neither callback touches views or shows a dialog after the
        // activity is gone.
        timer.cancel();
        checkTimer.cancel();
        binding.opencvCameraView.disableView();
        binding.opencvCameraView.setKeepScreenOn(false);
    }

    @Override
    public Mat onCameraFrame(AlvorioCameraBridgeViewBase.AlvorioCameraViewFrame inputFrame) {
        // Each frame is transposed and flipped with code 1 into rotMat, and the analysis runs on
        // that rotated image with the fixed roi. If analysis throws, the exception is logged and
        // the previous resultMat is returned again, so the preview keeps showing the last output.
        rgbMat = inputFrame.rgba();
        Utils.transpose(rgbMat, rotMat);
        Utils.flip(rotMat, rotMat, 1);
        try {
            if (!isLocked) {
                resultMat = strategy.analysis(rotMat, roi , paperType , urineCheck14);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rotMat.copyTo(mRgbaOutMat);
        return resultMat;
    }

    //根据用户权限去判断是否可以使用这个检测结果
    private int checkPaperRights(int papercolor ) {
        // Returns 0 when the permission model allows the detected paper colour, 99 when no
        // permission model is loaded, and 1 to 4 for the check that failed. Colours 2 and 4 pass
        // if either gettype_14 or gettype_14_orange is 1; for example, gettype_14=0 with orange=1
        // returns 0. Colours outside 1 to 5 return 0.
        int has = 0;
        if (CodeUtils.mPermissionsModle == null ) {
            return 99 ;
        }
        switch (papercolor) {
            case 1:
                if (CodeUtils.mPermissionsModle.gettype_14_green() != 1 ) {
                    has = 1;
                }
                break;
            case 2:
            case 4:
                if (CodeUtils.mPermissionsModle.gettype_14() != 1 && CodeUtils.mPermissionsModle.gettype_14_orange() != 1) {
                    has = 2;
                }
                break;
            case 3:
                if (CodeUtils.mPermissionsModle.gettype_4_blue() != 1 ) {
                    has = 3;
                }
                break;
            case 5:
                if (CodeUtils.mPermissionsModle.gettype_14_blue() != 1) {
                    has = 4;
                }
                break;
            default:
                break;
        }
        return has;
    }


    private void showMsg(String msg ) {
        // The dialog cannot be cancelled by tapping outside it. End scan closes the activity,
        // while continue scan only dismisses the dialog and leaves the camera running.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);                       //不可以点击屏幕其他地方取消
        builder.setMessage(msg);                            //显示内容
        builder.setTitle("提示");

        builder.setPositiveButton("结束扫描", (dialog, which) -> finish());

        builder.setNegativeButton("继续扫描", (dialog, which) -> dialog.dismiss());
        builder.create();
        builder.show();
    }

    /**
     *      传感器检测，检测是否处于水平方向
     * @param sensorEvent
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            if (sensorEvent.values.length >= 3) {
                long curTime = System.currentTimeMillis();
                // only allow one update every 1500ms.
                if ((curTime - lastUpdate) > 1500) {
                    lastUpdate = curTime;

                    float x = sensorEvent.values[0];
                    float y = sensorEvent.values[1];
                    float z = sensorEvent.values[2];

                    // The phone counts as level when z lies strictly between -0.9 and 1, excluding
                    // exactly 0. So z=0.5 or z=-0.5 is level, and z=-0.95, z=0 or z=1.2 is not;
                    // the non-short-circuit & and | give the same booleans here.
                    boolean is = (z < 1) & (z > 0);
                    // 为true表示手机处于水平放置的状态
                    is = is | ((z < 0) & (z > -0.9));

                    if (!is) {
                        // This shares the tip view with handlerMessage, so whichever fires last is
                        // what the user sees.
                        binding.tvMatterTip.setText("请将手机保持水平方向 ");
                    } else {
                        binding.tvMatterTip.setText(" ");
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onClick(View view) {
        // Restart resets the countdown through initTimer. The skip button cancels the countdown
        // and repeats its onFinish steps, showing the preview and starting the scan window at
        // once.
        if(view.getId() == R.id.tv_restart_timer){
            initTimer();
        }else if(view.getId() == R.id.tv_immediately_take){
            timer.cancel();
            binding.llTimer.setVisibility(View.GONE);
            binding.opencvCameraView.setVisibility(View.VISIBLE);
            binding.tvMatterTip.setVisibility(View.VISIBLE);
            binding.tvImmediatelyTake.setVisibility(View.INVISIBLE);
            binding.tvRestartTimer.setVisibility(View.INVISIBLE);
            checkTimer.start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home closes the screen, and the event is still passed to super.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
