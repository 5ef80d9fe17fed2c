/*
 * Builds the getSign GET request. analysis then reads the response's data object into a Parcel
 * with Gson; the Parcel holds the sign_in flag and the sign-in details.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetSignInInfoProtocol2 extends AppHttpPrivateGetProtocol{
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getSign"));
    }

    /**
     * The parcel must already hold the parsed data object, which is written back to a JSON string
     * for GsonSupport.
     */
    public static Parcel analysis(AppDataParcel dataParcel) {
        return GsonSupport.IMPL.parseJson(dataParcel.getDataArrayFastJSONObject().toString(), Parcel.class);
    }

    public static class Parcel {
        public boolean sign_in;
        public SignInfoNetSource sign_info;
    }


}
