/*
 * Parses a JSON array of ranking objects into SeptRankBean entries, reusing one GetSeptRankParse
 * for every element.
 */
package so.ttq.tv3.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.step.bean.SeptRankBean;

/**
 * 解析排行榜列表
 */
public class GetSeptRnakParses extends ParseArray<SeptRankBean> {
	GetSeptRankParse getSeptRankParse = new GetSeptRankParse();

	@Override
	protected SeptRankBean parseObject(JSONObject obj) {
		return getSeptRankParse.parse(obj);
	}

}
