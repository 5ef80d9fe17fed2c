/*
 * Holds one card's unlock level plus the background, text color and day-label background resources
 * used to draw it.
 */
package so.ttq.v3.activites.signin.sharesignin;

public class ShareSigninBean {

    final int mLevelConstraint;
    final int bgRes;
    final int text1Color;
    final int text2BgRes;

    ShareSigninBean(int levelConstaraint, int bgRes, int text1BgColor, int text2BgColor) {
        this.mLevelConstraint = levelConstaraint;
        this.bgRes = bgRes;
        this.text1Color = text1BgColor;
        this.text2BgRes = text2BgColor;
    }

}
