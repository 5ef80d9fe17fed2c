package so.ttq.dybg.ble;

import so.ttq.dybg.ble.bean.RequestBean;

/**
 * Handles one request at a time. Per isRequest, new requests are refused while one is still in
 * progress.
 */
public interface IBtConnection {

    /**
     * 同步创建连接，有超时时间，如果没有得到则耗时时间为超时时间长度
     *
     * @param address 蓝牙地址
     */
    void createConnect(String address);

    /**
     * 发送请求
     *
     * @param context 蓝牙请求信息
     */
    boolean sendRequest(RequestBean context);

    /**
     * 请求是否有正在处理中，如果处理中，则拒绝新请求
     *
     * @return
     */
    boolean isRequest();
}
