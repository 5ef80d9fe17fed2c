/*
 * A single growth measurement whose public fields are read directly by the list screen and the
 * view model. The class implements Parcelable so a record can travel inside Android bundles and
 * intents.
 */
package so.ttq.v3.ui.atys.growth;

import android.os.Parcel;
import android.os.Parcelable;

public class GrowthRecord implements Parcelable {

	public long id;
	public long member_id;
	public long child_id;
	public float length;
	public float weight;
	public float head_circumference;
	public float bmi;
	/**
	 * Time in seconds; the list multiplies it by 1000 before formatting.
	 */
	public long add_time;

	public GrowthRecord() {

	}

	/**
	 * Fields must be read in exactly the order writeToParcel writes them: three longs, four
	 * floats, then one long. A new field needs the same position in both methods.
	 */
	protected GrowthRecord(Parcel in) {
		id = in.readLong();
		member_id = in.readLong();
		child_id = in.readLong();
		length = in.readFloat();
		weight = in.readFloat();
		head_circumference = in.readFloat();
		bmi = in.readFloat();
		add_time = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeLong(member_id);
		dest.writeLong(child_id);
		dest.writeFloat(length);
		dest.writeFloat(weight);
		dest.writeFloat(head_circumference);
		dest.writeFloat(bmi);
		dest.writeLong(add_time);
	}

	@Override
	public int describeContents() {
		// Returns 0 because the record carries no file descriptors.
		return 0;
	}

	public static final Creator<GrowthRecord> CREATOR = new Creator<GrowthRecord>() {
		@Override
		public GrowthRecord createFromParcel(Parcel in) {
			return new GrowthRecord(in);
		}

		@Override
		public GrowthRecord[] newArray(int size) {
			return new GrowthRecord[size];
		}
	};
}
