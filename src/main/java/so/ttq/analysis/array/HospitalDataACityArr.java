/*
 * Converts a JSON array into HospitalDataCityBean items, delegating every element object to one
 * HospitalDataACityObj that the constructor creates.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.HospitalDataACityObj;
import so.ttq.domain.HospitalDataCityBean;

public class HospitalDataACityArr extends ParseArray<HospitalDataCityBean> {
    /**
     * Package-private; set once in the constructor and reused for all elements.
     */
    HospitalDataACityObj hospitalDataACityObj;

    public HospitalDataACityArr(){
       super();
       hospitalDataACityObj=new HospitalDataACityObj();
    }
    @Override
    protected HospitalDataCityBean parseObject(JSONObject obj) {
        return hospitalDataACityObj.parse(obj);
    }





}
