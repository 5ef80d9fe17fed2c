/*
 * Row view for one course in the search results. createView inflates the course item layout and
 * caches its views. refresh fills in the title, subtitle, learner count, lesson count with price,
 * and an optional struck-through original price. onClick either hands the course back to the
 * calling screen or opens a course page.
 */
package so.ttq.tv3.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.course.activity.CourseDetailsActivity;
import so.ttq.tv3.course.activity.CourseIntroductionActivity;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.v3.helper.imageload.GlideHelper;

public class SearchCourseListHolder extends BasePostionHolder<CourseListByCategorBean, LinearLayout> {

    private ImageView img_course_list;
    private TextView tv_course_title;
    private TextView tv_course_sub_title;
    private TextView tv_course_student_count;
    private TextView tv_course_class_free;
    private TextView tv_course_class_free_;
    private List<String> words;
    private boolean back;

    protected SearchCourseListHolder(Context context, boolean back) {
        super(context);
        this.words = words;
        this.back = back;
    }

    @Override
    protected View createView(Context context) {

        //课程列表 Item
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
        v.setOnClickListener(this);
        img_course_list = (ImageView) v.findViewById(R.id.img_course_list);
        tv_course_title = (TextView) v.findViewById(R.id.tv_course_title);
        tv_course_sub_title = (TextView) v.findViewById(R.id.tv_course_sub_list);
        tv_course_student_count = (TextView) v.findViewById(R.id.tv_course_student_count);
        tv_course_class_free = (TextView) v.findViewById(R.id.tv_course_class_free);
        tv_course_class_free_ = (TextView) v.findViewById(R.id.tv_course_class_free_);

        return v;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // In back mode the row acts as a picker. The result Intent carries "[title##share_url]"
        // and the current screen finishes, so mContext must be an Activity for these casts to
        // work.
        if (back) {
            Intent i = new Intent();
            i.putExtra("data","["+mData.course_title+"##" + mData.share_url+"]");
            ((Activity)mContext).setResult(Activity.RESULT_OK, i);
            ((Activity)mContext).finish();
            return;
        }

        // Courses already paid for (status 1) or costing 0 open the detail page, and all others
        // open the introduction page.
        if (mData.course_pay_status==1 || mData.course_fee==0.00) {
            CourseDetailsActivity.into(mContext, mData.course_id);
        } else {
            CourseIntroductionActivity.into(mContext, mData.course_id);
        }
    }


    @Override
    protected void refresh() {
        GlideHelper.displayRoundTransform(mContext, mData.course_banner_thumb, img_course_list);
        tv_course_title.setText(mData.course_title);
        tv_course_sub_title.setText(mData.course_sub_title);
        tv_course_student_count.setText(mData.course_student_count+"人学习");
        // With course_class_count_plan 12 and course_fee 99.0 the label reads "12讲/¥99.0", and
        // with a fee of 0 it reads "12讲/免费".
        String course_fee = mData.course_fee == 0.00 ? "免费" : "¥"+mData.course_fee;
        tv_course_class_free.setText(mData.course_class_count_plan+"讲/" + course_fee);
        if (mData.course_original_price == 0.0) {
            // INVISIBLE rather than GONE, so the row keeps the space of the original-price label.
            tv_course_class_free_.setVisibility(View.INVISIBLE);
        } else {
            tv_course_class_free_.setVisibility(View.VISIBLE);
            String money = "¥"+mData.course_original_price;
            tv_course_class_free_.setText(money);
            // setFlags replaces every paint flag, so anti-aliasing is set again in the same call
            // alongside the strike-through.
            tv_course_class_free_.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
