/*
 * Shows a centered popup where the user enters either a login password or a numeric verification
 * code and submits it through OnPopupClickListener. showPopupWindow resets the mode and the
 * dismiss flag and builds the window. The view callback then creates a PayExemptViewHolder and
 * wires the close button, the two mode tabs, the send-code link and the submit button. Tab clicks
 * move type between the two constants and restyle the views through resetStyle and then setStyle.
 * A non-empty submit calls open with the current type and text and closes without calling hide.
 */
package com.belbefen.core.widget.popup;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import so.ttq.R;
import so.ttq.v4.ui.widgets.MyPopupWindow;

/**
 * Description : 免密支付
 */

public class PayExemptPopup {

    /**
     * These are the two input modes; type holds one of them and passes it unchanged to open, so
     * the callback tells a code from a password by these values.
     */
    public static final int YZM_CODE = 2;
    public static final int LOGIN_PASSWORD = 3;
    private int type = LOGIN_PASSWORD;
    private final Context context;
    private MyPopupWindow popupWindow;
    private PayExemptViewHolder holder;
    private OnPopupClickListener onPopupClickListener;
    /**
     * True unless the dismissal comes from a successful submit; the dismiss listener reads it to
     * decide whether to report hide.
     */
    private boolean isHide = true;

    public PayExemptPopup(Context context) {
        this.context = context;
    }

    public MyPopupWindow showPopupWindow(final OnPopupClickListener onPopupClickListener) {
        // Both are reset on each show, because the same instance can be shown again after a submit
        // left isHide false or a tab click left type on the code mode.
        isHide = true;
        type = LOGIN_PASSWORD;
        this.onPopupClickListener = onPopupClickListener;
        popupWindow = new MyPopupWindow
                .Builder(context)
                .setView(R.layout.popup_pay_exempt)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popup_anim_style)
                .setViewOnclickListener(listener)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .create();
        // Lets the soft keyboard open for the input field and resizes the window content rather
        // than leaving the keyboard over it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Reached by the close button, outside touches and dismiss(); a submit clears
                // isHide first, so only those other paths report hide, and only when a listener is
                // set.
                if (isHide && onPopupClickListener != null) {
                    onPopupClickListener.hide();
                }
            }
        });
        return popupWindow;
    }

    /**
     * Does nothing before the first showPopupWindow call, when no window exists yet.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface OnPopupClickListener {
        void open(int type, String result);
        void sendYzm();
        void hide();
    }


    private MyPopupWindow.ViewInterface listener = new MyPopupWindow.ViewInterface() {

        @Override
        public void getChildView(View view, int layoutResId) {
            switch (layoutResId) {
                case R.layout.popup_pay_exempt:
                    holder = new PayExemptViewHolder(view);
                    holder.ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    });
                    holder.tvPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking the tab that is already active does nothing, so the typed
                            // text is kept; otherwise resetStyle must run with the old type before
                            // type changes, since it restores that old tab.
                            if (type != LOGIN_PASSWORD) {
                                holder.resetStyle(type);
                                type = LOGIN_PASSWORD;
                                holder.setStyle(type);
                            }
                        }
                    });
                    holder.tvYzm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type != YZM_CODE) {
                                holder.resetStyle(type);
                                type = YZM_CODE;
                                holder.setStyle(type);
                            }
                        }
                    });
                    holder.tvSendYzm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onPopupClickListener != null){
                                onPopupClickListener.sendYzm();
                            }
                        }
                    });
                    holder.tvPayExempt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: an input of three spaces trims to empty, so a toast asks
                            // for the code or the password, according to type, and the window
                            // stays open.
                            String result = holder.etText.getText().toString().trim();
                            if (TextUtils.isEmpty(result)) {
                                Toast.makeText(context, "请输入"+(type == YZM_CODE ? "验证码" : "密码"), Toast.LENGTH_SHORT).show();
                            } else {
                                if(onPopupClickListener != null){
                                    onPopupClickListener.open(type,result);
                                }
                                if (popupWindow != null) {
                                    // Cleared before dismiss so that the dismiss listener skips
                                    // hide for this close, since open has already reported the
                                    // result.
                                    isHide = false;
                                    popupWindow.dismiss();
                                }
                            }
                        }
                    });
                    break;

            }
        }
    };

    /**
     * Holds the views of one inflated popup layout; it is created anew each time the view callback
     * runs, and it reads context from the outer popup for colors.
     */
    private class PayExemptViewHolder {
        private final ImageView ivClose;
        public final TextView tvPassword;
        public final TextView tvYzm;
        public final EditText etText;
        public final View line;
        public final TextView tvSendYzm;
        public final TextView tvPayExempt;

        public PayExemptViewHolder(View view) {
            ivClose = view.findViewById(R.id.iv_close);
            tvPassword = view.findViewById(R.id.tv_password);
            tvYzm = view.findViewById(R.id.tv_yzm);
            etText = view.findViewById(R.id.et_text);
            line = view.findViewById(R.id.tv_send_yzm_line);
            tvSendYzm = view.findViewById(R.id.tv_send_yzm);
            tvPayExempt = view.findViewById(R.id.tv_pay_exempt);
            // The field starts masked, which matches the password mode that showPopupWindow
            // selects.
            etText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        /** 重置样式*/
        public void resetStyle(int type) {
            // Only the tab of the given type returns to the inactive style, but the input is
            // cleared and the send-code link and line view are hidden whichever mode is left.
            if(type == LOGIN_PASSWORD){
                tvPassword.setBackgroundResource(R.drawable.bg_l_5_ffffff);
                tvPassword.setTextColor(ContextCompat.getColor(context, R.color.color_8d8d8d));
            }else{
                tvYzm.setBackgroundResource(R.drawable.bg_r_5_ffffff);
                tvYzm.setTextColor(ContextCompat.getColor(context, R.color.color_8d8d8d));
            }
            etText.setText("");
            line.setVisibility(View.GONE);
            tvSendYzm.setVisibility(View.GONE);
        }

        /** 设置样式*/
        public void setStyle(int type){
            if(type == LOGIN_PASSWORD){
                tvPassword.setBackgroundResource(R.drawable.bg_l_5_80e3ed);
                tvPassword.setTextColor(ContextCompat.getColor(context, R.color.app_white));
                etText.setHint("请输入糖糖圈登录密码");
                // The transformation method is set after setInputType, which can replace it;
                // password mode keeps the text masked and code mode shows the characters.
                etText.setInputType(InputType.TYPE_CLASS_TEXT);
                etText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else{
                tvYzm.setBackgroundResource(R.drawable.bg_r_5_80e3ed);
                tvYzm.setTextColor(ContextCompat.getColor(context, R.color.app_white));
                etText.setHint("请输入验证码");
                // Only code mode shows the send-code link and its line view, and resetStyle hides
                // them again on the next switch.
                line.setVisibility(View.VISIBLE);
                tvSendYzm.setVisibility(View.VISIBLE);
                etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                etText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }
}
