/*
 * Mood record held as a single int, where 0 counts as empty; copy and equalsEntry handle only that
 * value.
 */
package so.ttq.domain.entry;

public abstract class MoodEntry {
    public int value;

    @Override
    public String toString() {
        return "MoodEntry{" +
                "value=" + value +
                '}';
    }

    public boolean isEmpty() {
        return value == 0;
    }

    public void copy(MoodEntry other) {
        this.value = other.value;
    }

    public boolean equalsEntry(MoodEntry other) {
        return this.value == other.value;
    }
}
