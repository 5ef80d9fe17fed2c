/*
 * Sport part of a record: a description and a time value, with empty checks, field copying and
 * content comparison that RecordEntry calls for its sport sub-entry.
 */
package so.ttq.domain.entry;

import android.text.TextUtils;

public abstract class SportEntry {

    public String desc = "";

    public int time;

    @Override
    public String toString() {
        return "SportEntry{" +
                "time=" + time +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * Empty only when desc is null or "" and time is 0.
     */
    public boolean isEmpty() {
        return descIsEmpty() && timeIsEmpty();
    }

    public boolean timeIsEmpty() {
        return 0 == time;
    }

    public boolean descIsEmpty() {
        return TextUtils.isEmpty(desc);
    }

    public void copy(SportEntry other) {
        time = other.time;
        desc = other.desc;
    }

    /**
     * desc must be non-null here because equals is called on it. It starts as "", but copy can set
     * it to null from other.desc.
     */
    public boolean equalsEntry(SportEntry other) {
        return time == other.time
                && desc.equals(other.desc);
    }
}
