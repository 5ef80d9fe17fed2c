/*
 * Entry point for the Bluetooth device: connect, query name, serial, version, voltage and stored
 * data, and start or stop monitoring. Every call takes a caller that is both an Android Context
 * and a Bt4ThCallback, so results come back through that callback rather than as return values.
 * Only connectTh and isConnected return anything.
 */
package so.ttq.dybg.ble;

import android.content.Context;

/**
 * Except for connectTh, which takes the device address, no method names a device; each relies on
 * the caller and, apart from isConnected, a connectType.
 */
public interface Bt4ThFacade {

    /**
     * 连接设备
     *
     * @param bluetoothDeviceAddress
     * @return true 则表示为手动触发的连接，成功回调 {@link Bt4ThCallback#bt4ThConnectSucess()} 否则为自动连接
     */
    <T extends Context & Bt4ThCallback> boolean connectTh(T context, String bluetoothDeviceAddress);
    <T extends Context & Bt4ThCallback> boolean isConnected(T context);
    <T extends Context & Bt4ThCallback> void disConnection(T context, int connectType);
    <T extends Context & Bt4ThCallback> void doAuthorization(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getName(T context, int connectType);
    <T extends Context & Bt4ThCallback> void setName(T context, int connectType, String newBtName);
    <T extends Context & Bt4ThCallback> void getSn(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getVersion(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getMaxNumber(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getVoltage(T context, int connectType);
    <T extends Context & Bt4ThCallback> void startMonitor(T context, int connectType);
    <T extends Context & Bt4ThCallback> void stopMonitor(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getAllData(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getAllDataFromIndex(T context, int connectType, int index);
    <T extends Context & Bt4ThCallback> void getNumberDataFromIndex(T context, int connectType, int index, int number);
    <T extends Context & Bt4ThCallback> void getRecord(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getMonitorStatus(T context, int connectType);
    <T extends Context & Bt4ThCallback> void getAllDataCount(T context, int connectType);
}
