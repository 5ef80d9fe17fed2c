/*
 * Turns a JSON array into EvaluationBean items by handing each element to ReViewCenterParse.
 */
package so.ttq.mall.activites.editEvaluation.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.editEvaluation.EvaluationBean;

public class ReViewCentersParse extends ParseArray<EvaluationBean>{

    /**
     * One parser instance is shared by every element of the array.
     */
    ReViewCenterParse reViewCenterParse = new ReViewCenterParse();

    @Override
    protected EvaluationBean parseObject(JSONObject jsonObject) {
        return reViewCenterParse.parse(jsonObject);
    }

}
