/*
 * Reads one point record from the current JSON object: its name, point count and time string.
 */
package so.ttq.tv3.mall.activites.myintegral.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.myintegral.MyIntegralBean;

public class MyIntegralParse extends ParseObject<MyIntegralBean> {

	@Override
	public MyIntegralBean parse() {
		MyIntegralBean bean=new MyIntegralBean();
		bean.name=getString("name");
		bean.point=getInt("point");
		bean.time=getString("time");
		return bean;
	}

}
