/*
 * Date helpers for ages: whole years of age at a reference moment, and a rough count of months
 * since birth in 30-day blocks.
 */
package so.ttq.v3.utils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MathUtil {
    public static int mathAge(long birthdayMills) {
        return mathAge(birthdayMills, System.currentTimeMillis());
    }

    public static int mathBirthdayMonth(long birthdayMillis) {
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(birthdayMillis);
        birthday.set(Calendar.HOUR_OF_DAY,0);
        birthday.set(Calendar.MINUTE,0);
        birthday.set(Calendar.SECOND,0);

        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY,0);
        now.set(Calendar.MINUTE,0);
        now.set(Calendar.SECOND,0);

        long nowMillis = now.getTimeInMillis();
        long birthdayMillis2 = birthday.getTimeInMillis();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Both instants are moved to midnight of their day (milliseconds stay) and turned into
        // whole days since the epoch; 95 days apart gives 95 / 30 = 3.
        long deltaDay = timeUnit.toDays(nowMillis) - timeUnit.toDays(birthdayMillis2);
        final int day = 30;
        return (int) (deltaDay / day);
    }

    /**
     * 用户算法：按参考日期计算整岁年龄
     *
     * @param birthdayMills
     * @param refDayMills
     * @return 0岁也算 1岁
     */
    public static int mathAge(long birthdayMills, long refDayMills) {
        Calendar birthday = Calendar.getInstance(Locale.getDefault());
        Calendar refDay = Calendar.getInstance(Locale.getDefault());
        birthday.setTimeInMillis(birthdayMills);
        refDay.setTimeInMillis(refDayMills);
        int birthdayYear = birthday.get(Calendar.YEAR);
        int birthdayMonth = birthday.get(Calendar.MONTH);
        int birthdayDayOfMonth = birthday.get(Calendar.DAY_OF_MONTH);
        // This uses the year of refDay.
        Calendar thisYearBirthday = Calendar.getInstance(Locale.getDefault());
        // Puts the birthday's month and day in the reference year, so comparing day-of-year values
        // shows whether the birthday has come yet.
        thisYearBirthday.set(Calendar.YEAR, refDay.get(Calendar.YEAR));
        thisYearBirthday.set(Calendar.MONTH, birthdayMonth);
        thisYearBirthday.set(Calendar.DAY_OF_MONTH, birthdayDayOfMonth);
        int refDayOfYear = refDay.get(Calendar.DAY_OF_YEAR);
        int thisYearBirthdayOfYear = thisYearBirthday.get(Calendar.DAY_OF_YEAR);
        int diff = refDayOfYear - thisYearBirthdayOfYear;
        System.out.println("diffday=" + diff);
        double age = 0;
        // Example: the birthday falls on day 100 of the reference year and the reference is day
        // 40, so diff is -60, becomes 305 and the year steps back; for someone born 24 years
        // before the reference year, age is floor(23 + 305/365) = 23.
        if (diff < 0) {
            // 还没过生日
            diff += 365;
            refDay.add(Calendar.YEAR, -1);
        }
        age += Math.floor((refDay.get(Calendar.YEAR) - birthday.get(Calendar.YEAR) + diff * 1.0 / 365));

        // A zero age, under one full year, is returned as 1.
        return (int) (age == 0 ? 1 : age);
    }

}
