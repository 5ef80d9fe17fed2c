/*
 * Sends the saveRegInfo POST carrying registration data from an OrganizingDataBean. editRequest
 * turns on the cookie flag and adds a fixed set of fields, some only when present. The pump and
 * CGM brand lists are optional, and only the first entry of each is sent.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;

import so.ttq.domain.bean.other.OrganizingDataBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SaveRegInfoProtocol extends TtqPrivatePostProtocol<OrganizingDataBean, Object> {

    /**
     * These optional brand choices may be null or empty; in either case the pump or cgm parameter
     * is left out.
     */
    private ArrayList<String> pumpBrands;
    private ArrayList<String> cgmBrands;

    public SaveRegInfoProtocol(Context context, OrganizingDataBean bean) {
        // Passes null for both lists, so neither pump nor cgm is sent.
        this(context, bean, null, null);
    }

    public SaveRegInfoProtocol(Context context, OrganizingDataBean bean, ArrayList<String> pumpBrands, ArrayList<String> cgmBrands) {
        super(context, bean);
        this.pumpBrands = pumpBrands;
        this.cgmBrands = cgmBrands;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setTackCookie(true);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "saveRegInfo"));
        edit.addTextParameter(DefualtTextParameter.newInstance("isPatient", mBean.identity));
        edit.addTextParameter(DefualtTextParameter.newInstance("sex", mBean.gender));
        // birthday and diagnoseTime are divided by 1000 with integer division, e.g. 946684800000
        // is sent as 946684800.
        edit.addTextParameter(DefualtTextParameter.newInstance("birthday", mBean.birthday / 1000));
        edit.addTextParameter(DefualtTextParameter.newInstance("diagnoseTime", mBean.diagnoseTime / 1000));
        edit.addTextParameter(DefualtTextParameter.newInstance("baseRate", mBean.baseRate));
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinPlan", mBean.insulinPlan));
        edit.addTextParameter(DefualtTextParameter.newInstance("patientType", mBean.patientType));
        edit.addTextParameter(DefualtTextParameter.newInstance("learn_control_sugar", mBean.learn_control_sugar));
        // source and weekly_preparation_other are added only when non-empty. The other fields are
        // always sent, whatever their value.
        if (!TextUtils.isEmpty(mBean.channel))
            edit.addTextParameter(DefualtTextParameter.newInstance("source", mBean.channel));
        edit.addTextParameter(DefualtTextParameter.newInstance("weekly_preparation_type", mBean.weekly_preparation_type));
        if (!TextUtils.isEmpty(mBean.weekly_preparation_other)) {
            edit.addTextParameter(DefualtTextParameter.newInstance("weekly_preparation_other", mBean.weekly_preparation_other));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinType", mBean.insulinType));
        edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType", mBean.fastingInsulinType));
        edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinTypeB", mBean.fastingInsulinTypeB));
        // Only index 0 of each brand list is sent; any later entries are ignored.
        if (pumpBrands != null && pumpBrands.size() > 0) {
            edit.addTextParameter(DefualtTextParameter.newInstance("pump", pumpBrands.get(0)));
        }
        if (cgmBrands != null && cgmBrands.size() > 0) {
            edit.addTextParameter(DefualtTextParameter.newInstance("cgm", cgmBrands.get(0)));
        }
    }
}
