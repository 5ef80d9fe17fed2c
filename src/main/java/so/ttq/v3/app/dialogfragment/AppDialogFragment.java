/*
 * Default for app dialogs: centered, 90 percent of screen width (the literal 90 equals
 * OPTION_WIDTH_PERCENT_90), and as tall as its content.
 */
package so.ttq.v3.app.dialogfragment;

import android.view.Gravity;

/**
 * aplication 操作模块的基本的的选择周期类
 */
public abstract class AppDialogFragment extends BasisAppDialogFragment {

    @Override
    protected int optionGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int optionHeight() {
        return OPTION_TILE_WARP_CONTENT;
    }

    @Override
    protected int optionWidth() {
        return 90;
    }
}
