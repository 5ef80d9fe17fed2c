/*
 * Enumerates the home statistics periods. Each constant has an id from 1 to 5, a day count min,
 * and max set to twice min. change() moves a Calendar back min − 1 days, so the inclusive range
 * ending on the original day spans min days.
 */
package so.ttq.db.engine;

import java.util.Calendar;

public enum HomeStatsticsType {

    TADAY(1, 1) {
        @Override
        public void change(Calendar cal) {

        }
    },
    WEEK(2, 7) {
        @Override
        public void change(Calendar cal) {

            // Example: from day 20, subtracting 6 gives day 14, and days 14 to 20 are 7 days.
            cal.add(Calendar.DAY_OF_YEAR, -6);
        }
    },
    WEEK2(3, 14) {
        @Override
        public void change(Calendar cal) {
            cal.add(Calendar.DAY_OF_YEAR, -13);
        }
    },
    MONTH(4, 30) {
        @Override
        public void change(Calendar cal) {
            cal.add(Calendar.DAY_OF_YEAR, -29);
        }
    },
    MONTH3(5, 90) {
        @Override
        public void change(Calendar cal) {
            cal.add(Calendar.DAY_OF_YEAR, -89);
        }
    };

    private final int min;

    private final int max;

    private final int id;

    HomeStatsticsType(int id, int min) {
        this.id = id;
        this.min = min;
        // For example, MONTH has min 30, so its max is 60.
        this.max = min * 2;
    }

    public abstract void change(Calendar cal);

    public int id() {
        return id;
    }

    public int min() {
        return min;
    }

    public int max() {
        return max;
    }
}
