/*
 * Maps one ranking JSON object onto a SeptRankBean field by field; the JSON keys match the bean's
 * field names.
 */
package so.ttq.tv3.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.step.bean.SeptRankBean;

/**
 * 解析排行榜对象
 */
public class GetSeptRankParse extends ParseObject<SeptRankBean> {
	@Override
	public SeptRankBean parse() {
		SeptRankBean bean = new SeptRankBean();
		bean.member_id = getLong("member_id");
		bean.nickname = getString("nickname");
		bean.avatar = getString("avatar");
		bean.sept = getLong("sept");
		bean.rank = getLong("rank");
		bean.date = getString("date");
		return bean;
	}
}
