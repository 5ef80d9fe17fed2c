/*
 * Blocks a global dialog event when the current activity's simple class name is in a list that
 * callers manage through addClassName and removeClassName.
 */
package so.ttq.v4.manager.globaldlg.impl;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v4.manager.globaldlg.GlobalDlgEvent;
import so.ttq.v4.manager.globaldlg.GlobalDlgInterceptor;

public class ClassNameInterceptor implements GlobalDlgInterceptor {

    private final List<String> atyNames = new ArrayList<>();

    public void addClassName(String aty) {
        this.atyNames.add(aty);
    }

    public void removeClassName(String aty) {
        this.atyNames.remove(aty);
    }

    @Override
    public boolean onIntercept(Activity aty, GlobalDlgEvent event) {
        // Matches on getSimpleName, so same-named activities in different packages both match;
        // duplicates may be added, and each remove drops one copy.
        return atyNames.contains(aty.getClass().getSimpleName());
    }

}
