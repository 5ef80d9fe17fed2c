/*
 * Binds a list of course records into rows that show a rounded cover image, title, subtitle,
 * learner count and a price line, with an optional struck-through original price. The list passed
 * to the constructor is held by reference. It is read at bind time and again at click time, so any
 * change to it needs a matching notify call on the adapter. A row click records a user action and
 * then opens either the course details page or the course introduction page, depending on payment
 * status and fee.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.course.activity.CourseDetailsActivity;
import so.ttq.tv3.course.activity.CourseIntroductionActivity;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseHolder> {
    private Context mContext;
    /**
     * Indexed directly by adapter position in onBindViewHolder, getItemCount and the holder's
     * onClick.
     */
    private List<CourseListByCategorBean> courseListByCategorBeans;

    public CourseAdapter(Context context, List<CourseListByCategorBean> courseListByCategorBeans) {
        mContext = context;
        this.courseListByCategorBeans = courseListByCategorBeans;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course, viewGroup, false);
        return new CourseHolder(view);
    }

    @Override
    public void onBindViewHolder(final CourseHolder viewHolder, int position) {
        // Each bind overwrites every field the row shows, so a recycled holder carries nothing
        // over from an earlier item.
        CourseListByCategorBean courseBean = courseListByCategorBeans.get(position);
        //课程图片
        GlideHelper.displayRoundTransform(mContext, courseBean.course_banner_thumb, viewHolder.img_course_list);
        //课程标题
        viewHolder.tv_course_title.setText(courseBean.course_title);
        //课程副标题
        viewHolder.tv_course_sub_title.setText(courseBean.course_sub_title);
        //多少人报名学习
        viewHolder.tv_course_student_count.setText(courseBean.course_student_count + "人学习");

        //免费还是收费
        String isMsgs = courseBean.course_fee == 0 ? "免费" : "¥" + courseBean.course_fee;
        // Joins the planned lesson count with the fee label: 12 lessons with a fee of 0 give
        // "12讲/免费", and 12 lessons with a fee of 99 give "12讲/¥99".
        viewHolder.tv_course_class_free.setText(courseBean.course_class_count_plan + "讲/" + isMsgs);
        //课程原价
        if (courseBean.course_original_price == 0) {
            // INVISIBLE rather than GONE keeps the view's space, so the row keeps its spacing when
            // there is no original price.
            viewHolder.tv_course_class_free_.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again on each bind because a recycled holder may have been hidden
            // for an earlier item.
            viewHolder.tv_course_class_free_.setVisibility(View.VISIBLE);
            isMsgs = "¥" + courseBean.course_original_price;
            viewHolder.tv_course_class_free_.setText(isMsgs);
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing
            // instead of adding to the existing flags.
            viewHolder.tv_course_class_free_.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        return courseListByCategorBeans.size();
    }

    class CourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_course_list;
        private TextView tv_course_title;
        private TextView tv_course_sub_title;
        private TextView tv_course_student_count;
        private TextView tv_course_class_free;
        private TextView tv_course_class_free_;

        public CourseHolder(View itemView) {
            super(itemView);
            // The holder is the click handler, wrapped in GuestOnClickListenerDecorator, so
            // onClick below runs through that wrapper.
            itemView.setOnClickListener(new GuestOnClickListenerDecorator(this));
            img_course_list = (ImageView) itemView.findViewById(R.id.img_course_list);
            tv_course_title = (TextView) itemView.findViewById(R.id.tv_course_title);
            tv_course_sub_title = (TextView) itemView.findViewById(R.id.tv_course_sub_list);
            tv_course_student_count = (TextView) itemView.findViewById(R.id.tv_course_student_count);
            tv_course_class_free = (TextView) itemView.findViewById(R.id.tv_course_class_free);
            tv_course_class_free_ = (TextView) itemView.findViewById(R.id.tv_course_class_free_);
        }

        @Override
        public void onClick(View v) {
            // Returns without any action when the holder's position is not inside the current list
            // size.
            if (courseListByCategorBeans.size() <= getPosition()) {
                return;
            }
            CourseListByCategorBean courseByMyBean = courseListByCategorBeans.get(getPosition());
            // The action is logged with the course id before navigation, so it is recorded for
            // either destination.
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,courseByMyBean.course_id, PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_CLICK_ENTER_COURSE);
            // A course opens its details when course_pay_status is 1 or its fee is 0; a charged
            // course with any other status, for example status 0 and fee 99, goes to the
            // introduction page.
            if (courseByMyBean.course_pay_status == 1 || courseByMyBean.course_fee == 0) {
                //如果课程已经购买或者课程免费就进入课程详情
                CourseDetailsActivity.into(mContext,courseByMyBean.course_id);

            } else {
                //如果课程未购买且收费就进入课程介绍页
                CourseIntroductionActivity.into(mContext,courseByMyBean.course_id);
            }

        }
    }

}
