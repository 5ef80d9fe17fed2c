/*
 * Static helpers: age from a birth timestamp, date text via TDateUtil, a foreground check for the
 * app's process, an icon-only TextView label and a list emptiness test. mathAge builds on
 * getAgeByBirth; the rest stand alone and keep no state.
 */
package so.ttq.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OtherUtil {

    @Deprecated
    public static int mathAge(long birthDate) {
        // Whole years, floored, with 0 lifted to 1: 0.4 gives 1 and 25.7 gives 25.
        int count = (int) Math.floor(getAgeByBirth(birthDate));
        return count == 0 ? 1 : count;
    }

    public static String formatDateTime01(long timthJustDate) {
        return TDateUtil.formatType(timthJustDate);
    }

    /**
     * 判断app在前台还是后台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        // Foreground means a running process named exactly like the package with
        // IMPORTANCE_FOREGROUND; a null list counts as background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static void textSetImg(Context context,TextView textView, int iconId) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                iconId);
        ImageSpan imgSpan = new ImageSpan(context,bm);
        // A single space carries the ImageSpan, so the TextView shows only the icon and its
        // previous text is replaced.
        SpannableString spanString = new SpannableString(" ");
        spanString.setSpan(imgSpan, 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spanString);
    }

    /**
     * 根据用户生日计算年龄
     */
    public static double getAgeByBirth(long birthDate) {
        Calendar birthDay = Calendar.getInstance(Locale.getDefault());
        Calendar nowDay = Calendar.getInstance(Locale.getDefault());
        birthDay.setTimeInMillis(birthDate);
        birthDay.get(Calendar.YEAR);
        int monthBirth = birthDay.get(Calendar.MONTH);
        int dayOfMonthBirth = birthDay.get(Calendar.DAY_OF_MONTH);

        Calendar thisBirthDay = Calendar.getInstance(Locale.getDefault());
        // This year's birthday is set on a calendar holding today's date; Calendar is lenient by
        // default, so a Feb 29 birthday rolls to Mar 1 in other years.
        thisBirthDay.set(Calendar.MONTH, monthBirth);
        thisBirthDay.set(Calendar.DAY_OF_MONTH, dayOfMonthBirth);
        int diffday = nowDay.get(Calendar.DAY_OF_YEAR)
                - thisBirthDay.get(Calendar.DAY_OF_YEAR);
        System.out.println("diffday=" + diffday);
        // 标记是否需要调整一天。
        if (diffday < 0) {
            // Before this year's birthday the gap wraps by 365 and the current year steps back:
            // born 10 Mar 2000, on 10 Jan 2025 diffday is 10 - 69 = -59, giving 306 and 24 +
            // 306/365 ≈ 24.84.
            diffday += 365;
            nowDay.add(Calendar.YEAR, -1);
        }

        // 得到年份和一年的天数。
        double yeardiff = nowDay.get(Calendar.YEAR)
                - birthDay.get(Calendar.YEAR)
                + diffday * 1.0d / 365;
        return yeardiff;
    }

    public static boolean isEmpty(List<?> list) {
        if (list == null || list.size() <= 0) {
            return true;
        }
        return false;
    }
}
