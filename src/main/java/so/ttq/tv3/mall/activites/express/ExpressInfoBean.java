/*
 * Holds one parsed logistics record (carrier, tracking code, state, error text and trace points),
 * filled by ExpressInfoParse.
 */
package so.ttq.tv3.mall.activites.express;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

public class ExpressInfoBean implements Serializable, InitializeContarct.Moled {
    private static final long serialVersionUID = 181255L;

    public String shipper;
    public String error_msg;
    public String logistic_code;
    public String state;
    public List<TracesBean> traces;

    /**
     * Always false, even with no traces or with an error message.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
