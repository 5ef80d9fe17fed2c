/*
 * Shows a popup at the bottom of the screen with edit, delete, enable/disable and cancel actions.
 * Each tap is passed to a caller-supplied listener, and then the popup is dismissed.
 * showPopupWindow stores the status, the edit flag and the listener in fields before it builds the
 * window. The `listener` view callback reads those fields when it is given the inflated view, so
 * they must be set first. Each call creates a new window and replaces the stored reference, so
 * dismiss only reaches the most recent one.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;

public class EditDeletePopup {
    private Context context;
    private EditDeletePopup.OnPopupClickListener onPopupClickListener;
    private boolean isEdit;
    private int status;

    public interface OnPopupClickListener {
        void onEdit();

        void onDelete();

        void onClose();
    }

    private MyPopupWindow popupWindow;

    public EditDeletePopup(Context context) {
        this.context = context;
    }

    /**
     * A status of 1 labels the toggle action "close", and any other value labels it "open". When
     * canEdit is false, both the edit entry and its divider are hidden. The window is returned so
     * the caller can keep a handle on it.
     */
    public MyPopupWindow showPopupWindow(int status, boolean canEdit, EditDeletePopup.OnPopupClickListener listener) {
        this.onPopupClickListener = listener;
        this.isEdit = canEdit;
        this.status = status;
        this.popupWindow = new MyPopupWindow.Builder(context)
                .setView(R.layout.popup_edit_delete)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popup_anim_style)
                .setViewOnclickListener(this.listener)
                .setBackGroundLevel(0.5f)
                .setOutsideTouchable(true)
                .create();
        // The popup is anchored to its own content view with Gravity.BOTTOM and zero offsets,
        // which places it flush against the bottom edge.
        this.popupWindow.showAtLocation(this.popupWindow.getContentView(), Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }


    /**
     * Reads isEdit, status and onPopupClickListener from the outer instance when it is invoked,
     * not when it is created. It only wires views for the popup_edit_delete layout and ignores any
     * other layout id.
     */
    private MyPopupWindow.ViewInterface listener = new MyPopupWindow.ViewInterface() {
        @Override
        public void getChildView(View view, int layoutResId) {
            if (layoutResId == R.layout.popup_edit_delete) {
                TextView tv_edit = view.findViewById(R.id.tv_edit);
                TextView tv_close = view.findViewById(R.id.tv_close);
                tv_edit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                // Example: status 0 selects common_open, and status 1 selects common_close.
                tv_close.setText(ResourcesUtil.getString(status == 1 ? R.string.common_close : R.string.common_open));//1启用状态，0禁用状态
                // The divider follows the edit entry's visibility, so no stray separator remains
                // when edit is hidden.
                view.findViewById(R.id.view_line).setVisibility(!isEdit ? View.GONE : View.VISIBLE);
                tv_edit.setOnClickListener(v -> {
                    // The popup still dismisses when no listener was supplied. The callback runs
                    // before the dismiss.
                    if (onPopupClickListener != null) {
                        onPopupClickListener.onEdit();
                    }
                    dismiss();
                });
                view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                    if (onPopupClickListener != null) {
                        onPopupClickListener.onDelete();
                    }
                    dismiss();
                });
                view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPopupClickListener != null) {
                            onPopupClickListener.onClose();
                        }
                        dismiss();
                    }
                });
                // Cancel closes the popup without notifying the listener.
                view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                    dismiss();
                });
            }
        }
    };

    /**
     * Does nothing if showPopupWindow has never been called.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
