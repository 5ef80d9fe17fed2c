/*
 * Thrown by HttpProtocol.execute for any IOException during the call, not only timeouts.
 */
package so.ttq.v3.protocol.exception;

public class HttpTimeOutException extends HttpProtocolException {

    @Override
    public String errorMessage() {
        return "网络不给力，请检查网络设置。";
    }
}
