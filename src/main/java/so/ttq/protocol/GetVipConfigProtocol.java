/*
 * Builds a GET request for the haveVip method; Result holds a single have_vip field.
 */
package so.ttq.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetVipConfigProtocol extends AppHttpPrivateGetProtocol {
    public static class Result {
        public int have_vip;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "haveVip"));
    }

}
