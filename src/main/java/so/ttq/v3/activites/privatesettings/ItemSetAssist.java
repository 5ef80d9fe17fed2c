/*
 * Wraps an int of display flags and reads or changes single flags through the Bit helpers.
 * SET_LOCALTION is set when location is shown, while SET_PATIENTS_TIME is set when patients time
 * is hidden. itemSet() returns the current value.
 */
package so.ttq.v3.activites.privatesettings;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

final class ItemSetAssist {

    static final int SET_LOCALTION = 1;
    static final int SET_PATIENTS_TIME = 2;

    private int itemSet;

    ItemSetAssist(int itemSet) {
        this.itemSet = itemSet;
    }

    int itemSet() {
        return itemSet;
    }

    boolean isOpenLocation() {
        return Bit.contains(itemSet, SET_LOCALTION);
    }
    // The patients-time bit is inverted: when set, the item is hidden
    boolean isOpenPatientsTime() {
        return !Bit.contains(itemSet, SET_PATIENTS_TIME);
    }

    void setDisplayLocationSet(boolean ifShow) {
        if (ifShow) {
            itemSet = Bit.add(itemSet, SET_LOCALTION);
        } else {
            itemSet = Bit.remove(itemSet, SET_LOCALTION);
        }
    }
    void setDisplayPatientsTime(boolean ifShow) {
        // Showing clears the flag and hiding sets it, matching the inverted check above.
        if (ifShow) {
            itemSet = Bit.remove(itemSet, SET_PATIENTS_TIME);
        } else {
            itemSet = Bit.add(itemSet, SET_PATIENTS_TIME);
        }
    }

}
