/*
 * Defines the contract between the basis-rate presenter, its view and the hosting activity.
 * Presenter is also the initialize model that onLoad returns, and it owns the mode, the history
 * JSON, the per-segment values and saving. View serves the list of Moled segment items, shows the
 * total and the mode, and receives ViewActionDef actions. The activity receives ActionDef actions
 * through OnCallback.
 */
package so.ttq.v3.activites.rate;

import android.os.Bundle;

import androidx.annotation.IntDef;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.util.List;

public interface EditBasisRateContarct {

    /**
     * Extending the initialize model lets the activity's onLoad return the presenter directly to
     * the base loading flow.
     */
    interface Presenter extends InitializeContarct.Moled {
        void bindView(View view);

        /**
         * 获取各时间段的结果
         */
        double[] getValues();

        /**
         * 获取历史记录的结果
         */
        double[] getHistoryValues();

        /**
         * 获取当前模式
         */
        int getMode();

        /**
         * The activity calls this only after the server has accepted the new mode.
         */
        void setMode(int mode);

        /**
         * 获取总费率
         */
        double getTotalRate();

        /**
         * @return 历史记录的 JSON
         */
        String getHistoryJson();

        /**
         * 保存各时间段的值
         */
        boolean save();
    }

    /**
     * One time-segment entry: its editable value, its formatted text and a total.
     */
    interface Moled extends TimeLinked {
        void setValue(double value);

        double getValue();

        String format();

        double total();
    }

    interface View extends OnViewCallback{

        List<Moled> getData();

        void showTotalRate(double rate);

        void setPresenter(Presenter presenter);

        Presenter getPresenter();

        void showMode(int mode);

        /**
         * Bundle keys for view actions, each namespaced by the View's class name.
         */
        String MARK_BUTTON_01 = View.class.getCanonicalName() + ".SeeHistoryRate";
        String MARK_BUTTON_02 = View.class.getCanonicalName() + ".SwitchoverTimeMode";

        String MARK_DATA_VALUE = View.class.getCanonicalName() + ".DataValue";
        String MARK_DATA_INDEX = View.class.getCanonicalName() + ".DataIndex";

        /**
         * The activity writes both into the fragment's arguments; DATA_MODE is also read from the
         * bundle of ACTION_SHOW_SAVE_MODE.
         */
        String DATA_TOTAL_RATE = View.class.getCanonicalName() + ".TotalRate";
        String DATA_MODE = View.class.getCanonicalName() + ".DisplayMode";

        int VIEW_ACTION_BUTTON_01 = 1;
        int VIEW_ACTION_BUTTON_02 = 2;
        int VIEW_ACTION_ALTER_ITEM = 3;
        int VIEW_ACTION_ALTER_ITEMS = 4;
        @IntDef({VIEW_ACTION_BUTTON_01, VIEW_ACTION_BUTTON_02, VIEW_ACTION_ALTER_ITEM, VIEW_ACTION_ALTER_ITEMS})
        @interface ViewActionDef{
        }
    }

    /**
     * ACTION_SHOW_SAVE_MODE needs a bundle holding DATA_MODE; the activity reads no bundle for
     * ACTION_SHOW_MENU_SAVE.
     */
    int ACTION_SHOW_SAVE_MODE = 1;
    int ACTION_SHOW_MENU_SAVE = 2;

    @IntDef({ACTION_SHOW_SAVE_MODE, ACTION_SHOW_MENU_SAVE})
    @interface ActionDef{
    }

    interface OnCallback{
        void onCallback(@ActionDef int action, Bundle data);
    }

    /**
     * Has the same method signature as OnCallback and differs only in its IntDef, so a class
     * implementing both provides a single method for both.
     */
    interface OnViewCallback{
        void onCallback(@View.ViewActionDef int action, Bundle data);
    }
}
