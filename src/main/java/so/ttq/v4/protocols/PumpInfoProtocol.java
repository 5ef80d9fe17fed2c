/*
 * Sends the insulin pump and CGM settings read from a key/value map as one "setting" POST. The
 * constructor classifies the CGM value into a type code, and editArguments uses that code to
 * decide what brand text is sent.
 */
package so.ttq.v4.protocols;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class PumpInfoProtocol extends AppHttpPrivatePostProtocol {

    public static String INSULIN_PUMP_TYPE = "insulin_pump_type";
    public static String CGM_BRAND = "cgm_brand";

    private final String pump;
    private final String cgm;

    private int type;

    /**
     * The map must not be null, or map.get throws NullPointerException; missing keys just leave
     * the fields null.
     */
    public PumpInfoProtocol(Map<String, String> map) {
        this.pump = map.get(INSULIN_PUMP_TYPE);
        this.cgm = map.get(CGM_BRAND);

        // Type code: 0 when there is no CGM value, 2 when it equals the fixed label compared
        // below, and 1 for any other non-empty value.
        type = 1;
        if (TextUtils.isEmpty(this.cgm)) {
            type = 0;
        } else {
            if (this.cgm.equals("指尖血糖监测")) {
                type = 2;
            }
        }
    }


    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "setting"));
        textArgs.add(ArgumentsFatory.create("opItem", 0x1000));

        // A missing pump value is sent as an empty string rather than being skipped.
        textArgs.add(ArgumentsFatory.create("insulin_pump_type", pump == null ? "" : pump));
        textArgs.add(ArgumentsFatory.create("cgm_type", type));
        // The brand string is only sent for type 1; types 0 and 2 send an empty brand.
        textArgs.add(ArgumentsFatory.create("cgm_brand", type == 1 ? cgm : ""));
    }
}
