/*
 * Defines three string dialog types and a view contract to show or dismiss a dialog by type, plus
 * a Factory that maps each type to its default dialog fragment class. The factory turns the type
 * into a canonical class name, then creates the fragment by name through
 * DialogFragment.instantiate, which needs a public no-argument constructor. An unknown type yields
 * no dialog: build returns null and show does nothing.
 */
package so.ttq.v3.app.support;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringDef;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import so.ttq.v3.base.dialog.fragment.status.DefualtLoadingDialogFragment;
import so.ttq.v3.base.dialog.fragment.status.DefualtSubmitDialogFragment;
import so.ttq.v3.base.dialog.fragment.status.DefualtWaitingDialogFragment;

public interface OftenDialogSupport {
    /**
     * 弹出加载框警示词
     */
    String LOAD = "OftenDialog:Load";
    /**
     * 弹出等待框警示词
     */
    String WAIT = "OftenDialog:Wait";
    /**
     * 弹出提交框警示词
     */
    String SUBMIT = "OftenDialog:Submit";

    @StringDef(value = {LOAD, SUBMIT, WAIT})
    @interface DialogTypeDef {
    }

    void showOftenDialog(String dialogType);

    void dismissOftenDialog(String dialogType);

    class Factory {
        /**
         * Returns a fragment that is not yet shown, for the caller to display. dialogType must be
         * non-null, because a switch on a null String throws NullPointerException.
         */
        public static DialogFragment build(Context ctx, String dialogType) {
            String name = null;
            switch (dialogType) {
                case LOAD:
                    name = DefualtLoadingDialogFragment.class.getCanonicalName();
                    break;
                case WAIT:
                    name = DefualtWaitingDialogFragment.class.getCanonicalName();
                    break;
                case SUBMIT:
                    name = DefualtSubmitDialogFragment.class.getCanonicalName();
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(name)) return (DialogFragment) DialogFragment.instantiate(ctx, name);
            return null;
        }

        public static void show(FragmentActivity ctx, String dialogType) {
            String name = null;
            switch (dialogType) {
                case LOAD:
                    name = DefualtLoadingDialogFragment.class.getCanonicalName();
                    break;
                case WAIT:
                    name = DefualtWaitingDialogFragment.class.getCanonicalName();
                    break;
                case SUBMIT:
                    name = DefualtSubmitDialogFragment.class.getCanonicalName();
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(name)) {
                DialogFragment dialog = (DialogFragment) DialogFragment.instantiate(ctx, name);
                // The type string doubles as the FragmentManager tag, so a fragment shown for LOAD
                // can be found again under "OftenDialog:Load".
                dialog.show(ctx.getSupportFragmentManager(), dialogType);
            }
        }
    }
}
