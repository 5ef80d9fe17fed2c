/*
 * Maps a JSON array to HospitalDataCityInfirmaryBean items; the constructor creates one
 * HospitalDataCityInfirmaryObj and parseObject sends it each element object.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.HospitalDataCityInfirmaryObj;
import so.ttq.domain.HospitalDataCityInfirmaryBean;

public class HospitalDataCityInfirmaryArr extends ParseArray<HospitalDataCityInfirmaryBean> {
    /**
     * Package-private and assigned only in the constructor, so it is non-null once construction
     * finishes.
     */
    HospitalDataCityInfirmaryObj hospitalDataCityInfirmaryObj;

    public HospitalDataCityInfirmaryArr(){
        super();
        hospitalDataCityInfirmaryObj = new HospitalDataCityInfirmaryObj();
    }

    @Override
    protected HospitalDataCityInfirmaryBean parseObject(JSONObject obj) {
        return hospitalDataCityInfirmaryObj.parse(obj);
    }
}
