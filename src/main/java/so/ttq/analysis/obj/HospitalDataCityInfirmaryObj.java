/*
 * Reads one infirmary's id and title, both as strings, into a HospitalDataCityInfirmaryBean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.HospitalDataCityInfirmaryBean;

public class HospitalDataCityInfirmaryObj extends ParseObject<HospitalDataCityInfirmaryBean> {
    @Override
    public HospitalDataCityInfirmaryBean parse() {
        HospitalDataCityInfirmaryBean bean = new HospitalDataCityInfirmaryBean();
        bean.id = getString("id");
        bean.title = getString("title");
        return bean;
    }
}
