/*
 * Queues outgoing BLE command frames, sends them one at a time through a remote IBluetoothService,
 * and decodes the frames that come back through the Binder callback. Public command methods tag a
 * request, then addRequest appends it and posts MSG_REQUEST_NEXT. The handler runs doRequest(),
 * which sends the queue head with callBleApi(7, ...). Each onCallback clears the in-flight slot,
 * classifies the frame with isValid, parses it with dataToResponse, reports it through
 * mDataWorkCallback, and posts the next send. The static requestCode and requestInt fields carry
 * the in-flight request's identity from the send step to the parsing step.
 */
package so.ttq.dybg.bleServicePkg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import so.ttq.IBluetoothCallback;
import so.ttq.IBluetoothService;
import so.ttq.dybg.ble.bean.RequestBean;
import so.ttq.dybg.ble.bean.ResponseBean;
import so.ttq.dybg.ble.bean.THStatus;
import so.ttq.dybg.ble.constants.Command;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;
import so.ttq.dybg.ble.util.DataFormatUtil;
import so.ttq.dybg.ble.util.ResponseAnalysis;
import so.ttq.utils.OtherUtil;

/**
 * Serialises BLE requests: requests wait in mRequestList and only one is in flight at a time. The
 * next one is sent only after mCurrentRequest is cleared (by onCallback, or when sending fails)
 * and MSG_REQUEST_NEXT is scheduled.
 */
public class DataWorker extends IBluetoothCallback.Stub implements Handler.Callback{
    /**
     * The request sent and not yet answered, or null when nothing is in flight. doRequest() sends
     * nothing while this is set, so an answer or a failed send must clear it or the queue stalls.
     */
    RequestBean mCurrentRequest;
    public CalService.DataWorkCallback mDataWorkCallback;
    IBluetoothService mIBluetoothService;
    /**
     * Bound to the Looper of the constructing thread, so that thread must have a Looper.
     * handleMessage, and with it every send, runs on that thread.
     */
    Handler mHandler = new Handler(Looper.myLooper(), this);
    /**
     * A FIFO of pending requests. Only doRequest() removes from it, always from index 0.
     */
    List<RequestBean> mRequestList = new LinkedList<>();
    public boolean isConnected;
    private static final int MSG_REQUEST_NEXT = 1;

    /**
     * Every remote call in this class returns early until this service is set. Requests added
     * before then stay queued and go out on a later MSG_REQUEST_NEXT.
     */
    public void setRequestWorker(IBluetoothService iBluetoothService){
        this.mIBluetoothService = iBluetoothService;
    }

    public void setDataWorkCallback(CalService.DataWorkCallback dataWorkCallback) {
        this.mDataWorkCallback = dataWorkCallback;
    }

