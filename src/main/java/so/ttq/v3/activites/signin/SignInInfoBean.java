/*
 * Sign-in result with status, scores, streak, ranking, feature flags and a motto. mSignMotto
 * starts non-null, so its fields can be set directly.
 */
package so.ttq.v3.activites.signin;

public class SignInInfoBean {

	public boolean isTadaySignIn;
	SignMotto mSignMotto = new SignMotto();
	int totalScore;
	int tadayScore;
	int signInContinueCount;
	int percentRanking;
	boolean isUseLearn;
	boolean isUseMall;
	boolean isUseSayTopic;
	boolean isUseEditRecord;
	String nickName;

	public class SignMotto {
		String mottoAuthor;
		String mottoContent;
	}
}
