/*
 * Shows a full-width dialog at the bottom of the screen after a free trial. It names the course
 * from the supplied CourseSummaryBean and offers buy and cancel buttons. The constructor only
 * stores the context and bean; views, window geometry and texts are set in onCreate, so the bean
 * must be non-null when the dialog is first shown. Clicks from both buttons land in onClick.
 * Cancel only dismisses, while buy calls goBuy first and then dismisses, so goBuy runs before the
 * dialog closes.
 */
package so.ttq.tv3.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.tv3.course.bean.CourseSummaryBean;

/**
 试听结束，购买课程dialog
 */
public class CourseFreeBuyDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private CourseSummaryBean courseSummaryBean;
    private TextView tv_course_title, tv_course_student;
    private Button btn_buy, btn_cancel;

    public CourseFreeBuyDialog(Context context, CourseSummaryBean courseSummaryBean) {
        super(context, R.style.Dialog);
        this.context = context;
        this.courseSummaryBean = courseSummaryBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_free_buy);

        Window dialogWindow = this.getWindow();
        // Zero padding on the decor view lets the MATCH_PARENT width set below reach the screen
        // edges instead of stopping at the theme's window padding.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The changed attributes are assigned back to the window, because editing lp alone does
        // not apply the new width.
        dialogWindow.setAttributes(lp);

        tv_course_title = (TextView) findViewById(R.id.tv_course_title);
        tv_course_student = (TextView) findViewById(R.id.tv_course_student);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_buy = (Button) findViewById(R.id.btn_buy);

        btn_cancel.setOnClickListener(this);
        btn_buy.setOnClickListener(this);

        // With course_title "Diet Basics" the title reads 《Diet Basics》试听效果如何？. A null title is
        // concatenated as the literal text "null".
        tv_course_title.setText("《" + courseSummaryBean.course_title + "》试听效果如何？");
        tv_course_student.setText("觉得不错就和其他糖友一起学习吧");

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }

        // The two ids differ, so each click matches at most one of these checks even without else.
        if (v.getId() == R.id.btn_buy) { // 购买课程
            goBuy();
            dismiss();
        }
    }

    /**
     *  购买课程
     */
    public void goBuy(){

    }




}
