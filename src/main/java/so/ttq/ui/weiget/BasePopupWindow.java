/*
 * PopupWindow subclass that adds no behaviour. Its three constructors forward straight to
 * PopupWindow's matching ones, so all sizing, focus and content handling is PopupWindow's own.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 项目里弹窗的基类, 构造方式同 PopupWindow
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow() {
        super();
    }

    public BasePopupWindow(Context context) {
        super(context);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
