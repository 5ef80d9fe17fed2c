/*
 * Runs a bound Android service that keeps one BLE GATT connection to a single device, subscribes
 * to notifications on one characteristic and sends a queued RequestBean over it. createConnect
 * stores the request and address, then either sends at once when already connected or starts
 * connectGatt. mGattCallback then drives discovery, initGattServices enables notifications, and
 * onDescriptorWrite hands the request to success, which writes its bytes. Replies arrive in
 * onCharacteristicChanged, where checkReturn and getReturnData decode them according to the static
 * requestCode set by the last success call. Parsed values are printed to standard output rather
 * than returned, and connection progress is tracked in mConnectionState, which every entry point
 * consults.
 */
package so.ttq.dybg.ble.impl;

import android.app.IntentService;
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
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import so.ttq.dybg.ble.ConnectCallBack;
import so.ttq.dybg.ble.ITh4Connect;
import so.ttq.dybg.ble.bean.RequestBean;
import so.ttq.dybg.ble.bean.ResponseBean;
import so.ttq.dybg.ble.bean.THStatus;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;
import so.ttq.dybg.ble.util.DataFormatUtil;
import so.ttq.dybg.ble.util.ResponseAnalysis;

/**
 * Acts as its own ConnectCallBack: the GATT callback calls success on this instance once the
 * notification subscription is written, or directly when a connection already exists.
 */
public class BluetoothLeService extends IntentService implements ITh4Connect,ConnectCallBack {

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Assigned by connectGatt in createConnect and set back to null by close and by the disconnect
     * callback; the callbacks and sendTHData dereference this field rather than their gatt
     * argument.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Last address given to createConnect; sendRequest reconnects to this address, so
     * createConnect must have run with a real address first.
     */
    public String mBluetoothDeviceAddress;
    private BluetoothDevice blueToothDevice;
    /**
     * Set true after a successful service discovery and false when discovery cannot start or
     * fails.
     */
    private boolean  isSendCommandReady = false;

    public BluetoothDevice getBlueToothDevice() {
        return blueToothDevice;
    }

    public void setBlueToothDevice(BluetoothDevice blueToothDevice) {
        this.blueToothDevice = blueToothDevice;
    }

    /**
     * IntentService requires a worker-thread name; onHandleIntent does nothing, so all work
     * arrives through the binder and GATT callbacks.
     */
    public BluetoothLeService() {
        super("");
    }

    //连接蓝牙时需要用到的
    ConnectCallBack mCallBack;
    /**
     * The request waiting to be sent; createConnect overwrites it on every call, and it is sent
     * after the descriptor write, or at once when already connected.
     */
    RequestBean  mRequest;

    /**
     *  蓝牙连接状态
     */
    public enum connectionStateEnum{isNull,isConnecting,isConnected,isDisconnecting}
    /**
     * Moves isNull to isConnecting in createConnect, to isConnected in the connect callback, and
     * back to isNull on disconnect or close; isDisconnecting is not assigned anywhere in this
     * class.
     */
    public  connectionStateEnum mConnectionState = connectionStateEnum.isNull;


    /** 指令返回的广播 **/
    public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED ="com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    /**
     * Compared with String.equals against UUID.toString(), which yields lowercase hex, so this
     * constant must stay lowercase to match.
     */
    public final static String THStringUUID="0000ffb2-0000-1000-8000-00805f9b34fb" ;

    // 记录指令码，用于返回数据判断
    private static int requestCode;
    /**
     * Static and set only in success from the current request; both callbacks use requestCode to
     * choose how a notification is decoded, so a reply is read as the type of the most recent
     * request.
     */
    private static int requestInt;

    @Override
    protected void onHandleIntent(Intent intnent) {


    }

