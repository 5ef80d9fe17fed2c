/*
 * Shows a wrap-content popup built from popup_chat_msg at given screen coordinates. It hands the
 * inflated view to a caller-supplied listener, which wires up the popup's contents. dismiss closes
 * the window created by the most recent showPopupWindow.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import so.ttq.R;

public class ChatMsgPopup {

    private Context context;

    private MyPopupWindow popupWindow;

    private OnPopupClickListener onPopupClickListener;

    private MyPopupWindow.ViewInterface listener = new MyPopupWindow.ViewInterface() {
        @Override
        public void getChildView(final View view, int layoutResId) {
            // Only the popup_chat_msg layout is forwarded; other layout ids are ignored.
            switch (layoutResId) {
                case R.layout.popup_chat_msg:
                    if (onPopupClickListener != null){
                        onPopupClickListener.getView(view);
                    }
                    break;
            }
        }
    };

    public ChatMsgPopup(Context context) {
        this.context = context;
    }

    public MyPopupWindow showPopupWindow(OnPopupClickListener onPopupClickListener, int x, int y) {
        // Stored before the window is built because the view callback reads this field.
        this.onPopupClickListener = onPopupClickListener;
        popupWindow = new MyPopupWindow.Builder(context)
                .setView(R.layout.popup_chat_msg)
                .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popup_view_top_anim_style)
                .setViewOnclickListener(listener)
                .setOutsideTouchable(true)
                .create();
        // With NO_GRAVITY, x and y are offsets from the top-left corner. Each call builds a new
        // window and replaces the stored reference.
        popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.NO_GRAVITY,x,y);
        return popupWindow;
    }

    public void dismiss(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }


    public interface OnPopupClickListener{
        void getView(View view);
    }
}
