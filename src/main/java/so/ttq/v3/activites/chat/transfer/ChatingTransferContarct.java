/*
 * Contract tying the chat transfer screen's view, presenter and model: the model initializes a
 * room, and the view opens the chat with its id and then closes.
 */
package so.ttq.v3.activites.chat.transfer;

import cn.pelnovia.talnelor.android.libs.mode.mvp.MvpContarct;

import so.ttq.v3.app.mvp.Contarct;

/**
 * 聊天中转层契约类
 */
interface ChatingTransferContarct {
    interface View extends MvpContarct.View<Presenter> {

        /**
         * 进入聊天
         *
         * @param $roomId 会话id
         */
        void intoChating(long $roomId);

        /**
         * 移除初始化UI，并结束当前界面
         */
        void onFinish();
    }

    interface Presenter extends Contarct.Presenter {
    }

    interface Moled extends Contarct.Moled {
        /**
         * Tag shared by registerCallback and findCallbackByTag for the initialize result.
         */
        String CALLBACK_INITIALIZE = Moled.class.getCanonicalName() + ".Callback:Initialize";

        /**
         * 初始化
         */
        void initialize();
    }
}
