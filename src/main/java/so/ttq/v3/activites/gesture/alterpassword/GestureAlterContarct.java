/*
 * Declares the two sides of the alter-password screen: the presenter handles drawn gestures and
 * hint text, and the view shows hints and the accessory preview.
 */
package so.ttq.v3.activites.gesture.alterpassword;

import androidx.annotation.ColorInt;

import so.ttq.v3.app.mvp.Contarct;

interface GestureAlterContarct {
    interface Presenter extends Contarct.Presenter {
        /**
         * 处理保存密码
         */
        void disposeSavePassword(String text);

        /**
         * 检测密码
         */
        boolean disposeCheckPassword(String text);

        /**
         * 处理显示文字
         */
        void disposeShowHintText();
    }

    /**
     * showGestureAccessory receives the first gesture as one int per digit character.
     */
    interface View extends Contarct.View<Presenter> {
        /**
         * 显示手势密码
         *
         * @param passwordByteArray 选中密码字节数组
         */
        void showGestureAccessory(int[] passwordByteArray);
        /**
         * 显示手势文字
         */
        void showHintText(String text, @ColorInt int color);
    }
}
