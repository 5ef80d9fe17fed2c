/*
 * A Parcelable pair of an identity flag value and an authentication state. The parcel holds value
 * as an int, then authentication as one byte, and the Parcel constructor must read them back in
 * that same order.
 */
package so.ttq.v4.domain.bis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's identities as flag bits (see IdentityHelper), and whether they are authenticated or
 * still under review.
 */
public class Identity implements Parcelable {
    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel source) {
            return new Identity(source);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };
    private int value;
    private boolean authentication;

    public Identity(int value, boolean authentication) {
        this.value = value;
        this.authentication = authentication;
    }

    protected Identity(Parcel in) {
        value = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        authentication = in.readByte() != 0;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only value can change after construction; authentication is fixed by the constructor or the
     * parcel.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeByte((byte) (authentication ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Nothing here holds file descriptors, so no content flags are set.
        return 0;
    }
}
