package so.ttq.v3.activites.edit.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * The keyboard height is the part of the window's root view that the visible frame leaves
 * uncovered at the bottom. Less than a quarter of the root height counts as no keyboard (a
 * navigation bar, for example), so 0 is returned then.
 */
class DefaultKeyBoardHeightStrategy implements KeyBoardHeightStrategy {

    @Override
    public int calcKeyBoardHeight(Object[] parameters) {
        Activity activity = (Activity) parameters[0];
        View root = activity.getWindow().getDecorView().getRootView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int rootHeight = root.getHeight();
        int height = rootHeight - frame.bottom;
        return height > rootHeight / 4 ? height : 0;
    }
}
