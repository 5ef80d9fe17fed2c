/*
 * Turns a JSON array into CouPonBean items by rebinding one shared CouPonParse to each element
 * before parsing it.
 */
package so.ttq.mall.activites.coupon.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

/**
 * 代金券列表的Bean解析
 */
public class CouPonsParse extends ParseArray<CouPonBean> {

    //代金券的Bean解析
	CouPonParse couPonParse=new CouPonParse();
	@Override
	protected CouPonBean parseObject(JSONObject jsonObject) {
		couPonParse.bindJSON(jsonObject);
		return couPonParse.parse();
	}

}
