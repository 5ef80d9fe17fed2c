/*
 * Lists courses, one row per bean, with a rounded banner thumbnail, title, subtitle, class and
 * student counts and learning progress. A tap on a row opens CourseDetailsActivity for that bean's
 * course_id. The adapter keeps no Context. It takes one from the parent when creating rows and
 * from the row view when binding and clicking.
 */
package so.ttq.tv3.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.course.activity.CourseDetailsActivity;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.v3.helper.imageload.GlideHelper;

public class CourseMyAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so rows reflect whatever this list holds when a bind or click runs.
     */
    private List<CourseListByCategorBean> courseListByCategorBeans;

    public CourseMyAdapter(List<CourseListByCategorBean> courseListByCategorBeans) {
        this.courseListByCategorBeans = courseListByCategorBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_course,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CourseListByCategorBean courseListByCategorBean = courseListByCategorBeans.get(i);
        // Each field is set on every bind because holders are reused. The count line joins
        // course_class_count_plan and course_student_count, so 12 and 340 give "12讲/340人学习".
        // Progress 45 gives "进度:45%" and is shown as given, with no clamping.
        GlideHelper.displayRoundTransform(viewHolder.itemView.getContext(),courseListByCategorBean.course_banner_thumb,
                ((ViewHolder)viewHolder).img_course);
        ((ViewHolder)viewHolder).tv_course_title.setText(courseListByCategorBean.course_title);
        ((ViewHolder)viewHolder).tv_course_sub_title.setText(courseListByCategorBean.course_sub_title);
        ((ViewHolder)viewHolder).tv_course_count.setText(courseListByCategorBean.course_class_count_plan+"讲/"+courseListByCategorBean.course_student_count+"人学习");
        ((ViewHolder)viewHolder).tv_course_progress.setText("进度:"+courseListByCategorBean.learning_progress+"%");
    }

    @Override
    public int getItemCount() {
        return courseListByCategorBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img_course;
        private TextView tv_course_title;
        private TextView tv_course_sub_title;
        private TextView tv_course_count;
        private TextView tv_course_progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_course = (ImageView) itemView.findViewById(R.id.img_course_my);
            tv_course_title = (TextView) itemView.findViewById(R.id.tv_course_title);
            tv_course_sub_title = (TextView) itemView.findViewById(R.id.tv_course_sub_title);
            tv_course_count = (TextView) itemView.findViewById(R.id.tv_course_count);
            tv_course_progress = (TextView) itemView.findViewById(R.id.tv_course_progress);
            // The listener is attached once per holder rather than per bind, so it must look up
            // its bean when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so after items above are added or removed
                    // a row still opens its current bean's course.
                    CourseListByCategorBean courseListByCategorBean = courseListByCategorBeans.get(getAdapterPosition());
                    CourseDetailsActivity.into2(v.getContext(),courseListByCategorBean.course_id);
                }
            });
        }
    }
}
