/*
 * Sends the user's blood sugar target ranges in one settings request tagged with opItem 16. The
 * eight bounds for four periods come from the bean, and the inherited response handling is used
 * unchanged.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 血糖目标设置
 */
public class SetBloodSugarTargetProtocol extends TtqPrivatePostProtocol<BloodSugarTargetBean, Void> {

    public SetBloodSugarTargetProtocol(Context context, BloodSugarTargetBean bloodSugarTargetBean) {
        super(context, bloodSugarTargetBean);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);

        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        // 1 << 4 is 16. The insulin type requests use 1 and the ICR requests use 2048, all under
        // the same method, setting.
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 1 << 4));
        // Each min/max pair in the bean maps to one Start/End pair: meal begin to fasting, meal
        // end to postprandial, sleep to bedtime and dawn-before to before-dawn. Nothing checks
        // that min is below max.
        edit.addTextParameter(DefualtTextParameter.newInstance("targetFastingStart", mBean.mealBeginMin));
        edit.addTextParameter(DefualtTextParameter.newInstance("targetFastingEnd", mBean.mealBeginMax));
        edit.addTextParameter(DefualtTextParameter.newInstance("targetPostprandialStart", mBean.mealEndMin));
        edit.addTextParameter(DefualtTextParameter.newInstance("targetPostprandialEnd", mBean.mealEndMax));
        edit.addTextParameter(DefualtTextParameter.newInstance("targetBedtimeStart", mBean.sleepMin));
        edit.addTextParameter(DefualtTextParameter.newInstance("targetBedtimeEnd", mBean.sleepMax));
        edit.addTextParameter(DefualtTextParameter.newInstance("targetBeforeDawnStart", mBean.dawnBeforeMin));
        edit.addTextParameter(DefualtTextParameter.newInstance("targetBeforeDawnEnd", mBean.dawnBeforeMax));
    }
}
