/*
 * Dialog pinned to the bottom that spans the full width and 45 percent of screen height, which is
 * 864 pixels on a 1920-pixel-high screen.
 */
package so.ttq.v3.app.dialogfragment;

import android.view.Gravity;

/**
 * 底端的弹出框
 */
public class AppBottomDialogFragment extends AppDialogFragment {
    @Override
    protected int optionGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int optionHeight() {
        return OPTION_HEGIHT_PERCENT_45;
    }

    @Override
    protected int optionWidth() {
        return OPTION_TILE_MATCH_PARENT;
    }
}
