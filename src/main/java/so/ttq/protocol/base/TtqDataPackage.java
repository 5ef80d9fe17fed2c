/*
 * Holds one reply's return code, message and parsed data; data is package-private, so callers read
 * it through getData().
 */
package so.ttq.protocol.base;

/**
 * 功能描述 : 封装协议返回的数据，
 * 包含返回数据状态码，返回数据状态消息，及返回的主要数据。
 */
@Deprecated
public class TtqDataPackage<Data> {

    Data data;
    public String message;
    public int retCode;

    public TtqDataPackage(int retCode, String message) {
        this.retCode = retCode;
        this.message = message;
    }
}
