/*
 * Turns a JSON array into HospitalDataBean items by passing each element object to the one
 * HospitalDataAObj built in the constructor.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.HospitalDataAObj;
import so.ttq.domain.HospitalDataBean;

public class HospitalDataArr extends ParseArray<HospitalDataBean> {

    HospitalDataAObj hospitalDataAObj;
    public HospitalDataArr(){
        super();
        hospitalDataAObj=new HospitalDataAObj();
    }

    @Override
    protected HospitalDataBean parseObject(JSONObject obj) {
        return hospitalDataAObj.parse(obj);
    }



}
