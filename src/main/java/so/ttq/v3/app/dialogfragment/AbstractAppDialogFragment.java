/*
 * Base for dialog fragments that size and place their own window once it is shown. Subclasses
 * return a gravity plus a width code and a height code. onCreateDialog registers the fragment as
 * the show listener, and onShow turns the codes into pixel sizes or layout constants and applies
 * them with a transparent background. A code is either a screen percentage (75 or 90 for width;
 * 65, 60, 50, 45 or 35 for height) or one of the negative options -1, -2 and -3, where -3 defers
 * to customWidth or customHeight.
 */
package so.ttq.v3.app.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import so.ttq.R;

/**
 * Dialog的管理的根类 {@link DialogFragment}
 */
abstract class AbstractAppDialogFragment extends DialogFragment implements DialogInterface
        .OnShowListener {
    /**
     * 自定义Panel的dialog的width占屏幕比例75%
     */
    public static final int OPTION_WIDTH_PERCENT_75 = 75;
    /**
     * 自定义Panel的dialog的width占屏幕比例90%
     */
    public static final int OPTION_WIDTH_PERCENT_90 = 90;
    /**
     * 自定义Panel的dialog的height占屏幕比例65%
     */
    public static final int OPTION_HEGIHT_PERCENT_65 = 65;
    /**
     * 自定义Panel的dialog的height占屏幕比例60%
     */
    public static final int OPTION_HEGIHT_PERCENT_60 = 60;
    /**
     * 自定义Panel的dialog的height占屏幕比例50%
     */
    public static final int OPTION_HEGIHT_PERCENT_50 = 50;
    /**
     * 自定义Panel的dialog的height占屏幕比例45%
     */
    public static final int OPTION_HEGIHT_PERCENT_45 = 45;
    /**
     * 自定义Panel的dialog的height占屏幕比例35%
     */
    public static final int OPTION_HEGIHT_PERCENT_35 = 35;
    /**
     * dialog的自定义宽度占据屏幕百分之多少
     */
    public static final int OPTION_TILE_CUSTOM = -3;
    /**
     * dialog的内容宽度
     */
    public static final int OPTION_TILE_WARP_CONTENT = -2;
    /**
     * dialog的父容器全屏
     */
    public static final int OPTION_TILE_MATCH_PARENT = -1;

    /**
     * optionWidth is asked here, before the dialog exists. A wrap-content width gets the
     * DialogBasis style and any other width gets Dialog_Basis.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (OPTION_TILE_WARP_CONTENT != optionWidth()) {
            setStyle(STYLE_NO_TITLE, R.style.Dialog_Basis);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.DialogBasis);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Without this listener onShow never runs, and the window keeps the style's default size
        // and position.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        final Dialog dialog_t = getDialog();
        // Reads the dialog from the fragment rather than from the argument; when the fragment
        // holds none, sizing is skipped.
        if (null != dialog_t) {
            final Window window = dialog_t.getWindow();
            window.setGravity(optionGravity());
            int widthPlann = optionWidth();
            int heightPlann = optionHeight();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = disposeWidthOption(widthPlann);
            attributes.height = disposeHeightOption(heightPlann);
            // Color 0 is fully transparent, so only the dialog's own content is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAttributes(attributes);
        }
    }

    /**
     * 调整宽度
     *
     * @param wPlan 宽度配置
     */
    private int disposeWidthOption(int wPlan) {
        // On a 1080-pixel-wide screen, 75 gives 810 and 90 gives 972. A code with no case, even a
        // height percentage like 65, falls back to 90 percent.
        switch (wPlan) {
            case OPTION_WIDTH_PERCENT_75:
                return tileWidth(0.75f);
            case OPTION_WIDTH_PERCENT_90:
                return tileWidth(0.9f);
            case OPTION_TILE_MATCH_PARENT:
                return WindowManager.LayoutParams.MATCH_PARENT;
            case OPTION_TILE_WARP_CONTENT:
                return WindowManager.LayoutParams.WRAP_CONTENT;
            case OPTION_TILE_CUSTOM:
                return customWidth();
            default:
                return tileWidth(0.9f);
        }
    }

    /**
     * 获得屏幕的高度比
     *
     * @param proportion 高度比
     * @return
     */
    protected final int tileHeight(float proportion) {
        // Needs the fragment attached to an activity. The product is truncated toward zero, so
        // 1920 pixels at 0.45 gives 864.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.heightPixels * proportion);
    }

    /**
     * 获得屏幕的宽度
     *
     * @param proportion 宽度比
     * @return
     */
    protected final int tileWidth(float proportion) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels * proportion);
    }

    /**
     * 自定义定制
     *
     * @return
     */
    protected int customWidth() {
        // Used only for width code -3; by default it matches the 90 percent fallback.
        return tileWidth(0.9f);
    }

    /**
     * 调整高度
     *
     * @param hPlan 高度配置
     */
    private int disposeHeightOption(int hPlan) {
        // Width percentages 75 and 90 have no case here, so like any unknown code they give
        // WRAP_CONTENT rather than a percentage.
        switch (hPlan) {
            case OPTION_HEGIHT_PERCENT_65:
                return tileHeight(0.65f);
            case OPTION_HEGIHT_PERCENT_60:
                return tileHeight(0.6f);
            case OPTION_HEGIHT_PERCENT_50:
                return tileHeight(0.5f);
            case OPTION_HEGIHT_PERCENT_45:
                return tileHeight(0.45f);
            case OPTION_HEGIHT_PERCENT_35:
                return tileHeight(0.35f);
            case OPTION_TILE_MATCH_PARENT:
                return WindowManager.LayoutParams.MATCH_PARENT;
            case OPTION_TILE_WARP_CONTENT:
                return WindowManager.LayoutParams.WRAP_CONTENT;
            case OPTION_TILE_CUSTOM:
                return customHeight();
            default:
                return WindowManager.LayoutParams.WRAP_CONTENT;

        }
    }

    /**
     * Used only for height code -3; by default the dialog wraps its content.
     */
    protected int customHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Passed to Window.setGravity in onShow; for example, Gravity.BOTTOM pins the dialog to the
     * bottom edge.
     */
    protected abstract int optionGravity();

    /**
     * 高度的配置,如果要自定义高度
     * 请使用{@link #OPTION_TILE_CUSTOM}
     * 后重写
     * {@link #customHeight()}
     * @return
     */
    protected abstract int optionHeight();

    /**
     * 宽度的配置,如果要自定义宽度
     * 请使用{@link #OPTION_TILE_CUSTOM}
     * 后重写
     * {@link #customWidth()}
     * @return
     */
    protected abstract int optionWidth();

}
