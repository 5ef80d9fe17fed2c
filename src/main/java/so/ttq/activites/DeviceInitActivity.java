/*
 * Shows a countdown while a BLE device initialises, then opens HistoryRecord2 when it is done.
 * onCreate reads the device tag from the intent and gets the total duration from
 * BleDeviceBean.findTimeByTag. onResume rebuilds the remaining time from the start timestamp saved
 * in the "Owner" preferences and starts a one-second MyCount timer. A status broadcast sets
 * hasInit and either leaves at once or raises speed, so the countdown ends in about ten ticks. The
 * receiver and the timer share leftTime, speed, hasInit and TOTAL.
 */
package so.ttq.activites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.DeviceCycleViewPager;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.dybg.BaseBleActivity;
import so.ttq.ui.weiget.CustomProgressBar;
import so.ttq.ui.weiget.TimeCountDownView;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TSPUtil;

public class DeviceInitActivity extends BaseBleActivity {
    private static final String pattern = "yyyy年MM月dd日 HH:mm";

    static final String DATA_DEVICE_TAG = DeviceInitActivity.class.getCanonicalName() + ".Tag";

    CustomProgressBar time_progress;
    TimeCountDownView time_left;

    private SimpleDateFormat sdf = new SimpleDateFormat(pattern);

    /**
     * Default of 3 h 1 min (10,860,000 ms), which onCreate replaces with the per-device duration
     * before any timer runs.
     */
    public long TOTAL = 3 * 60 * 60 * 1000 + 60 * 1000;

    private long leftTime = TOTAL;
    /**
     * Milliseconds taken off leftTime on each tick; 1000 matches the tick interval, so the display
     * follows real time until the receiver changes it.
     */
    long speed = 1000;
    /**
     * Set only by the status receiver; onResume and onTick read it to decide between leaving and
     * waiting.
     */
    public boolean hasInit = false;

    private DeviceCycleViewPager cycleViewPager;
    private String mDeviceTag;


