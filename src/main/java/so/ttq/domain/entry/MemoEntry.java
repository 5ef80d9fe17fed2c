/*
 * Free-text memo with empty, copy and equality helpers; desc starts as "", and a null or empty
 * desc counts as empty.
 */
package so.ttq.domain.entry;

import android.text.TextUtils;

public abstract class MemoEntry {
    public String desc = "";

    @Override
    public String toString() {
        return "MemoEntry{" +
                "desc='" + desc + '\'' +
                '}';
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(desc);
    }

    public void copy(MemoEntry other) {
        this.desc = other.desc;
    }

    public boolean equalsEntry(MemoEntry other) {
        // Exact, case-sensitive string match.
        return this.desc.equals(other.desc);
    }
}
