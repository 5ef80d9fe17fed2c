/*
 * Shows a dialog for editing the stored insulin-calculation settings: full-day insulin,
 * carbohydrate coefficient, insulin sensitivity factor and a child flag. onViewCreated reads the
 * four values from the "Owner" store, where -1 means unset and shows as an empty field. The OK
 * button dismisses the dialog, writes the fields back through saveData and asks the host
 * InsulinCalcActivity to refresh. A switch toggles between the simple and advanced panels with a
 * pair of slide animations. The new visibility is applied only in onAnimationEnd, which reads
 * isProSetting after the click handler has already flipped it.
 */
package so.ttq.v3.activites.Record;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.helper.EditHelper;
import so.ttq.utils.TSPUtil;

/**
 * 胰岛素计算设置
 */
public class InsulinCalcDialogFragment extends DialogFragment implements View.OnClickListener, Animation.AnimationListener {

    private static final String TAG = "InsulinCalcDialogFragment";
    /**
     * 顶部关闭按钮
     */
    private TextView tvw_close;
    /**
     * 确定按钮
     */
    private TextView tvw_ok;

    /**
     * 是否儿童
     */
    private CheckBox cbx_child;
    /**
     * 高级设置的展开
     */
    private TextView tvw_setting_switch;
    /**
     * Advanced-settings panel, swapped in and out against llt_simple_setting by playAnim and made
     * visible only once the animation ends.
     */
    private LinearLayout llt_pro_setting;
    private LinearLayout llt_simple_setting;

    /**
     * 全天胰岛素
     */
    private EditText et_insulin_fullday;
    /**
     * 碳水系数
     */
    private EditText et_cho_ins;
    /**
     * 胰岛素敏感系数
     */
    private EditText et_isf;

    /**
     * Starts false, so the dialog opens on the simple panel. The click handler flips it
     * immediately after starting the animation, so onAnimationEnd sees the target state rather
     * than the old one.
     */
    private boolean isProSetting = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme while dropping the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_insulin_calc, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvw_close = (TextView) ViewUtil.$(view, R.id.tvw_close);
        tvw_ok = (TextView) ViewUtil.$(view, R.id.tvw_ok);
        cbx_child = (CheckBox) ViewUtil.$(view, R.id.cbx_child);
        tvw_setting_switch = (TextView) ViewUtil.$(view, R.id.tvw_setting_switch);
        et_insulin_fullday = (EditText) ViewUtil.$(view, R.id.et_insulin_fullday);
        et_cho_ins = (EditText) ViewUtil.$(view, R.id.et_cho_ins);
        et_isf = (EditText) ViewUtil.$(view, R.id.et_isf);
        llt_pro_setting = (LinearLayout) ViewUtil.$(view, R.id.llt_pro_setting);
        llt_simple_setting = (LinearLayout) ViewUtil.$(view, R.id.llt_simple_set);

        EditHelper.fulldayInsulinInputType(et_insulin_fullday);

        tvw_setting_switch.setOnClickListener(this);
        tvw_close.setOnClickListener(this);
        tvw_ok.setOnClickListener(this);


        // -1f is the "never set" sentinel for all three floats, and saveData writes the same value
        // back for empty or unparseable input.
        float INSone = TSPUtil.reader("Owner", 0).getFloat("INSone", -1f);

        float x_c = TSPUtil.reader("Owner", 0).getFloat("x_c", -1f);

        float x_i = TSPUtil.reader("Owner", 0).getFloat("x_i", -1f);

        boolean isCHI = TSPUtil.reader("Owner", 0).getBoolean("isChild", false);

        if (INSone == -1f) {
            et_insulin_fullday.setText("");

        } else {

            // Float concatenation prints a decimal point, so a stored 12f shows as "12.0".
            et_insulin_fullday.setText(INSone + "");

        }
        if (x_c == -1f) {

            et_cho_ins.setText("");

        } else {

            et_cho_ins.setText(x_c + "");
        }
        if (x_i == -1f) {

            et_isf.setText("");

        } else {

            et_isf.setText(x_i + "");
        }
        // Puts each cursor after any prefilled text so editing appends rather than inserts at the
        // start.
        et_insulin_fullday.setSelection(et_insulin_fullday.getText().length());
        et_cho_ins.setSelection(et_cho_ins.getText().length());
        et_isf.setSelection(et_isf.getText().length());
        cbx_child.setChecked(isCHI);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvw_close:
                dismiss();
                break;
            // The host must be an InsulinCalcActivity, or the casts below throw. The refresh calls
            // come after saveData so the activity reads the values just committed.
            case R.id.tvw_ok:

