/*
 * Contract for the advertisement screen: the view shows images and a countdown and opens the main
 * page, while the presenter decides when to go there. The private constructor means the class only
 * groups these interfaces.
 */
package so.ttq.v3.activites.advertise;

import so.ttq.v3.app.mvp.Contarct;

/**
 * 广告页
 */
final class AdvertiseContarct {
    private AdvertiseContarct() {
    }

    interface View extends Contarct.View<Presenter> {
        /**
         * 显示图片
         */
        void showImages(String[] array);

        /**
         * 显示指定时间的倒计时
         *
         * @param second 显示时间秒
         */
        void showCountdown(int second);

        /**
         * 计时完成，进入主页
         */
        void intoMain();
    }

    interface Presenter extends Contarct.Presenter {
        /**
         * 处理倒计时完成并跳转
         */
        void disposeIntoMain();
    }
}
