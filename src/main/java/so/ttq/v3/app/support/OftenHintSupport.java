/*
 * Deprecated hint contract with a single TOAST type; its Factory shows the content as a toast and
 * ignores any other type.
 */
package so.ttq.v3.app.support;

import android.app.Activity;

import androidx.annotation.IntDef;

import so.ttq.utils.ToastUtils;

@Deprecated
public interface OftenHintSupport {
    int TOAST = 1;

    @IntDef(value = {TOAST})
    @interface HintTypeDef {
    }

    void hint(@HintTypeDef int hintType, String content);

    void defaultHint(String content);

    class Factory {
        public static void show(Activity ctx, @HintTypeDef int type, String content) {
            switch (type) {
                case TOAST:
                    // Concatenating with an empty string turns a null content into the text "null"
                    // instead of passing null.
                    ToastUtils.show("" + content);
                    break;
                default:
                    break;
            }
        }
    }
}
