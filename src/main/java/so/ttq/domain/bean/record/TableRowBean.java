/*
 * Turns one day's stored blood sugar readings into ready-to-show table row text and colors. The
 * public day and month labels and the private message and color fields are all filled in one pass
 * by cleanValue, which reads the dayId and reading fields from TableRowEntry. The TableRowInfo
 * getters only return those cached values, so one of the clean methods must run first, and again
 * after any reading changes. Otherwise the getters return null strings and zero colors. The
 * point-visibility flags and dateline are the only getters that are computed on each call.
 */
package so.ttq.domain.bean.record;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import so.ttq.domain.Bean;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.entry.TableRowEntry;
import so.ttq.domain.info.TableRowInfo;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;

public class TableRowBean extends TableRowEntry implements TableRowInfo, Bean<TableRowInfo> {

  /**
   * Uses a color helper built without a target, so colors follow whatever defaults
   * BloodSugarColorStatusHelper.newInstance() applies.
   */
  @Override public void clean() {
    cleanValue(BloodSugarColorStatusHelper.newInstance());
  }

  /**
   * Same as clean(), but the color helper is built from the given target, so the same reading can
   * map to a different color.
   */
  public void clean(BloodSugarTargetBean target) {
    cleanValue(BloodSugarColorStatusHelper.newInstance(target));
  }

  /**
   * Fills every cached display field in one pass. The date labels come first, then the one-decimal
   * reading texts, then the summary texts, then the per-slot colors from the supplied helper.
   */
  public void cleanValue(BloodSugarColorStatusHelper helper) {
    try {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      // dayId is read as an eight-digit yyyyMMdd number. If it does not parse, the exception is
      // only printed, so month and day keep their old values (null if never set) and the rest of
      // the method still runs.
      calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(String.valueOf(dayId)));

      // Calendar.MONTH counts from zero, so 1 is added before the month suffix is appended. The
      // third month yields "3月", and day is the plain day-of-month number.
      month = calendar.get(Calendar.MONTH) + 1 + "月";
      day = calendar.get(Calendar.DAY_OF_MONTH) + "";
    } catch (ParseException e) {
      e.printStackTrace();
    }

    // A reading of exactly 0 is shown as an empty cell rather than "0". Any other value goes
    // through saveGivenFraction with a fraction argument of 1.
    weeHoursMessage = weeHours == 0 ? "" : DataFormatUtils.saveGivenFraction(weeHours, 1);
    limosisMessage = limosis == 0 ? "" : DataFormatUtils.saveGivenFraction(limosis, 1);
    breakFastLaterMessage =
        breakFastLater == 0 ? "" : DataFormatUtils.saveGivenFraction(breakFastLater, 1);
    lunchBeforeMessage = lunchBefore == 0 ? "" : DataFormatUtils.saveGivenFraction(lunchBefore, 1);
    lunchLaterMessage = lunchLater == 0 ? "" : DataFormatUtils.saveGivenFraction(lunchLater, 1);
    dinnerBeforeMessage = dinnerBefore == 0 ? ""
        : DataFormatUtils.saveGivenFraction(dinnerBefore, 1);
    dinnerLaterMessage = dinnerLater == 0 ? "" : DataFormatUtils.saveGivenFraction(dinnerLater, 1);
    sleepBeforeMessage = sleepBefore == 0 ? "" : DataFormatUtils.saveGivenFraction(sleepBefore, 1);

    randomMessage = random == 0 ? "" : DataFormatUtils.saveGivenFraction(random, 1);

    // The three period summaries use the maxMorning, maxNoon and maxNight fields, not the
    // individual slot readings.
    morningSumMessage =
        maxMorning == 0 ? "" : DataFormatUtils.saveGivenFraction(maxMorning, 1);
    noonSumMessage = maxNoon == 0 ? "" : DataFormatUtils.saveGivenFraction(maxNoon, 1);
    nightSumMessage = maxNight == 0 ? "" : DataFormatUtils.saveGivenFraction(maxNight, 1);

    // basisSum is the only summary formatted with a fraction argument of 2 rather than 1.
    basisSumMessage = basisSum == 0 ? "" : DataFormatUtils.saveGivenFraction(basisSum, 2);

