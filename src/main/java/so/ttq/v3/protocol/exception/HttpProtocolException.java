/*
 * Base of HTTP protocol failures; each subclass supplies its own errorMessage text.
 */
package so.ttq.v3.protocol.exception;

import so.ttq.v3.protocol.Protocol;

public abstract class HttpProtocolException extends Protocol.ProtocolException {

    public abstract String errorMessage();
}
