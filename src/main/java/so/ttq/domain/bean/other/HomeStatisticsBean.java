/*
 * Turns the raw statistics of HomeStatisticsEntry into display strings and color resources.
 * clean() computes them all at once, and every getter except count() then returns the cached
 * value, so the fields must be loaded and clean() called before reading. Until then, or when
 * totalAvg is 0, texts stay "-" and colors stay the none color.
 */
package so.ttq.domain.bean.other;

import so.ttq.R;
import so.ttq.db.engine.HomeStatsticsType;
import so.ttq.domain.Bean;
import so.ttq.domain.entry.HomeStatisticsEntry;
import so.ttq.domain.info.HomeStatisticsInfo;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.helper.DirayRectColorHelper;
import so.ttq.utils.DataFormatUtils;

public class HomeStatisticsBean extends HomeStatisticsEntry implements HomeStatisticsInfo, Bean<HomeStatisticsInfo> {
    private static final String PLACEHOLDER = "-";
    private int totalAvgColor = R.color.diray_blood_sugar_mark_none;
    private int limosisAvgColor = R.color.diray_blood_sugar_mark_none;
    private int sleepAvgColor = R.color.diray_blood_sugar_mark_none;
    private int deviationColor = R.color.diray_blood_sugar_mark_none;
    private int countColor = R.color.diray_blood_sugar_mark_none;

    private String  totalAvgMessage = PLACEHOLDER;
    private String  limosisAvgMessage = PLACEHOLDER;
    private String  sleepAvgMessage = PLACEHOLDER;
    private String  deviationMessage = PLACEHOLDER;
    private String  lowCountMessage = PLACEHOLDER;
    private String  heightCountMessage = PLACEHOLDER;


    @Override
    public void clean() {
        // A zero total average counts as no data and leaves every placeholder in place, even if
        // counts or deviation are set.
        if (0d == this.totalAvg){
            return;
        }
        BloodSugarColorStatusHelper bloodSugarColorStatusHelper = BloodSugarColorStatusHelper.newInstance();
        totalAvgColor = bloodSugarColorStatusHelper.vlaueToColor(this.totalAvg, 9);
        limosisAvgColor = bloodSugarColorStatusHelper.vlaueToColor(this.limosisAvg, 1);
        sleepAvgColor = bloodSugarColorStatusHelper.vlaueToColor(this.sleepAvg, 7);

        deviationColor = DirayRectColorHelper.optionDevtionColorOfHome(this.deviation, this.totalAvg);
        // The count color uses low and high counts added together, judged against the limits of
        // the current homeStatsticsType.
        countColor = optionColor(this.lowCount + this.heightCount, homeStatsticsType);

        totalAvgMessage = DataFormatUtils.saveGivenFraction(this.totalAvg, 1);
        // A zero deviation concatenates the int 0, giving "±0". Any other deviation gives "±"
        // followed by the one-decimal text from saveGivenFraction.
        deviationMessage = "±" + (0d == this.deviation ? 0 : DataFormatUtils.saveGivenFraction(this.deviation, 1));

        lowCountMessage = String.valueOf(this.lowCount);
        heightCountMessage = String.valueOf(this.heightCount);

        // limosisAvg and sleepAvg show "-" when zero, but their colors above were still computed
        // from the zero value.
        limosisAvgMessage = 0d == this.limosisAvg ? PLACEHOLDER : DataFormatUtils.saveGivenFraction(this.limosisAvg, 1);
        sleepAvgMessage = 0d == this.sleepAvg ? PLACEHOLDER : DataFormatUtils.saveGivenFraction(this.sleepAvg, 1);
    }



    /**
     * Bounds are inclusive: with min() 2 and max() 4, a count of 0 gives none, 1 or 2 gives
     * normal, 3 or 4 gives wave, and 5 or more gives height.
     */
    public static int optionColor(int totalCount, HomeStatsticsType homeStatsticeType){
        int resultColor;
        if (0 == totalCount){ // 无值
            resultColor = R.color.diray_blood_sugar_mark_none;
        }else if (totalCount <= homeStatsticeType.min()){ // 正常
            resultColor = R.color.diray_blood_sugar_mark_normal;
        }else if (totalCount <= homeStatsticeType.max()){ // 波动
            resultColor = R.color.diray_blood_sugar_mark_wave;
        }else { // 偏高
            resultColor = R.color.diray_blood_sugar_mark_height;
        }
        return resultColor;
    }



    @Override
    public String bloodSugarAvg() {
        return totalAvgMessage;
    }

    @Override
    public String limosisBloodSugarAvg() {
        return limosisAvgMessage;
    }

    @Override
    public String sleepBloodSugarAvg() {
        return sleepAvgMessage;
    }

    @Override
    public String deviation() {
        return deviationMessage;
    }

    @Override
    public String lowCount() {
        return lowCountMessage;
    }

    @Override
    public String heightCount() {
        return heightCountMessage;
    }

    @Override
    public int countColor() {
        return countColor;
    }

    @Override
    public int deviationColor() {
        return deviationColor;
    }

    @Override
    public int totalAvgColor() {
        return totalAvgColor;
    }

    @Override
    public int limosisAvgColor() {
        return limosisAvgColor;
    }

    @Override
    public int sleepAvgColor() {
        return sleepAvgColor;
    }

    /**
     * Returns the inherited count directly, so unlike the other getters it does not depend on
     * clean().
     */
    @Override
    public int count() {
        return count;
    }

    @Override
    public HomeStatisticsInfo getInfo() {
        return this;
    }
}
