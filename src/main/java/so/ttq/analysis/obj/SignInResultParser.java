/*
 * Reads a sign-in result, whether the member was upgraded and the points, and stores them as
 * is_ppgrade and grade.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.SignInResultBean;

public class SignInResultParser extends ParseObject<SignInResultBean> {

	@Override
	public SignInResultBean parse() {
		SignInResultBean data = new SignInResultBean();
		data.is_ppgrade = getInt("is_upgrade");
		data.grade = getInt("point");
		return data;
	}

}
