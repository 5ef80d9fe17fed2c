/*
 * Serializable logistics record that ExpressInfoParse fills and the activity passes to its
 * fragment in a Bundle. isEmpty always answers false, even when every field is null.
 */
package so.ttq.mall.activites.express;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

public class ExpressInfoBean implements Serializable, InitializeContarct.Moled {
    private static final long serialVersionUID = 181255L;

    public String shipper;
    public String logistic_code;
    public String state;
    public List<TracesBean> traces;             //array 路由轨迹信息
    @Override
    public boolean isEmpty() {
        return false;
    }
}
