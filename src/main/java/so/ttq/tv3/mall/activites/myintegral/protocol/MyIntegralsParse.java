/*
 * Parses a JSON array of point records, reusing a single MyIntegralParse for every element.
 */
package so.ttq.tv3.mall.activites.myintegral.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.myintegral.MyIntegralBean;

public class MyIntegralsParse extends ParseArray<MyIntegralBean>{
	MyIntegralParse myIntegralParse=new MyIntegralParse();

	@Override
	protected MyIntegralBean parseObject(JSONObject array) {
		return myIntegralParse.parse(array);
	}

}
