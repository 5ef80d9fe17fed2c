/*
 * Runs test-strip recognition on camera frames and reports the results through an ImageAnalyzer.
 * Each frame given to analysis is located by ImageLocation, which fills value: channel 3 holds a
 * status code and channels 0 to 2 a colour whose mean decides whether the strip is analysed or the
 * exposure is stepped. Exposure steps, error codes and the timeout reach the UI side as Handler
 * messages, while strip results go to the analyzer directly. Call order is: construct,
 * setImageAnalyzer and setMaxExposureCompensation, start(rect) once, then analysis per frame, then
 * stop to release the mats and cancel the timer.
 */
package com.alvorio;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.alvorio.algorithm.UdoctorAlgorithm;

import com.alvorio.ImageLocation.PaperType;
import com.alvorio.core.CvType;
import com.alvorio.core.Mat;
import com.alvorio.core.Point;
import com.alvorio.core.Rect;
import com.alvorio.core.Scalar;
import com.alvorio.core.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ControlStrategy {
    private final String TAG = "opencv";
    private int mMaxExposureCompensation = 0;
    private int mCurrentExposureCompensation = 0;
    private final int EXPOSURE_NOT_SUPPORT = 0;
    /**
     * Status read from value.val[3]: 0 means a strip was located, a positive value is an error
     * code forwarded as is, and a negative value means nothing usable was found.
     */
    private final int FOUNDED = 0;
    private final int OV_NOT_FOUNDED = 100;
    /**
     * Error code sent when a strip is located and well lit but its paper type has no analysis
     * branch.
     */
    private final int PIC_CLEAR = 99;

    /**
     * Brightness window: a frame is analysed only when its mean colour is strictly between 120 and
     * 250.
     */
    private final int RGBMINVALUE = 120;
    private final int RGBMAXVALUE = 250;
    private double mRgbValue = 0;

    public final int TIME_OUT = 0;
    public final int TIME_NORMAL = 1;
    private int mStatus = TIME_NORMAL;
    private Handler mHandler;
    private final int HANDLER_MSG_CODE_TIMER = 0;
    private final int HANDLER_MSG_CODE_EXPOSURE = 1;
    private final int HANDLER_MSG_CODE_ERROR = 2;
    /**
     * Milliseconds after start before the state switches to TIME_OUT (60 seconds).
     */
    private final int DELAYS = 60000;
    /**
     * Number of not-found frames that must be exceeded before a non-zero exposure compensation is
     * reset to 0.
     */
    private final int MCOUNTER_NUM = 50;
    private final int NCOUNTER_NUM = 5;
    /**
     * Number of high-confidence 14-item readings collected before results are handed to the
     * analyzer.
     */
    private final int FCOUNTER_NUM = 15;
    private int fCounter = 0;
    private int mCounter = 0;
    private int nCounter = 0;
    private ImageAnalyzer mAnalyzer;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Confidence scores at or above 90 count as high; only such frames are accepted in normal
     * state.
     */
    private int CONFIDENCE_HIGH = 90;
    private int CONFIDENCE_MINDDLE = 50;
    private int CONFIDENCE_LOW = 25;
    private int CONFIDENCE_ZERO = 0;
    private int mCondfidence = CONFIDENCE_ZERO;
    private Bitmap mShowBitmap;
    private int mIndexOV = 0;
    private int mIndexOVzero = 0;
    private int mIndexOVone = 0;
    private int mIndexOVtwo = 0;
    private int mIndexOVthree = 0;
    private int mIndexOVfour = 0;
    private int mIndexOVfive = 0;
    private int mIndexOVsix = 0;
    private int mIndexOVseven = 0;
    private int mIndexOVeight = 0;

    /**
     * Sizes both arrays below, so changing it changes their first dimension at construction.
     */
    private int mOV_NUM = 7;
    private int[] mIdexsOVArray = new int[mOV_NUM];

    private float[][] atts3_54 = new float[mOV_NUM][54];

    private int ovcounter = 0;
    private Mat rawMat;
    private Mat mtestMat;
    private Mat resultMat;
    private Mat roiMat;
    private ArrayList<Point> positionPoint;
    /**
     * Output of LocationProc, reused every frame: val[0..2] are averaged for brightness and val[3]
     * is the status code.
     */
    private Scalar value;

    private ImageLocation.PaperType mPaperType = ImageLocation.PaperType.Type_Unknown;
    private UdoctorAlgorithm mUdoctorAlgorithm;
    private ImageLocation imageLocation;
    /**
     * Holds one list of pad readings per accepted 14-item frame; it grows across frames and stop
     * does not clear it.
     */
    private List<List<float[]>> hsvLabResultArray;

    public interface ImageAnalyzer {
        void resultOfBitmapAndJson(Bitmap bitmap, Mat mat, JSONObject jsonObject, int status);

        void handlerOVAndhHCG(Bitmap bitmap, Mat mat, float[][] atts3_54, int type0, int type1, int type2);

        void handler14items(Bitmap bitmap, Mat mat, List<List<float[]>> hsvLabResultArray, int paperColor);

        void setExposureCompensationCompensation(
                int currentExposureCompensation);

        void handlerMessage(int currentStatus, int errorCode);
    }

    /**
     * initTimer creates a Handler with the no-argument constructor, which binds it to the calling
     * thread's Looper, so construction must happen on a thread that has one.
     */
    public ControlStrategy() {
        initTimer();
        mUdoctorAlgorithm = new UdoctorAlgorithm();
        imageLocation = new ImageLocation();
        hsvLabResultArray = new ArrayList<>();
    }

    /**
     * Allocates the working mats, and roiMat as an 8-bit four-channel matrix of the region's size.
     * It then schedules the timeout task, which a Timer accepts only once, so start can run only
     * once per instance.
     */
    public void start(Rect rect) {
        resultMat = new Mat();
        positionPoint = new ArrayList<Point>();
        value = new Scalar(0, 0, 0, 0);
        roiMat = new Mat(rect.height, rect.width, CvType.CV_8UC4);
        mTimer.schedule(mTimerTask, DELAYS);
        mtestMat = new Mat();
        rawMat = new Mat();
    }

    /**
     * Releases every mat that was allocated and cancels the timer; a cancelled Timer accepts no
     * further tasks.
     */
    public void stop() {
        nCounter = 0;
        if (null != resultMat)
            resultMat.release();
        if (null != roiMat)
            roiMat.release();
        if (null != rawMat)
            rawMat.release();
        if (null != mtestMat)
            mtestMat.release();
        if (null != mTimer)
            mTimer.cancel();
    }

    public void setMaxExposureCompensation(int max) {
        mMaxExposureCompensation = max;
    }

    public void setImageAnalyzer(ImageAnalyzer imageAnalyzer) {
        mAnalyzer = imageAnalyzer;
    }

    /**
     * Locates the strip in one frame, then either analyses it, steps the exposure, reports an
     * error or counts a miss, and returns the mat produced by LocationProc.
     */
    public Mat analysis(Mat rawMat, Rect region, PaperType currentPaperType, UrineCheck hsvlabValues) {
        resultMat = imageLocation.LocationProc(rawMat, region, true, currentPaperType, value, positionPoint, roiMat);
        double alpha = value.val[3];
        if ((int) alpha == FOUNDED) {
            // Example: value (100, 110, 120, status 0) gives a mean of 110, which is below 120, so
            // the exposure is stepped up.
            mRgbValue = (value.val[0] + value.val[1] + value.val[2]) / 3;
            Log.d(TAG, "rgbValue: " + mRgbValue);

            if (nCounter == 1) {
                startTime0 = System.currentTimeMillis();
            }

            // The bounds are strict, so a mean of exactly 120 matches none of the three branches
            // and the frame is ignored.
            if (mRgbValue < RGBMAXVALUE && mRgbValue > RGBMINVALUE) {
                Log.d(TAG, "enter");
                Log.d(TAG, "positionPoint:" + positionPoint.toString());
                PaperType paperStyle = imageLocation.GetPaperType();
                // 11i and 14i strips go to pad analysis; ovulation, early-pregnancy and Mau strips
                // use the left, right and white-balance images from ImageLocation.
                if (PaperType.Type_11i == paperStyle || PaperType.Type_14i == paperStyle) {
                    analysisImage(rawMat, roiMat, positionPoint, imageLocation.GetPaperHeight(), paperStyle, imageLocation.GetScore(), hsvlabValues);
                } else if (PaperType.Type_Ovulation_Green == paperStyle
                        || PaperType.Type_Early_Pregnancy == paperStyle
                        || PaperType.Type_Mau == paperStyle) {
                    Log.d(TAG, "enter  OV");
                    analysisOVImageWeb(imageLocation.GetLeftImg(), imageLocation.GetRightImg(), imageLocation.GetWbImg(), paperStyle, rawMat, region);
                } else {
                    Message message = new Message();
                    message.what = HANDLER_MSG_CODE_ERROR;
                    message.arg2 = PIC_CLEAR;
                    mHandler.sendMessage(message);
                }
            } else if (mRgbValue < RGBMINVALUE) {
                Log.d(TAG, "exp");
                // Steps up by one per dark frame while below the maximum: with a maximum of 3 and
                // a current value of 0, three dark frames send 1, 2 and 3, and later dark frames
                // send nothing.
                if (mMaxExposureCompensation != EXPOSURE_NOT_SUPPORT
                        && mCurrentExposureCompensation < mMaxExposureCompensation) {
                    Message message = new Message();
                    message.what = HANDLER_MSG_CODE_EXPOSURE;
                    mCurrentExposureCompensation += 1;
                    message.arg1 = mCurrentExposureCompensation;
                    mHandler.sendMessage(message);
                }
            } else if (mRgbValue >= RGBMAXVALUE) {
                Log.d(TAG, "exp");
                // Mirrors the dark case, stepping down by one per frame until the value reaches
                // the negative of the maximum.
                if (mMaxExposureCompensation != EXPOSURE_NOT_SUPPORT
                        && mCurrentExposureCompensation > -mMaxExposureCompensation) {
                    Message message = new Message();
                    message.what = HANDLER_MSG_CODE_EXPOSURE;
                    mCurrentExposureCompensation -= 1;
                    message.arg1 = mCurrentExposureCompensation;
                    mHandler.sendMessage(message);
                }
            }
        } else if ((int) alpha > 0) {
            Message message = new Message();
            message.what = HANDLER_MSG_CODE_ERROR;
            message.arg2 = (int) alpha;
            mHandler.sendMessage(message);
        } else {
            // Because of short-circuit evaluation, mCounter only advances when exposure
            // compensation is supported. It is reset only after a reset message is sent, so when
            // the compensation is already 0 it keeps growing.
            if (mMaxExposureCompensation != EXPOSURE_NOT_SUPPORT
                    && MCOUNTER_NUM < ++mCounter && mCurrentExposureCompensation != 0) {
                mCurrentExposureCompensation = 0;
                Message message = new Message();
                message.what = HANDLER_MSG_CODE_EXPOSURE;
                message.arg1 = mCurrentExposureCompensation;
                mHandler.sendMessage(message);
                mCounter = 0;
            }
        }
        return resultMat;
    }

    /**
     * Runs location over the whole bitmap and keeps the detected paper type, which is passed to
     * LocationProc on the next call.
     */
    public Mat analysisTest(Bitmap bitmap, byte[] data) {
        Utils.bitmapToMat(bitmap, mtestMat);
        resultMat = imageLocation.LocationProc(mtestMat,
                new Rect(0, 0, mtestMat.width(), mtestMat.height()),
                true, mPaperType, value, positionPoint, roiMat);
        mPaperType = imageLocation.GetPaperType();
        double alpha = value.val[3];

        return resultMat;
    }

    public void analysisOVImageWeb(Mat leftImg, Mat rightImg, Mat wbImg, PaperType currentPaperType, Mat rawMat,
                                   Rect reigon) {
        throw new Error("Unresolved compilation problem: \n\tType mismatch: cannot convert from double[] to float[]\n");
    }

    /**
     * Sends 11i strips to the 11-item algorithm and every other type reaching here, 14i from
     * analysis, to the 14-item path.
     */
    public void analysisImage(Mat rawMat, Mat roiMat, ArrayList<Point> positionPoint, int paperHeight,
                               PaperType currentPaperType, int mScore, UrineCheck hsvlabValues) {
        if (PaperType.Type_11i == currentPaperType) {
            analysisImage11Items(roiMat, currentPaperType, positionPoint, paperHeight, hsvlabValues);
        } else {
            analysisImage14ItemsWeb(rawMat, roiMat, currentPaperType, positionPoint, paperHeight, mScore, hsvlabValues);
        }
    }

    long startTime;
    long startTime0;

    /**
     * Collects pad readings from high-confidence frames and delivers the accumulated set once
     * enough frames are gathered. The preview bitmap is rebuilt from the paper image on every
     * call.
     */
    public void analysisImage14ItemsWeb(Mat rawMat, Mat roiMat, PaperType currentPaperType, ArrayList<Point> positionPoint,
                                        int paperHeight, int mScore, UrineCheck hsvlabValues) {

        try {
            Mat resultImg = imageLocation.GetPaperImg();
            mShowBitmap = Bitmap.createBitmap(resultImg.width(), resultImg.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(resultImg, mShowBitmap);
            Log.d(TAG, "add");
            if (mScore >= CONFIDENCE_HIGH) {
                // Marks when collection began, for the elapsed time logged on delivery.
                if (0 == fCounter) {
                    startTime = System.currentTimeMillis();
                }
                // The post-increment makes calls with fCounter 0 through 14 collect readings (15
                // frames) and every later high-confidence call deliver. fCounter is not reset here
                // or in stop.
                if (fCounter++ < FCOUNTER_NUM) {
                    List<float[]> hsvLabs = hsvlabValues.GetHsvLabVals(positionPoint, roiMat);
                    Log.d(TAG, "urineAnarly: 14hsvlab" + hsvLabs.get(0).toString());
                    float total = 0;

                    int paperType = imageLocation.GetPaperColor();

                    // For paper colour 2, the relative deviations of the first value of the 14
                    // pads from fixed references are summed. A total under 3 means an average
                    // deviation below about 21% per pad (3 / 14), and it triggers error code 80.
                    if(paperType == 2){
                        // Sum of relative deviations of each pad's first value from its reference value
                        total += (float) Math.abs(hsvLabs.get(0)[0] - 83.3875) / 83.3875;
                        total += (float) Math.abs(hsvLabs.get(1)[0] - 23.45) / 23.45;
                        total += (float) Math.abs(hsvLabs.get(2)[0] - 22.625) / 22.625;
                        total += (float) Math.abs(hsvLabs.get(3)[0] - 22.45) / 22.45;
                        total += Math.abs(hsvLabs.get(4)[0] - 23.f) / 23f;
                        total += (float) Math.abs(hsvLabs.get(5)[0] - 15.837) / 15.837;
                        total += (float) Math.abs(hsvLabs.get(6)[0] - 24.625) / 24.625;
                        total += (float) Math.abs(hsvLabs.get(7)[0] - 21.65) / 21.65;
                        total += (float) Math.abs(hsvLabs.get(8)[0] - 16.525) / 16.525;
                        total += (float) Math.abs(hsvLabs.get(9)[0] - 26.25) / 26.25;
                        total += (float) Math.abs(hsvLabs.get(10)[0] - 21.75) / 21.75;
                        total += (float) Math.abs(hsvLabs.get(11)[0] - 25.337) / 25.337;
                        total += (float) Math.abs(hsvLabs.get(12)[0] - 11.962) / 11.962;
                        total += (float) Math.abs(hsvLabs.get(13)[0] - 94.812) / 94.812;
                        Log.d(TAG, "total : divration:" + total);
                        if(total < 3){
                            Message message = new Message();
                            message.what = HANDLER_MSG_CODE_ERROR;
                            message.arg2 = 80;
                            mHandler.sendMessage(message);
                        }
                    }

                    // The readings are stored whether or not the deviation check sent an error.
                    hsvLabResultArray.add(hsvLabs);
                } else {
                    // Logs the time since collection started and since startTime0, then passes the
                    // whole accumulated list and the paper colour to the analyzer.
                    long currentTime = System.currentTimeMillis();
                    Log.d(TAG, "\u6d5c\u65c0\ue0bc\u7ee0\u6941\u7876\u9351\u8679\u7ca8\u93cb\u6ec6\u7e4d\u741b\u5c7e\u6902\u95c2\u8fbe\u7d30 " + (currentTime - startTime) + "ms");
                    Log.d(TAG, "\u7ed7\ue0ff\u7af4\u5a06\u2033\u757e\u6d63\u5d85\u57cc\u6d5c\u65c0\ue0bc\u7ee0\u6941\u7876\u9351\u8679\u7ca8\u93cb\u6ec6\u7e4d\u741b\u5c7e\u6902\u95c2\u8fbe\u7d30 " + (currentTime - startTime0) + "ms");
                    System.out.println("\u7ecb\u5b2a\u7c2d\u6769\u612f\ue511\u93c3\u5815\u68ff\u951b\ufffd " + (currentTime - startTime) + "ms");

                    mAnalyzer.handler14items(mShowBitmap, roiMat, hsvLabResultArray, imageLocation.GetPaperColor());
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, "postion error:" + ex.getMessage());
        }
    }

    /**
     * Runs the 11-item algorithm on the region, reads its confidence, JSON result and position
     * bitmap, and reports any non-zero error code.
     */
    private void analysisImage11Items(Mat roiMat, PaperType currentPaperType, ArrayList<Point> positionPoint,
                                      int paperHeight, UrineCheck hsvlabValues) {
        int[] analysisResult = new int[11];
        mUdoctorAlgorithm.resultOfMat(roiMat,
                currentPaperType,
                UdoctorAlgorithm.Udoctor11AlgorithmType.LiuWei11,
                UdoctorAlgorithm.Udoctor14AlgorithmType.MachineLearning14,
                positionPoint, paperHeight, analysisResult);

        mCondfidence = mUdoctorAlgorithm.get11ItemsConfidence();
        JSONObject json = mUdoctorAlgorithm.get11ItemsJsonResult(analysisResult);
        mShowBitmap = mUdoctorAlgorithm.getPositionMat();

        Message message = new Message();
        message.what = HANDLER_MSG_CODE_ERROR;
        message.arg2 = mUdoctorAlgorithm.getErrorCode();
        if (message.arg2 != 0) {
            mHandler.sendMessage(message);
        }

        // Before the timeout only results with confidence of at least 90 are delivered; after it,
        // every result is delivered regardless of confidence.
        if (TIME_NORMAL == mStatus) {
            if (mCondfidence >= CONFIDENCE_HIGH) {
                mAnalyzer.resultOfBitmapAndJson(mShowBitmap, roiMat, json, mStatus);
            }
        } else if (TIME_OUT == mStatus) {
            mAnalyzer.resultOfBitmapAndJson(mShowBitmap, roiMat, json, mStatus);
        }
    }

    /**
     * Builds the one-shot timeout task and the Handler that turns messages into state changes or
     * analyzer callbacks on the handler's thread.
     */
    private void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = HANDLER_MSG_CODE_TIMER;
                mHandler.sendMessage(message);
            }
        };
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The timer message sets TIME_OUT permanently; nothing in the class sets
                // TIME_NORMAL again.
                if (msg.what == HANDLER_MSG_CODE_TIMER) {
                    mStatus = TIME_OUT;
                } else if (HANDLER_MSG_CODE_ERROR == msg.what) {
                    mAnalyzer.handlerMessage(mStatus, msg.arg2);
                } else if (HANDLER_MSG_CODE_EXPOSURE == msg.what) {
                    mAnalyzer.setExposureCompensationCompensation(msg.arg1);
                }
            }
        };
    }
}
