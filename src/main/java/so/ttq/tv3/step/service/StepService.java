package so.ttq.tv3.step.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import so.ttq.tv3.step.Constant;
import so.ttq.tv3.step.StepBean;
import so.ttq.tv3.step.db.StepDaoImp;
import so.ttq.utils.TDateUtil;

/**
 * Counts today's steps from the step sensor and keeps them in the step table (memberId 0, one
 * row per reading, with the count so far and the counter's reading). A client sends
 * Constant.MSG_FROM_CLIENT with replyTo set and gets
 * Constant.MSG_FROM_SERVER back with today's count under "step".
 */
public class StepService extends Service implements SensorEventListener {
    private static final long MEMBER_ID = 0L;

    private SensorManager sensorManager;
    private StepDaoImp stepDao;
    private String today;
    private int todayStep;
    /** last reading of the counter sensor (steps since boot), -1 before the first one */
    private float previousStep = -1;
    private boolean useDetector;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constant.MSG_FROM_CLIENT && msg.replyTo != null) {
                Message reply = Message.obtain(null, Constant.MSG_FROM_SERVER);
                Bundle bundle = new Bundle();
                bundle.putInt("step", currentStep());
                reply.setData(bundle);
                try {
                    msg.replyTo.send(reply);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                super.handleMessage(msg);
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        stepDao = new StepDaoImp();
        loadToday();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (counter != null) {
                sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                if (detector != null) {
                    useDetector = true;
                    sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    /**
     * Reads today's last row, if any: the count so far and the last counter reading.
     */
    private void loadToday() {
        today = TDateUtil.getTodayDate();
        todayStep = 0;
        previousStep = -1;
        Cursor cursor = stepDao.find(MEMBER_ID, today);
        try {
            if (cursor.moveToLast()) {
                todayStep = parseInt(cursor.getString(cursor.getColumnIndex(StepBean.Step)));
                String previous = cursor.getString(cursor.getColumnIndex(StepBean.PreviousStep));
                if (previous != null && !previous.isEmpty()) {
                    previousStep = Float.parseFloat(previous);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int currentStep() {
        if (!TDateUtil.getTodayDate().equals(today)) {
            loadToday();
        }
        return todayStep;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!TDateUtil.getTodayDate().equals(today)) {
            float lastReading = previousStep;
            loadToday();
            // the new day counts from the last reading of the old one
            previousStep = lastReading;
        }
        if (useDetector) {
            todayStep++;
            previousStep = todayStep;
        } else {
            float reading = event.values[0];
            if (previousStep >= 0) {
                // the counter restarts from 0 after a reboot
                float delta = reading >= previousStep ? reading - previousStep : reading;
                todayStep += (int) delta;
            }
            previousStep = reading;
        }
        // One row per reading: StepActivity adds up the rises of previousStep between today's rows.
        ContentValues values = new ContentValues();
        values.put(StepBean.MemberId, MEMBER_ID);
        values.put(StepBean.Today, today);
        values.put(StepBean.Step, String.valueOf(todayStep));
        values.put(StepBean.PreviousStep, String.valueOf((long) previousStep));
        values.put(StepBean.DateTime, String.valueOf(System.currentTimeMillis()));
        stepDao.insert(values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
