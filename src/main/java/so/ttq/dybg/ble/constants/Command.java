/*
 * Predefined requests: one static RequestBean per command, each pairing an opCode/objCode with its
 * RequestCode constant. These instances are shared across the program. RequestBean has setters for
 * data, params and requestCode, so changing one instance through a setter changes it for every
 * later user.
 */
package so.ttq.dybg.ble.constants;

import so.ttq.dybg.ble.bean.RequestBean;
import so.ttq.dybg.ble.enums.Data;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;

/**
 * 描述：请求命令
 */
public class Command {
	/**
	 * MONITOR_START and MONITOR_STOP differ only in the data code, which becomes the third frame
	 * byte.
	 */
	public static final RequestBean MONITOR_START = new RequestBean(
			OPCode.SET, OBJCode.MONITOR, Data.START,
			RequestCode.MONITOR_START);
	public static final RequestBean MONITOR_STOP = new RequestBean(
			OPCode.SET, OBJCode.MONITOR, Data.STOP,
			RequestCode.MONITOR_STOP);
	public static final RequestBean MONITOR_STATUS = new RequestBean(
			OPCode.GET, OBJCode.MONITOR, RequestCode.MONITOR_STATUS);
	public static final RequestBean AC = new RequestBean(OPCode.GET,
			OBJCode.AC, RequestCode.AC);
	public static final RequestBean AD = new RequestBean(OPCode.GET,
			OBJCode.AD, RequestCode.AD);
	public static final RequestBean GET_NAME = new RequestBean(OPCode.GET,
			OBJCode.NAME, RequestCode.GET_NAME);
	public static final RequestBean SET_NAME = new RequestBean(OPCode.SET,
			OBJCode.NAME, RequestCode.SET_NAME);
	public static final RequestBean GET_MAXNUM = new RequestBean(OPCode.GET,
			OBJCode.MAXNUM, RequestCode.GET_MAXNUM);
	public static final RequestBean CON_DIS = new RequestBean(OPCode.SET,
			OBJCode.CON_DIS, RequestCode.CON_DIS);
	public static final RequestBean GET_SN = new RequestBean(OPCode.GET,
			OBJCode.SN, RequestCode.GET_SN);
	public static final RequestBean GET_VERSION = new RequestBean(OPCode.GET,
            OBJCode.VERSION, RequestCode.GET_VERSION);
	public static final RequestBean GET_VOLTAGE = new RequestBean(
			OPCode.GET, OBJCode.GETVOLTAGE,
			RequestCode.GET_VOLTAGE);
	/**
	 * AUTHO is the only command built with params: a six-byte array appended after the two code
	 * bytes, eight bytes in all.
	 */
	public static final RequestBean AUTHO = new RequestBean(OPCode.GET,
			OBJCode.AUTHO, new byte[6], RequestCode.AUTHO);
     public static final RequestBean GET_RECORD=new RequestBean(OPCode.GET, OBJCode.RECORD,RequestCode.GET_RECORD);

}
