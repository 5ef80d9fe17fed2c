/*
 * Defines the main screen toolbar: tab index values for the share and mall tabs, date step
 * directions, and the presenter and listeners that drive them. The presenter sets badge counts for
 * several sections, colors and the date text, and reports tab and date changes through the three
 * listener interfaces.
 */
package so.ttq.v3.activites.main;

import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ToolbarContract {

    /**
     * -1 stands for no tab selected and lies outside the 1 to 6 range used by real tabs.
     */
    int TAB_INDEX_NOT = -1;

    /**
     * Values 1 to 3 are share tabs and 4 to 6 are mall tabs, and both listener kinds receive
     * values from this single range.
     */
    int TAB_INDEX_NEW_SHARE = 1;
    int TAB_INDEX_FOUCS_SHARE = 2;
    int TAB_INDEX_SIFT_SHARE = 3;
    int TAB_MALL_SERCHER = 4;
    int TAB_MALL_CAR = 5;
    int TAB_MALL_BAR = 6;

    /**
     * Direction of a date step, delivered through OnDateChangeListener.
     */
    int MAKER_NEXT = 1;
    int MAKER_LAST = 2;


    @IntDef({
            TAB_INDEX_NEW_SHARE,
            TAB_INDEX_FOUCS_SHARE,
            TAB_INDEX_SIFT_SHARE,
            TAB_INDEX_NOT,
            TAB_MALL_SERCHER,
            TAB_MALL_CAR,
            TAB_MALL_BAR,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface TabDef {
    }

    @IntDef({
            ToolbarContract.MAKER_NEXT,ToolbarContract.MAKER_LAST,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface MakeDef{}

    interface Presenter {
        void action();

        /**
         * Returns a Presenter, so calls can be chained after a reset.
         */
        Presenter reset();

        void display(int drawable);

        void setIconImg(String iconImg);

        void setShareTabShow(boolean isShow);

        void setOnTabChangeListener(OnTabChangeListener onTabChangeListener);

        void setOnDateChangeListener(OnDateChangeListener onDateChangeListener);

        void setOnMallTabChangeListener(OnMallTabChangeListener onMallTabChangeListener);

        void setHomeNotifyHint(int num);

        void setShareNotifyHint(int num);

        void setPushMessageNotifyCount(int num);

        void setAtMeNotifyCount(int num);

        void setFoucsNotifyCount(int num);

        void setConversationNotifyCount(int num);

        void setServiceNotifyHint(int num);

        void setStudyNotifyHint(int num);

        void setMallNotifyHint(int num);

        /**
         * Annotated with TabDef, so lint flags any value outside the listed tab constants.
         */
        void setDefualtSelectedTabIndex(@ToolbarContract.TabDef int selectedTabIndex);

        void setMallCarNotifyHint(int num);

        void setMallBarNotifyHint(int num);

        /**
         * Takes the date as already formatted text, not as a Calendar object.
         */
        void setDate(String calendar);

        void setToolbarColor(int color);

        Toolbar getToolbar();
        View getMallbar();
    }

    interface OnTabChangeListener {
        void onChange(@ToolbarContract.TabDef int tabIndex);
    }

    interface OnDateChangeListener {
        /**
         * Receives MAKER_NEXT or MAKER_LAST to say which way the date moved.
         */
        void onDateChange(@ToolbarContract.MakeDef int make);
    }

    interface OnMallTabChangeListener {
        void onMallChange(@ToolbarContract.TabDef int tabIndex);
    }
}
