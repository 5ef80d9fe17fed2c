/*
 * Shared contract for the signature editor: intent keys, the request code, the save action and the
 * View, callback and presenter roles.
 */
package so.ttq.v3.activites.editsignature;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 编辑个性签名
 */
public interface EditSignatureContarct {

    /**
     * Differs from the nickname editor's 199, so a caller launching both can tell the results
     * apart.
     */
    int REQUEST_CODE = 120;
    String DATA = EditSignatureContarct.class.getCanonicalName() + ".Moled";
    String RESULT = EditSignatureContarct.class.getCanonicalName() + ".Result";


    int ACTION_SAVE = 1;

    @IntDef({ACTION_SAVE})
    @Retention(value = RetentionPolicy.SOURCE)
    @interface ActionDef {

    }

    interface View {
        /**
         * Key for the fragment's arguments; the nested interface name makes it differ from DATA.
         */
        String DATA_SIGNATURE = View.class.getCanonicalName() + ".Moled";

        void showSignature(String signature);
    }

    interface OnCallback {
        void over();

        void onCallback(@ActionDef int action, Bundle bundle);
    }

    interface Presenter {
        void setSignature(String signature);

        Intent buildResult();
    }
}
