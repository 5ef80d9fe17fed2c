/*
 * Connection contract: open with a callback and first request, send more requests, close; each
 * returns a boolean.
 */
package so.ttq.dybg.ble;

import so.ttq.dybg.ble.bean.RequestBean;

public interface ITh4Connect {

    boolean createConnect(String address, ConnectCallBack btBack, RequestBean request);

    boolean sendRequest(RequestBean request);

    boolean closeConnect();
}
