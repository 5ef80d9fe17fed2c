/*
 * Declares the main bottom navigation types and the presenter and listener that report the
 * selected type.
 */
package so.ttq.v3.activites.main;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface NavigationContract {
    int NAV_TYPE_HOME = 0x01;
    int NAV_TYPE_SHARED = 0x02;
    int NAV_TYPE_SERVICE = 0x03;
    int NAV_TYPE_STUDY = 0x00004;
    int NAV_TYPE_MALL = 0x00005;
    /**
     * Hex 0x065 is 101 decimal, well apart from the other types, which are 1 through 5.
     */
    int NAV_TYPE_INSERT_RECORED = 0x065;


    /**
     * Lint checks annotated ints against this set, so a new type must also be listed here.
     */
    @IntDef({
            NAV_TYPE_HOME,
            NAV_TYPE_INSERT_RECORED,
            NAV_TYPE_SHARED,
            NAV_TYPE_SERVICE,
            NAV_TYPE_STUDY,
            NAV_TYPE_MALL,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface NavDef {
    }

    interface Presenter {


        void action();

        void showMainNav();

        @NavigationContract.NavDef
        int getSelectedType();

        void setSelectedType(int type);

        /**
         * Takes the navigation configuration as a JSON string.
         */
        void setMainNavBean(String navjson);
    }

    interface OnNavigationChangeListener {
        void onCallback(@NavigationContract.NavDef int type);
    }
}
