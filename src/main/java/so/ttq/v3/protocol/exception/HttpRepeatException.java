/*
 * Thrown by HttpProtocol.execute when the call raises IllegalStateException.
 */
package so.ttq.v3.protocol.exception;

public class HttpRepeatException extends HttpProtocolException {

    @Override
    public String errorMessage() {
        return "repeat submitPushTones";
    }
}
