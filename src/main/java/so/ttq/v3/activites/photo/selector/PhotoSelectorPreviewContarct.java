/*
 * Contract between the single-picture preview screen and its fragment: the extra key for the
 * picture path, the view that shows it, and the bar-toggle callback.
 */
package so.ttq.v3.activites.photo.selector;

import android.os.Bundle;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PhotoSelectorPreviewContarct {

    String DATA = PhotoSelectorPreviewContarct.class.getCanonicalName()+".Path";

    interface View {
        void showPicture(String path);
    }


    int ACTION_BAR = 1;

    @IntDef(value = {ACTION_BAR})
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionDef {    }

    interface OnCallback {
        void onCallback(@ActionDef int action, Bundle bundle);
    }
}
