package so.ttq.dybg.ble;

import java.util.UUID;

/**
 * Implemented by the Context passed to Bt4ThFacade methods, which receive Bluetooth results
 * through these methods.
 */
public interface Bt4ThCallback {

    /**
     * 蓝牙连接成功
     */
    void bt4ThConnectSucess();

    /**
     * 蓝牙连接失败
     *
     * @param errorCode
     */
    void bt4ThFailure(int errorCode);

    /**
     * 成功
     *
     * @param flag
     * @param data
     */
    void bt4ThSuccess(int flag, Object data);

    /**
     * @param soc 电量百分比
     * @param vol 电压 单位V
     * @param chargeCurrent 充电电流 单位A
     */
    void bt4ThElec(Integer soc, Double vol, Double chargeCurrent);

    void disConnectTh(UUID[] bt4ThCmd);
}
