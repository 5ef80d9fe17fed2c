/*
 * Reads a sign-in JSON object into a SignInDataSource, taking the motto author and text from the
 * first element of the motto array.
 */
package so.ttq.v3.activites.signin;

import org.json.JSONObject;

import so.ttq.v3.domain.Rinseable;
import so.ttq.v3.parser.BasisJsonObjectParser;

public class SignInInfoDataSourceParser extends
		BasisJsonObjectParser<Rinseable<SignInInfoBean>> {

	@Override
	protected Rinseable<SignInInfoBean> performParse() {
		SignInDataSource d = new SignInDataSource();

		d.is_signin = this.getInt("is_signin");
		d.point = this.getInt("point");
		d.times = this.getInt("times");
		d.percent = this.getInt("percent");
		d.rewards_point = this.getInt("rewards_point");// 积分上升
		d.nickname = this.getString("nickname");
		d.saveBG = this.getInt("saveBG");
		d.getTopicList = this.getInt("getTopicList");
		d.getIndexGoodsList = this.getInt("getIndexGoodsList");
		d.getArticleTagList = this.getInt("getArticleTagList");
		// optJSONObject(0) returns null instead of throwing when the array is empty or its first
		// element is not an object. Only that first element is read; any later mottos are ignored.
		final JSONObject jo = this.getJSONArray("motto").optJSONObject(0);
		d.mottoAuthor = this.parseString(jo, "nickname", "");
		d.mottoContent = this.parseString(jo, "memo", "");

		return d;
	}
}
