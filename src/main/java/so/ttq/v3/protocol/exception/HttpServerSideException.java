/*
 * Thrown by HttpProtocol.execute when the response status is outside 200 to 299.
 */
package so.ttq.v3.protocol.exception;

public class HttpServerSideException extends HttpProtocolException {

    @Override
    public String errorMessage() {
        return "服务器异常";
    }
}
