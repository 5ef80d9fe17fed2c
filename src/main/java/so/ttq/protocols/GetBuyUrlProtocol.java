/*
 * Builds a private HTTP GET request that asks for the method "bgmShopLink" and sends the integer
 * type chosen when the object is created.
 */
package so.ttq.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetBuyUrlProtocol extends AppHttpPrivateGetProtocol {

    /**
     * Set once in the constructor and sent unchanged as the "type" argument. The TYPE_ constants
     * below are the values this class defines for it.
     */
    private final int type;

    public GetBuyUrlProtocol(@Type int type) {
        this.type = type;
    }

    public static final  int TYPE_QUEUE = 1;

    public static final  int TYPE_ZT = 2;

    public static final  int TYPE_WCXTY = 4;

    public static final int TYPE_SWC = 8;

    public static final int TYPE_NDFSZ = 16;

    public static final int TYPE_KLLB = 17;

    public static final int TYPE_KLPen = 18;

    public static final int TYPE_WeizhenPen = 20;

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        // Arguments are appended in order to the list the base class supplies: the method name
        // first, then the type.
        textArgs.add(ArgumentsFatory.create("method", "bgmShopLink"));
        textArgs.add(ArgumentsFatory.create("type", type));
    }

    public @interface Type {
    }

}