    // Various callback methods defined by the BLE API.
    protected final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // The status argument is not consulted; only newState decides the branch.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            System.out.println("BluetoothGattCallback onConnectionStateChange   "+newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(ACTION_GATT_CONNECTED);
                mConnectionState = connectionStateEnum.isConnected;
                // Attempts to discover services after successful connection.
                if (mBluetoothGatt.discoverServices()){
                    System.out.println(" BluetoothGattCallback Attempting to start service discovery:");
                }else {
                    isSendCommandReady = false;
                    System.out.println("BluetoothGattCallback Attempting to start service discovery:not success");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
                mConnectionState = connectionStateEnum.isNull;
                // Closing here and nulling the field lets the next createConnect, which now sees
                // isNull, open a fresh GATT client.
                gatt.close();
                mBluetoothGatt = null;
                System.out.println("BluetoothGattCallback Disconnected from GATT server.");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            System.out.println("BluetoothGattCallback onServicesDiscovered "+status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
                // 发现完成了，
                  initGattServices(mBluetoothGatt.getServices());
                  // initGattServices has already started the descriptor write by this point, so
                  // the request may go out before this flag is set.
                  isSendCommandReady=true;
            } else {
                fail("连接失败");
                isSendCommandReady = false;
                System.out.println("BluetoothGattCallback onServicesDiscovered received:" + status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic,int status){
            System.out.println("BluetoothGattCallback onCharacteristicWrite");
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            System.out.println("BluetoothGattCallback onCharacteristicRead");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                System.out.println("onCharacteristicRead"+characteristic.getUuid().toString());
            }
        }
        // Fires after the notification descriptor write started in initGattServices; this is the
        // normal point where a request queued during connection is first sent.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor characteristic, int status) {
            System.out.println("onDescriptorWrite  "+characteristic.getUuid().toString()+" "+status);
            if (mRequest != null){
                success(mSCharacteristic,mBluetoothGatt,mRequest);
            }
        }
        // checkReturn returns true only for a command frame or one starting with the FF113355EE
        // prefix; everything else is handled inside checkReturn and ends here.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic) {
            System.out.println("BluetoothGattCallback onCharacteristicChanged");
            if (checkReturn(characteristic)) {
                ResponseBean bean = getReturnData(characteristic);
                if (bean != null) {
                    // Each case decodes the bean with the opcode and object code that match the
                    // request kind in its log label; an unknown requestCode leaves the bean
                    // unused.
                    switch (requestCode) {
                        case 1: {
                            System.out.println("Bt4Th-startMonitor:" + bean);
                            Boolean rtn = ResponseAnalysis.booleanAnalysis( bean,OPCode.SET, OBJCode.MONITOR);
                            System.out.println("Bt4Th-startMonitor:" + rtn);
                        }
                        break;
                        case 2: {
                            System.out.println("Bt4Th-stopMonitor:" + bean);
                            Boolean rtn = ResponseAnalysis.booleanAnalysis(bean, OPCode.SET, OBJCode.MONITOR);
                            System.out.println("Bt4Th-stopMonitor:" + rtn);
                        }
                        break;
                        case 4: {
                            System.out.println("Bt4Th-getAllData:" + bean);
                            Boolean rtn = ResponseAnalysis.booleanAnalysis(bean, OPCode.GET, OBJCode.AD);
                            System.out.println("Bt4Th-getAllData:" + rtn.toString());
                        }
                        break;
                        case 3: {
                            System.out.println("Bt4Th-getAllDataCount:" + bean);
                            Integer[] value = ResponseAnalysis.intAnalysis(bean, OPCode.GET, OBJCode.AC);
                            // A null analysis result gives a null count; otherwise the first
                            // element is taken.
                            Integer count = (value == null) ? null : (value[0]);
                            System.out.println("Bt4Th-getAllDataCount:" + count);
                        }
                        break;
                        case 6: {
                            System.out.println("Bt4Th-getMaxNumber:" + bean);
                            Integer[] value = ResponseAnalysis.intAnalysis(bean, OPCode.GET, OBJCode.MAXNUM);
                            Integer count = (value == null) ? null : (value[0]);
                            System.out.println("Bt4Th-getMaxNumber:" + count);
                        }
                        break;
                        case 7: {
                            System.out.println("Bt4Th-disConnection:" + bean);
                            Boolean rtn = ResponseAnalysis.booleanAnalysis( bean, OPCode.SET, OBJCode.CON_DIS);
                            System.out.println("Bt4Th-disConnection:" + rtn);
                            // After the disconnection reply, this asks the stack to drop the link;
                            // the DISCONNECTED callback then closes the client and resets the
                            // state.
                            disconnect();
                        }
                        break;
                        case 8: {
                            System.out.println("Bt4Th-getSn:" + bean);
                            String sn = ResponseAnalysis.stringASCIIAnalysis(bean, OPCode.GET, OBJCode.SN);
                            System.out.println("Bt4Th-getSn:" + sn);
                        }
                        break;
                        case 5: {
                            System.out.println("Bt4Th-getName:" + bean);
                            String name = ResponseAnalysis.stringASCIIAnalysis(bean, OPCode.GET, OBJCode.NAME);
                            System.out.println("Bt4Th-getName:" + name);
                        }
                        break;
                        case 11: {
                            System.out.println("Bt4Th-getRecord:" + bean);
                            THStatus[] rtn = ResponseAnalysis.statusAnalysis(bean, OPCode.GET, OBJCode.RECORD);
                            System.out.println("Bt4Th-getRecord:" + rtn);
                        }
                        break;
                        case 13: {
                            System.out.println("Bt4Th-getAllDataFromIndex:" + bean);
                            Double[] elec = ResponseAnalysis.electricAnalysis(bean, OPCode.GET, OBJCode.ADFI);
                            System.out.println("Bt4Th-getAllDataFromIndex:" + Arrays.toString(elec));
                        }
                        break;
                        case 12: {
                            System.out.println("Bt4Th-getNumberDataFromIndex:" + bean);
                            Double[] elec = ResponseAnalysis.electricAnalysis(bean, OPCode.GET, OBJCode.NDFI);
                            System.out.println("Bt4Th-getNumberDataFromIndex:" + Arrays.toString(elec));
                        }
                        break;
                        case 9: {
                            System.out.println("Bt4Th-getVersion:" + bean);
                            String  version = ResponseAnalysis.stringASCIIAnalysis(bean, OPCode.GET, OBJCode.VERSION);
                            System.out.println("Bt4Th-getVersion:" + version);
                        }
                        break;
                        case 10:{
                            System.out.println("Bt4Th-doAuthorization: 1 "+bean);
                            Boolean rtn = ResponseAnalysis.booleanAnalysis( bean, OPCode.GET, OBJCode.AUTHO);
                            System.out.println("Bt4Th-doAuthorization: 2 "+rtn);
                        }
                        break;
                    }
                }
            }
        }
    };



    /**
     * Returned from onBind; clients call LocalBinder.getService to reach this instance directly.
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * Must succeed before createConnect, which returns false while mBluetoothAdapter is null. The
     * manager is cached, but the adapter is fetched again on every call.
     */
    public boolean initialize() {
        System.out.println("IBtConnectionImpl initialize"+mBluetoothManager);
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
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




    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * 发送蓝牙请求
     */
    @Override
    public boolean sendRequest(RequestBean request) {
        System.out.println("mBluetoothAdapter: "+mBluetoothAdapter+" mBluetoothGatt: "+mBluetoothGatt+" Address: "+mBluetoothDeviceAddress+" request: "+request);
        createConnect(mBluetoothDeviceAddress,mCallBack,request);
        return  false;
    }

    /**
     * 开启蓝牙连接
     * @param address 目标蓝牙地址
     * @param callBack 请求回调
     * @param request 蓝牙指令
     * @return 是立即收到返回值
     */
    @Override
    public boolean createConnect(String address, ConnectCallBack callBack,RequestBean request) {
        // Returns true only on the already-connected path; every other path returns false,
        // including a connection that has started, since its result comes through mGattCallback.
        try {
            mRequest =  request;
            mBluetoothDeviceAddress = address;
            System.out.println("createConnect  address:"+address+" mBluetoothGatt: "+mBluetoothGatt+" mBluetoothAdapter: "+mBluetoothAdapter);
            if (mBluetoothAdapter == null || address == null) {
                System.out.println("IBtConnectionImpl connect BluetoothAdapter not initialized or unspecified address.");
                return false;
            }
            if(!mBluetoothAdapter.isEnabled()){
                mBluetoothAdapter.enable();
            }
            // getRemoteDevice throws IllegalArgumentException for a malformed address, which the
            // catch below turns into a false return.
            blueToothDevice = mBluetoothAdapter.getRemoteDevice(address);
            if (blueToothDevice == null) {
                System.out.println("IBtConnectionImpl Device not found.  Unable to connect.");
                return false;
            }

            // mRequest was already replaced above, so while a connection is in progress the newest
            // request is the one sent once the subscription is written.
            if(mConnectionState == connectionStateEnum.isConnecting){
                System.out.println("IBtConnectionImpl createConnect 正在连接设备..........");
                return false;
            }
            if (mConnectionState == connectionStateEnum.isConnected){
                System.out.println("IBtConnectionImpl createConnect 已经连接成功..........");
                // Sends immediately through the cached characteristic, with no new discovery.
                success(mSCharacteristic,mBluetoothGatt,mRequest);
                return true ;
            }

            // Checking isNull and switching to isConnecting under one lock keeps two callers
            // inside this block from both calling connectGatt.
            synchronized (this) {
                if (mConnectionState == connectionStateEnum.isNull){
                    mConnectionState = connectionStateEnum.isConnecting;
                    System.out.println("开始连接设备..........");
                    // autoConnect is false, so this is a direct connection attempt; its outcome
                    // arrives in onConnectionStateChange.
                    mBluetoothGatt = blueToothDevice.connectGatt(this, false, mGattCallback);
                    return false;
                }
            }
            // Reached only when the state is isDisconnecting; it marks isConnecting without
            // starting a connection.
            System.out.println("IBtConnectionImpl Trying to create a new connection.");
            mConnectionState = connectionStateEnum.isConnecting;
            return false ;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean closeConnect() {
        close();
        return false;
    }

    /**
     * Releases the client at once instead of waiting for a disconnect callback, so the state is
     * reset here directly.
     */
    public void close() {
        System.out.println("IBtConnectionImpl close");
        // Releases the GATT client and returns mConnectionState to isNull.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mConnectionState = connectionStateEnum.isNull;
    }

    /**
     * Only requests the disconnect; state cleanup happens when onConnectionStateChange reports
     * STATE_DISCONNECTED.
     */
    public void disconnect() {
        System.out.println("IBtConnectionImpl disconnect mBluetoothAdapter: "+mBluetoothAdapter+" mBluetoothGatt: "+mBluetoothGatt);
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            System.out.println("IBtConnectionImpl BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.disconnect();
    }

    private void broadcastUpdate(final String action) {
        sendBroadcast(new Intent(action));
    }

    /**
     * Set by initGattServices; neither close nor the disconnect callback clears it, and sendTHData
     * looks it up again only while it is null.
     */
    private BluetoothGattCharacteristic mSCharacteristic;

    // 特征列表
    private void initGattServices(List<BluetoothGattService> gattServices) {
        // 遍历得到所有的服务
        if(gattServices != null){
            // Stops at the first characteristic whose UUID equals THStringUUID and skips all later
            // services.
            for(BluetoothGattService gattService:gattServices){
               String serviceString =  gattService.getUuid().toString();
               // 拿到服务的所有特征
                List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics){
                    String characteristicUUID = characteristic.getUuid().toString();
                    if (characteristicUUID.equals(THStringUUID)){
                        // 获取接受数据的特征
                         mSCharacteristic = characteristic;

                        // 订阅特征
                        mBluetoothGatt.setCharacteristicNotification(mSCharacteristic,true);
                        // The first descriptor of the characteristic receives the
                        // enable-notification value.
                        BluetoothGattDescriptor descriptorFsh = mSCharacteristic.getDescriptors().get(0);
                        descriptorFsh.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                        boolean descriptorWriteStarted = mBluetoothGatt.writeDescriptor(descriptorFsh);
                        System.out.println("#####################");
                        //  可以发送数据了
                        // When the descriptor write started, mRequest goes out from onDescriptorWrite.
                        if (mRequest != null && !descriptorWriteStarted){
                            // When the descriptor write could not start, no onDescriptorWrite
                            // follows, so the request is sent from here instead.
                            success(characteristic,mBluetoothGatt,mRequest);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * 发送数据
     * @param sendData      需要发送的数据
     */
    private   boolean sendTHData(byte[] sendData){
        // Returns true only when writeCharacteristic accepted the write, which does not mean the
        // device has replied; it returns false when not connected or when the characteristic is
        // not yet known.
        boolean result;
        if (mConnectionState == connectionStateEnum.isConnected){
            if(mSCharacteristic ==null ){
                // initGattServices also resubscribes to notifications and, when mRequest is set,
                // sends it through success() once the subscription is written.
                initGattServices(mBluetoothGatt.getServices());
                // Returns false even though initGattServices may still send mRequest later through
                // onDescriptorWrite.
                return false;
            }
            mSCharacteristic.setValue(sendData);
            result = mBluetoothGatt.writeCharacteristic(mSCharacteristic);
        }else {
            result =  false;
        }
        return result;
    }

    /*-
     * 处理返回的数据
     * */
    protected static LinkedList<Byte> elList = new LinkedList<>();;
    /**
     * A true result tells onCharacteristicChanged to parse the frame as a ResponseBean. The checks
     * run in order: command frame, raw version or record reply, the FF113355EE prefix, buffered
     * data for requests 4, 12 and 13, then 9-byte index frames.
     */
    protected boolean checkReturn(BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        if(data==null){
            return false;
        }
        String hexString = DataFormatUtil.bytes2HexString(data);
        System.out.println("checkReturn：返回命为：" + hexString);
        // 返回有效值为命令
        if (isCommandWord(data)) {
            System.out.println("command true");
            return true;
        }

        // 当前查版本和读档情况，
        switch (requestCode) {
            // For requests 9 and 11, any non-command notification is decoded from raw bytes and
            // returns false, so no ResponseBean is built.
            case 9: {
                System.out.println("Bt4Th-getVersion:" + hexString);
                String version = ResponseAnalysis.stringASCIIAnalysis(data);
                System.out.println("Bt4Th-getVersion rtn:" + version);

                return false;
            }
            case 11: {
                System.out.println("Bt4Th-getRecord:" + hexString);
                THStatus[] rtn = ResponseAnalysis.statusAnalysis(data);
                System.out.println("Bt4Th-getRecord rtn:" + Arrays.toString(rtn));

                return false;
            }
        }

        // 返回数据为电量数据,返回的数据太长，只能分成多次分批返回
        if (hexString.startsWith("FF113355EE")) {
            // Such frames go on to getReturnData, which also logs a dropped command when
            // requestCode is not 7.
            return true;
        }

        byte[] allDateByte = null;
        // 所有命令返回的数据
        if (requestCode == 4 || requestCode == 13 || requestCode == 12) {
            if (data != null) {
                // 把电流电量数据放入指定的list之中，高低位互换后转化为电流电量数据，
                for (byte eachItem : data) {
                    elList.add(eachItem);
                }
                // 开始转化
                if (elList.size() >= 2) {
                    int length;
                    if (elList.size() % 2 == 0) {
                        length = elList.size();
                    } else {
                        length = elList.size() - 1;
                    }
                    allDateByte = new byte[length];
                    for (int i = 0; i < allDateByte.length; i++) {
                        allDateByte[i] = elList.removeFirst();
                    }

                } else {
                    // With fewer than 2 bytes buffered nothing is converted and the bytes wait for
                    // the next notification.
                    allDateByte = null;
                }
            }
        }

        if (allDateByte != null) {

            String byteString1 = DataFormatUtil.bytes2HexString(allDateByte);
            System.out.println("getData rtn:" + byteString1);

            // Each data request logs its converted values and returns false, so the 9-byte check
            // below runs only for other requests or when nothing was converted.
            if (requestCode == 4) {
                Double[] elecs = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(allDateByte));
                System.out.println("getAllData rtn:" + Arrays.toString(elecs));
                return false;
            } else if (requestCode == 12) {
                Double[] elecs = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(allDateByte));
                System.out.println("getNumberDataFromIndex rtn:" + Arrays.toString(elecs));
                return false;
            } else if (requestCode == 13) {
                Double[] elecs = DataFormatUtil.byteArray2Elec(DataFormatUtil.changeHighAndLow(allDateByte));
                System.out.println("getAllDataFromIndex rtn:" + Arrays.toString(elecs));
                return false;
            }
        }

        // 解析每一个返回的电流序号与电流值的字节
        if (data.length == 9) {
            byte[] numberBytes = new byte[2];
            numberBytes[0] = data[6];
            numberBytes[1] = data[5];

            byte[] electricByte = new byte[2];
            electricByte[0] = data[8];
            electricByte[1] = data[7];

            Integer[] index = DataFormatUtil.byteArray2Int(numberBytes);
            Double[] electricVal = DataFormatUtil.byteArray2Elec(electricByte);
            if (electricVal != null && electricVal.length > 0 && index != null && index.length > 0) {
                System.out.println("checkReturn： 电流序号" + index[0] + " 电流值" + electricVal[0]);
            }
        }

        return false;
    }

    /**
     * 判断返回的一组数据是否是一条命令字
     */
    private boolean isCommandWord(byte[] commandByte) {
        // 分别判断第四、第五位是否是GET\SET 和命令，如果是则返回true
        if (commandByte != null && commandByte.length >= 5) {
            // Matches the frame layout used by getReturnData: three header bytes, then the opcode
            // at index 3 and the object code at index 4.
            return isGetOrSet(commandByte[3]) && isCommand(commandByte[4]);
        } else {
            return false;
        }
    }

    /**
     * 简单判断字节b是否是 GET\SET
     */
    private boolean isGetOrSet(byte b) {
        return (b == OPCode.GET.getValue() || b == OPCode.SET.getValue());
    }

    /**
     * 简单判断字节时候是命令字
     */
    private boolean isCommand(byte b) {
        // An object code missing from this list makes a reply fall through to the raw handling in
        // checkReturn, so each new OBJCode that replies with a command frame must be added here.
        return b == OBJCode.VOLTAGE.getValue()
                || b == OBJCode.RECORD.getValue()
                || b == OBJCode.NDFI.getValue()
                || b == OBJCode.ADFI.getValue()
                || b == OBJCode.AC.getValue()
                || b == OBJCode.AD.getValue()
                || b == OBJCode.MONITOR.getValue()
                || b == OBJCode.ADVINTV.getValue()
                || b == OBJCode.AUTHO.getValue()
                || b == OBJCode.PW.getValue()
                || b == OBJCode.CLEINTV.getValue()
                || b == OBJCode.CLENUM.getValue()
                || b == OBJCode.NAME.getValue()
                || b == OBJCode.MAXNUM.getValue()
                || b == OBJCode.CON_DIS.getValue()
                || b == OBJCode.SN.getValue()
                || b == OBJCode.VERSION.getValue()
                || b == OBJCode.CLET_ID.getValue();
    }

    /**
     * 把返回的字节数组解析成ResponseBean
     * @param characteristic 返回的特征值
     * @return ResponseBean
     */
    private ResponseBean getReturnData(BluetoothGattCharacteristic characteristic) {
        // 首先需要去掉前面的3个字节
        List<Byte> data = new ArrayList<>();

        // Splits a frame into three event bytes, an opcode byte, an object-code byte and the rest
        // as data. A 7-byte frame gives 3 event bytes, one opcode, one object code and 2 data
        // bytes; fewer than 5 bytes yields null.
        byte[] byteData1 = characteristic.getValue();

        if (byteData1 != null){
            String string1 = DataFormatUtil.bytes2HexString(byteData1);
            // This only logs; the frame is still parsed below.
            if (requestCode!=7 && string1.startsWith("FF113355EE")){
                System.out.println("requestInt命令被舍弃了：断开了连接"+ requestInt);
            }

            // Logs the raw hex under the label of the pending request and does not change the
            // parse.
            switch (requestCode) {
              case 10:{
                  System.out.println("Bt4Th-doAuthorization: 3 "+string1);
              }
              break;
              case 1: {
                  System.out.println("Bt4Th-startMonitor:" + string1);

              }
              break;
              case 2: {
                  System.out.println("Bt4Th-stopMonitor:" + string1);

              }
              break;
              case 4: {
                  System.out.println("Bt4Th-getAllData:" + string1);

              }
              break;
              case 3: {
                  System.out.println("Bt4Th-getAllDataCount:" + string1);

              }
              break;
              case 5: {
                  System.out.println("Bt4Th-getName:" + string1);

              }
              break;
              case 6: {
                  System.out.println("Bt4Th-getMaxNumber:" + string1);

              }
              break;
              case 7: {
                  System.out.println("Bt4Th-disConnection:" + string1);

              }
              break;
              case 13: {
                  System.out.println("Bt4Th-getAllDataFromIndex:" + string1);
                  System.out.println("Bt4Th-getAllDataCount:" + string1);
              }
              break;
              case 11 :{
                  System.out.println("Bt4Th-getRecord:" + string1);

              }
              break;
              case 8: {
                  System.out.println("Bt4Th-getSn:" + string1);

              }
              break;
              case 9: {
                  System.out.println("Bt4Th-getVersion:" + string1);

              }
              break;
              case 12:{

                  System.out.println("Bt4Th-getNumberDataFromIndex:" + string1);
              }
               break;
            default:{}

           }

            // 把所有的字节添加到data列表之中。方便以后解析
            for (int i = 0; i < byteData1.length; i++) {
                data.add(byteData1[i]);
            }
        }

        // 判断是否包含返回命令
        if(data.size()<5){
            //返回数据有误
            return null;
        }

        ResponseBean response = new ResponseBean();
        // 前3字节为返回状态机器数据长度
        byte[] byte1 = new byte[3];
        for (int i = 0; i < byte1.length; i++) {
            byte1[i] = data.remove(0);
        }
        response.setEvent(byte1);

        // OPCODE
        Byte ob1 = data.remove(0);
        OPCode opcode = OPCode.valueOf(ob1);
        response.setOpCode(opcode);

        // ObjCODE
        Byte ob2 = data.remove(0);
        response.setObjCode(OBJCode.valueOf(ob2));

        // DATA 数据
        Byte[] byte2 = new Byte[data.size()];
        data.toArray(byte2);
        byte[] rtnData = new byte[byte2.length];
        for (int i = 0; i < byte2.length; i++) {
            rtnData[i] = byte2[i];
        }

        response.setData(rtnData);
        return response;
    }


    @Override
    public void success(BluetoothGattCharacteristic mSCharacteristic, BluetoothGatt mBluetoothGatt, RequestBean request) {
        requestCode = request.getRequestCode();
        requestInt = request.getRequest();
        // Clears leftover bytes from an earlier data request so they do not mix into this reply.
        elList.clear();

        byte[] bty = request.toTrancation();
        System.out.println("success "+ DataFormatUtil.bytes2HexString(bty));
        if ( sendTHData(bty)){
            System.out.println("IBtConnectionImpl 命令数据发送成功");
        }else {
            System.out.println("IBtConnectionImpl 发送数据失败");
        }
        // Printed whether or not the write was accepted.
        System.out.println("连接成功......");
    }

    @Override
    public void fail(String failReason) {
        // Only prints a fixed message; the reason text is not used.
        System.out.println("......连接失败");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding closes the GATT client, so a later request must go through createConnect and a
        // new connection.
        close();
        return super.onUnbind(intent);
    }

}
