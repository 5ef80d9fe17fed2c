/*
 * Plain holder for the plan state: a total rate and six insulin-type lists, a fast list and
 * another list for each of the pump, before-meal and premix plans. Getters return the held list
 * objects themselves, and setters store the reference they are given without copying or checking
 * it. The fragments read these lists to fill their rows and replace them through the setters once
 * the server has accepted a new selection.
 */
package so.ttq.v3.activites.plan.imp;

import java.util.ArrayList;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.v3.activites.plan.PlanContarct;

public class PlanMoledImp implements PlanContarct.Moled {

    /**
     * Stays -1 until setTotalRate is called; no range is enforced.
     */
    private double totalRate = -1;
    /**
     * Every list starts empty rather than null, so the rows can render before anything is chosen.
     */
    private ArrayList<InsulinTypeBean> mFastInsulinTypes_Pump = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mInsulinTypes_Pump = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mFastInsulinTypes_BeforeMeal = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mInsulinTypes_BeforeMeal = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mFastInsulinTypes_Premix = new ArrayList<>();
    private ArrayList<InsulinTypeBean> mInsulinTypes_Premix = new ArrayList<>();

    @Override
    public double getTotalRate() {
        return totalRate;
    }

    @Override
    public void setTotalRate(double totalRateValue) {
        totalRate = totalRateValue;
    }

    @Override
    public ArrayList<InsulinTypeBean> getFastInsulinTypesPump() {
        // Returns the live list, so changes made by the caller show up in this model.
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

    @Override
    public void setFastInsulinTypesPump(ArrayList<InsulinTypeBean> insulinTypes) {
        // Stores the caller's list itself; a null argument is accepted as well.
        mFastInsulinTypes_Pump = insulinTypes;
    }

    @Override
    public void setFastInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> insulinTypes) {
        mFastInsulinTypes_BeforeMeal = insulinTypes;
    }

    @Override
    public void setFastInsulinTypesPremix(ArrayList<InsulinTypeBean> insulinTypes) {
        mFastInsulinTypes_Premix = insulinTypes;
    }

    @Override
    public void setInsulinTypesPump(ArrayList<InsulinTypeBean> insulinTypes) {
        mInsulinTypes_Pump = insulinTypes;
    }

    @Override
    public void setInsulinTypesBeforeMeal(ArrayList<InsulinTypeBean> insulinTypes) {
        mInsulinTypes_BeforeMeal = insulinTypes;
    }

    @Override
    public void setInsulinTypesPremix(ArrayList<InsulinTypeBean> insulinTypes) {
        mInsulinTypes_Premix = insulinTypes;
    }


}
