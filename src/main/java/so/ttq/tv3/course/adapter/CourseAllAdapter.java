/*
 * Builds a page of course categories, where each row holds a title, an optional "see all" link, a
 * divider and a nested RecyclerView. The first row becomes a horizontal strip of the user's own
 * courses when its category_id is "0", and CourseAllMyAdapter fills that strip. Every other row is
 * a vertical list filled by CourseAdapter. Both row kinds share one holder and layout, so
 * onBindViewHolder resets the nested list's decorations, layout manager and adapter on every bind.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.activity.CourseMyActivity;
import so.ttq.tv3.course.bean.CourseAllItemBean;
import so.ttq.utils.DeminUtils;

public class CourseAllAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CourseAllItemBean> courseAllItemBeans;

    /**
     * These two values are all that getItemViewType returns; they choose the bind branch only,
     * since onCreateViewHolder inflates the same layout for both.
     */
    public final static int TYPE_MY_COURSE = 0;
    public final static int TYPE_COURSE = 2;

    public CourseAllAdapter(Context context, List<CourseAllItemBean> courseAllItemBeans) {
        this.context = context;
        this.courseAllItemBeans = courseAllItemBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_all, null);
        return new CourseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseAllItemBean courseAllItemBean = courseAllItemBeans.get(position);
        if (getItemViewType(position) == TYPE_MY_COURSE) {
            CourseHolder holder = (CourseHolder) viewHolder;
            // The count comes from the full course list, so 8 courses show "(8)" even though the
            // nested strip shows at most five course cells plus a "more" cell.
            holder.tv_title.setText(courseAllItemBean.category_name + "(" + courseAllItemBean.course_list.size() + ")");
            // "See all" appears only above more than five entries, the same threshold at which
            // CourseAllMyAdapter cuts the strip to five cards.
            if (courseAllItemBean.course_list.size() > 5) {
                holder.tv_see_all.setVisibility(View.VISIBLE);
            } else {
                holder.tv_see_all.setVisibility(View.INVISIBLE);
            }
            holder.tv_line.setVisibility(View.VISIBLE);
            while (holder.mRecyclerView.getItemDecorationCount() > 0) holder.mRecyclerView.removeItemDecorationAt(0);
            // The loop above removes every existing decoration first; a reused holder would
            // otherwise stack one more divider on each bind.
            holder.mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 10, Color.parseColor("#ffffff")));
            // A new layout manager and a new inner adapter are created on each bind, so the nested
            // list always reflects this row's course_list.
            holder.mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.mRecyclerView.setAdapter(new CourseAllMyAdapter(context, courseAllItemBean.course_list));
            // Adds 12dp horizontal padding, converted to pixels, at both ends of the strip.
            holder.mRecyclerView.setPadding(DeminUtils.dip2px(context, 12), 0, DeminUtils.dip2px(context, 12), 0);
        } else {
            CourseHolder holder = (CourseHolder) viewHolder;
            holder.tv_title.setText(courseAllItemBean.category_name);
            holder.tv_see_all.setVisibility(View.INVISIBLE);
            // GONE removes the line and its space for ordinary category rows, while the my-course
            // branch sets it back to VISIBLE.
            holder.tv_line.setVisibility(View.GONE);
            holder.mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
            while (holder.mRecyclerView.getItemDecorationCount() > 0) holder.mRecyclerView.removeItemDecorationAt(0);
            // Same clearing as in the other branch, here followed by a 1-pixel-setting vertical
            // divider between course rows.
            holder.mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#eeeeee")));
            holder.mRecyclerView.setAdapter(new CourseAdapter(context, courseAllItemBean.course_list));
        }
        final CourseHolder holder = (CourseHolder) viewHolder;
        // Runs after either branch, so both row kinds get the nested list made non-focusable in
        // touch mode and then a focus request.
        holder.mRecyclerView.setFocusableInTouchMode(false);
        holder.mRecyclerView.requestFocus();
    }

    @Override
    public int getItemCount() {
        return courseAllItemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the my-course row, and only when the first item's category_id
        // equals "0"; that category_id must be non-null for the equals call.
        return (position == 0 && courseAllItemBeans.get(0).category_id.equals("0")) ? TYPE_MY_COURSE : TYPE_COURSE;
    }

    class CourseHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_see_all;
        private RecyclerView mRecyclerView;
        private TextView tv_line;

        public CourseHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_see_all = (TextView) itemView.findViewById(R.id.tv_see_all);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.id_recyclerview);
            tv_line = (TextView) itemView.findViewById(R.id.tv_line);
            // The link opens CourseMyActivity whichever row it sits in; it can only be visible on
            // the my-course row.
            tv_see_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseMyActivity.into(context);
                }
            });
        }
    }
}
