/*
 * Holds one diary record. It has timing and id fields plus one sub-entry of each kind: blood
 * sugar, food, memo, mood, photo, insulin and sport. Subclasses choose the type of each sub-entry
 * through the generic parameters. copy, isEmpty and equalsEntry all call the matching method on
 * each of the seven sub-entries. So every sub-entry field, in this record and in the other record
 * passed in, must hold a non-null object before those methods run. The class is Serializable and
 * implements DataObservable over BaseHolder.
 */
package so.ttq.domain.entry;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.ob.DataObservable;

import java.io.Serializable;

/**
 * The constructor is protected, so records are created only through subclasses, which also fix the
 * seven sub-entry types.
 */
public abstract class RecordEntry<BG extends BloodSugarEntry,
        FOOD extends FoodEntry,
        MEMO extends MemoEntry,
        MOOD extends MoodEntry,
        PHOTO extends PhotoEntry,
        INSULIN extends InsulinEntry, SPORT extends SportEntry>
        implements Serializable, DataObservable<BaseHolder> {

    public long mDateLine;

    public long mAlarmTimeDiff;

    public long mDayId;

    public long mLocalId;

    public long mWebId;

    public int isCrossDays;

    public int insulin_plan;

    public BG bloodSugarEntry;
    public FOOD foodEntry;
    public MEMO memoEntry;
    public MOOD moodEntry;
    public PHOTO photoEntry;
    public INSULIN insulinEntry;
    public SPORT sportEntry;
    public int fromType;
    public int by_type;
    public long fromDeviceId;

    protected RecordEntry() {

    }

    /**
     * Copies the scalar fields, then calls copy on this record's own sub-entry objects, so this
     * record keeps its own instances and only their contents change; fromType, by_type and
     * fromDeviceId are not copied.
     */
    public void copy(RecordEntry other) {
        mDateLine = other.mDateLine;
        mAlarmTimeDiff = other.mAlarmTimeDiff;
        mDayId = other.mDayId;
        mLocalId = other.mLocalId;

        mWebId = other.mWebId;
        isCrossDays = other.isCrossDays;
        insulin_plan = other.insulin_plan;

        bloodSugarEntry.copy(other.bloodSugarEntry);
        foodEntry.copy(other.foodEntry);
        insulinEntry.copy(other.insulinEntry);
        memoEntry.copy(other.memoEntry);
        moodEntry.copy(other.moodEntry);
        photoEntry.copy(other.photoEntry);
        sportEntry.copy(other.sportEntry);
        mAlarmTimeDiff = other.mAlarmTimeDiff;
    }

    @Override
    public String toString() {
        return "RecordEntry{" +
                "mLocalId=" + mLocalId +
                ", mWebId=" + mWebId +
                ", mDateLine=" + mDateLine +
                ", mAlarmTimeDiff=" + mAlarmTimeDiff +
                ", isCrossDays=" + isCrossDays +
                ", insulin_plan=" + insulin_plan +
                ", bloodSugarEntry=" + bloodSugarEntry +
                ", foodEntry=" + foodEntry +
                ", memoEntry=" + memoEntry +
                ", moodEntry=" + moodEntry +
                ", photoEntry=" + photoEntry +
                ", insulinEntry=" + insulinEntry +
                ", sportEntry=" + sportEntry +
                '}';
    }

    /**
     * True only when all seven sub-entries report empty and mAlarmTimeDiff is 0. Ids and mDateLine
     * are not checked, so a record with ids set but no content still counts as empty.
     */
    public boolean isEmpty() {
        return bloodSugarEntry.isEmpty() &&
                foodEntry.isEmpty() &&
                insulinEntry.isEmpty() &&
                memoEntry.isEmpty() &&
                moodEntry.isEmpty() &&
                photoEntry.isEmpty() &&
                sportEntry.isEmpty() &&
                0 == mAlarmTimeDiff;
    }

    /**
     * Compares content only: mDateLine, mAlarmTimeDiff and each sub-entry via equalsEntry. Ids,
     * isCrossDays, insulin_plan and the source fields are ignored, so two records that differ only
     * in mLocalId compare equal. The chain stops at the first mismatch.
     */
    public boolean equalsEntry(RecordEntry other) {
        return mDateLine == other.mDateLine &&
                mAlarmTimeDiff == other.mAlarmTimeDiff &&
                bloodSugarEntry.equalsEntry(other.bloodSugarEntry) &&
                foodEntry.equalsEntry(other.foodEntry) &&
                insulinEntry.equalsEntry(other.insulinEntry) &&
                memoEntry.equalsEntry(other.memoEntry) &&
                moodEntry.equalsEntry(other.moodEntry) &&
                photoEntry.equalsEntry(other.photoEntry) &&
                sportEntry.equalsEntry(other.sportEntry);
    }
}
