/*
 * Shows a full-width banner at the top of the screen with a content line and a tips line, and
 * closes it after two seconds or when it is tapped. showPopupWindow stores the texts and the
 * callback in fields that the view callback reads when it fills the layout, so they are set before
 * the window is built. Tapping the banner reports to the callback and closes the window.
 */
package com.belbefen.core.widget.popup;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v4.ui.widgets.MyPopupWindow;

/**
 * Description : 顶部提示框
 */

public class TopTipsPopup {


    private final Context context;
    private MyPopupWindow popupWindow;
    private String content;
    private String tips;
    private OnPopupClickListener onPopupClickListener;

    public TopTipsPopup(Context context) {
        this.context = context;
    }

    public MyPopupWindow showPopupWindow(String content, String tips, final OnPopupClickListener onPopupClickListener) {
        this.content = content;
        this.tips = tips;
        this.onPopupClickListener = onPopupClickListener;

        // Any banner this instance still has open is closed first, so at most one banner shown by
        // this object is open at a time.
        dismiss();
        popupWindow = new MyPopupWindow
                .Builder(context)
                .setView(R.layout.popup_top_tips)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popup_top_anim_style)
                .setViewOnclickListener(listener)
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.TOP, 0, 0);
        // The timer closes the window captured here rather than the field. Example: with calls at
        // 0 ms and at 1000 ms, the first timer at 2000 ms closes only the first, already closed,
        // banner, and the second banner stays until 3000 ms.
        final MyPopupWindow shownPopup = popupWindow;

        // The no-argument Handler posts to the calling thread's looper, so this method must run on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shownPopup.dismiss();
            }
        },2000);
        return popupWindow;
    }


    public interface OnPopupClickListener {
        void onClick(View view);
    }


    private MyPopupWindow.ViewInterface listener = new MyPopupWindow.ViewInterface() {

        @Override
        public void getChildView(View view, int layoutResId) {
            switch (layoutResId) {
                case R.layout.popup_top_tips:
                    LinearLayout llTopTips = view.findViewById(R.id.ll_top_tips);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    TextView tvTips = view.findViewById(R.id.tv_tips);
                    tvContent.setText(content);
                    tvTips.setText(tips);
                    llTopTips.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onPopupClickListener != null){
                                // The callback receives the content view that was passed to
                                // getChildView, not the clicked layout v, and popupWindow refers
                                // to the latest window shown.
                                onPopupClickListener.onClick(view);
                            }
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    });
                    break;

            }
        }
    };


    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
