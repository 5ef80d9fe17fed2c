/*
 * Validates the phone, password, SMS code and referral code text typed into a form. Each plain
 * check returns a boolean. Each "AndNotify" variant runs the same check and, when it fails, shows
 * a hint before returning false: THintUtil gets the stored Context, and the phone variant uses
 * ToastUtils with a string read through ResourcesUtil. The password checks test length first and
 * stop at the first failure, so one call shows at most one hint.
 */
package so.ttq.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.TextCheckUtil;

import so.ttq.R;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;

/**
 * 验证合法性工具类
 */
public final @Deprecated
class CheckHelper {
    protected Context context;

    protected CheckHelper(Context context) {
        // The context is checked here because the notifying checks pass it straight to THintUtil.
        if (context == null) throw new IllegalArgumentException("the context is null");
        this.context = context;
    }

    public static CheckHelper newInstance(Context context) {
        return new CheckHelper(context);
    }

    /**
     * 验证用户名
     */
    public boolean checkPhone(String account) {
        // Only emptiness is tested: null and "" fail, and any other text passes whatever its
        // length or characters.
        return !TextUtils.isEmpty(account);
    }

    /**
     * 验证用户名[注]是否合法
     */
    public boolean checkPhoneAndNotify(String account) {
        if (!checkPhone(account)) {
            ToastUtils.show(ResourcesUtil.getString(R.string.please_enter_the_correct_mobile_phone_number));
            return false;
        }
        return true;
    }

    /**
     * 验证密码
     */
    public boolean checkPassword(String password) {
        // The length check runs first, and it fails on null or empty input, so such a password
        // never reaches TextCheckUtil.isChinese.
        return checkPasswrodLength(password) && checkPasswordNotContainChinese(password);
    }

    /**
     * 验证密码[注]是否合法
     */
    public boolean checkPasswordAndNotify(String password) {
        // Because && short-circuits, a password that fails the length check shows only the "密码有误"
        // hint, and the Chinese-character hint is not shown in the same call.
        return checkPasswrodLengthAndNotify(password) && checkPasswordNotContainChineseAndNotify(password);

    }

    /**
     * 验证短信验证码[不含中文]
     */
    public boolean checkSmsCodeNotContainChinese(String smsCode) {
        return !TextCheckUtil.isChinese(smsCode);
    }

    public boolean checkSmsCodeNotContainChineseAndNotify(String smsCode) {
        if (!checkSmsCodeNotContainChinese(smsCode)) {
            THintUtil.t(context, "验证码不可以包含中文");
            return false;
        }
        return true;
    }

    /**
     * 验证推荐码[不含中文]
     */
    public boolean checkReferralCodeNotContainChainese(String referralCode) {
        return !TextCheckUtil.isChinese(referralCode);
    }

    /**
     * 验证推荐码[不含中文]通知
     */
    public boolean checkReferralCodeNotContainChaineseAndNotify(String referralCode) {
        if (!checkReferralCodeNotContainChainese(referralCode)) {
            THintUtil.t(context, "邀请码不可以包含中文");
            return false;
        }
        return true;
    }

    /**
     * 验证密码[不含中文]
     */
    private boolean checkPasswordNotContainChinese(String password) {
        return !TextCheckUtil.isChinese(password);
    }

    /**
     * 验证密码[不含中文]
     */
    private boolean checkPasswordNotContainChineseAndNotify(String password) {
        if (!checkPasswordNotContainChinese(password)) {
            THintUtil.t(context, "密码不可以包含中文");
            return false;
        }
        return true;
    }

    /**
     * 验证密码 长度是否符合系统要求
     */
    private boolean checkPasswrodLength(String password) {
        // Accepts 6 to 16 characters inclusive. For example, "12345" (5) fails, "123456" passes,
        // and a 17-character string fails. isEmpty is tested first so that length() is never
        // called on null.
        return
                !TextUtils.isEmpty(password)
                        && (password.length() >= 6
                        && password.length() <= 16);
    }


    private boolean checkPasswrodLengthAndNotify(String password) {
        if (!checkPasswrodLength(password)) {
            THintUtil.t(context, "密码有误");
            return false;
        }
        return true;
    }


}
