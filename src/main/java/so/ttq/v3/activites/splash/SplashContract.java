/*
 * Defines the splash screen's view and presenter roles, a source-retained int annotation that
 * limits callback action codes to ACTION_COMPLETE, and the bundle key that carries a drawable
 * resource id.
 */
package so.ttq.v3.activites.splash;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SplashContract {
    interface View {
        void showSplashDrawable(int res);
    }

    interface Presenter {

        void action();

        void release();
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ACTION_COMPLETE})
    @interface ActionDef {
    }

    String DATA_RES_ID = View.class.getCanonicalName() + ".ResId";
    int ACTION_COMPLETE = 0x01;
    interface  OnCallback{
        void onCallback(@ActionDef int action);
    }
}
