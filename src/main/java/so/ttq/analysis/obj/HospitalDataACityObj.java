/*
 * Parses a city record and its list of infirmaries, handing the list to one
 * HospitalDataCityInfirmaryArr that is reused across calls. When the list is absent, a single
 * fallback entry is substituted.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import so.ttq.analysis.array.HospitalDataCityInfirmaryArr;
import so.ttq.domain.HospitalDataCityBean;
import so.ttq.domain.HospitalDataCityInfirmaryBean;

public class HospitalDataACityObj extends ParseObject<HospitalDataCityBean> {

    HospitalDataCityInfirmaryArr hospitalDataCityInfirmaryArr = new HospitalDataCityInfirmaryArr();


    @Override
    public HospitalDataCityBean parse() {
        HospitalDataCityBean bean = new HospitalDataCityBean();
        bean.id = getString("id");
        bean.title = getString("title");
        JSONArray array = getJSONArray("list");
        if (array != null) {
            bean.list = hospitalDataCityInfirmaryArr.parse(array);
        } else {

            // When getJSONArray yields null, this logs the city id and title, then gives the city
            // a one-element list holding an entry with id "928" and title "其他". As a result,
            // bean.list is not left null on this path.
            LogManager.e("id=" + bean.id + ",title=" + bean.title);
            HospitalDataCityInfirmaryBean other = new HospitalDataCityInfirmaryBean();
            other.id = "928";
            other.title = "其他";
            List<HospitalDataCityInfirmaryBean> temps = new ArrayList<>();
            temps.add(other);
            bean.list = temps;
        }
        return bean;
    }
}
