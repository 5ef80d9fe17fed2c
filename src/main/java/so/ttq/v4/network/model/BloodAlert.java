/*
 * Holds one alert setting as Android-parcelable data, so a BloodAlert can be passed between
 * components in a Bundle or Intent. writeToParcel flattens the nine fields in a fixed order, and
 * CREATOR rebuilds an object through the protected constructor, which reads them back in that same
 * order. Between those two steps, the getters and setters just read and replace the fields, with
 * no checks or conversion. Text values such as the time, value, sound and frequency stay as
 * strings, and the type, mode and status stay as ints.
 */
package so.ttq.v4.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodAlert implements Parcelable {

    /**
     * Starts at 0, so an object whose id was never set writes 0 into the parcel.
     */
    private int id = 0;
    private String alert_name;
    private int status;
    private int alert_type;
    private String alert_time;
    private String alert_value;
    private int alert_mode;
    private String alert_sound;
    private String alert_frequency;

    /**
     * Reads ints and strings in exactly the order writeToParcel writes them; reordering or adding
     * a field on one side but not the other would put values into the wrong fields.
     */
    protected BloodAlert(Parcel in) {
        id = in.readInt();
        alert_name = in.readString();
        status = in.readInt();
        alert_type = in.readInt();
        alert_time = in.readString();
        alert_value = in.readString();
        alert_mode = in.readInt();
        alert_sound = in.readString();
        alert_frequency = in.readString();
    }

    /**
     * The Android parcel framework uses this to rebuild single objects and to size arrays when
     * unparcelling.
     */
    public static final Creator<BloodAlert> CREATOR = new Creator<BloodAlert>() {
        @Override
        public BloodAlert createFromParcel(Parcel in) {
            return new BloodAlert(in);
        }

        @Override
        public BloodAlert[] newArray(int size) {
            return new BloodAlert[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlert_name() {
        return alert_name;
    }

    public void setAlert_name(String alert_name) {
        this.alert_name = alert_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAlert_type() {
        return alert_type;
    }

    public void setAlert_type(int alert_type) {
        this.alert_type = alert_type;
    }

    public String getAlert_time() {
        return alert_time;
    }

    public void setAlert_time(String alert_time) {
        this.alert_time = alert_time;
    }

    public String getAlert_value() {
        return alert_value;
    }

    public void setAlert_value(String alert_value) {
        this.alert_value = alert_value;
    }

    public int getAlert_mode() {
        return alert_mode;
    }

    public void setAlert_mode(int alert_mode) {
        this.alert_mode = alert_mode;
    }

    public String getAlert_sound() {
        return alert_sound;
    }

    public void setAlert_sound(String alert_sound) {
        this.alert_sound = alert_sound;
    }

    /**
     * Exposes the alert_frequency field under a shorter accessor name; setFrequency writes the
     * same field.
     */
    public String getFrequency() {
        return alert_frequency;
    }

    public void setFrequency(String frequency) {
        alert_frequency = frequency;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(alert_name);
        dest.writeInt(status);
        dest.writeInt(alert_type);
        dest.writeString(alert_time);
        dest.writeString(alert_value);
        dest.writeInt(alert_mode);
        dest.writeString(alert_sound);
        dest.writeString(alert_frequency);
    }
}
