/*
 * Builds a "setting" request with opItem 1 that uploads insulin-type id lists as comma-joined
 * strings. Three factories choose which list is sent: fast only, base only, or both. editRequest
 * adds premealInsulin and baseInsulin only for the lists that are present.
 */
package so.ttq.v3.activites.plan.v2;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetInsulinTypesProtocol2 extends TtqPrivatePostProtocol<List<InsulinTypeBean>, Void> {

    private List<InsulinTypeBean> insulinTypes;

    /**
     * The fast list goes to the superclass constructor and the base list to insulinTypes; either
     * may be null, which leaves out the matching parameter.
     */
    private SetInsulinTypesProtocol2(Context context, List<InsulinTypeBean> fastinsulinTypes, List<InsulinTypeBean> insulinTypes1) {
        super(context, fastinsulinTypes);
        this.insulinTypes = insulinTypes1;
    }

    public static SetInsulinTypesProtocol2 SetFastInsulinTypesProtocol(Context context, List<InsulinTypeBean> insulinTypes) {
        return new SetInsulinTypesProtocol2(context, insulinTypes, null);
    }

    public static SetInsulinTypesProtocol2 SetInsulinTypesProtocol(Context context, List<InsulinTypeBean> insulinTypes) {
        return new SetInsulinTypesProtocol2(context, null, insulinTypes);
    }

    public static SetInsulinTypesProtocol2 SetPumpInsulinTypesProtocol(Context context, List<InsulinTypeBean> fastList, List<InsulinTypeBean> normal) {
        return new SetInsulinTypesProtocol2(context, fastList, normal);
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        request.addTextParameter(DefualtTextParameter.newInstance("opItem", 1));

        // mBean is the inherited request value checked for the premeal list; when it is null,
        // nothing is sent under that key.
        if (mBean != null) {
            request.addTextParameter(DefualtTextParameter.newInstance("premealInsulin", formatParameter(mBean)));
        }
        if (insulinTypes != null) {
            request.addTextParameter(DefualtTextParameter.newInstance("baseInsulin", formatParameter(insulinTypes)));
        }
    }

    /**
     * Appends each id followed by a comma, then drops the last comma, so ids 3 and 7 give "3,7";
     * an empty list gives "0".
     */
    private String formatParameter(List<InsulinTypeBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list.size() == 0) {
            sb.append(0);
        } else {
            for (int i = 0, size = list.size(); i < size; i++) {
                sb.append(list.get(i).id).append(",");
            }
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();

    }
}
