/*
 * Centered dialog that wraps its content in both directions. The wrap-content width makes onCreate
 * choose the DialogBasis style.
 */
package so.ttq.v3.app.dialogfragment;

import android.view.Gravity;

/**
 * 状态窗口的执行
 */
public class AppStatusDialogFragment extends AppDialogFragment {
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
        return OPTION_TILE_WARP_CONTENT;
    }
}
