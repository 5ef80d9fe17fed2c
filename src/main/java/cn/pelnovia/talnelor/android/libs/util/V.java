/*
 * Shortens view lookup and visibility toggling.
 */
package cn.pelnovia.talnelor.android.libs.util;

import android.app.Activity;
import android.view.View;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

@SuppressWarnings({"unused","unchecked"})
public final class V {

    private V(){
        throw new UndefinedConstructorException("undefinde constructor");
    }

    // Casts to whatever type the caller assigns. The cast is unchecked, so a wrong type fails at
    // the caller, and a missing id gives null.
    public static <V> V $(View pv, int id) {
        return (V)pv.findViewById(id);
    }

    public static <V> V $(Activity pa, int id) {
        return (V) pa.findViewById(id);
    }

    // INVISIBLE keeps the view's layout space, while showVorGone's GONE frees it.
    public static void showVorInVisible(View view, boolean onoff){
        view.setVisibility(onoff?View.VISIBLE:View.INVISIBLE);
    }

    public static void showVorGone(View view, boolean onoff){
        view.setVisibility(onoff?View.VISIBLE:View.GONE);
    }

}
