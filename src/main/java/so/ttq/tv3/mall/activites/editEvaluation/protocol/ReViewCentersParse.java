/*
 * Parses a JSON array of review-center items into EvaluationBeans, reusing one ReViewCenterParse
 * instance for every element; each parse call builds a new bean.
 */
package so.ttq.tv3.mall.activites.editEvaluation.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.editEvaluation.EvaluationBean;

public class ReViewCentersParse extends ParseArray<EvaluationBean>{
	ReViewCenterParse reViewCenterParse = new ReViewCenterParse();
	@Override
	protected EvaluationBean parseObject(JSONObject json) {

		return reViewCenterParse.parse(json);
	}

}
