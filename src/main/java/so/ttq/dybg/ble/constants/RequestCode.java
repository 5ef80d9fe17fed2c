/*
 * Integer tags that link a request to its reply. The values are distinct but not in declaration
 * order: SET_NAME is 15 and GET_VOLTAGE is 16. NONE is 100, outside the 1 to 16 range.
 */
package so.ttq.dybg.ble.constants;

public class RequestCode {
	public final static int MONITOR_START = 1;
	public final static int MONITOR_STOP = 2;
	public final static int AC = 3;
	public final static int AD = 4;
	public final static int GET_NAME = 5;
	public final static int SET_NAME = 15;
	public final static int GET_MAXNUM = 6;
	public final static int CON_DIS = 7;
	public final static int GET_SN = 8;
	public final static int GET_VERSION = 9;
	public final static int GET_VOLTAGE = 16;
	public final static int AUTHO = 10;
	public final static int GET_RECORD = 11;
	public final static int NDFI = 12;
	public final static int ADFI = 13;
	public final static int MONITOR_STATUS = 14;
	public final static int NONE = 100;
}
