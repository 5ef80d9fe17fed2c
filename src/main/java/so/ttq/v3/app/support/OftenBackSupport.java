/*
 * Contract for closing a screen with close type NORMAL or SCROLL.
 */
package so.ttq.v3.app.support;

import androidx.annotation.IntDef;

public interface OftenBackSupport {
    int NORMAL = 1;
    int SCROLL = 2;

    @IntDef({NORMAL, SCROLL})
    @interface CloseTypeDef {
    }

    void back(@CloseTypeDef int closeType);
}
