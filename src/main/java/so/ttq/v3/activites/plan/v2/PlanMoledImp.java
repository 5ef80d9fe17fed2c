/*
 * Holds the plan settings the plan screens share: CGM type and brand, insulin pump type, a mode, a
 * total rate, and six insulin type lists. The lists come in fast and other pairs for pump,
 * before-meal and premix plans. Every accessor reads or replaces a field directly, with no checks
 * or copying, so a list returned by a getter is the list held here and editing it edits the model.
 * The premix fragment reads its lists to show them and replaces them through a setter only after
 * the server accepts the new choice.
 */
package so.ttq.v3.activites.plan.v2;

import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;

public class PlanMoledImp implements PlanContarct.Moled {

    /**
     * -1 marks a rate that has not been set yet; setTotalRate overwrites it with any value it is
     * given.
     */
    private double totalRate = -1;
    private int mode = 0;
    /**
     * These three strings are public, so they can be written directly as well as through the
     * setters; all start as null.
     */
    public String cgm_type;
    public String cgm_brand;
    public String insulin_pump_type;

    @Override
    public String getCgm_type() {
        return cgm_type;
    }

    @Override
    public void setCgm_type(String cgm_type) {
        this.cgm_type = cgm_type;
    }

    @Override
    public String getCgm_brand() {
        return cgm_brand;
    }

    @Override
    public void setCgm_brand(String cgm_brand) {
        this.cgm_brand = cgm_brand;
    }

    @Override
    public String getInsulin_pump_type() {
        return insulin_pump_type;
    }

    @Override
    public void setInsulin_pump_type(String insulin_pump_type) {
        this.insulin_pump_type = insulin_pump_type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(double totalRateValue) {
        this.totalRate = totalRateValue;
    }


    /**
     * Each list starts empty rather than null, so every getter returns a usable list before any
     * setter runs.
     */
    private ArrayList<InsulinTypeBean> mFastInsulinTypes_Pump = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mInsulinTypes_Pump = new ArrayList<>();

    private ArrayList<InsulinTypeBean> mFastInsulinTypes_BeforeMeal = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mInsulinTypes_BeforeMeal = new ArrayList<>();

    private ArrayList<InsulinTypeBean> mFastInsulinTypes_Premix = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mInsulinTypes_Premix = new ArrayList<>();

    /**
     * Returns the held list itself, not a copy.
     */
    @Override
    public ArrayList<InsulinTypeBean> getFastInsulinTypesPump() {
        return mFastInsulinTypes_Pump;
    }

    @Override
    public ArrayList<InsulinTypeBean> getFastInsulinTypesBeforeMeal() {
        return mFastInsulinTypes_BeforeMeal;
    }


    @Override
    public ArrayList<InsulinTypeBean> getFastInsulinTypesPremix() {
        return mFastInsulinTypes_Premix;
    }

    @Override
    public ArrayList<InsulinTypeBean> getInsulinTypesPump() {
        return mInsulinTypes_Pump;
    }

    @Override
    public ArrayList<InsulinTypeBean> getInsulinTypesBeforeMeal() {
        return mInsulinTypes_BeforeMeal;
    }

    @Override
    public ArrayList<InsulinTypeBean> getInsulinTypesPremix() {
        return mInsulinTypes_Premix;
    }

    /**
     * Keeps the caller's list as given, so later changes the caller makes to it show up here;
     * passing null makes the matching getter return null.
     */
    @Override
    public void setFastInsulinTypesPump(ArrayList<InsulinTypeBean> Insulins) {
        mFastInsulinTypes_Pump = Insulins;
    }

    @Override
    public void setFastInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> Insulins) {
        mFastInsulinTypes_BeforeMeal = Insulins;
    }

    @Override
    public void setFastInsulinTypesPremix(ArrayList<InsulinTypeBean> Insulins) {
        mFastInsulinTypes_Premix = Insulins;
    }

    @Override
    public void setInsulinTypesPump(ArrayList<InsulinTypeBean> Insulins) {
        mInsulinTypes_Pump = Insulins;
    }

    @Override
    public void setInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> Insulins) {
        mInsulinTypes_BeforeMeal = Insulins;
    }

    @Override
    public void setInsulinTypesPremix(ArrayList<InsulinTypeBean> Insulins) {
        mInsulinTypes_Premix = Insulins;
    }
}
