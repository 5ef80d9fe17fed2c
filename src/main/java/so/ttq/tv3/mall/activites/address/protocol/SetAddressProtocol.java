/*
 * Older-style counterpart of EditAddressProtocol. It takes a Context and an AddressBean, adds the
 * same setAddress parameters after the base ones through RequestEdit, and returns whatever the
 * base parseData yields.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.tv3.mall.activites.address.AddressBean;

public class SetAddressProtocol extends TtqPrivatePostProtocol<AddressBean, String>{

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
		// A bean with id 0 posts no aId, and a bean with id 12 posts aId=12.
		if (mBean.id!=0) {
			edit.addTextParameter(DefualtTextParameter.newInstance("aId", mBean.id));
		}
		// Each field goes out under the server's name: province_id as provinceId, city_id as
		// cityId, region_id as regionId, and address as addrDetail.
		edit.addTextParameter(DefualtTextParameter.newInstance("provinceId", mBean.province_id));
		edit.addTextParameter(DefualtTextParameter.newInstance("cityId", mBean.city_id));
		edit.addTextParameter(DefualtTextParameter.newInstance("regionId", mBean.region_id));
		edit.addTextParameter(DefualtTextParameter.newInstance("addrDetail", mBean.address));
		edit.addTextParameter(DefualtTextParameter.newInstance("mobile", mBean.mobile));
		edit.addTextParameter(DefualtTextParameter.newInstance("addressee", mBean.addressee));
		edit.addTextParameter(DefualtTextParameter.newInstance("isDefault", mBean.isDefault));
	}
}