    /**
     * Asks the remote service to connect by passing the address under "connect_address" with API
     * code 1. A RemoteException is only printed. The result arrives later as onCallback code 10.
     */
    public void connect(String address){
        LogManager.e("dataworker connect " + address+",mIbluetoothService="+ mIBluetoothService);
        if(mIBluetoothService ==null)return;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("connect_address",address);
            mIBluetoothService.callBleApi(1, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each command helper stamps a shared Command constant with a number and enqueues it.
     * doRequest() later reads that number back through getRequest() into requestInt, and
     * requestInt is the first argument of every onSucess/onFail for the answer.
     */
    public void doAuth(){
        Command.AUTHO.setRequest(257);
        doRequest(Command.AUTHO);
    }

    public void getVersion(){
        Command.GET_VERSION.setRequest(258);
        doRequest(Command.GET_VERSION);
    }

    public void getMonitorStatus(){
        Command.MONITOR_STATUS.setRequest(260);
        doRequest(Command.MONITOR_STATUS);
    }

    public void getDataCount(){
        Command.AC.setRequest(259);
        doRequest(Command.AC);
    }

    public void startMonitor(){
        Command.MONITOR_START.setRequest(261);
        doRequest(Command.MONITOR_START);
    }

    public void stopMonitor(){
        Command.MONITOR_STOP.setRequest(262);
        doRequest(Command.MONITOR_STOP);
    }

    /**
     * Unlike the other helpers, this builds a fresh RequestBean each time, carrying fromIndex as
     * word bytes plus the values 13 and 263. Case 13 in isValid is one of the request codes whose
     * replies are buffered as a raw byte stream.
     */
    public void getAllDataFromIndex(int fromIndex){
        RequestBean request = new RequestBean(OPCode.GET, OBJCode.ADFI, DataFormatUtil.int2WordBytesAndLow(fromIndex),13, 263);
        doRequest(request);
    }

    public void getVolt() {
        Command.GET_VOLTAGE.setRequest(264);
        doRequest(Command.GET_VOLTAGE);
    }

    public void disconnect(){
        Command.CON_DIS.setRequest(265);
        doRequest(Command.CON_DIS);
    }

    /**
     * Sends API code 3 with an empty Bundle. Unlike doRequest(), it bypasses the queue.
     */
    public void close(){
        if(mIBluetoothService ==null)return;
        try {
            Bundle bundle = new Bundle();
            mIBluetoothService.callBleApi(3, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends API code 8 with a null Bundle, also outside the queue.
     */
    public void exit(){
        if(mIBluetoothService ==null)return;
        try {
            mIBluetoothService.callBleApi(8, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null request is dropped silently.
     */
    public void doRequest(RequestBean request) {
        if(request==null)return;
        addRequest(request);
    }

    /**
     * Every add posts its own delayed MSG_REQUEST_NEXT, so several adds leave several messages
     * pending. The extra messages are harmless because doRequest() returns while a request is in
     * flight.
     */
    public void addRequest(RequestBean requestBean) {
        LogManager.e("addRequest");
        this.mRequestList.add(requestBean);
        this.nextRequest(200l);
    }

    /**
     * Static, so it is shared by all DataWorker instances. It is set from the sent request's
     * getRequestCode() and selects the parsing branch in isValid, dataToResponse and onCallback.
     * isValid and dataToResponse overwrite it with 100, which matches none of those switch cases.
     */
    private static int requestCode;
    /**
     * The caller-facing number of the in-flight request. It is passed to onSucess/onFail when the
     * reply arrives, even after mCurrentRequest has been cleared.
     */
    private static int requestInt;
    /**
     * Posts MSG_REQUEST_NEXT after the given delay in milliseconds. The actual send happens in
     * handleMessage on mHandler's thread.
     */
    public void nextRequest(long millis){
        this.mHandler.sendEmptyMessageDelayed(MSG_REQUEST_NEXT,millis);

    }

    /**
     * Sends the head of the queue only when nothing is in flight. mCurrentRequest is set before
     * the remote call and is cleared in onCallback, or here if the remote call fails.
     */
    public void doRequest() {
        LogManager.e("doRequest");
        // One request at a time: a pending answer blocks further sends.
        if(this.mCurrentRequest!=null)return;
        if(this.mIBluetoothService ==null)return;

        if(!OtherUtil.isEmpty(this.mRequestList)){
            // Takes the oldest request first. Once removed, it is not put back, even if the remote
            // call fails below.
            RequestBean requestBean = this.mRequestList.remove(0);
            this.mCurrentRequest = requestBean;
            requestCode = this.mCurrentRequest.getRequestCode();
            requestInt = this.mCurrentRequest.getRequest();
            // Discards any stream bytes left over from the previous request, so the buffering in
            // isValid starts empty for each new request.
            CalService.elList.clear();
            try {
                byte[] bytes = this.mCurrentRequest.toTrancation();
                Bundle bundle = new Bundle();
                bundle.putByteArray("request_data",bytes);
                mDataWorkCallback.e("REQUEST>>>>>:"+DataFormatUtil.bytes2HexString(bytes));
                this.mIBluetoothService.callBleApi(7,bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
                // The remote call failed, so the slot is freed and a retry of the queue (not of
                // this request) is scheduled. Without this the queue would stay blocked forever.
                this.mCurrentRequest = null;
                this.nextRequest(200);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        if(what == MSG_REQUEST_NEXT){
            this.doRequest();
        }

        return true;
    }

    @Override
    public void onCallback(int callbackCode, Bundle bundle) {
        LogManager.e("callback code="+callbackCode);
        // The slot is freed on every callback, including status changes and each partial frame of
        // a streamed reply. The next queued request may therefore go out while a stream is still
        // arriving.
        this.mCurrentRequest = null;
        // With no callback set, this returns before the nextRequest at the end, so this callback
        // schedules no further send.
        if(mDataWorkCallback==null)return;
        switch (callbackCode){
            case 12:
                if(bundle!=null){
                    Log.d("DataWorker", "蓝牙接收数据+1");
                    byte[] byteArray = bundle.getByteArray("receive_data");
                    mDataWorkCallback.e("*RESPONSE<<<<<<*："+DataFormatUtil.bytes2HexString(byteArray));
                    // isValid returns true only for frames meant to be parsed as a ResponseBean
                    // here. Streamed data, the special nine-byte frame and the authorisation
                    // notice are consumed inside isValid itself.
                    boolean valid = isValid(byteArray);
                    if(valid){
                        ResponseBean responseBean = dataToResponse(byteArray);
                        if(responseBean==null){
                            this.mDataWorkCallback.onFail(requestInt);
                            // This break leaves the outer case 12, so control still reaches
                            // nextRequest at the end.
                            break;
                        }

                        // Dispatches on requestCode as set in doRequest(), or on 100 after isValid
                        // or dataToResponse reset it, in which case no branch runs. Each branch
                        // asks ResponseAnalysis to check the frame against the expected
                        // OPCode/OBJCode pair and convert its data.
                        switch (requestCode){
                            case 10:
                                System.out.println("Bt4Th-doAuthorization:"+responseBean);
                                Boolean authorization = ResponseAnalysis.booleanAnalysis(responseBean,OPCode.GET, OBJCode.AUTHO);
                                System.out.println("Bt4Th-doAuthorization:"+authorization);
                                this.mDataWorkCallback.onSucess(requestInt,authorization);
                                break;
                            case 4:
                                System.out.println("Bt4Th-getAllData:"+responseBean);
                                Boolean allData =  ResponseAnalysis.booleanAnalysis(responseBean,OPCode.GET, OBJCode.AD);
                                System.out.println("Bt4Th-getAllData:"+allData.toString());
                                this.mDataWorkCallback.onSucess(requestInt,allData);
                                break;
                            case 12:
                                System.out.println("Bt4Th-getNumberDataFromIndex:"+responseBean);
                                Double[] numFromIndex =  ResponseAnalysis.electricAnalysis(responseBean,OPCode.GET, OBJCode.NDFI);
                                System.out.println("Bt4Th-getNumberDataFromIndex:"+Arrays.toString(numFromIndex));
                                break;
                            case 13:
                                System.out.println("Bt4Th-getAllDataFromIndex:"+responseBean);
                                Double[] allfromindex =  ResponseAnalysis.electricAnalysis(responseBean, OPCode.GET, OBJCode.ADFI);
                                System.out.println("Bt4Th-getAllDataFromIndex:"+Arrays.toString(allfromindex));
                                break;
                            case 11:
                                System.out.println("Bt4Th-getRecord:"+responseBean);
                                THStatus[] status = ResponseAnalysis.statusAnalysis(responseBean,OPCode.GET, OBJCode.RECORD);
                                System.out.println("Bt4Th-getRecord:"+status);
                                this.mDataWorkCallback.onSucess(requestInt,status);
//                                返回bean類
                                break;
                            case 3:
                                System.out.println("Bt4Th-getAllDataCount:"+responseBean);
                                Integer[] dataCount =  ResponseAnalysis.intAnalysis(responseBean,OPCode.GET, OBJCode.AC);
                                Integer count = null;
                                if(byteArray!=null){
                                    count=dataCount[0];
                                }
                                System.out.println("Bt4Th-getAllDataCount:"+count);
                                this.mDataWorkCallback.onSucess(requestInt,count);
                                break;

                            case 5:
                                System.out.println("Bt4Th-getName:"+responseBean);
                                String name = ResponseAnalysis.stringASCIIAnalysis(responseBean, OPCode.GET, OBJCode.NAME);
                                System.out.println("Bt4Th-getName:"+name);
                                 this.mDataWorkCallback.onSucess(requestInt,name);
//                            返回ASCALL
                            break;

                            case 15:
                                System.out.println("Bt4Th-setName:"+responseBean);
                                String setName = ResponseAnalysis.stringASCIIAnalysis(responseBean, OPCode.SET, OBJCode.NAME);
                                System.out.println("Bt4Th-setName:"+setName);
                                this.mDataWorkCallback.onSucess(requestInt,setName);
//                            返回ASCALL
                                break;

                            case 6:
                                System.out.println("Bt4Th-getMaxNumber:"+responseBean);
                                Integer[] maxNumber = ResponseAnalysis.intAnalysis(responseBean, OPCode.GET, OBJCode.MAXNUM);
                                Integer max = null;
                                if(maxNumber!=null){
                                    max=maxNumber[0];
                                }
                                System.out.println("Bt4Th-getMaxNumber:"+max);
                                this.mDataWorkCallback.onSucess(requestInt,max);
//                            返回int
                                break;

                            case 8:
                                System.out.println("Bt4Th-getSn:"+responseBean);
                                String sn = ResponseAnalysis.stringASCIIAnalysis(responseBean, OPCode.GET, OBJCode.SN);
                                System.out.println("Bt4Th-getSn:"+sn);
                                this.mDataWorkCallback.onSucess(requestInt,sn);
//                            返回ASCALL
                                break;

                            case 9:
                                System.out.println("Bt4Th-getVersion:"+responseBean);
                                String version = ResponseAnalysis.stringASCIIAnalysis(responseBean,OPCode.GET,OBJCode.VERSION);
                                System.out.println("Bt4Th-getVersion:"+version);
                                this.mDataWorkCallback.onSucess(requestInt,version);
                                //返回ASCALL
                                break;

                                case 1:
                                    System.out.println("Bt4Th-startMonitor:"+responseBean);
                                    Boolean start = ResponseAnalysis.booleanAnalysis(responseBean,OPCode.SET,OBJCode.MONITOR);
                                    System.out.println("Bt4Th-startMonitor:"+start);
                                    this.mDataWorkCallback.onSucess(requestInt,start);
                                    break;

                                case 2:
                                    System.out.println("Bt4Th-stopMonitor:"+responseBean);
                                    Boolean stop = ResponseAnalysis.booleanAnalysis(responseBean,OPCode.SET,OBJCode.MONITOR);
                                    System.out.println("Bt4Th-stopMonitor:"+stop);
                                    this.mDataWorkCallback.onSucess(requestInt,stop);
                                    break;
                            case 14:
                                System.out.println("Bt4Th-getMonitorStatus:"+responseBean);
                                Boolean monitor = ResponseAnalysis.intToBooleanAnalysis(responseBean,OPCode.GET, OBJCode.MONITOR);
                                this.mDataWorkCallback.onSucess(requestInt,monitor);
                                System.out.println("Bt4Th-getMonitorStatus:"+monitor);
                                break;

                            case 7:
                                System.out.println("Bt4Th-disConnection:"+responseBean);
                                Boolean con_dis = ResponseAnalysis.booleanAnalysis(responseBean,OPCode.SET,OBJCode.CON_DIS);
                                System.out.println("Bt4Th-disConnection:"+con_dis);
                                this.mDataWorkCallback.onSucess(requestInt,con_dis);
//                                断开连接
                                break;


                            case 16:
                                System.out.println("Bt4Th-get_voltage:"+responseBean);
                                Double voltage = ResponseAnalysis.voltageAnalysis(responseBean,OPCode.GET,OBJCode.GETVOLTAGE);
                                this.mDataWorkCallback.onSucess(requestInt,voltage);
                                System.out.println("Bt4Th-get_voltage:"+voltage);
                                break;

                        }

                    }


                }
                break;

            case 10:
                if(bundle!=null){
                    // Defaults to -1 when the bundle has no "connect_status" entry, and that value
                    // is still forwarded.
                    int connect_status = bundle.getInt("connect_status", -1);
                    mDataWorkCallback.onStatusChange(connect_status);
                }
                break;
        }

        // Keeps the queue draining: each callback that gets past the null-callback check posts one
        // more send attempt 200 ms later.
        this.nextRequest(200);
    }



    /**
     * Classifies a received frame and returns true only when onCallback should parse it. A null
     * frame returns false. Frames are read as three leading bytes, then an operation byte at index
     * 3 and an object byte at index 4, the same layout dataToResponse uses.
     */
    public boolean isValid(byte[] data){
        if(data!=null){

//        判断是不是存储读取数据的特殊命令，包括长数据字节不足以表示，格式不统一，等

       String hexString = DataFormatUtil.bytes2HexString(data);

        // A nine-byte frame starting with 0x0E whose bytes 3 and 4 are 99 and 0 is a standalone
        // reading, never a reply to parse. Its fields are decoded and logged here, and false is
        // returned.
        if(data.length==9&&data[0]==0xe&&data[3]==99&&data[4]==0){
            System.out.println("*返回值*："+DataFormatUtil.bytes2HexString(data));
            if(hexString.substring(6, 10).equals("6204") || hexString.substring(6, 10).equals("6205")) {
                LogManager.e("!!!!!!!!!!!!!!!!!!!!看看新SDK有木有！！！！！！！！！！！");
                return false;
            }
            // Each two-byte field is copied in reverse order before conversion: bytes 6,5 become
            // the index, 8,7 the value, and 2,1 go to byteArray2Vcc, whose result is discarded.
            byte[] numBy = { data[6], data[5] };
            byte[] elecBy = { data[8], data[7] };
            byte[] volBy={data[2],data[1]};
            Integer[] num = DataFormatUtil.byteArray2Int(numBy);
            Double[] elect = DataFormatUtil.byteArray2Elec(elecBy);
            DataFormatUtil.byteArray2Vcc(volBy);
            if (elect != null && elect.length > 0 && num!= null && num.length > 0) {
                System.out.println("checkReturn： 电流序号" + num[0] + " 电流值" + elect[0]);
                // After a successful decode, requestCode becomes 100. Later frames for the same
                // in-flight request then match no parsing case until doRequest() sends another
                // request.
                requestCode = 100;
            }
            return false;
        }else{
            System.out.println("checkReturn："+"返回命为："+hexString);
            // A frame with a GET/SET operation byte and a known object byte counts as a regular
            // reply, except an ADFI reply, which is rejected here.
            if (isCommandWord(data)) {
                if(data.length>=5){
                    boolean isGetOrSet = isGetOrSet(data[3]);
                    if((data[4]==OBJCode.ADFI.getValue())&isGetOrSet){
                        return false;
                    }
                }
                System.out.println("command true");
                return true;
            } else if(hexString.startsWith("FF113355EE")){
                if(requestCode == 10){
                    this.mDataWorkCallback.onSucess(requestInt, true);
                    return false;
                }else{
                    return true;
                }
            }else {
                    byte[] st=null;
                    // Requests 4, 12 and 13 return raw data that may span several frames. Bytes
                    // are appended to CalService.elList and drained in whole byte pairs.
                    if(requestCode==4||requestCode==13||requestCode==12){
                        if(data!=null){
                            // buffer the received bytes and take out an even-length chunk
                            for (byte b:data){
                                CalService.elList.add(b);
                                }

                            if(CalService.elList.size()>=2){
                                int size;
                                // Only an even count is taken. For example, 1 leftover byte plus 6
                                // new ones gives 7, so 6 are drained and 1 stays for the next
                                // frame. With fewer than 2 bytes buffered, st stays null and
                                // nothing is reported.
                                if(CalService.elList.size()%2==0){
                                    size = CalService.elList.size();
                                }else{
                                    size = CalService.elList.size() - 1;
                                }

                                st = new byte [size];
                                for(int i = 0; i < size; i++){
                                    st[i] = CalService.elList.removeFirst().byteValue();
                                }
                            }
                        }

                    }

                    if(st!=null){
                        System.out.println("getData rtn:" + DataFormatUtil.bytes2HexString(st));
                        // The drained pairs go through changeHighAndLow and byteArray2Elec, and
                        // the values go straight to onSucess. Each frame can report a partial
                        // array.
                        switch (requestCode){
                            case 4:
                                byte[] words = DataFormatUtil.changeHighAndLow(st);
                                Double[] rtn1 = DataFormatUtil.byteArray2Elec(words);
                                System.out.println("getAllData rtn:" + Arrays.toString(rtn1));
                                this.mDataWorkCallback.onSucess(requestInt,rtn1);
                                break;

                            case 12:
                                byte[] words1 = DataFormatUtil.changeHighAndLow(st);
                                Double[] rtn = DataFormatUtil.byteArray2Elec(words1);
                                System.out.println("getNumberDataFromIndex rtn:" + Arrays.toString(rtn));
                                this.mDataWorkCallback.onSucess(requestInt,rtn);
                                break;

                            case 13:
                                byte[] words2 = DataFormatUtil.changeHighAndLow(st);
                                Double[] rtn2 = DataFormatUtil.byteArray2Elec(words2);
                                System.out.println("getAllDataFromIndex rtn:" + Arrays.toString(rtn2));
                                this.mDataWorkCallback.onSucess(requestInt,rtn2);
                                break;
                            default:
                                break;
                        }
                    }
                }
        }
        // Streamed and unrecognised frames return false, so onCallback never builds a ResponseBean
        // from them.
        return false;
        }
        return false;
    }

    /**
     * Needs at least 5 bytes so that indexes 3 and 4 exist. The non-short-circuit & evaluates both
     * checks, which has no effect here.
     */
    private boolean isCommandWord(byte[] data) {
        if(data==null||data.length<5)return false;
        boolean isGetOrSet = isGetOrSet(data[3]);
//获取或者设置
        boolean isCommand1 = isCommand(data[4]);//是否是命令字
        return isGetOrSet&isCommand1;
    }

    /**
     * Matches the byte at index 3 against the GET and SET operation values only.
     */
    private boolean isGetOrSet(byte tag){
        return tag==OPCode.GET.getValue()||tag==OPCode.SET.getValue();
    }

    /**
     * True when the byte at index 4 equals the value of any of the listed OBJCode constants.
     */
    private boolean isCommand(byte tag){
        return tag==OBJCode.VOLTAGE.getValue()||tag== OBJCode.RECORD.getValue()||tag==OBJCode.NDFI.getValue()||
                tag==OBJCode.ADFI.getValue()||tag==OBJCode.AC.getValue()||tag==OBJCode.AD.getValue()||
                tag==OBJCode.MONITOR.getValue()||tag==OBJCode.ADVINTV.getValue()||tag==OBJCode.AUTHO.getValue()||
                tag==OBJCode.PW.getValue()||tag==OBJCode.CLEINTV.getValue()||tag==OBJCode.CLENUM.getValue()||
                tag==OBJCode.NAME.getValue()||tag==OBJCode.MAXNUM.getValue()||tag==OBJCode.CON_DIS.getValue()||
                tag==OBJCode.SN.getValue()||tag==OBJCode.VERSION.getValue()||tag==OBJCode.CLET_ID.getValue()||tag==OBJCode.GETVOLTAGE.getValue();
    }

    /**
     * Splits a frame into a ResponseBean. It returns null for a null frame or one shorter than 5
     * bytes, and onCallback turns that null into onFail.
     */
    public ResponseBean dataToResponse(byte[] dataToResponse) {
        List<Byte> datas = new ArrayList<>();
        if(dataToResponse!=null){
            String hexString = DataFormatUtil.bytes2HexString(dataToResponse);
                // For any request except code 7, this leading byte pattern means the request is
                // abandoned: onFail is sent and requestCode is set to 100. Parsing still continues
                // below, but no case in onCallback matches 100.
                if(requestCode!=7&&hexString.startsWith("FF113355EE")){
                    this.mDataWorkCallback.onFail(requestInt);
                    System.out.println("requestInt命令被舍弃了：断开了连接"+requestCode);
                    requestCode = 100;
                }
                switch (requestCode){
                    case 10:
                        System.out.println("Bt4Th-doAuthorization:"+hexString);
                        break;

                    case 1:
                        System.out.println("Bt4Th-startMonitor:"+hexString);
                        break;

                    case 2:
                        System.out.println("Bt4Th-stopMonitor:"+hexString);
                        break;

                    case 15:
                        System.out.println("Bt4Th-setName:"+hexString);
                        break;

                    case 9:
                        System.out.println("Bt4Th-getVersion:"+hexString);
                        break;

                    case 8:
                        System.out.println("Bt4Th-getSn:"+hexString);
                        break;

                    case 7:
                        System.out.println("Bt4Th-disConnection:"+hexString);
                        break;

                    case 5:
                        System.out.println("Bt4Th-getName:"+hexString);
                        break;

                    case 4:
                        System.out.println("Bt4Th-getAllData:"+hexString);
                        break;

                    case 13:
                        System.out.println("Bt4Th-getAllDataFromIndex:"+hexString);
                    case 3:
                        System.out.println("Bt4Th-getAllDataCount:"+hexString);
                        break;

                    case 12:
                        System.out.println("Bt4Th-getNumberDataFromIndex:"+hexString);
                        break;

                    case 6:
                        System.out.println("Bt4Th-getMaxNumber:"+hexString);
                        break;

                    case 16:
                        System.out.println("Bt4Th-get_voltage:"+hexString);
                        break;

                    case 11:
                        System.out.println("Bt4Th-getRecord:"+hexString);
                        break;

                }

            // Boxes the bytes into a list so the header fields can be taken off the front with
            // remove(0).
            for(int i = 0; i < dataToResponse.length; i++){
                datas.add(dataToResponse[i]);
            }

        }

        // Five bytes is the minimum: three event bytes, one operation byte and one object byte.
        // Anything past them is the payload.
        if(datas.size()<5)return null;

        ResponseBean responseBean = new ResponseBean();
        // For example, a 7-byte frame gives event = bytes 0-2, the opCode from byte 3, the objCode
        // from byte 4, and a 2-byte data array from bytes 5-6.
        byte[]  event= new byte[3];
        for(int i = 0; i< event.length; i++){
            event[i] = datas.remove(0).byteValue();
        }

        responseBean.setEvent(event);
        responseBean.setOpCode(OPCode.valueOf(datas.remove(0)));
        responseBean.setObjCode(OBJCode.valueOf(datas.remove(0)));
        Byte[] bytes = datas.toArray(new Byte[0]);
        byte[] data = new byte[bytes.length];
        for(int i = 0; i< bytes.length; i++){
            data[i] = bytes[i].byteValue();
        }
        responseBean.setData(data);
        return responseBean;

    }
}