                dismiss();
                saveData();
                ((InsulinCalcActivity) getActivity()).refreshSetType();

                ((InsulinCalcActivity) getActivity()).refreshData();
                break;

            case R.id.tvw_setting_switch:
                Drawable drawable = null;
                int strId = R.string.setting_pro;
                // Disabled until onAnimationEnd re-enables it, so a second tap cannot start a
                // reverse animation while one is still running.
                tvw_setting_switch.setEnabled(false);
                if (isProSetting) {

                    drawable = getActivity().getResources().getDrawable(R.drawable.arr_down);
                    playAnim(false);
                    isProSetting = false;
                    strId = R.string.setting_pro;
                } else {

                    drawable = getActivity().getResources().getDrawable(R.drawable.arr_up_grey);
                    playAnim(true);
                    isProSetting = true;
                    strId = R.string.setting_simple;
                }
                tvw_setting_switch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvw_setting_switch.setText(strId);
                break;
        }
    }

    /**
     * Slides both panels over 600 ms, in distances relative to the parent. With isPro true, the
     * simple panel moves from 0 down to one parent height (0 → 1) while the advanced panel comes
     * in from one height above (-1 → 0). With isPro false the directions reverse. The listener is
     * attached to only one animation of each pair, so onAnimationEnd fires once per toggle.
     */
    public void playAnim(boolean isPro) {

        if (isPro) {

            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);

            TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0);
            llt_simple_setting.startAnimation(translateAnimation);
            llt_pro_setting.startAnimation(translateAnimation2);
            translateAnimation2.setAnimationListener(this);
            translateAnimation.setDuration(600);
            translateAnimation2.setDuration(600);
        } else {

            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);

            TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            translateAnimation.setDuration(600);
            translateAnimation2.setDuration(600);
            translateAnimation.setAnimationListener(this);
            llt_pro_setting.startAnimation(translateAnimation);
            llt_simple_setting.startAnimation(translateAnimation2);


        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    /**
     * Each field starts at -1f and keeps it when the text is empty or Float.valueOf throws, so
     * "abc" is stored exactly like a blank field. A valid "8.5" is stored as 8.5f.
     */
    public void saveData() {
        String INSone_str = et_insulin_fullday.getEditableText().toString();
        String x_c_str = et_cho_ins.getEditableText().toString();
        String x_i_str = et_isf.getEditableText().toString();
        float INSone, x_c, x_i;
        INSone = -1f;
        x_c = -1f;
        x_i = -1f;

        if (!TextUtils.isEmpty(INSone_str)) {
            try {
                INSone = Float.valueOf(INSone_str);
            } catch (Exception e) {

            }
        }

        if (!TextUtils.isEmpty(x_c_str)) {
            try {
                x_c = Float.valueOf(x_c_str);
            } catch (Exception e) {

            }
        }

        if (!TextUtils.isEmpty(x_i_str)) {
            try {
                x_i = Float.valueOf(x_i_str);
            } catch (Exception e) {

            }
        }

        // Each key is committed in its own edit. If one write fails, the others are still kept.
        TSPUtil.edit("Owner", 0).putFloat("INSone", INSone).commit();

        TSPUtil.edit("Owner", 0).putFloat("x_c", x_c).commit();

        TSPUtil.edit("Owner", 0).putFloat("x_i", x_i).commit();

        TSPUtil.edit("Owner", 0).putBoolean("isChild", cbx_child.isChecked()).commit();

    }


    /**
     * Only the end of the animation matters, so start and repeat are left empty.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogManager.e("OnAnimtionEdn isProSetting=" + isProSetting);
        tvw_setting_switch.setEnabled(true);
        // Sets the final state after the slide: the target panel becomes VISIBLE and the other
        // INVISIBLE. INVISIBLE keeps its layout space.
        if (isProSetting) {

            llt_pro_setting.setVisibility(View.VISIBLE);
            llt_simple_setting.setVisibility(View.INVISIBLE);


        } else {

            llt_simple_setting.setVisibility(View.VISIBLE);
            llt_pro_setting.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
