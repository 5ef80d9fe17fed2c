package so.ttq.v4.event;

/**
 * EventBus message: a {@link MessageType} code and the value that goes with it (may be null).
 */
public class MessageEvent<T> {

    private final int type;
    private final T message;

    public MessageEvent(int type) {
        this(type, null);
    }

    public MessageEvent(int type, T message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public T getMessage() {
        return message;
    }
}
