/*
 * Shows up to five course cards in a nested list, plus a sixth "more" cell when the list has more
 * than five entries. The isHome flag is false unless the three-argument constructor sets it. It
 * switches the cover image field and hides the progress text. It also chooses between a statistics
 * event and a user-action record on click, and picks where the "more" cell leads. getItemViewType
 * and getItemCount share the five-item cut-off, and onCreateViewHolder and onBindViewHolder follow
 * the type that getItemViewType returns, so these must change together.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.course.activity.CourseDetailsActivity;
import so.ttq.tv3.course.activity.CourseIntroductionActivity;
import so.ttq.tv3.course.activity.CourseMyActivity;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class CourseAllMyAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CourseListByCategorBean> courseListByCategorBeans;
    private boolean isHome;
    /**
     * View type values: TYPE_MORE marks the trailing "more" cell and TYPE_DEFAULT marks a course
     * card.
     */
    public final static int TYPE_MORE = 3;
    public final static int TYPE_DEFAULT = 1;

    public CourseAllMyAdapter(Context context, List<CourseListByCategorBean> courseListByCategorBeans) {
        mContext = context;
        this.courseListByCategorBeans = courseListByCategorBeans;
    }

    public CourseAllMyAdapter(Context context, List<CourseListByCategorBean> courseListByCategorBeans, boolean isHome) {
        mContext = context;
        this.courseListByCategorBeans = courseListByCategorBeans;
        this.isHome = isHome;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;

        // Any type other than TYPE_MORE falls through to the course card layout.
        if (i == TYPE_MORE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_more, viewGroup, false);
            viewHolder = new MoreHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_my, viewGroup, false);
            viewHolder = new CourseHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The "more" cell has nothing to bind, so the list is read only for course cards and index
        // 5 is never looked up when it is the "more" cell.
        if (getItemViewType(position) == TYPE_DEFAULT) {
            CourseListByCategorBean courseBean = courseListByCategorBeans.get(position);
            //课程图片
            if (isHome) {
                // The home screen loads course_banner; other screens load course_banner_thumb.
                GlideHelper.displayRoundTransform1(mContext, courseBean.course_banner, ((CourseHolder) viewHolder).img_course_list);
            } else {
                GlideHelper.displayRoundTransform1(mContext, courseBean.course_banner_thumb, ((CourseHolder) viewHolder).img_course_list);
            }

            //课程标题
            CourseHolder courseHolder = (CourseHolder) viewHolder;
            courseHolder.tv_course_title.setText(courseBean.course_title);
            //多少人报名学习
            courseHolder.tv_course_student_count.setText("共" + courseBean.course_class_count_plan + "讲/" + courseBean.course_student_count + "人学习");
            //进度
            if (isHome) {
                // GONE drops the progress text and its space on the home screen.
                courseHolder.tv_course_class_free.setVisibility(View.GONE);
            } else {
                // Made visible again on each bind so the text shows even in a holder that was used
                // with isHome set.
                courseHolder.tv_course_class_free.setVisibility(View.VISIBLE);
                courseHolder.tv_course_class_free.setText("进度:" + courseBean.learning_progress + "%");
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 8 courses, positions 0 to 4 are course cards and position 5 is the "more" cell;
        // with exactly 5 courses, every position is a card.
        if (courseListByCategorBeans.size() > 5 && position == 5) {
            return TYPE_MORE;
        }
        return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        // Capped at 6 (five cards plus "more"), so entries past index 4 are never shown when more
        // than five exist.
        if (courseListByCategorBeans.size() > 5) {
            return 6;
        }
        return courseListByCategorBeans.size();
    }

    class CourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView img_course_list;
        private TextView tv_course_title;
        private TextView tv_course_student_count;
        private TextView tv_course_class_free;

        public CourseHolder(View itemView) {
            super(itemView);
            // Course cards route their clicks through GuestOnClickListenerDecorator wrapping this
            // holder.
            itemView.setOnClickListener(new GuestOnClickListenerDecorator(this));
            img_course_list = (ImageView) itemView.findViewById(R.id.img_course_list);
            tv_course_title = (TextView) itemView.findViewById(R.id.tv_course_title);
            tv_course_student_count = (TextView) itemView.findViewById(R.id.tv_course_student_count);
            tv_course_class_free = (TextView) itemView.findViewById(R.id.tv_course_class_free);
        }

        @Override
        public void onClick(View v) {
            // The event is recorded before the bounds check below, so it is logged even when the
            // click then returns without opening a page.
            if (isHome) {
                TTQStatisticsManager.onEvent(mContext, "num_home_tapChoicenessCourseOrAll");
            } else {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.COURSE_PAGE, ActionCode.COURSE_PAGE_CLICK_MY_COURSES);
            }
            // Returns when the holder's position is not inside the current list size.
            if (courseListByCategorBeans.size() <= getPosition()) {
                return;
            }
            CourseListByCategorBean courseByMyBean = courseListByCategorBeans.get(getPosition());
            // Same rule as CourseAdapter: pay status 1 or a zero fee opens details, and anything
            // else opens the introduction page.
            if (courseByMyBean.course_pay_status == 1 || courseByMyBean.course_fee == 0) {
                //如果课程已经购买或者课程免费就进入课程详情
                CourseDetailsActivity.into(mContext, courseByMyBean.course_id);
            } else {
                //如果课程未购买且收费就进入课程介绍页
                CourseIntroductionActivity.into(mContext, courseByMyBean.course_id);
            }

        }
    }

    class MoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MoreHolder(View itemView) {
            super(itemView);
            // The "more" cell sets itself as the listener directly, without the decorator used on
            // course cards.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (isHome) {
                // On the home screen the cell calls BottomNavigationMainActivity.studyInto with
                // argument 1, otherwise it opens CourseMyActivity; both use the clicked view's
                // context rather than mContext.
                BottomNavigationMainActivity.studyInto(v.getContext(), 1);

            } else {
                CourseMyActivity.into(v.getContext());
            }
        }
    }
}
