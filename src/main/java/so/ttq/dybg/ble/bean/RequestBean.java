/*
 * Describes one command sent over the BLE channel and turns it into a byte frame. The constructors
 * fill any mix of operation code, object code, data code and parameter bytes, together with
 * requestCode and request. Those two numbers travel with the bean but never enter the frame.
 * toTrancation joins the parts that are present in a fixed order, and the shared instances in
 * Command get their bytes from it.
 */
package so.ttq.dybg.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import so.ttq.dybg.ble.enums.Data;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;

/**
 * 描述：通道请求数据类
 */

public class RequestBean implements Serializable {
    private static final long serialVersionUID = 1L;
    protected OPCode opCode;// 操作码
    protected OBJCode objCode;// 对象码
    /**
     * Holds one of the RequestCode constants; ResponseBean.setRequestCode derives the same
     * constants from a reply, so the two can be compared.
     */
    protected int requestCode;//请求码
    protected int request;
    protected Data data;// 数据
    /**
     * Raw bytes appended after the data code; the array is kept by reference, not copied.
     */
    protected byte[] params;// 传递参数

    public RequestBean() {

    }

    public RequestBean(OPCode opCode, OBJCode objCode, int requestCode) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.requestCode = requestCode;
    }

    public RequestBean(OPCode opCode, OBJCode objCode, Data data,
                       int requestCode) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.requestCode = requestCode;
    }

    public RequestBean(OPCode opCode, OBJCode objCode, Data data,
                       byte[] params, int requestCode) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.params = params;
        this.requestCode = requestCode;
    }

    public RequestBean(OPCode opCode, OBJCode objCode, byte[] params,
                       int requestCode) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.params = params;
        this.requestCode = requestCode;
    }

    public RequestBean(OPCode opCode, OBJCode objCode, int requestCode,
                       int request) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.requestCode = requestCode;
        this.request = request;
    }

    public RequestBean(OPCode opCode, OBJCode objCode, Data data,
                       int requestCode, int request) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.requestCode = requestCode;
        this.request = request;
    }

    public RequestBean(OPCode opCode, OBJCode objCode, byte[] params,
                       int requestCode, int request) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.params = params;
        this.requestCode = requestCode;
        this.request = request;
    }

    public RequestBean(OPCode opCode, OBJCode objCode, Data data,
                       byte[] params, int requestCode, int request) {
        this.opCode = opCode;
        this.objCode = objCode;
        this.data = data;
        this.params = params;
        this.requestCode = requestCode;
        this.request = request;
    }

    public OPCode getOpCode() {
        return opCode;
    }

    public OBJCode getObjCode() {
        return objCode;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setParams(byte[] params) {
        this.params = params;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequest() {
        return request;
    }

    public void setRequest(int request) {
        this.request = request;
    }

    /**
     * Frame order is opCode, objCode, data, then every params byte. A null part is skipped rather
     * than written as zero, so the frame length varies. For example, Command.GET_SN gives two
     * bytes, the GET value then 0x13. Command.AUTHO gives eight: two code bytes plus six params
     * bytes.
     */
    public byte[] toTrancation() {
        List<Byte> result = new ArrayList<Byte>();
        if (opCode != null) {
            result.add(opCode.getValue());

        }
        if (objCode != null) {
            result.add(objCode.getValue());
        }
        if (data != null) {
            result.add(data.getValue());
        }
        if (params != null) {
            for (byte b : params) {
                result.add(b);
            }
        }
        // Copy the boxed list into a primitive array, since a List<Byte> cannot become a byte[]
        // directly.
        Byte[] bs = result.toArray(new Byte[]{});
        byte[] bss = new byte[bs.length];
        for (int i = 0; i < bs.length; i++) {
            bss[i] = bs[i];
        }
        return bss;
    }

    public void setObjCode(byte objCode) {
    }

    public void setOpCode(byte opCode) {
    }

}
