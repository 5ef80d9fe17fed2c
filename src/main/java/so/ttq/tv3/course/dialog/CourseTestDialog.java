/*
 * Pops up a small menu in the top-right corner of the window with two actions, retake test and
 * stop test. It forwards each action to an optional Operation callback and then closes. The caller
 * passes a vertical offset in pixels at construction, and onCreate uses it as the menu's top
 * margin along with a fixed width and right margin. setOperation may be called at any time before
 * a click; without a callback, either action only dismisses the dialog.
 */
package so.ttq.tv3.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

public class CourseTestDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private LinearLayout ly_dialog;
    private int top;
    private LinearLayout ly_stop_test, ly_again_test;

    private Operation operation;

    /**
     * top is applied directly as a layout topMargin, which Android measures in pixels, so pass a
     * pixel value, not dp.
     */
    public CourseTestDialog(Context context, int top) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.top = top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_course_test);

        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // RIGHT | TOP pins the window to the upper-right corner; the margins set below then offset
        // the menu inside it.
        dialogWindow.setGravity(Gravity.RIGHT | Gravity.TOP);
        dialogWindow.setAttributes(lp);

        ly_dialog = (LinearLayout) this.findViewById(R.id.id_dialog);
        // The width is 122 dp and the right margin 8 dp, each passed through DeminUtils.dip2px
        // with the context, while the height wraps its content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DeminUtils.dip2px(mContext, 122.0F), FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = top;
        layoutParams.rightMargin = DeminUtils.dip2px(mContext, 8.0F);
        ly_dialog.setLayoutParams(layoutParams);

        ly_again_test = (LinearLayout) this.findViewById(R.id.id_dialog_again_test);
        ly_stop_test = (LinearLayout) this.findViewById(R.id.id_dialog_stop_test);

        ly_again_test.setOnClickListener(this);
        ly_stop_test.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_dialog_again_test) { // 重新测试
            // The null check lets the dialog work without a callback; the action still dismisses
            // it.
            if (operation != null)
                operation.againTest();

            dismiss();
        }

        if (v.getId() == R.id.id_dialog_stop_test) { // 停止测试
            if (operation != null)
                operation.stopTest();
            dismiss();
        }


    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    /**
     * The caller implements this to react to the two menu actions. Each method is called once per
     * matching click, just before the dialog dismisses.
     */
    public interface Operation {

        // 重新测试
        public void againTest();


        // 停止测试
        public void stopTest();

    }
}
