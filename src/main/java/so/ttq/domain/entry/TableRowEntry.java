/*
 * One day's row in a blood sugar table. It has a value and a count for each measuring point,
 * morning, noon and night maxima and counts, and a basis sum, with checks on whether the row holds
 * any data.
 */
package so.ttq.domain.entry;

public abstract class TableRowEntry {

    public long dayId;
    public double weeHours;
    public double basisSum;
    public double breakFastLater;
    public double dinnerBefore;
    public double dinnerLater;
    public double lunchBefore;
    public double lunchLater;
    public double limosis;
    public double sleepBefore;
    public double random;
    public double maxMorning;
    public double maxNoon;
    public double maxNight;
    @Deprecated
    public double morningSum;
    @Deprecated
    public double noonSum;
    @Deprecated
    public double nightSum;

    public int weeHoursCount;
    public int breakFastLaterCount;
    public int dinnerBeforeCount;
    public int dinnerLaterCount;
    public int lunchBeforeCount;
    public int lunchLaterCount;
    public int limosisCount;
    public int sleepBeforeCount;
    public int randomCount;
    public int morningCount;
    public int noonCount;
    public int nightCount;

    public boolean isEmpty() {
        // Adds the basisSum check to recordIsEmpty, which ignores basisSum.
        return recordIsEmpty() && 0d == basisSum;
    }

    /**
     * Checks every point value but only the morning, noon and night counts. The per-point counts
     * and the max fields are not read, so a row with those set but all point values 0 still counts
     * as empty.
     */
    public boolean recordIsEmpty() {
        return 0d == weeHours
                && 0d == limosis
                && 0d == breakFastLater
                && 0d == dinnerBefore
                && 0d == dinnerLater
                && 0d == lunchBefore
                && 0d == lunchLater
                && 0d == sleepBefore
                && 0d == random
                && 0 == morningCount
                && 0 == noonCount
                && 0 == nightCount;
    }

}
