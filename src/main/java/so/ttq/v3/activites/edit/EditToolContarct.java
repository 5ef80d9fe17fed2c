/*
 * Pairs the edit tool's View and Presenter in the MVP style. The presenter drives the view through
 * show, showTools and showExtendGroup, and the view reports finished content back as an
 * EditContentBean through callback. The presenter also keeps the ChatRoomEntity of the room being
 * edited.
 */
package so.ttq.v3.activites.edit;

import so.ttq.v3.app.mvp.Contarct;
import so.ttq.v3.database.chat.ChatRoomEntity;

public interface EditToolContarct {

    interface View extends Contarct.View<Presenter>{
        void show();

        /**
         * 发出聊天内容
         */
        void callback(EditContentBean callback);

        /**
         * 显示状态model
         * @param modeFirst 表情model
         * @param modeSecond 拓展分组 model
         * @param modeThird 语音—文本模式切换 model
         * @param modeFourth ai分析器 model
         */
        void showTools(ShowMode modeFirst,ShowMode modeSecond,ShowMode modeThird,ShowMode modeFourth);

        /**
         * 显示拓展面板
         */
        void showExtendGroup(ShowMode mode);

        /**
         * 返回拓展分组是否显示
         */
        boolean extendGroupIsShow();

        /**
         * 显示更换内容——比如填充引用等等
         * @param quoteString 填充的内容
         */
        void showEditContent(String quoteString);

        /**
         * 获取整个编辑内容
         */
        String getEditContent();

        /**
         * 切换到表情入口，会弹出输入法
         */
        void showPanelAndKeyboard(android.view.View.OnClickListener onClickListener);

        /**
         * Receives the AI status code that the presenter's updateAiStatus passes through
         * unchanged.
         */
        void updateAiStatus(int type);

    }

    interface Presenter extends Contarct.Presenter{

        /**
         * 打开输入框——设置编辑文本
         */
        void disposeSetEdit(String quoteString);
        /**
         * 是否需要拦截 回退键
         */
        boolean disposeIsInterceptBackPressed();
        /**
         * 恢复状态
         */
        void disposeHideExtend();

        void showEditTool();

        /**
         * Stores the room the edit tool works for; getRoomEntity returns the same object.
         */
        void setRoomEntity(ChatRoomEntity entity);

        ChatRoomEntity getRoomEntity();
        /**
         * 切换到表情入口，会弹出输入法
         */
        void showPanelAndKeyboard(android.view.View.OnClickListener onClickListener);

        void updateAiStatus(int type);
    }
}
