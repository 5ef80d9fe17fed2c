/*
 * Thrown by HttpProtocol.execute when the call or result building runs out of memory.
 */
package so.ttq.v3.protocol.exception;

public class HttpDataSourceOutOfMemoryException extends HttpProtocolException {

    @Override
    public String errorMessage() {
        return "http result out of memory";
    }
}
