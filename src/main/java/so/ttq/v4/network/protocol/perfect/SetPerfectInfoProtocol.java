/*
 * Sends an "updateIdentityInfo" request built from the fields of the bean given to the
 * constructor. Most fields are copied one to one under server-side names, two time values are
 * scaled by 1000, and one field is optional.
 */
package so.ttq.v4.network.protocol.perfect;

import java.util.List;

import so.ttq.domain.bean.other.OrganizingDataBean;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SetPerfectInfoProtocol extends AppHttpPrivatePostProtocol {

    private OrganizingDataBean mBean;

    /**
     * The bean is kept by reference and read only when editArguments runs, so changes made to it
     * in between are what gets sent.
     */
    public SetPerfectInfoProtocol(OrganizingDataBean regBean) {
        mBean = regBean;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {

        textArgs.add(ArgumentsFatory.create("method", "updateIdentityInfo"));
        textArgs.add(ArgumentsFatory.create("isPatient", mBean.identity));
        textArgs.add(ArgumentsFatory.create("sex", mBean.gender));
        // Integer division by 1000L drops the last three digits, e.g. 1500000000123 becomes
        // 1500000000; diagnoseTime below is scaled the same way.
        textArgs.add(ArgumentsFatory.create("birthday", mBean.birthday / 1000L));
        textArgs.add(ArgumentsFatory.create("diagnoseTime", mBean.diagnoseTime / 1000L));
        textArgs.add(ArgumentsFatory.create("baseRate", mBean.baseRate));
        textArgs.add(ArgumentsFatory.create("weekly_preparation_type", mBean.weekly_preparation_type));

        // This is the only field skipped when null; every other field is added without a check.
        if (mBean.weekly_preparation_other != null)
            textArgs.add(ArgumentsFatory.create("weekly_preparation_other", mBean.weekly_preparation_other));

        // The bean's kindredType goes out under the name other_family.
        textArgs.add(ArgumentsFatory.create("other_family", mBean.kindredType));
        textArgs.add(ArgumentsFatory.create("insulinPlan", mBean.insulinPlan));
        textArgs.add(ArgumentsFatory.create("patientType", mBean.patientType));
        textArgs.add(ArgumentsFatory.create("insulinType", mBean.insulinType));
        textArgs.add(ArgumentsFatory.create("fastingInsulinType", mBean.fastingInsulinType));
        textArgs.add(ArgumentsFatory.create("fastingInsulinTypeB", mBean.fastingInsulinTypeB));
    }
}