    public static final String KEY_INIT_CURREN_COUNT = "init_current_count";
    /**
     * Only this key is read here, as the start time of initialisation.
     */
    public static final String KEY_INIT_BEGIN = "init_begin";
    public static final String KEY_INIT_DEVICE = "init_device";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_init);
        setTitleText(R.string.device_init);
        mDeviceTag = getIntent().getStringExtra(DATA_DEVICE_TAG);
        long time = BleDeviceBean.findTimeByTag(mDeviceTag);
        TOTAL = time;
        this.leftTime = time;
        time_progress = (CustomProgressBar) findViewById(R.id.time_progress);

        time_left = (TimeCountDownView) findViewById(R.id.time_left);
        cycleViewPager = (DeviceCycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_cycle_viewpager_content);

        initialize();
    }


    private void initialize() {
        //设置数据
        List<String> list = new ArrayList<>();
        // Five empty entries only fix the pager's page count; the strings carry no content.
        for (int i = 0; i < 5; i++) {
            list.add("");
        }
        cycleViewPager.setCycle(true);
        //在加载数据前设置是否循环
        cycleViewPager.setData(list, mAdCycleViewListener, 0);
        //设置轮播
        cycleViewPager.setWheel(true);

        //设置轮播时间
        cycleViewPager.setTime(2000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();

    }

    private DeviceCycleViewPager.ImageCycleViewListener mAdCycleViewListener = new DeviceCycleViewPager.ImageCycleViewListener() {


        @Override
        public void onImageClick(int position) {
            cycleViewPager.isCycle();
        }

    };


    @Override
    protected void onResume() {
        super.onResume();
        // If initialisation finished while the screen was away, close it instead of restarting the
        // timer.
        if (hasInit) {
            scrollToFinishActivity();
        } else {
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
            cycleViewPager.setWheel(true);
            // Cancel any earlier timer so that two timers never both take from leftTime.
            if (mCount != null) {
                mCount.cancel();
                mCount = null;
            }
            //leftTime 总 - 离初始化时间 = 结果：剩余时间
            long resume = TSPUtil.getDpref("Owner").getPrefLong(KEY_INIT_BEGIN, TDateUtil.getCurrentMills());
            LogManager.e("leftTime:begin=" + TDateUtil.longformatType1_03(resume));
            long current = TDateUtil.getCurrentMills();
            long used = current - resume;
            // Overdue case: with TOTAL 10,860,000 and used 11,000,000, leftTime is set to 20,000
            // ms, which is 20 one-second ticks.
            if (used >= TOTAL) {
                leftTime = 20000;
            } else {
                leftTime = TOTAL - used;
            }
            LogManager.e("onresume leftTime=" + getLeftTime(leftTime));
            // The timer's own length equals leftTime, but the display is driven by leftTime -=
            // speed, so a raised speed reaches 0 well before onFinish.
            mCount = new MyCount(leftTime, 1000);
            mCount.start();
        }
    }


    @Override
    protected void onPause() {
        if (cycleViewPager != null) {
            cycleViewPager.setWheel(false);
        }
        if (mCount != null) {
            mCount.cancel();
            mCount = null;
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mGattUpdateReceiver);
    }


    /**
     * Registers two actions, but onReceive acts only on the device-status one.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("THservice.ACTION_DISCONNECT");
        intentFilter.addAction("Thservice.ACTION_DEVICE_STATUS");
        return intentFilter;
    }


    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("Thservice.ACTION_DEVICE_STATUS".equals(action)) {
                int result = intent.getIntExtra("device_status", -1);
                // A status of 2 or more counts as initialised; a missing extra gives -1 and is
                // ignored.
                if (result >= 2) {
                    hasInit = true;
                    // With 10 s or less left it leaves at once; otherwise speed becomes a tenth of
                    // what remains. For example, 600,000 ms gives a speed of 60,000, and the tenth
                    // tick takes onTick's hasInit branch.
                    if (leftTime <= 10000) {
                        HistoryRecord2.into(DeviceInitActivity.this, 1);
                        finish();
                    } else {
                        speed = leftTime / 10;
                    }

                }
            }
        }
    };


    private MyCount mCount;
    /**
     * 自定义一个倒计时的类,参数是倒计时的总时间长度和间隔时间
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Pins the display at 99% and 1 rather than 100% and 0, the same state as the
            // not-yet-initialised branch of onTick.
            time_progress.setProgress(99);
            time_left.setTime(1);
            leftTime = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Subtracting speed rather than using millisUntilFinished is what lets the receiver
            // speed up the countdown.
            leftTime -= speed;
            if (leftTime <= 0) {
                if (hasInit) {
                    HistoryRecord2.into(DeviceInitActivity.this, 1);
                    finish();
                } else {
                    time_progress.setProgress(99);
                    time_left.setTime(1);
                    leftTime = 0;
                    cancel();
                }
                return;
            }
            // Float percentage of elapsed time, truncated. For example, TOTAL 10,000,000 and
            // leftTime 2,500,000 give 75.
            int progress = (int) ((TOTAL - leftTime) * 1.0f / (TOTAL * 1.0f) * 100);
            time_progress.setProgress(progress);
            time_left.setTime(leftTime);

        }
    }

    /**
     * The tag passed here is what onCreate uses to look up the countdown length.
     */
    public static void into(Context context, String tag) {
        Intent into = new Intent(context, DeviceInitActivity.class);
        into.putExtra(DATA_DEVICE_TAG, tag);
        context.startActivity(into);
    }

    public String getLeftTime(long leftTime) {
        return TDateUtil.parseToHHmmss(leftTime);
    }

    @Override
    public void onBackPressed() {
        // Leaving by the back key or by the home button both open HistoryRecord2 with 1 first.
        HistoryRecord2.into(this, 1);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            HistoryRecord2.into(this, 1);
        }
        return super.onOptionsItemSelected(item);
    }
}
