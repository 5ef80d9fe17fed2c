/*
 * Singleton that talks to a bound ServiceControl over Messenger IPC: it sends EntityMessage
 * bundles to the service and gets replies on its own Messenger, then turns history and device-info
 * replies into RespBean JSON for the registered RespBack. init must run first (context, binding,
 * AlertCode.json, HTTP setup), and registerCallBack must run before any request, since failures
 * and replies call respBack without a null check. Each request first passes through setSN, which
 * checks Bluetooth and sends the device type and address. The command itself follows at once or
 * after 2 seconds, depending on isDelay. A history reply also inserts a User row into a local
 * database, and a device-info reply logs all stored users.
 */
package com.zenlator.app_sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import com.zenlator.app_sdk.callback.RespBack;
import com.zenlator.app_sdk.constant.Constant;
import com.zenlator.app_sdk.datasvaed.dao.UserDao;
import com.zenlator.app_sdk.entity.HistoryBloodBean;
import com.zenlator.app_sdk.entity.HistoryPumpBean;
import com.zenlator.app_sdk.entity.InfoBean;
import com.zenlator.app_sdk.entity.RespBean;
import com.zenlator.app_sdk.entity.User;
import com.zenlator.app_sdk.service.service_control.ServiceControl;
import com.zenlator.app_sdk.util.BytesBeanUtils;
import com.zenlator.app_sdk.util.JSONUtils;
import com.zenlator.pda.library.entity.EntityMessage;
import com.zenlator.pda.library.entity.comm.RFAddress;
import com.vise.baseble.utils.BleUtil;
import com.vise.xsnow.http.ViseHttp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WTPOCT {

    private static final WTPOCT ourInstance = new WTPOCT();
    private RespBack respBack;
    /**
     * Serial of the last delayed request; a different serial re-enables the delay, and a
     * connection timeout clears it.
     */
    private String sn_saved;
    private Context context;
    /**
     * True until a data reply arrives; while true, commands wait 2 s after the setup messages. It
     * is set back to true when the serial changes.
     */
    private boolean isDelay = true;
    private byte[] bondData;
    /**
     * Stays null until onServiceConnected, and sendToService drops messages while it is null, so
     * requests made before binding completes are lost.
     */
    private Messenger sMessengerControl = null;
    private JSONObject jsonObject;
    /**
     * Reply channel: each incoming Bundle is copied into an EntityMessage and dispatched. The
     * no-argument Handler binds to the looper of the thread that first loads this class, which
     * must have one.
     */
    private Messenger sMessengerView = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EntityMessage entityMessage = new EntityMessage();
            entityMessage.setAll(msg.getData());
            handleServiceMsg(entityMessage);
        }
    });
    private ServiceConnection sControlConnection =
            new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    sMessengerControl = new Messenger(service);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    sMessengerControl = null;
                }
            };
    /**
     * Device type from the last setSN (0 pump, 1 meter). It picks the page byte order in
     * getHistory and the parser for replies.
     */
    private int endian_send;

    private WTPOCT() {
    }

    public static WTPOCT getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        this.context = context;
        Intent intent = new Intent(context, ServiceControl.class);
        // Binding is asynchronous, so sMessengerControl is set only later, in onServiceConnected.
        context.bindService(intent, sControlConnection, Context.BIND_AUTO_CREATE);

        try {
            // Parsing and HTTP setup share one try, so a bad or missing AlertCode.json leaves
            // jsonObject null and also skips the HTTP configuration.
            jsonObject = new JSONObject(getJson("AlertCode.json", context));
            ViseHttp.init(context);
            ViseHttp.CONFIG()
                    .baseUrl("http://api.vendor.example/cgms/v1/")
                    .connectTimeout(Constant.REQUESTTIMEOUTINMILLIS, TimeUnit.MILLISECONDS)
                    .setCookie(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void registerCallBack(RespBack respBack) {
        this.respBack = respBack;
    }

    public void exit(Context context) {
        // Needs a prior binding on this context; unbinding a connection that is not bound throws
        // IllegalArgumentException.
        context.unbindService(sControlConnection);
    }


    public void getHistory(String sn, final int page, final int type) {
        if (!setSN(sn, type)) {
            return;
        }
        // A type other than 0 or 1 sends these two zero bytes.
        byte[] data = new byte[2];
        switch (type) {
            case 0:
                //泵
                data = BytesBeanUtils.int2bytes(page);
                break;
            case 1:
                //血糖仪
                data = intToBytesBig(page);
                break;
        }

        final byte[] finalData = data;
        // Trace: the first call for a serial waits 2 s; once a reply sets isDelay false, later
        // calls for the same serial send at once. The Handler uses the caller's looper.
        if (isDelay) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sn_saved = sn;
                    sendHistoryCommend(finalData);
                }
            }, 2000);
        } else {
            sendHistoryCommend(data);
        }
    }

    public void getInfo(String sn, int type) {
        if (!setSN(sn, type)) {
            return;
        }
        if (isDelay) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sn_saved = sn;
                    sendInfoCommend();
                }
            }, 2000);
        } else {
            sendInfoCommend();
        }
    }


    private void sendHistoryCommend(final byte[] data) {
        sendToService(new EntityMessage(2,0,5,5,2,0x01,data));
    }

    private void sendInfoCommend() {
        sendToService(new EntityMessage(2, 0, 0, 0, 2, 0, null));
    }

    /**
     * int 转 2 字节 byte[]，大端模式
     */
    private static byte[] intToBytesBig(int i) {
        // Example: page 300 (0x012C) gives {0x01, 0x2C}; values above 65535 lose their upper bits.
        byte[] result = new byte[2];
        result[0] = Integer.valueOf((i >> 8) & 0xFF).byteValue();
        result[1] = Integer.valueOf((i & 0xFF)).byteValue();
        return result;
    }

    /** False, with the failure reported, when Bluetooth can't be used; nothing is then sent. */
    private boolean setSN(String sn, int type) {
        if (bluetoothErr()) {
            return false;
        }
        // Stored before sending so the replies are parsed for this device type.
        endian_send = type;
        // sn must be non-null, since equals is called on it.
        if(!sn.equals(sn_saved)){
            isDelay =true;
            bondData = null;
        }
        // The type and then the address are always sent, in this order, before any command.
        sendToService(new EntityMessage(2, 1, 1, 1, 1, 1000, new byte[]{(byte) type}));
        RFAddress rfAddress = new RFAddress(sn);
        sendToService(new EntityMessage(2, 1, 1, 1, 1, 3, rfAddress.getByteArray()));
        return true;
    }

    /**
     * 检测蓝牙和gps等问题
     */
    private boolean bluetoothErr() {
        // Being enabled is checked before support. Location being off does not fail the request;
        // it only opens the location settings and continues.
        if (!BleUtil.isBleEnable(context)) {
            respBack.failed("蓝牙系统状态异常");
            return true;
        }
        if (!BleUtil.isSupportBle(context)) {
            respBack.failed("该设备不支持蓝牙");
            return true;
        }

        if (!isLocationEnable(context)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);

        }
        return false;
    }


    private boolean isLocationEnable(Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Either the network or the GPS provider being on counts as enabled.
        if (networkProvider || gpsProvider) return true;
        return false;
    }


    private void handleServiceMsg(EntityMessage entityMessage) {
        if (entityMessage.getData() != null) {
            // A history reply: it turns the delay off and parses the data with the type from the
            // last setSN; any other type leaves the content unset.
            if (entityMessage.getTargetPort() == 5 && entityMessage.getParameter() == 0x01) {
                isDelay = false;
                byte[] data = entityMessage.getData();
                RespBean bean = new RespBean();
                bean.setType("WTHistory");
                switch (endian_send) {
                    case 0:
                        //泵
                        final HistoryPumpBean historyBean = new HistoryPumpBean(data,jsonObject);
                        bean.setContent(historyBean);
                        break;
                    case 1:
                        //血糖仪
                        HistoryBloodBean historyBloodBean = new HistoryBloodBean(data);
                        bean.setContent(historyBloodBean);
                        break;
                }

                try {
                    respBack.success(entityMessage, JSONUtils.toJSON(bean));
                    Log.e("json",JSONUtils.toJSON(bean));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each history reply stores a User named "aaa" plus a running count, with that
                // count as age; recordCount lives only in memory, so numbering restarts with the
                // process.
                insert("aaa"+recordCount,recordCount);
                recordCount++;
            }
            if (entityMessage.getTargetPort() == 0 && entityMessage.getParameter() == 0) {
                isDelay = false;
                byte[] data = entityMessage.getData();
                //解析
                InfoBean infoBean = new InfoBean(data, endian_send);
                RespBean bean = new RespBean();
                bean.setType("WTDeviceInfo");
                bean.setContent(infoBean);
                try {
                    respBack.success(entityMessage, JSONUtils.toJSON(bean));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // After a device-info reply, every stored User is logged.
                query();
            }
        }

        // Checked even when no data is present. Clearing sn_saved makes the next setSN see a new
        // serial, so the 2 s delay returns.
        if(entityMessage.getOperation() == 0 && entityMessage.getEvent() == 2){
            sn_saved = null;
            respBack.failed("蓝牙连接超时");
        }

    }

    private void sendToService(EntityMessage message) {
        if (null == sMessengerControl) {
            return;
        }

        android.os.Message msgMessage = android.os.Message.obtain();
        msgMessage.setData(message.getAll());
        // replyTo makes the service answer on sMessengerView; a RemoteException is only logged.
        msgMessage.replyTo = sMessengerView;
        try {
            sMessengerControl.send(msgMessage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined with no separators, which suits JSON. After an IOException whatever
            // was read is returned, possibly "", and init's JSONObject parse then throws.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Counter for the rows inserted after history replies; it starts at 1.
     */
    int recordCount = 1;

    private void insert(String name,int age){
        User user = new User();
        user.setName(name);
        user.setAge(age);
        UserDao.getInstance(context).insert(user);
    }

    private void query(){
        // Reads all rows and logs each one.
        List<User> list = UserDao.getInstance(context).getAll();
        for (User user: list){
            Log.e("aaaaaaaaaa","查询："+user.toString());
        }
    }
}
