/*
 * Presenter that sits between the plan view's spinner and a listener set through
 * setSelectedListener. It registers itself as the view's selection listener and forwards each
 * selection as a plan bit flag. When network requests are enabled, a user selection is first
 * submitted to the server on a background thread behind a progress dialog. Only on success are the
 * day's rate line updated, the plan saved under "plan" and the selection forwarded. On failure the
 * spinner is put back to the saved plan.
 */
package so.ttq.v3.activites.plan.v2;

import android.app.Activity;
import android.app.Dialog;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;

public class PlanPerenterImp implements PlanContarct.Presenter, CustomSpinnar.OnCustomSpinnarSelectedListener {

    /**
     * When false, selections are forwarded at once with no server submission and no dialog.
     */
    private boolean isRequestHttp = false;

    private CustomSpinnar.OnCustomSpinnarSelectedListener mOnCustomSpinnarSelectedListener;

    /**
     * Set in init so the first selection after construction is forwarded directly, without a
     * submission or dialog.
     */
    private boolean isInit = true;

    private final Activity mContext;

    private final PlanContarct.View mPlanView;

    private final PlanContarct.Moled mPlanInsulinTypesMoled;

    private final SSTDeployHelper helper;

    public PlanPerenterImp(Activity context, SSTDeployHelper local, PlanContarct.View view,
                           PlanContarct.Moled moled) {
        mContext = context;
        mPlanView = view;
        mPlanInsulinTypesMoled = moled;
        this.helper = local;
        init();
    }

    private void init() {
        mPlanView.setSelectedListener(this);
        isInit = true;
    }

    @Override
    public void setIsRequestHttp(boolean isRequestHttp) {
        this.isRequestHttp = isRequestHttp;
    }

    public void setSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener onCustomSpinnarSelectedListener) {
        mOnCustomSpinnarSelectedListener = onCustomSpinnarSelectedListener;
    }

    public void onSelected(int option, Object value) {

        // the spinner position maps to a plan bit flag
        final int plan = 1 << option;

        if (isInit) {
            callback(plan, value);
            isInit = false;
            return;
        }

        if (isRequestHttp) {
            final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);

            DialogHelper.showDialog(mContext, dialog);

            final SetPlanProtocol2 protocol = new SetPlanProtocol2(mContext, plan, mPlanInsulinTypesMoled);

            final Object obj = value;

            ThreadUtil.execute(new Runnable() {

                @Override
                public void run() {
                    // submit() blocks this worker thread; the plan is saved only after the server
                    // accepts it, so the failure branch below reads the last accepted plan.
                    if (protocol.submit()) {
                        updateDayLine(plan);
                        helper.put("plan", plan);
                        helper.save();
                        mContext.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                callback(plan, obj);
                                DialogHelper.dismissDialog(mContext, dialog);
                            }
                        });
                    } else {

                        THintUtil.t(mContext, protocol.getDataPackage().message + "");

                        mContext.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Falls back to 1 when no plan has been saved, so the view does
                                // not keep showing the rejected choice.
                                mPlanView.setPlan(helper.get("plan", 1));
                            }
                        });

                        DialogHelper.dismissDialog(mContext, dialog);

                    }
                }
            });
        } else {
            callback(plan, value);
        }

    }

    private void callback(int option, Object value) {
        if (mOnCustomSpinnarSelectedListener != null) {
            mOnCustomSpinnarSelectedListener.onSelected(option, value);
        }
    }

    private void updateDayLine(int setPlan) {

        // Plan 1 takes the shorter update; any other plan first inserts a rate entry for the
        // current time into today's entries.
        if (setPlan != 1) {

            long time = System.currentTimeMillis();
            double data = TDateUtil.timestampToOneDayMinute(time);
            long date = TDateUtil.formatyyyyMMdd(time);
            // This local is the day's rate entry helper; inside this method it hides the
            // SSTDeployHelper field of the same name.
            LinkedTimeHelper<TimeLinked> helper = TTQDBCoreEngine.getInstance().loadRateEntrysHelper(date);
            // The entry sits at the current minute-of-day value, truncated to int, and carries the
            // value of LinkedTimeHelperImp.Type.M.max().
            helper.insert(new RateBean((int) data, LinkedTimeHelperImp.Type.M.max()));

            BasisRateHelper.updateDayRateLine(mContext, date, time, setPlan, helper);

        } else {
            BasisRateHelper.updateDayRateLine(mContext, setPlan);
        }
    }
}
