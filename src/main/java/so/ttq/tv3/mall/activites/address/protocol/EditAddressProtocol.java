/*
 * Builds a setAddress POST from an AddressBean and maps its fields to the server's parameter
 * names, for example province_id to provinceId and address to addrDetail. One class covers both a
 * new address and an existing one; the only difference is whether aId is sent.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import java.util.List;

import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class EditAddressProtocol extends AppHttpPrivatePostProtocol {

    private AddressBean mAddressBean;

    public EditAddressProtocol(AddressBean data) {
        this.mAddressBean = data;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "setAddress"));
        // An id of 0 means no aId is sent. For example, a bean with id 57 adds aId=57, while a
        // bean whose id is still 0 goes out without it.
        if (mAddressBean.id != 0) {
            textArguments.add(ArgumentsFatory.create("aId", mAddressBean.id));
        }
        textArguments.add(ArgumentsFatory.create("provinceId", mAddressBean.province_id));
        textArguments.add(ArgumentsFatory.create("cityId", mAddressBean.city_id));
        textArguments.add(ArgumentsFatory.create("regionId", mAddressBean.region_id));
        textArguments.add(ArgumentsFatory.create("addrDetail", mAddressBean.address));
        textArguments.add(ArgumentsFatory.create("mobile", mAddressBean.mobile));
        textArguments.add(ArgumentsFatory.create("addressee", mAddressBean.addressee));
        // This is the same number AddressPrese reads from is_default.
        textArguments.add(ArgumentsFatory.create("isDefault", mAddressBean.isDefault));
    }
}
