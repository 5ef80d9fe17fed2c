/*
 * Carries one alert definition from the constructor into a "saveSiAlert" POST. The constructor
 * only stores its nine values, and editArguments maps each one to its request key, adding the id
 * only when it is set.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.ArgumentsFatory.StreamArguments;
import so.ttq.v3.protocol.ArgumentsFatory.TextArguments;

public class SaveAlertProtocol extends AppHttpPrivatePostProtocol {

    private int id;
    private String alertName;
    private int status;
    private String alert_type;
    private String alert_time;
    private int alertMode;
    private String alert_value;
    private String alertSound;
    private String frequency;

    /**
     * Parameter order differs from field order: value comes before time, then sound, frequency,
     * mode and status. Swapping two string arguments here still compiles but sends the values
     * under the wrong keys.
     */
    public SaveAlertProtocol(int id, String alertName, String alert_type, String alert_value, String alert_time, String alertSound, String frequency, int alertMode, int status) {
        this.alertName = alertName;
        this.status = status;
        this.alert_type = alert_type;
        this.alert_time = alert_time;
        this.alertMode = alertMode;
        this.alert_value = alert_value;
        this.alertSound = alertSound;
        this.frequency = frequency;

        this.id = id;
    }

    @Override
    protected void editArguments(List<TextArguments> textArgs, List<StreamArguments> streamArgs) {
        // An id of 0 leaves the id key out entirely; any nonzero value, including a negative one,
        // is sent.
        if (id != 0) {
            textArgs.add(ArgumentsFatory.create("id", id));
        }
        textArgs.add(ArgumentsFatory.create("method", "saveSiAlert"));
        // Every remaining field is added unconditionally, so null strings are passed straight to
        // ArgumentsFatory.create.
        textArgs.add(ArgumentsFatory.create("alert_name", alertName));
        textArgs.add(ArgumentsFatory.create("alert_type", alert_type));
        textArgs.add(ArgumentsFatory.create("alert_value", alert_value));
        textArgs.add(ArgumentsFatory.create("alert_time", alert_time));
        textArgs.add(ArgumentsFatory.create("alert_sound", alertSound));
        textArgs.add(ArgumentsFatory.create("alert_frequency", frequency));
        textArgs.add(ArgumentsFatory.create("alert_mode", alertMode));
        textArgs.add(ArgumentsFatory.create("status", status));
    }
}
