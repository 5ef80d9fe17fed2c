/*
 * Saves an AddressBean with a setAddress POST request, sending its region ids, detail text,
 * mobile, addressee and default flag as text parameters; the reply is left to the base class's
 * parsing.
 */
package so.ttq.mall.activites.address.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.mall.activites.address.AddressBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetAddressProtocol extends TtqPrivatePostProtocol<AddressBean,String> {
    public SetAddressProtocol(Context context, AddressBean bean) {
        super(context, bean);
    }

    @Override
    protected String parseData() {
        return super.parseData();
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setAddress"));
        // aId is added only when the bean's id is nonzero; a bean with id 0 goes out with no aId
        // parameter at all.
        if (mBean.id != 0) {
            edit.addTextParameter(DefualtTextParameter.newInstance("aId", mBean.id));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("provinceId", mBean.province_id));
        edit.addTextParameter(DefualtTextParameter.newInstance("cityId", mBean.city_id));
        edit.addTextParameter(DefualtTextParameter.newInstance("regionId", mBean.region_id));
        // The bean's address field is sent under the key addrDetail.
        edit.addTextParameter(DefualtTextParameter.newInstance("addrDetail", mBean.address));
        edit.addTextParameter(DefualtTextParameter.newInstance("mobile",mBean.mobile));
        edit.addTextParameter(DefualtTextParameter.newInstance("addressee",mBean.addressee));
        edit.addTextParameter(DefualtTextParameter.newInstance("isDefault", mBean.isDefault));
    }
}
