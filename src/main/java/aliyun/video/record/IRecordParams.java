/*
 * Parcelable bundle of recording settings whose public fields the caller sets directly.
 * writeToParcel and the Parcel constructor handle the seven values in the same order, carrying
 * quality as its enum ordinal.
 */
package aliyun.video.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;

/**
 * Recording settings handed to IRecordAty: durations in milliseconds, encoder gop and bitrate,
 * quality, and the IConstant RESOLUTION_* and RATIO_MODE_* indices.
 */
public class IRecordParams implements Parcelable {
    public int minDuration;
    public int maxDuration;
    public int gop;
    public int bitrate;
    public VideoQuality quality;
    public int resolutionMode;
    public int ratioMode;

    public IRecordParams() {
    }

    protected IRecordParams(Parcel in) {
        minDuration = in.readInt();
        maxDuration = in.readInt();
        gop = in.readInt();
        bitrate = in.readInt();
        int q = in.readInt();
        // A -1 read back gives null; any other value indexes VideoQuality.values(), so both sides
        // need the same enum order, e.g. 2 gives the third constant.
        quality = q < 0 ? null : VideoQuality.values()[q];
        resolutionMode = in.readInt();
        ratioMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minDuration);
        dest.writeInt(maxDuration);
        dest.writeInt(gop);
        dest.writeInt(bitrate);
        // Null is sent as -1 because an ordinal is never negative.
        dest.writeInt(quality == null ? -1 : quality.ordinal());
        dest.writeInt(resolutionMode);
        dest.writeInt(ratioMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IRecordParams> CREATOR = new Creator<IRecordParams>() {
        @Override
        public IRecordParams createFromParcel(Parcel in) {
            return new IRecordParams(in);
        }

        @Override
        public IRecordParams[] newArray(int size) {
            return new IRecordParams[size];
        }
    };
}
