/*
 * Defines the keys, request code and callback roles shared by the nickname activity, its fragment
 * and its presenter.
 */
package so.ttq.v3.activites.editnickname;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface EditNickNameContarct {

    int REQUEST_CODE = 199;
    String DATA = EditNickNameContarct.class.getCanonicalName() + ".Moled";
    /**
     * Built from the interface's canonical name so the extra keys do not clash with other screens'
     * keys.
     */
    String RESULT = EditNickNameContarct.class.getCanonicalName() + ".Result";

    int ACTION_SAVE = 1;

    @IntDef({ACTION_SAVE})
    @Retention(value = RetentionPolicy.SOURCE)
    @interface ActionDef {


    }

    interface OnCallback {
        void onCallback(@ActionDef int action, Bundle bundle);

        void over();
    }

    interface Presenter {
        void setNickName(String nickName);

        Intent buildIntent();
    }

    interface View {

        /**
         * Uses the canonical name of the nested View, so this key differs from DATA.
         */
        String DATA_NICKNAME = View.class.getCanonicalName() + ".Moled";

        void showNickName(String nickName);

    }

}
