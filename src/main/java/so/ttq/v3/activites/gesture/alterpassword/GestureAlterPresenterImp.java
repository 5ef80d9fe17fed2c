/*
 * Runs the two-step set-password flow. The first accepted gesture is held in mTempPassword and
 * previewed, and a second matching gesture is saved. The saved status keeps any existing flags and
 * adds OPEN, and the password is written in the same commit; GestureLockConfig.Tools reads these
 * values on resume.
 */
package so.ttq.v3.activites.gesture.alterpassword;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

import so.ttq.R;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.app.mvp.MvpPresenter;

/**
 * 1，第一次进来
 * 	成功：保存密码
 * 	失败：没有密码
 * 2，第二次进来
 * 	检测密码
 * 	成功：保存密码
 * 	失败：没有密码
 */
class GestureAlterPresenterImp extends MvpPresenter implements GestureAlterContarct.Presenter {
    private final GestureAlterContarct.View mView;
    private final SharedPreferences mGestureSettings;
    /**
     * Null until the first gesture; whether it is empty selects the step in all three presenter
     * methods. It lives only in this instance.
     */
    private String mTempPassword;

    @Override
    protected void onOnce() {
        super.onOnce();
        disposeShowHintText();
    }

    GestureAlterPresenterImp(GestureAlterContarct.View view, SharedPreferences gestureSettings) {
        mView = view;
        mGestureSettings = gestureSettings;
        // Registers itself on the view, so constructing the presenter is enough to connect both
        // sides.
        view.setPresenter(this);
    }

    @Override
    public void disposeSavePassword(String text) {
        if (TextUtils.isEmpty(mTempPassword)) {
            mTempPassword = text;
            // The preview needs one int per digit; for example "0148" becomes {0,1,4,8}.
            int[] passwordByteArray = toArray(text);
            mView.showGestureAccessory(passwordByteArray);
            disposeShowHintText();
        } else {
            // Bit.add keeps the flags already stored and adds OPEN.
            final int status = Bit.add(GestureLockConfig.Tools.getStatus(mGestureSettings), GestureLockConfig.STATES_OPEN);
            mGestureSettings.edit().putInt(GestureLockConfig.MARK_GESTURELOCK_STATUS, status).putString(GestureLockConfig.MAKE_GESTURELOCK_PASSWORD, mTempPassword).commit();
            mView.back(1);
        }
    }

    @Override
    public boolean disposeCheckPassword(String text) {
        if (TextUtils.isEmpty(mTempPassword)) {
            // With no first gesture every text is accepted, so the first drawing always reaches
            // disposeSavePassword.
            return true;
        } else {
            return mTempPassword.equals(text);
        }
    }

    @Override
    public void disposeShowHintText() {
        if (TextUtils.isEmpty(mTempPassword)) {
            mView.showHintText(getString(R.string.v3_gesturelock_alterpassword_draw_unluck), Color.BLACK);
        } else {
            mView.showHintText(getString(R.string.v3_gesturelock_alterpassword_draw_unluck_again), Color.BLACK);
        }
    }

    private int[] toArray(String text) {
        char[] chars = text.toCharArray();
        int[] temp = new int[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Each character must be a digit, otherwise Integer.parseInt throws
            // NumberFormatException.
            temp[i] = Integer.parseInt(String.valueOf(chars[i]));
        }
        return temp;
    }
}
