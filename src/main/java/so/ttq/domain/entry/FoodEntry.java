/*
 * Food record with plate, description and carbohydrate amount, plus helpers to test, copy and
 * compare it.
 */
package so.ttq.domain.entry;

import android.text.TextUtils;

public abstract class FoodEntry {
    public String plate = "";
    public String desc = "";
    public double carbohydrate;

    @Override
    public String toString() {
        return "FoodEntry{" +
                "desc='" + desc + '\'' +
                ", carbohydrate=" + carbohydrate +
                '}';
    }

    public boolean isEmpty() {
        // Empty only when both parts are blank: an empty desc with 30.0 carbohydrate is not empty.
        return descIsEmpty() && carbohydrateIsEmpty();
    }

    public boolean descIsEmpty() {
        return TextUtils.isEmpty(desc);
    }

    public boolean carbohydrateIsEmpty() {
        return 0d == carbohydrate;
    }

    public void copy(FoodEntry other) {
        this.carbohydrate = other.carbohydrate;
        this.desc = other.desc;
        this.plate = other.plate;
    }

    public boolean equalsEntry(FoodEntry other) {
        // plate is moved by copy but ignored here, so entries that differ only in plate compare
        // equal.
        return this.carbohydrate == other.carbohydrate
                && this.desc.equals(other.desc);
    }
}