    // Unlike the messages, colors are computed even for zero readings. The second argument to
    // vlaueToColor is a per-slot code: 8 for wee hours, 1 to 7 for the slots from limosis through
    // sleepBefore, and 9 for random. Changing a code changes which color rule the helper applies
    // to that slot.
    weeHoursColor = ResourcesUtil.getColor(helper.vlaueToColor(weeHours, 8));
    limosisColor = ResourcesUtil.getColor(helper.vlaueToColor(limosis, 1));
    breakFastLaterColor = ResourcesUtil.getColor(helper.vlaueToColor(breakFastLater, 2));
    lunchBeforeColor = ResourcesUtil.getColor(helper.vlaueToColor(lunchBefore, 3));
    lunchLaterColor = ResourcesUtil.getColor(helper.vlaueToColor(lunchLater, 4));
    dinnerBeforeColor = ResourcesUtil.getColor(helper.vlaueToColor(dinnerBefore, 5));
    dinnerLaterColor = ResourcesUtil.getColor(helper.vlaueToColor(dinnerLater, 6));
    sleepBeforeColor = ResourcesUtil.getColor(helper.vlaueToColor(sleepBefore, 7));
    randomColor = ResourcesUtil.getColor(helper.vlaueToColor(random, 9));
  }

  //======================日期======================================
  public String day;
  public String month;
  //======================样式======================================
  private      String  morningSumMessage;
  private      String  noonSumMessage;
  private      String  nightSumMessage;
  private      String  basisSumMessage;
  private      int     weeHoursColor;
  private      String  weeHoursMessage;
  private      int     limosisColor;
  private      String  limosisMessage;
  private      int     breakFastLaterColor;
  private      String  breakFastLaterMessage;
  private      int     lunchBeforeColor;
  private      String  lunchBeforeMessage;
  private      int     lunchLaterColor;
  private      String  lunchLaterMessage;
  private      int     dinnerBeforeColor;
  private      String  dinnerBeforeMessage;
  private      int     dinnerLaterColor;
  private      String  dinnerLaterMessage;
  private      int     sleepBeforeColor;
  private      String  sleepBeforeMessage;
  private      int     randomColor;
  private      String  randomMessage;

  /**
   * Only dayId is set here. The readings keep their TableRowEntry values until assigned, and no
   * display field is filled until a clean method runs.
   */
  public TableRowBean(long dayId) {
    this.dayId = dayId;
  }

  //======================数据显示======================================

  @Override public String weeHoursBg() {
    return weeHoursMessage;
  }

  @Override public String limosisBg() {
    return limosisMessage;
  }

  @Override public String breakFastLaterBg() {
    return breakFastLaterMessage;
  }

  @Override public String lunchBeforeBg() {
    return lunchBeforeMessage;
  }

  @Override public String lunchLaterBg() {
    return lunchLaterMessage;
  }

  @Override public String dinnerBeforeBg() {
    return dinnerBeforeMessage;
  }

  @Override public String dinnerLaterBg() {
    return dinnerLaterMessage;
  }

  @Override public String sleepBeforeBg() {
    return sleepBeforeMessage;
  }

  @Override public String randomBg() {
    return randomMessage;
  }

  //=======================汇总信息================================

  @Override public String morningSum() {
    return morningSumMessage;
  }

  @Override public String noonSum() {
    return noonSumMessage;
  }

  @Override public String nightSum() {
    return nightSumMessage;
  }

  @Override public String basisSum() {
    return basisSumMessage;
  }

  /**
   * The morning point is shown only when more than one morning reading exists; a count of 1 or 0
   * hides it.
   */
  @Override public boolean isDisplayMorningPoint() {
    return morningCount > 1;
  }

  @Override public boolean isDisplayNoonPoint() {
    return noonCount > 1;
  }

  @Override public boolean isDisplayNightPoint() {
    return nightCount > 1;
  }

  //======================状态栏==================================
  @Override public int weeHoursColor() {
    return weeHoursColor;
  }

  @Override public int limosisColor() {
    return limosisColor;
  }

  @Override public int breakFastLaterColor() {
    return breakFastLaterColor;
  }

  @Override public int dinnerBeforeColor() {
    return dinnerBeforeColor;
  }

  @Override public int dinnerLaterColor() {
    return dinnerLaterColor;
  }

  @Override public int lunchBeforeColor() {
    return lunchBeforeColor;
  }

  @Override public int lunchLaterColor() {
    return lunchLaterColor;
  }

  @Override public int sleepBeforeColor() {
    return sleepBeforeColor;
  }

  @Override public int randomColor() {
    return randomColor;
  }

  /**
   * Derived from dayId on every call through TDateUtil rather than cached.
   */
  @Override public long dateline() {
    return TDateUtil.dayIdTODateLine(dayId);
  }

  /**
   * The bean serves as its own TableRowInfo view.
   */
  @Override public TableRowInfo getInfo() {
    return this;
  }
}
