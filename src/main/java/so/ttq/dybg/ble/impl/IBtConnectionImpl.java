/*
 * Manages one Bluetooth LE link to a device through a process-wide singleton. initialize supplies
 * the context and adapter, createConnect opens the GATT connection on the main looper, and the
 * GATT callback then discovers services, enables notifications on a single characteristic and
 * reports connect success once the descriptor write succeeds. sendRequest stores the pending
 * request's codes in static fields and writes the encoded frame. Replies arrive as notifications:
 * isReturnElc separates live current readings, error frames, buffered data chunks and command
 * replies, and command replies are parsed by dateToResponse and dispatched by request code. Every
 * result, failure and disconnect goes back through the context's Bt4ThCallback methods, and only
 * one pending request is tracked at a time.
 */
package so.ttq.dybg.ble.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import so.ttq.dybg.ble.Bt4ThCallback;
import so.ttq.dybg.ble.IBtConnection;
import so.ttq.dybg.ble.bean.RequestBean;
import so.ttq.dybg.ble.bean.ResponseBean;
import so.ttq.dybg.ble.bean.THStatus;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;
import so.ttq.dybg.ble.util.DataFormatUtil;
import so.ttq.dybg.ble.util.ResponseAnalysis;
import so.ttq.dybg.bleServicePkg.BleUtils;

/**
 * 蓝牙4.0连接实现类
 */
public class IBtConnectionImpl<T extends Context & Bt4ThCallback> implements IBtConnection {

    /**
     * Set true when the connected event is handled and false by close, disconnect and the
     * disconnected event. createConnect reads it to decide whether to reuse the current link or
     * drop it.
     */
    public boolean isConnected = false;

    /**
     * Private, so the holder class creates the only instance. The holder uses the raw type, so the
     * type argument is not fixed there.
     */
    private IBtConnectionImpl() {
    }

    /**
     * Selects which reply parser runs in onCharacteristicChanged and isReturnElc. sendRequest sets
     * it from the request. dateToResponse overwrites it with 100 on an error frame, so no later
     * switch case matches.
     */
    private static int requestCode;
    /**
     * The caller's request number, echoed back in every success or failure callback. It is
     * assigned only after the isRequest check passes, so a rejected sendRequest reports the number
     * of the rejected request directly.
     */
    private static int requestInt;

    /**
     * Gate for sendRequest. It becomes true only once initGattServices finds the data
     * characteristic, and false again when a disconnect event is handled.
     */
    @Override
    public boolean isRequest() {
        return isRequest;
    }

    /**
     * Besides outside callers, initGattServices sets this to true and the disconnected handler
     * sets it to false.
     */
    public void setRequest(boolean request) {
        isRequest = request;
    }

    /**
     * The first call loads SingletonHolder, and the JVM initializes that class exactly once, so
     * concurrent first calls still share one instance.
     */
    public static IBtConnectionImpl getInstance() {
        return SingletonHolder.instance;
    }

    public BluetoothDevice getBlueToothDevice() {
        return blueToothDevice;
    }

    /**
     * createConnect overwrites this field with the device it looks up, so a value set here lasts
     * only until the next connect attempt.
     */
    public void setBlueToothDevice(BluetoothDevice blueToothDevice) {
        this.blueToothDevice = blueToothDevice;
    }

    /**
     * The same object serves as the Context for system services and connectGatt, and as the
     * Bt4ThCallback that receives every result.
     */
    private void setContext(T context) {
        this.context = context;
    }

    /**
     * Holder idiom: the instance is built when this class is first touched, which happens only
     * through getInstance.
     */
    static class SingletonHolder {
        static IBtConnectionImpl instance = new IBtConnectionImpl();
    }

    /**
     * UUID of the one characteristic used both to write command frames and to receive reply
     * notifications. initGattServices compares it as a lowercase string.
     */
    public static final String THStringUUID = "0000ffb2-0000-1000-8000-00805f9b34fb";

    /**
     * Holds leftover bytes between data notifications. It is static and cleared by each
     * sendRequest, so a leftover odd byte does not carry into the next request.
     */
    protected static LinkedList<Byte> elList = new LinkedList<>();

    //连接状态
    public enum connectionStateEnum {
        //未初始化 初始化中 已连接成功 正在断开
        isNull, isConnecting, isConnected, isDisconnecting
    }

    /**
     * Only isNull and isConnected are assigned here. initGattServices sets isConnected, and
     * sendTHData writes only in that state.
     */
    public connectionStateEnum mConnectionState = connectionStateEnum.isNull;

