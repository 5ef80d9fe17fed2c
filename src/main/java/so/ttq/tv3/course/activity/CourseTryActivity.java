/*
 * Lists the classes of a course for trial listening. The course summary arrives as a Serializable
 * intent extra, and the activity finishes at once if it is missing. Tapping a free class opens its
 * details with a true flag. Tapping any other class shows a buy dialog, and that dialog's goBuy
 * opens CourseBuyActivity for the same course. The number of free classes is counted once and
 * shown in a label.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.CourseFreeAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.course.bean.CourseSummaryBean;
import so.ttq.tv3.course.dialog.CourseFreeBuyDialog;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class CourseTryActivity extends AppActivity {
    private long course_id;
    private RecyclerView recyclerview_course_free;
    private boolean is_learn;
    private CourseFreeBuyDialog freeBuyDialog;
    private CourseSummaryBean courseSummaryBean;
    private TextView tv_free_cont;
    /**
     * Starts at 0 for each activity instance and is only added to inside init, which onCreate
     * calls once.
     */
    private int freeCount;

    public static void into(Context mContext, CourseSummaryBean courseSummaryBean) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseTryActivity.class);
        intent.putExtra("data", courseSummaryBean);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The summary is required for the title, the list and the dialog, so a missing extra
        // closes the screen before any layout is set.
        courseSummaryBean = (CourseSummaryBean) getIntent().getSerializableExtra("data");
        if (courseSummaryBean == null) {
            finish();
            return;
        }
        course_id = courseSummaryBean.course_id;
        setContentView(R.layout.activity_course_try);

        ActionBarUtils.initToolbarAndSetTitleText(this, "试听《" + courseSummaryBean.course_title + "》");
        init();
    }

    private void init() {
        if (freeBuyDialog == null) {
            // The anonymous subclass keeps the dialog's own goBuy behaviour and then opens the
            // purchase screen for this course.
            freeBuyDialog = new CourseFreeBuyDialog(this, courseSummaryBean) {
                @Override
                public void goBuy() {
                    super.goBuy();
                    CourseBuyActivity.into(CourseTryActivity.this, courseSummaryBean);
                }
            };
        }
        recyclerview_course_free = findViewById(R.id.recyclerview_course_free);
        recyclerview_course_free.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerview_course_free.addItemDecoration(new RecycleViewDivider(this, 1, DeminUtils.dip2px(this, 6.0F), Color.parseColor("#f2f2f2")));
        recyclerview_course_free.setAdapter(new CourseFreeAdapter(this, courseSummaryBean.class_items) {
            @Override
            public void clickItem(CourseSummaryBean.ClassItem class_item) {
                super.clickItem(class_item);
                // Only class_is_free == 1 counts as free; any other value leads to the buy prompt.
                if (class_item.class_is_free == 1) {
                    CourseItemDetailsActivity.into(CourseTryActivity.this, class_item.class_id, true);
                } else {
                    if (freeBuyDialog != null) {
                        freeBuyDialog.show();
                    }
                }
            }
        });
        tv_free_cont = findViewById(R.id.tv_free_cont);
        // Uses the same class_is_free == 1 test as the click handler; for example, 3 free classes
        // out of 10 leaves freeCount at 3 and the label reading "3".
        for (int i = 0; i < courseSummaryBean.class_items.size(); i++) {
            if (courseSummaryBean.class_items.get(i).class_is_free == 1) {
                freeCount++;
            }
        }
        // Prepending "" makes this a String, because setText(int) would look up a resource id
        // instead.
        tv_free_cont.setText("" + freeCount);
    }
}
