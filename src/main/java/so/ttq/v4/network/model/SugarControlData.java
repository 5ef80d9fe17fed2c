/*
 * Holds a user's sugar control settings: three per-meal insulin ratios, a correction factor, a
 * daily insulin total, weight, height and birthday. Every numeric value except birthday is kept as
 * a String, so callers must parse it and decide how to treat an empty or non-numeric value. The
 * accessors only get and set fields and do no checks.
 */
package so.ttq.v4.network.model;

public class SugarControlData {
    private String breakfast_icr; //早餐胰岛素碳水比
    private String lunch_icr; //午餐胰岛素碳水比
    private String dinner_icr; //晚餐胰岛素碳水比
    private String insulin_isf; //胰岛素校正系数
    private String insulin_tdd; //每日胰岛素总量
    private String weight; //体重
    private String height; //身高
    /**
     * Unlike the other fields this is a primitive long, so it reads as 0 when never set rather
     * than null.
     */
    private long birthday; //生日时间戳

    public String getBreakfast_icr() {
        return breakfast_icr;
    }

    public void setBreakfast_icr(String breakfast_icr) {
        this.breakfast_icr = breakfast_icr;
    }

    public String getLunch_icr() {
        return lunch_icr;
    }

    public void setLunch_icr(String lunch_icr) {
        this.lunch_icr = lunch_icr;
    }

    public String getDinner_icr() {
        return dinner_icr;
    }

    public void setDinner_icr(String dinner_icr) {
        this.dinner_icr = dinner_icr;
    }

    public String getInsulin_isf() {
        return insulin_isf;
    }

    public void setInsulin_isf(String insulin_isf) {
        this.insulin_isf = insulin_isf;
    }

    public String getInsulin_tdd() {
        return insulin_tdd;
    }

    public void setInsulin_tdd(String insulin_tdd) {
        this.insulin_tdd = insulin_tdd;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
