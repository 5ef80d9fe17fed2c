/*
 * Turns each device operation into a request sent over one shared connection taken from
 * IBtConnectionImpl.getInstance(). Most operations take a prebuilt Command constant, store the
 * caller's code on it with setRequest (and parameters with setParams where needed), and pass it to
 * sendRequest. The two index-based reads instead build a new RequestBean from OPCode.GET, an
 * object code and byte parameters made by DataFormatUtil. These methods return no reply data: the
 * request methods are void, and the two boolean methods return what they compute locally.
 */
package so.ttq.dybg.ble.impl;

import android.content.Context;

import java.util.ArrayList;

import so.ttq.dybg.ble.Bt4ThCallback;
import so.ttq.dybg.ble.Bt4ThFacade;
import so.ttq.dybg.ble.IBtConnection;
import so.ttq.dybg.ble.ITh4Connect;
import so.ttq.dybg.ble.bean.RequestBean;
import so.ttq.dybg.ble.constants.Command;
import so.ttq.dybg.ble.enums.OBJCode;
import so.ttq.dybg.ble.enums.OPCode;
import so.ttq.dybg.ble.util.DataFormatUtil;

public class Bt4ThFacadeImpl implements Bt4ThFacade {

	/**
	 * Shared connection singleton; every request, connect and status call in this class goes
	 * through it.
	 */
	protected IBtConnection btConnection = IBtConnectionImpl.getInstance();
	protected ITh4Connect mITh4Connect;

	@Override
	public <T extends Context & Bt4ThCallback> void startMonitor(T context,
			int code) {
		// The Command constants are shared objects, so setRequest overwrites whatever code an
		// earlier call left on the constant. Setting it just before sendRequest makes the send
		// carry this call's code.
		Command.MONITOR_START.setRequest(code);
		btConnection.sendRequest(Command.MONITOR_START);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void stopMonitor(T context,
			int code) {
		Command.MONITOR_STOP.setRequest(code);
		btConnection.sendRequest(Command.MONITOR_STOP);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getNumberDataFromIndex(
			T context, int code, int index, int number) {
		// Both values are cut to 16 bits and written low byte first. For example, number 300
		// (0x012C) becomes {0x2C, 0x01} and index 5 becomes {0x05, 0x00}.
		byte[] numbers = DataFormatUtil.int2WordBytesAndLow(number);
		byte[] indexs = DataFormatUtil.int2WordBytesAndLow(index);

		// The parameters are the number bytes followed by the index bytes, so the example above
		// gives {0x2C, 0x01, 0x05, 0x00}.
		ArrayList<Byte> allbyte = new ArrayList<>();
		if (numbers != null)
			for (byte num : numbers) {
				allbyte.add(num);
			}
		if (indexs != null)
			for (byte inde : indexs) {
				allbyte.add(inde);
			}
		byte[] params = new byte[allbyte.size()];
		for (int i = 0; i < params.length; i++) {
			params[i] = allbyte.get(i);
		}
		RequestBean requestBean = new RequestBean(OPCode.GET, OBJCode.NDFI,
				params, 12, code);
		btConnection.sendRequest(requestBean);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getAllDataFromIndex(
			T context, int code, int index) {
		// Here the index is the only parameter, as two bytes with the low byte first; index 5
		// gives {0x05, 0x00}.
		RequestBean requestBean = new RequestBean(OPCode.GET, OBJCode.ADFI,
				DataFormatUtil.int2WordBytesAndLow(index), 13, code);
		btConnection.sendRequest(requestBean);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getAllDataCount(T context,
			int code) {
		Command.AC.setRequest(code);
		btConnection.sendRequest(Command.AC);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getAllData(T context,
			int code) {
		Command.AD.setRequest(code);
		btConnection.sendRequest(Command.AD);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getName(T context, int code) {
		Command.GET_NAME.setRequest(code);
		btConnection.sendRequest(Command.GET_NAME);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void setName(T context,
			int code, String name) {
		Command.SET_NAME.setRequest(code);
		// stringToAssII keeps the low 8 bits of each char and returns null for a null or blank
		// name. In that case the command is sent with null parameters.
		Command.SET_NAME.setParams(DataFormatUtil.stringToAssII(name));
		btConnection.sendRequest(Command.SET_NAME);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getMaxNumber(T context,
			int code) {
		Command.GET_MAXNUM.setRequest(code);
		btConnection.sendRequest(Command.GET_MAXNUM);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void disConnection(T context,
			int code) {
		Command.CON_DIS.setRequest(code);
		btConnection.sendRequest(Command.CON_DIS);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getSn(T context, int code) {
		Command.GET_SN.setRequest(code);
		btConnection.sendRequest(Command.GET_SN);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getVersion(T context,
			int code) {
		Command.GET_VERSION.setRequest(code);
		btConnection.sendRequest(Command.GET_VERSION);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void doAuthorization(T context,
			int code) {
		Command.AUTHO.setRequest(code);
		btConnection.sendRequest(Command.AUTHO);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getRecord(T context,
			int code) {
		Command.GET_RECORD.setRequest(code);
		btConnection.sendRequest(Command.GET_RECORD);
	}

	@Override
	public <T extends Context & Bt4ThCallback> boolean connectTh(T context,
			String addr) {
		// Starts the connection and returns false in every case, so the result does not show
		// whether the link came up; isConnected reads the connection's state instead.
		btConnection.createConnect(addr);
		return false;

	}

	@Override
	public <T extends Context & Bt4ThCallback> boolean isConnected(T context) {
		return btConnection.isRequest();
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getMonitorStatus(
			T context, int code) {
		Command.MONITOR_STATUS.setRequest(code);
		btConnection.sendRequest(Command.MONITOR_STATUS);
	}

	@Override
	public <T extends Context & Bt4ThCallback> void getVoltage(T context,
																int code) {
		Command.GET_VOLTAGE.setRequest(code);
		btConnection.sendRequest(Command.GET_VOLTAGE);
	}
}
