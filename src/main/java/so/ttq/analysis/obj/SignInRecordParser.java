/*
 * Reads a member's sign-in summary, plus flags for four recent activities, into a
 * SignInRecordBean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.SignInRecordBean;

public class SignInRecordParser extends ParseObject<SignInRecordBean> {

	@Override
	public SignInRecordBean parse() {
		SignInRecordBean data = new SignInRecordBean();
		data.times = getInt("times");
		// lasttime is stored without scaling.
		data.lasttime = getLong("lasttime");
		data.is_signin = getInt("is_signin");
		data.percent = getInt("percent");
		data.rewards_point = getInt("rewards_point");
		data.nickname = getString("nickname");
		data.member_id = getLong("member_id");
		// recently sign status
		data.hasRecord = getInt("saveBG");// 保存记录
		data.hasShare = getInt("addShareBG");// 发帖
		data.hasListen = getInt("getAudioDetail");// 听课
		data.hasSearch = getInt("search");// 搜索
		return data;
	}

}
