/*
 * Builds a "setting" request (opItem 1) that saves insulin type ids. The factories pass the fast
 * list to the superclass, and the request reads it as mBean and sends it as premealInsulin. The
 * other list is kept in insulinTypes and sent as baseInsulin. A null list leaves its parameter
 * out, so SetFastInsulinTypesProtocol and SetInsulinTypesProtocol each update one field and
 * SetPumpInsulinTypesProtocol updates both.
 */
package so.ttq.v3.activites.plan.imp;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetInsulinTypesProtocol2 extends TtqPrivatePostProtocol<List<InsulinTypeBean>, Void> {

    /**
     * Base insulin types, null when the caller sets only fast types.
     */
    private List<InsulinTypeBean> insulinTypes;

    private SetInsulinTypesProtocol2(Context context, List<InsulinTypeBean> fastinsulinTypes, List<InsulinTypeBean> insulinTypes) {
        super(context, fastinsulinTypes);
        this.insulinTypes = insulinTypes;
    }

    public static SetInsulinTypesProtocol2 SetFastInsulinTypesProtocol(Context context, List<InsulinTypeBean> fastinsulinTypes){
        return new SetInsulinTypesProtocol2(context, fastinsulinTypes, null);
    }

    public static SetInsulinTypesProtocol2 SetInsulinTypesProtocol(Context context, List<InsulinTypeBean> insulinTypes){
        return new SetInsulinTypesProtocol2(context, null, insulinTypes);
    }

    public static SetInsulinTypesProtocol2 SetPumpInsulinTypesProtocol(Context context, List<InsulinTypeBean> fastinsulinTypes, List<InsulinTypeBean> insulinTypes){
        return new SetInsulinTypesProtocol2(context, fastinsulinTypes, insulinTypes);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 1));
        // Null and empty differ here: null omits the parameter, while an empty list is sent as
        // "0".
        if(mBean != null) {
            String p = formatParameter(mBean);
            edit.addTextParameter(DefualtTextParameter.newInstance("premealInsulin", p));
        }
        if(insulinTypes != null){
            String p = formatParameter(insulinTypes);
            edit.addTextParameter(DefualtTextParameter.newInstance("baseInsulin", p));
        }
    }

    // Joins the ids with commas, or "0" for an empty list
    private String formatParameter(List<InsulinTypeBean> list){
        StringBuilder sb = new StringBuilder();
        if(list.size() != 0){
            for(int i=0,len=list.size(); i < len; i++ ){
                InsulinTypeBean insulinTypeBean = list.get(i);
                sb.append(insulinTypeBean.id).append(",");
            }
            // Drops the trailing comma, so ids 3 and 7 give "3,7".
            sb.delete(sb.length() - 1, sb.length());
        }else {
            sb.append(0);
        }
        return sb.toString();
    }
}
