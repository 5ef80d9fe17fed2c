/*
 * Holds one reply read from the BLE channel: event bytes, operation and object codes, payload, and
 * a requestCode. Once those fields are set, setRequestCode() maps the opCode/objCode pair to a
 * RequestCode constant, using the first data byte for monitor replies. This lets a reply be paired
 * with the RequestBean that asked for it. toString renders each byte field as hex.
 */
package so.ttq.dybg.ble.bean;

import java.io.Serializable;

import so.ttq.dybg.ble.constants.RequestCode;
import so.ttq.dybg.ble.enums.Data;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;
import so.ttq.dybg.ble.util.DataFormatUtil;

public class ResponseBean implements Serializable{
    private static final long serialVersionUID = 1L;
    protected byte[] event;// 事件
    protected OPCode opCode;// 操作
    protected OBJCode objCode;// 对象
    protected byte[] data;// 数据
    protected int requestCode;// 请求码

    public byte[] getEvent() {
        return event;
    }

    public void setEvent(byte[] event) {
        this.event = event;
    }

    public OPCode getOpCode() {
        return opCode;
    }

    public void setOpCode(OPCode opCode) {
        this.opCode = opCode;
    }

    public OBJCode getObjCode() {
        return objCode;
    }

    public void setObjCode(OBJCode objCode) {
        this.objCode = objCode;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
    /**
     * Picks the RequestCode from fields already set, so call it after setOpCode, setObjCode and
     * setData. For SET with MONITOR, data must hold at least one byte, because data[0] tells START
     * from STOP. A monitor reply with any other first byte leaves requestCode as it was, and so
     * does any unlisted pair, such as GET MONITOR or SET NAME. For example, GET with objCode 0x13
     * gives GET_SN, 8.
     */
    public void setRequestCode() {
        if (getOpCode() == OPCode.SET && getObjCode() == OBJCode.MONITOR
                && getData()[0] == Data.START.getValue()) {
            setRequestCode(RequestCode.MONITOR_START);
        } else if (getOpCode() == OPCode.SET && getObjCode() == OBJCode.MONITOR
                && getData()[0] == Data.STOP.getValue()) {
            setRequestCode(RequestCode.MONITOR_STOP);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.AC) {
            setRequestCode(RequestCode.AC);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.AD) {
            setRequestCode(RequestCode.AD);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.NAME) {
            setRequestCode(RequestCode.GET_NAME);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.MAXNUM) {
            setRequestCode(RequestCode.GET_MAXNUM);
        } else if (getOpCode() == OPCode.SET && getObjCode() == OBJCode.CON_DIS) {
            setRequestCode(RequestCode.CON_DIS);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.SN) {
            setRequestCode(RequestCode.GET_SN);
        } else if (getOpCode() == OPCode.GET
                && getObjCode() == OBJCode.VERSION) {
            setRequestCode(RequestCode.GET_VERSION);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.AUTHO) {
            setRequestCode(RequestCode.AUTHO);
        } else if (getOpCode() == OPCode.GET && getObjCode() == OBJCode.RECORD) {
            setRequestCode(RequestCode.GET_RECORD);
        }
    }

    /**
     * opCode and objCode must be set, because their values are read directly; event and data go
     * through bytes2HexString.
     */
    @Override
    public String toString() {
        return "ResponseBean [event=" + DataFormatUtil.bytes2HexString(event)
                + ", opCode="
                + DataFormatUtil.bytes2HexString(new byte[] { opCode.getValue() }) + ", objCode="
                + DataFormatUtil.bytes2HexString(new byte[] { objCode.getValue() })
                + ", data=" + DataFormatUtil.bytes2HexString(data) + "]";
    }
}
