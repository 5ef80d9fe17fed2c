/*
 * Shows a list of class items as rows that hold only each item's class_title. The rows follow the
 * size and order of the list passed in, because the adapter reads that list directly.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.course.bean.CourseSummaryBean;

public class CourseListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Not copied, so edits the owner makes to this list appear only after it calls a notify method
     * on the adapter.
     */
    private List<CourseSummaryBean.ClassItem> class_items;

    public CourseListAdapter(Context mContext, List<CourseSummaryBean.ClassItem> class_items) {
        this.mContext = mContext;
        this.class_items = class_items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_list, viewGroup, false);
        return new CourseListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseSummaryBean.ClassItem classItem = class_items.get(i);
        CourseListHolder courseListHolder = (CourseListHolder) viewHolder;
        // Only the title is bound here, so any other field of ClassItem has no effect on the row.
        courseListHolder.tv_course_item_title.setText(classItem.class_title);
    }

    @Override
    public int getItemCount() {
        return class_items.size();
    }

    class CourseListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Cached once in the constructor, so a bind only sets text and does no view lookup.
         */
        private TextView tv_course_item_title;

        public CourseListHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_course_item_title = (TextView) itemView.findViewById(R.id.tv_course_item_title);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
