/*
 * Presenter that registers itself as the View's spinner listener, converts a spinner position into
 * a plan value of 1 << position and forwards that value to an outer listener. The first selection
 * after construction is forwarded without any request. Later selections, while isRequestHttp is
 * true, send SetPlanProtocol2 on a worker thread. On success that task updates today's rate line
 * and saves "plan", then forwards the value on the UI thread. On failure the View is reset to the
 * stored plan. With isRequestHttp false, selections are forwarded directly.
 */
package so.ttq.v3.activites.plan.imp;

import android.app.Activity;
import android.app.Dialog;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.base.BaseActivity;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.PlanContarct;

public class PlanPerenterImp  implements PlanContarct.Presenter,CustomSpinnar.OnCustomSpinnarSelectedListener{
    private final Activity mContext;
    private final PlanContarct.View mPlanView;
    private final PlanContarct.Moled mPlanInsulinTypesMoled;
    private CustomSpinnar.OnCustomSpinnarSelectedListener mOnCustomSpinnarSelectedListener;
    private final SSTDeployHelper helper;
    /**
     * False by default, so selections are forwarded without a server request until
     * setIsRequestHttp(true) is called.
     */
    private  boolean isRequestHttp = false;
    /**
     * True from construction so the first onSelected is passed through without a request; it is
     * cleared on that first call.
     */
    private   boolean isInit = true;

    public PlanPerenterImp(Activity context, SSTDeployHelper helper, PlanContarct.View firstFragment, PlanContarct.Moled planInsulinTypesMoled) {
        mContext = context;
        mPlanView = firstFragment;
        mPlanInsulinTypesMoled = planInsulinTypesMoled;
        this.helper = helper;
        inti();
    }
     private void inti(){
         mPlanView.setSelectedListener(this);
         isInit = true;
     }

    @Override
    public void setIsRequestHttp(boolean isRequestHttp) {
        this.isRequestHttp = isRequestHttp;
    }

    @Override
    public void setSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener selectedListener) {
        mOnCustomSpinnarSelectedListener = selectedListener;
    }
    @Override
    public void onSelected(int position,final Object obj) {
        // Position 0 gives 1, 1 gives 2 and 2 gives 4; the outer listener receives this value, not
        // the position.
        final int plan = 1 << position;
        if(isInit) {
            callback(plan,obj);
            isInit = false;
            return;
        }else if(isRequestHttp){
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        BaseActivity.showDialog(mContext, dialog);
        // The protocol is built on the calling thread with the current model; only submit() runs
        // on the worker.
        final SetPlanProtocol2 protocol = new SetPlanProtocol2(mContext,plan,
            mPlanInsulinTypesMoled);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (protocol.submit()) {
                    // The day line and the saved "plan" are updated before the outer listener
                    // runs, so it sees the new state.
                    updateDayLine(plan);
                    helper.put("plan", plan);
                    helper.save();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback(plan,obj);
                            BaseActivity.dismissDialog(mContext, dialog);
                        }
                    });
                } else {
                    THintUtil.t(mContext, "" + protocol.getDataPackage().message);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Puts the spinner back to the last saved plan, or 1 when none is
                            // saved, because the failed choice was not applied.
                            mPlanView.setPlan(helper.get("plan", 1));
                        }
                    });
                    BaseActivity.dismissDialog(mContext, dialog);
                }
            }
        });
    }else{
        callback(plan,obj);
        }
    }

    private  void callback(int plan,Object obj){
        if (mOnCustomSpinnarSelectedListener != null) {
            mOnCustomSpinnarSelectedListener.onSelected(plan,obj);
        }
    }


    /**
     * For any plan other than 1, today's rate entries are loaded by their yyyyMMdd day id. A
     * RateBean is inserted at the current minute of the day with Type.M.max(), and that line is
     * handed to BasisRateHelper. Plan 1 uses the shorter overload, which takes only the context
     * and the plan.
     */
    private void updateDayLine(int plan) {
        if (plan != 0x1) {
            final long time = System.currentTimeMillis();
            final double minute = TDateUtil.timestampToOneDayMinute(time);
            final long dayId = TDateUtil.formatyyyyMMdd(time);
            LinkedTimeHelper<TimeLinked> newLine = TTQDBCoreEngine.getInstance()
                    .loadRateEntrysHelper(dayId);
            // The minute of the day is a double and is truncated to an int by the cast.
            newLine.insert(new RateBean((int) minute, LinkedTimeHelperImp.Type.M.max()));
            // The day id is formatted again from the same timestamp, so it equals dayId.
            BasisRateHelper.updateDayRateLine(mContext, TDateUtil.formatyyyyMMdd(time), time, plan,newLine);
        } else {
            BasisRateHelper.updateDayRateLine(mContext, plan);
        }
    }

}
