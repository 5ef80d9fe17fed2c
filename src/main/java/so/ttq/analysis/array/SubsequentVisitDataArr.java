/*
 * Array parser that hands each JSON object to one shared SubsequentVisitDataObj. It yields one
 * SubsequentVisitDataObjBean for each entry of the array.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.SubsequentVisitDataObj;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;

public class SubsequentVisitDataArr extends ParseArray<SubsequentVisitDataObjBean> {

    SubsequentVisitDataObj subsequentVisitDataObj = new SubsequentVisitDataObj();


    @Override
    protected SubsequentVisitDataObjBean parseObject(JSONObject obj) {
        return subsequentVisitDataObj.parse(obj);
    }

}
