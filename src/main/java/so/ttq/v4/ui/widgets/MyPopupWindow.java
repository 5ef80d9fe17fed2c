/*
 * Builds a PopupWindow from a layout resource and dims the host activity's window while the popup
 * shows. Builder collects the size, animation, touch behaviour, dim level and a ViewInterface.
 * create inflates the layout, applies those settings, copies the dim level, and then passes the
 * inflated view to the ViewInterface. showAtLocation sets the activity window's alpha to the dim
 * level, and dismiss sets it back to 1.
 */
package so.ttq.v4.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout: the {@link ViewInterface} binds the inflated view, and a
 * background level below 1 dims the activity while the popup shows.
 */
public class MyPopupWindow extends PopupWindow {

    private final Context context;
    private float backGroundLevel = 1f;

    /**
     * Private, so instances come only from Builder.create, which is also where backGroundLevel is
     * filled in.
     */
    private MyPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing. Only this show method applies the level; showAsDropDown is not
        // overridden, while dismiss resets alpha for every show path.
        setWindowAlpha(backGroundLevel);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets alpha to 1, not to whatever it was before the popup showed, so any other alpha on
        // the activity window is lost as well.
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        Context c = context;
        // Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches an Activity.
        // With an application or other non-Activity context, the alpha is never touched.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) return;
        Window window = ((Activity) c).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means no style was chosen, so create leaves PopupWindow's default animation in place.
         */
        private int animationStyle = -1;
        private ViewInterface viewInterface;
        private boolean outsideTouchable;
        private float backGroundLevel = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Alpha of the activity window while the popup shows (1 = no dimming).
         */
        public Builder setBackGroundLevel(float backGroundLevel) {
            this.backGroundLevel = backGroundLevel;
            return this;
        }

        public MyPopupWindow create() {
            MyPopupWindow popupWindow = new MyPopupWindow(context);
            // Inflating with a null root means the layout_width and layout_height of the layout's
            // root are ignored; the Builder's width and height set the popup size instead.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // A transparent background drawable leaves only the inflated layout visible while
            // still giving the window a background.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focus follows outsideTouchable. When true, the popup takes key and back events and a
            // touch outside dismisses it. When false, it does neither.
            popupWindow.setFocusable(outsideTouchable);
            popupWindow.backGroundLevel = backGroundLevel;
            if (viewInterface != null) {
                // Runs after all setters, with the same view that became the content view. The
                // callback binds child views there, and the passed layoutResId lets one
                // ViewInterface serve several layouts.
                viewInterface.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
