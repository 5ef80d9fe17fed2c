/*
 * Holds the sign-in values read by SignInInfoDataSourceParser. rinse() converts them into a
 * SignInInfoBean, renaming fields and turning integer flags into booleans.
 */
package so.ttq.v3.activites.signin;

import so.ttq.v3.domain.Rinseable;

class SignInDataSource implements Rinseable<SignInInfoBean> {

	int is_signin;
	int point;
	int times;
	int percent;
	int rewards_point;
	String nickname;
	int saveBG;
	int getTopicList;
	int getIndexGoodsList;
	int getArticleTagList;
	int member_id;
	int search;
	String mottoAuthor;
	String mottoContent;
	long lasttime;
	int addShareBG;

	@Override
	public SignInInfoBean rinse() {
		SignInInfoBean t = new SignInInfoBean();

		// A flag counts as true only when it is exactly 1: a value of 1 gives true, while 0, 2 or
		// -1 give false.
		t.isTadaySignIn = (1 == is_signin);
		t.percentRanking = percent;
		t.totalScore = point;
		t.tadayScore = rewards_point;
		t.signInContinueCount = times;
		t.nickName = nickname;
		t.isUseSayTopic = (1 == getTopicList);
		t.isUseMall = (1 == getIndexGoodsList);
		t.isUseLearn = (1 == getArticleTagList);
		t.isUseEditRecord = (1 == saveBG);
		t.mSignMotto.mottoAuthor = mottoAuthor;
		t.mSignMotto.mottoContent = mottoContent;

		return t;
	}
}
