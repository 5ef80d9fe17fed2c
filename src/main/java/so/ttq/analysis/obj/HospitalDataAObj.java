/*
 * Parses a top-level record's id and title, and hands its list array to one HospitalDataACityArr,
 * which produces the city entries.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.analysis.array.HospitalDataACityArr;
import so.ttq.domain.HospitalDataBean;

public class HospitalDataAObj extends ParseObject<HospitalDataBean> {

    HospitalDataACityArr hospitalDataACityArr = new HospitalDataACityArr();

    @Override
    public HospitalDataBean parse() {
        HospitalDataBean bean = new HospitalDataBean();
        bean.id = getString("id");
        bean.title = getString("title");
        bean.list = hospitalDataACityArr.parse(getJSONArray("list"));
        return bean;
    }
}
