/*
 * Contract for legacy protocols: after submitting, getData() gives the parsed result and
 * getDataPackage() the return code and message.
 */
package so.ttq.protocol.base;

import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.protocol.Protocol;

/**
 * 功能描述 : 与服务端通信的协议的顶层接口。
 */
@Deprecated
public interface TtqProtocol<Data> extends Protocol<Response> {

    /**
     * desc:
     *       提取请求到的数据。 <br>
     * return：
     *       返回一个泛型数据。<br>
     */
    Data getData();

    TtqDataPackage<Data> getDataPackage();
}