    //蓝牙设备数据传输通道
    private BluetoothGattCharacteristic mSCharacteristic;

    /**
     * Fetched once by initialize and kept across later calls.
     */
    private BluetoothManager mBluetoothManager;

    /**
     * Fetched again on every initialize. A null value makes the connect runnable return without
     * connecting.
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Set at the start of each delayed connect attempt, even one that later fails. createConnect
     * compares it with the new address.
     */
    private String mBluetoothDeviceAddress;

    /**
     * The GATT of the current attempt. close() nulls it, after which a connected event is ignored.
     */
    private BluetoothGatt mBluetoothGatt;

    private BluetoothDevice blueToothDevice;

    /**
     * Replaced with the hex text of the reply when requestCode is 5.
     */
    private String emitterCode = "00000";

    /**
     * Maps the characteristic UUID string to the UUID of the service that holds it. Nothing here
     * removes entries, so disConnectTh receives every service recorded since this singleton was
     * created.
     */
    Map<String, UUID> servicesUUIDMap = new HashMap<>();

    private T context = null;

    @Override
    public void createConnect(final String address) {
        //有已经连接的，判断是否是同一台设备，如果不是，则断开连接
        if (isConnected) {
            // When the link is already up to the same address, the connected handling is replayed
            // on the existing GATT. This repeats service discovery and leads to bt4ThConnectSucess
            // again without opening a new connection.
            if (mBluetoothDeviceAddress != null && !TextUtils.isEmpty(mBluetoothDeviceAddress) && mBluetoothDeviceAddress.equals(address)) {
                if(mGattCallback != null) {
                    mGattCallback.onConnectionStateChange(mBluetoothGatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                    return;
                }
            } else {
                // disconnect() posts at once, while the connect runnable below is posted with a
                // 500 ms delay. On the same looper the disconnect request therefore runs before
                // the new attempt.
                disconnect();
            }
        }
        //换线程，防止生成任务建立不连
        mHandler.postDelayed(new Runnable() {
            // Runs on the main looper 500 ms after the call. An exception thrown in this outer
            // step is only printed.
            @Override
            public void run() {
                try {
                    // Stored before the adapter check, so a failed attempt still changes the
                    // address that createConnect compares against.
                    mBluetoothDeviceAddress = address;
                    LogManager.e("IBtConnectionImpl connect" + address + mBluetoothGatt);
                    // initialize must have succeeded first, or the adapter is null and nothing
                    // happens.
                    if (mBluetoothAdapter == null || mBluetoothDeviceAddress == null) {
                        LogManager.e("IBtConnectionImpl connect BluetoothAdapter not initialized or unspecified address.");
                        return;
                    }
                    long delay = 0;
                    // enable() only starts turning the adapter on. Instead of waiting for a state
                    // broadcast, the connect step is delayed by a fixed 5000 ms; with the adapter
                    // already on, the delay is 0.
                    if (!mBluetoothAdapter.isEnabled()) {
                        mBluetoothAdapter.enable();
                        LogManager.e("IBtConnectionImpl adapter isenaable sleep 5000");
                        delay = 5000;
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs later in a separate runnable, outside the try block above.
                            blueToothDevice = mBluetoothAdapter.getRemoteDevice(address);
                            if (blueToothDevice == null) {
                                LogManager.e("IBtConnectionImpl Device not found.  Unable to connect.");
                                return;
                            }
                            synchronized (this) {
                                LogManager.e("准备连接");
                                // autoConnect is false, so this is a direct attempt over LE only.
                                // The returned GATT must be stored before the connected event,
                                // whose handler returns early on null.
                                // A GATT still waiting to connect is closed before it is replaced.
                                if (mBluetoothGatt != null && !isConnected && mConnectionState != connectionStateEnum.isConnected) {
                                    // A GATT already connected is left open here. Only one that
                                    // never reached the connected state is closed before its
                                    // reference is replaced.
                                    mBluetoothGatt.close();
                                }
                                mBluetoothGatt = blueToothDevice.connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                                BleUtils.refreshGattCache(mBluetoothGatt);
                            }
                        }
                    }, delay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * Must run before createConnect. It replaces the context on every call and returns false,
     * keeping the earlier manager and adapter, when the context, the manager or the adapter is
     * null.
     */
    public boolean initialize(T context) {
        System.out.println("IBtConnectionImpl initialize" + mBluetoothManager);
        if (context == null) {
            System.out.println("IBtConnectionImpl initialize context is null");
            return false;
        }
        setContext(context);
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                System.out.println("IBtConnectionImpl initialize context is null");
                return false;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            System.out.println("IBtConnectionImpl Unable to obtain a BluetoothAdapter");
            return false;
        }
        return true;
    }

    /**
     * Rejects with bt4ThFailure until notifications are set up. Otherwise it records the request,
     * clears the data buffer, encodes the frame and writes it. The reply is handled later and
     * asynchronously in onCharacteristicChanged.
     */
    @Override
    public boolean sendRequest(RequestBean request) {
        // The failure reports the rejected request's own number, because requestInt has not been
        // updated yet.
        if (!isRequest()) {
            if (context != null) {
                ((Bt4ThCallback) context).bt4ThFailure(request.getRequest());
            }
            return false;
        }
        System.out.println("IBtConnectionImpl 已经连接上蓝牙，环境就绪，发送命令开始........ ");
        // Both codes must be set before the write, because the reply notification can arrive
        // immediately and is matched only against these static fields.
        requestCode = request.getRequestCode();
        requestInt = request.getRequest();
        // Bytes buffered from an earlier data transfer would otherwise be joined to the first
        // bytes of this reply.
        elList.clear();

        byte[] temp = request.toTrancation();
        System.out.println("发送命令： " + DataFormatUtil.bytes2HexString(temp));
        try {
            // The result comes from writeCharacteristic, which returns false when the Android
            // stack cannot start the write.
            if (sendTHData(temp)) {
                System.out.println("IBtConnectionImpl " + "命令数据发送成功");
            } else {
                ((Bt4ThCallback) context).bt4ThFailure(requestInt);//发送数据失败 就停止请求
                System.out.println("IBtConnectionImpl " + "发送数据失败");
                return false;
            }
        } catch (Exception e) {
            // An exception here returns false without calling bt4ThFailure.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 关闭连接
     */
    public void close() {
        // Posted to the main looper, so it runs in order with the connection handling that uses
        // mBluetoothGatt.
        LogManager.e("IBtConnectionImpl close");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // After this, mBluetoothGatt is null, so a later connected event returns early,
                // and createConnect opens a fresh GATT.
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                }
                isConnected = false;
            }
        });
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        LogManager.e("IBtConnectionImpl disconnect");
        // Only asks the stack to disconnect, and the GATT stays open. When the disconnected event
        // arrives, its handler closes the GATT and notifies the callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBluetoothAdapter == null || mBluetoothGatt == null) {
                    System.out.println("IBtConnectionImpl BluetoothAdapter not initialized");
                } else {
                    /***************************断开连接******************************/
                    mBluetoothGatt.disconnect();
                }
                // Cleared right away rather than when the disconnected event arrives, so
                // createConnect stops treating the link as up.
                isConnected = false;
            }
        });
    }

    /**
     * Binder-thread callbacks and the public close and disconnect all hop onto this main-looper
     * handler, so changes to the GATT fields run one at a time.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("NewApi")
    protected final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // isReturnElc returns true only for frames that should be parsed as a command reply.
            // It handles current readings, data chunks and authorization error frames itself.
            if (isReturnElc(characteristic)) {//判断是不是电流的返回
                //这里是非电流的返回
                ResponseBean temp = dateToResponse(characteristic);
                // dateToResponse returns null for frames shorter than 5 bytes. This path reports
                // requestCode rather than requestInt.
                if (temp == null) {
                    ((Bt4ThCallback) context).bt4ThFailure(requestCode);//回复的数据不正确;
                    return;
                }
                // These locals are shared by several cases below, which reassign them instead of
                // declaring new ones.
                Integer[] intTemp;
                Double[] floatTemp;
                Double doubleTemp;
                // Cases 12 and 13 only log here. Their results are delivered from isReturnElc
                // when the frame is not a command word.
                switch (requestCode) {
                    case 1://开始监测
                        System.out.println("Bt4Th-startMonitor:" + temp);
                        Boolean bool = ResponseAnalysis.booleanAnalysis(temp, OPCode.SET, OBJCode.MONITOR);
                        System.out.println("Bt4Th-startMonitor:" + bool);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, bool);//请求一个命令结束
                        break;
                    case 2:// ”STOP”停止监测
                        System.out.println("Bt4Th-stopMonitor:" + temp);
                        Boolean bool2 = ResponseAnalysis.booleanAnalysis(temp, OPCode.SET, OBJCode.MONITOR);
                        System.out.println("Bt4Th-stopMonitor:" + bool2);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, bool2);//请求一个命令结束
                        break;
                    case 3:// 获取已经存储的所有的记录数
                        System.out.println("Bt4Th-getAllDataCount:" + temp);
                        // intAnalysis may return null, in which case the callback receives a null
                        // count.
                        intTemp = ResponseAnalysis.intAnalysis(temp, OPCode.GET, OBJCode.AC);
                        Integer allDataCount = null;
                        if (intTemp != null) {
                            allDataCount = intTemp[0];
                        }
                        System.out.println("Bt4Th-getAllDataCount:" + allDataCount);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, allDataCount);//请求一个命令结束
                        break;
                    case 4:// 获取所有记录的数据
                        System.out.println("Bt4Th-getAllData:" + temp);
                        bool = ResponseAnalysis.booleanAnalysis(temp, OPCode.GET, OBJCode.AD);
                        System.out.println("Bt4Th-getAllData:" + bool.toString());
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, bool);//请求一个命令结束
                        break;
                    case 5:// 获取蓝牙设备名称
                        System.out.println("Bt4Th-getName:" + temp);
                        String stringTemp = ResponseAnalysis.stringASCIIAnalysis(temp, OPCode.GET, OBJCode.NAME);
                        System.out.println("Bt4Th-getName:" + stringTemp);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, stringTemp);//请求一个命令结束
                        break;
                    case 6:// 获取最大存储条数
                        System.out.println("Bt4Th-getMaxNumber:" + temp);
                        intTemp = ResponseAnalysis.intAnalysis(temp, OPCode.GET, OBJCode.MAXNUM);
                        Integer maxDataCount = null;
                        if (intTemp != null) {
                            maxDataCount = intTemp[0];
                        }
                        System.out.println("Bt4Th-getMaxNumber:" + maxDataCount);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, maxDataCount);//请求一个命令结束
                        break;
                    case 7:// ”DISCONN”断开连接
                        System.out.println("Bt4Th-disConnection:" + temp);
                        bool = ResponseAnalysis.booleanAnalysis(temp, OPCode.SET, OBJCode.CON_DIS);
                        System.out.println("Bt4Th-disConnection:" + bool);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, bool);//请求一个命令结束
                        // The success callback runs first, then the link is dropped. The
                        // disconnected event later reports disConnectTh.
                        disconnect();
                        break;
                    case 8:// 获取SN号
                        System.out.println("Bt4Th-getSn:" + temp);
                        stringTemp = ResponseAnalysis.stringASCIIAnalysis(temp, OPCode.GET, OBJCode.SN);
                        System.out.println("Bt4Th-getSn:" + stringTemp);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, stringTemp);//请求一个命令结束
                        break;
                    case 9:// 获得蓝牙设备版本号
                        System.out.println("Bt4Th-getVersion:" + temp);
                        stringTemp = ResponseAnalysis.stringASCIIAnalysis(temp, OPCode.GET, OBJCode.VERSION);
                        System.out.println("Bt4Th-getVersion:" + stringTemp);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, stringTemp);//请求一个命令结束
                        break;
                    case 10:// 获取/密码检验
                        System.out.println("Bt4Th-doAuthorization:" + temp);
                        bool = ResponseAnalysis.booleanAnalysis(temp, OPCode.GET, OBJCode.AUTHO);
                        System.out.println("Bt4Th-doAuthorization:" + bool);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, bool);//请求一个命令结束
                        break;
                    case 11:// 获取校验后的记录
                        System.out.println("Bt4Th-getRecord:" + temp);
                        // The whole array of parsed records goes to the callback in one call.
                        THStatus[] thStatusTemp = ResponseAnalysis.statusAnalysis(temp, OPCode.GET, OBJCode.RECORD);
                        System.out.println("Bt4Th-getRecord:" + thStatusTemp);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, thStatusTemp);//请求一个命令结束
                        break;
                    case 12:// (FFD4) 获取某一位开始的存储信息
                        System.out.println("Bt4Th-getNumberDataFromIndex:" + temp);
                        floatTemp = ResponseAnalysis.electricAnalysis(temp, OPCode.GET, OBJCode.NDFI);
                        System.out.println("Bt4Th-getNumberDataFromIndex:" + Arrays.toString(floatTemp));
                        break;
                    case 13:// (FFD5) 获取从某个位到最新一条的信息
                        System.out.println("Bt4Th-getAllDataFromIndex:" + temp);
                        floatTemp = ResponseAnalysis.electricAnalysis(temp, OPCode.GET, OBJCode.ADFI);
                        System.out.println("Bt4Th-getAllDataFromIndex:" + Arrays.toString(floatTemp));
                        break;
                    case 14://获得当前状态
                        System.out.println("Bt4Th-getMonitorStatus:" + temp);
                        bool = ResponseAnalysis.intToBooleanAnalysis(temp, OPCode.GET, OBJCode.MONITOR);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, bool);//请求一个命令结束
                        System.out.println("Bt4Th-getMonitorStatus:" + bool);
                        break;
                    case 15://设置
                        System.out.println("Bt4Th-setName:" + temp);
                        stringTemp = ResponseAnalysis.stringASCIIAnalysis(temp, OPCode.SET, OBJCode.NAME);
                        System.out.println("Bt4Th-setName:" + stringTemp);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, stringTemp);//请求一个命令结束
                        break;
                    case 16:
                        System.out.println("Bt4Th-get_voltage:" + temp);
                        doubleTemp = ResponseAnalysis.voltageAnalysis(temp, OPCode.GET, OBJCode.GETVOLTAGE);
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, doubleTemp);
                        System.out.println("Bt4Th-get_voltage:" + doubleTemp);
                        break;
                }
            }

        }

        // Write completion is not used. Results come only through notifications on the same
        // characteristic.
        @SuppressLint("NewApi")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            // The event is handled on the main looper 500 ms later. Only newState is examined and
            // status is ignored; other states, such as connecting, do nothing.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (newState == BluetoothProfile.STATE_CONNECTED) {//连接状态有变化
                        // A null GATT means close() ran after this connection was started, so the
                        // event is dropped.
                        if (mBluetoothGatt == null) {
                            return;
                        }
                        isConnected = true;
                        // Success leads to onServicesDiscovered, which sets up notifications.
                        if (mBluetoothGatt.discoverServices()) {
                            LogManager.e(" BluetoothGattCallback Attempting to start service discovery:");
                        } else {
                            LogManager.e("BluetoothGattCallback Attempting to start service discovery:not success");
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        isConnected = false;
                        if (mBluetoothGatt != null) {
                            BleUtils.refreshGattCache(mBluetoothGatt);//清空ble缓存
                        }
                        // Blocks sendRequest until a later connection finds the characteristic
                        // again.
                        setRequest(false);
                        mConnectionState = connectionStateEnum.isNull;
                        LogManager.e("BluetoothGattCallback Disconnected from GATT server.");
                        // Copies the recorded service UUIDs into an array for disConnectTh.
                        List<UUID> uuids = new ArrayList<>();
                        for (Map.Entry<String, UUID> entry : servicesUUIDMap.entrySet()) {
                            uuids.add(entry.getValue());
                        }
                        // The current GATT goes through close(), which also nulls the field. A
                        // stale GATT from an earlier attempt is closed directly, and the current
                        // one is left alone.
                        if (gatt == mBluetoothGatt) {
                            close();
                        } else {
                            gatt.close();
                        }
                        ((Bt4ThCallback) context).disConnectTh(uuids.toArray(new UUID[uuids.size()]));// 通知外部连接已断开
                    }
                }
            }, 500);
        }

        @SuppressLint("NewApi")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogManager.e("onServicesDiscovered " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Reads services from the stored GATT rather than the gatt argument. Both refer to
                // the same object for events of the current connection.
                initGattServices(mBluetoothGatt.getServices());
            } else {
                LogManager.e("BluetoothGattCallback onServicesDiscovered received:" + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            // Reads are only logged; nothing here issues a read.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogManager.e("onCharacteristicRead" + characteristic.getUuid().toString());
            }

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor characteristic, int status) {
            // Reported as connect success only when the write succeeded. The only descriptor written
            // here is the notification descriptor in initGattServices.
            LogManager.e("onDescriptorWrite  " + characteristic.getUuid().toString() + " " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ((Bt4ThCallback) context).bt4ThConnectSucess();
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Delegates to the empty base implementation, so descriptor reads have no effect.
            super.onDescriptorRead(gatt, descriptor, status);
        }
    };

    /**
     * Starts false, so every sendRequest is rejected until a connection has been set up.
     */
    private boolean isRequest = false;

    /**
     * 遍历所有服务，查找出来我们需要的服务和特征
     *
     * @param gattServices
     */
    private void initGattServices(List<BluetoothGattService> gattServices) {
        // Scans services in the order the stack lists them and stops at the first characteristic
        // whose UUID matches. If none match, the state, isRequest and mSCharacteristic stay as
        // they were, so requests keep being rejected.
        System.out.println("initGattServices init");
        if (gattServices == null)
            return;
        String uuid;
        for (BluetoothGattService gattService : gattServices) {
            // 从当前循环所指向的服务中读取特征列表
            final String serviceStringUUID = gattService.getUuid().toString();
            final UUID ServiceUUID = gattService.getUuid();
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService
                    .getCharacteristics();

            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                uuid = gattCharacteristic.getUuid().toString();
                if (uuid.equals(THStringUUID)) {
                    servicesUUIDMap.put(uuid, ServiceUUID);//保存uuid
                    mSCharacteristic = gattCharacteristic;//写入数据对象
                    // This enables local delivery only. The device starts sending only after the
                    // descriptor write below.
                    mBluetoothGatt.setCharacteristicNotification(mSCharacteristic, true);
                    // The first descriptor of the characteristic is used. An empty descriptor list
                    // throws here.
                    BluetoothGattDescriptor descriptor = mSCharacteristic.getDescriptors().get(0);
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBluetoothGatt.writeDescriptor(descriptor);

                    // The request gate opens when the write is issued, before onDescriptorWrite
                    // confirms it, so a request may be sent before bt4ThConnectSucess arrives.
                    setRequest(true);
                    System.out.println("已经找到，连接成功！");
                    mConnectionState = connectionStateEnum.isConnected;
                    return;
                }
            }
        }
    }

    /**
     * 蓝牙数据发送函数（该函数直接将按照协议封装好的数据发送给设备）
     *
     * @param sendData 发送的数据
     * @return 写入被拒绝时为 false
     */
    private boolean sendTHData(byte[] sendData) {
        // Outside the isConnected state, nothing is written and the method returns true.
        if (mConnectionState == connectionStateEnum.isConnected) {
            // Looks the characteristic up again from the stored GATT's services if it has not been
            // found yet.
            if (mSCharacteristic == null) {
                System.out.println("sendTHData 11111");
                initGattServices(mBluetoothGatt.getServices());
            }
            mSCharacteristic.setValue(sendData);
            // The value set just above is what writeCharacteristic sends.
            return mBluetoothGatt.writeCharacteristic(mSCharacteristic);
        }
        return true;
    }

    /**
     * 处理电流值，返回是否需要按命令回复解析
     *
     * @param characteristic
     */
    @SuppressLint("NewApi")
    protected boolean isReturnElc(BluetoothGattCharacteristic characteristic) {
        // Returns true only when the frame should go to dateToResponse. A null value returns
        // false.
        System.out.println("$$$$$$$$$$$$校验返回结果");
        byte[] msg = characteristic.getValue();
        if (msg != null) {
            String checkReturn = DataFormatUtil.bytes2HexString(msg);

            // A current-reading frame has 9 bytes, with 0x0E first and 0x63, 0x00 in the fourth
            // and fifth places. Bytes 1-2 hold the battery voltage, bytes 5-6 the sequence number
            // and bytes 7-8 the current, each low byte first.
            if (msg.length == 9 && (msg[0] == 0x0E) && (msg[3] == 0x63) && (msg[4] == 0x00)) {
                System.out.println("*返回值*：" + DataFormatUtil.bytes2HexString(msg));

                if (checkReturn.substring(6, 10).equals("6204")) {
                    LogManager.e("!!!!!!!!!!!!!!!!!!!!看看新SDK有木有！！！！！！！！！！！");
                    return false;
                }
                //时间调转
                byte[] timeByte = {msg[6], msg[5]};
                //电流调转
                byte[] rfiByte = {msg[8], msg[7]};
                byte[] vccByte = {msg[2], msg[1]};//电池电压调转
                Integer[] time = DataFormatUtil.byteArray2Int(timeByte);
                Double[] elc = DataFormatUtil.byteArray2Elec(rfiByte);
                Double[] vcc = DataFormatUtil.byteArray2Vcc(vccByte);
                if (elc != null && elc.length > 0) {
                    // The callback fires only when both the current and the sequence conversions
                    // produce a value.
                    if (time != null && time.length > 0) {
                        System.out.println("checkReturn： 电流序号" + time[0] + " " + "电流值" + elc[0]);
                        // The pending request's code is kept, so a command reply that arrives
                        // after an electric frame is still reported.
                        ((Bt4ThCallback) context).bt4ThElec(time[0], elc[0], vcc[0]);
                    }
                }
                // Current frames never reach the command-reply parser, whatever request is
                // pending.
                return false;
            } else {

                System.out.println("checkReturn：返回命为：" + checkReturn);//所有返回值，存到log里面
                // A command word has GET or SET in the fourth byte and a known object code in the
                // fifth, with at least 5 bytes.
                if (isCommandWord(msg)) {
                    System.out.println("command true");
                    return true;
                } else if (checkReturn.startsWith("FF113355EE")) {
                    // For an authorization request, this frame prefix counts as a successful
                    // check. For any other request, returning true makes dateToResponse report a
                    // failure, except when requestCode is 7.
                    if (requestCode == 10) {
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, true);//请求一个命令结束
                        return false;
                    } else {
                        return true;
                    }
                }

                // 数据类请求的返回值按两字节一组从缓存中取出
                byte[] temp = null;
                // Data transfers for codes 4, 12 and 13 can span several notifications. Bytes are
                // queued and taken out in even counts, because each value uses two bytes. With an
                // empty buffer, a 5-byte frame yields 4 bytes and leaves 1 queued; a following
                // 3-byte frame then gives 4 bytes and empties the queue.
                if (requestCode == 4 || requestCode == 13 || requestCode == 12) {

                    if (msg != null) {
                        for (byte b : msg) {
                            elList.add(b);
                        }

                        if (elList.size() >= 2) {
                            int length;
                            if (elList.size() % 2 == 0) {
                                length = elList.size();
                            } else {
                                length = elList.size() - 1;
                            }
                            temp = new byte[length];
                            for (int i = 0; i < temp.length; i++) {
                                temp[i] = elList.removeFirst();
                            }
                        }
                    }
                }
                // Each notification that yields bytes produces its own bt4ThSuccess with the same
                // requestInt, so a long transfer arrives as several partial results.
                if (temp != null) {
                    System.out.println("getData rtn:" + DataFormatUtil.bytes2HexString(temp));
                    if (requestCode == 4) {
                        // The values reported come from the even-length bytes taken from the
                        // buffer.
                        temp = DataFormatUtil.changeHighAndLow(temp);
                        Double[] elecList = DataFormatUtil.byteArray2Elec(temp);
                        System.out.println("getAllData rtn:" + Arrays.toString(elecList));
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, elecList);//请求一个命令结束
                        return false;
                    } else if (requestCode == 12) {
                        // Same conversion as for code 4: swap the byte order of each value, then
                        // convert to current values.
                        temp = DataFormatUtil.changeHighAndLow(temp);
                        Double[] elecList = DataFormatUtil.byteArray2Elec(temp);
                        System.out.println("getNumberDataFromIndex rtn:" + Arrays.toString(elecList));
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, elecList);//请求一个命令结束
                        return false;
                    } else if (requestCode == 13) {
                        temp = DataFormatUtil.changeHighAndLow(temp);
                        Double[] elecList = DataFormatUtil.byteArray2Elec(temp);
                        System.out.println("getAllDataFromIndex rtn:" + Arrays.toString(elecList));
                        ((Bt4ThCallback) context).bt4ThSuccess(requestInt, elecList);//请求一个命令结束
                        return false;
                    }
                }
            }

        } else {
            return false;
        }
        // Frames that are not current readings, command words, error frames or data chunks are
        // ignored.
        return false;
    }


    private boolean isCommandWord(byte[] b) {
        // 第4个字节为GET/SET，第5个字节为命令对象
        if (b != null) {
            // Shorter frames cannot hold both an operation byte and an object byte.
            if (b.length >= 5) {
                if (isGetOrSet(b[3])) {
                    return isCommand(b[4]);
                }
            }
        }
        return false;
    }

    private boolean isGetOrSet(byte b) {
        // Only GET and SET count. Any other operation byte makes the frame a non-command.
        if (b == OPCode.GET.getValue() || b == OPCode.SET.getValue()) {
            return true;
        }
        return false;
    }

    private boolean isCommand(byte b) {
        // Frames whose object code is outside this list are not command replies. For data requests
        // they go to the byte buffer in isReturnElc instead.
        if (b == OBJCode.VOLTAGE.getValue() ||
                b == OBJCode.RECORD.getValue() ||
                b == OBJCode.NDFI.getValue() ||
                b == OBJCode.ADFI.getValue() ||
                b == OBJCode.AC.getValue() ||
                b == OBJCode.AD.getValue() ||
                b == OBJCode.MONITOR.getValue() ||
                b == OBJCode.ADVINTV.getValue() ||
                b == OBJCode.AUTHO.getValue() ||
                b == OBJCode.PW.getValue() ||
                b == OBJCode.CLEINTV.getValue() ||
                b == OBJCode.CLENUM.getValue() ||
                b == OBJCode.NAME.getValue() ||
                b == OBJCode.MAXNUM.getValue() ||
                b == OBJCode.CON_DIS.getValue() ||
                b == OBJCode.SN.getValue() ||
                b == OBJCode.VERSION.getValue() ||
                b == OBJCode.CLET_ID.getValue() ||
                b == OBJCode.GETVOLTAGE.getValue()
                ) {
            return true;
        }
        return false;
    }

    /**
     * 获得返回的ResponseBean
     *
     * @param characteristic
     * @return
     */
    @SuppressLint("NewApi") // 获得返回的ResponseBean
    private ResponseBean dateToResponse(BluetoothGattCharacteristic characteristic) {
        // Splits the frame into a 3-byte event header, an operation byte, an object byte and the
        // remaining data bytes.
        List<Byte> b = new ArrayList<Byte>();
        byte[] rtn = characteristic.getValue();//返回结果
        if (rtn != null) {
            String s = DataFormatUtil.bytes2HexString(rtn);
            // Reports failure and sets the code to 100, so the frame is still parsed but the switch
            // in onCharacteristicChanged reports nothing more.
            if (requestCode != 7 && s.startsWith("FF113355EE")) {//回复命令出错
                ((Bt4ThCallback) context).bt4ThFailure(requestInt);
                System.out.println("requestInt命令被舍弃了：断开了连接" + requestCode);
                requestCode = 100;
            }
            // This switch only logs, except for code 5, which also keeps the raw hex in
            // emitterCode.
            switch (requestCode) {
                case 1://开始监测
                    System.out.println("Bt4Th-startMonitor:" + s);
                    break;
                case 2:// ”STOP”停止监测
                    System.out.println("Bt4Th-stopMonitor:" + s);
                    break;
                case 3:// 获取已经存储的所有的记录数
                    System.out.println("Bt4Th-getAllDataCount:" + s);
                    break;
                case 4:// 获取所有记录的数据
                    System.out.println("Bt4Th-getAllData:" + s);
                    break;
                case 5:// 获取蓝牙设备名称
                    System.out.println("Bt4Th-getName:" + s);
                    emitterCode = s;
                    break;
                case 6:// 获取最大存储条数
                    System.out.println("Bt4Th-getMaxNumber:" + s);
                    break;
                case 7:// ”DISCONN”断开连接
                    System.out.println("Bt4Th-disConnection:" + s);
                    break;
                case 8:// 获取SN号
                    System.out.println("Bt4Th-getSn:" + s);
                    break;
                case 9:// 获得蓝牙设备版本号
                    System.out.println("Bt4Th-getVersion:" + s);
                    break;
                case 10:// 获取/密码检验
                    System.out.println("Bt4Th-doAuthorization:" + s);
                    break;
                case 11:// 获取校验后的记录
                    System.out.println("Bt4Th-getRecord:" + s);
                    break;
                case 12:// (FFD4) 获取某一位开始的存储信息
                    System.out.println("Bt4Th-getNumberDataFromIndex:" + s);
                    break;
                case 13:// (FFD5) 获取从某个位到最新一条的信息
                    System.out.println("Bt4Th-getAllDataFromIndex:" + s);
                    break;
                case 15://设置
                    System.out.println("Bt4Th-setName:" + s);
                    break;
                case 16:
                    // Falls through into default, which does nothing more.
                    System.out.println("Bt4Th-get_voltage:" + s);
                default:
                    break;
            }
            for (int i = 0; i < rtn.length; i++) {
                b.add(rtn[i]);
            }
        }
        // A null value or a frame shorter than 5 bytes has no room for the header and both codes.
        if (b.size() < 5) {
            return null;
        }
        ResponseBean responseBean = new ResponseBean();
        // Each remove(0) shifts the list, so the next reads always take the following byte. A
        // 7-byte frame gives a 3-byte event, the operation byte, the object byte and 2 data bytes.
        byte[] bTemp = new byte[3];
        for (int i = 0; i < bTemp.length; i++) {
            bTemp[i] = b.remove(0);
        }
        responseBean.setEvent(bTemp);
        // OPCode.valueOf and OBJCode.valueOf turn the raw bytes into enum values.
        responseBean.setOpCode(OPCode.valueOf(b.remove(0)));
        responseBean.setObjCode(OBJCode.valueOf(b.remove(0)));
        // Unboxes the bytes left after the header into the primitive array stored as the data.
        Byte[] bs = b.toArray(new Byte[0]);
        byte[] temp = new byte[bs.length];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = bs[i];
        }
        responseBean.setData(temp);
        return responseBean;
    }


}
