/*
 * Renders class_items of a course summary as cards from item_course_details_vertical, with the
 * same text, knowledge point and lock or score logic as CourseDetailsAdapter but no images. The
 * conclusion starts collapsed: each bind hides it and shows a "see all" view only when there is
 * text to reveal. One click handler in the holder serves the whole card and that view. It either
 * expands the conclusion or, for a tap elsewhere on the card, opens CourseItemDetailsActivity when
 * the item is unlocked.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.tv3.course.activity.CourseItemDetailsActivity;
import so.ttq.tv3.course.bean.CourseSummaryBean;

public class CourseDetailsVerticalAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private CourseSummaryBean courseSummaryBean;
    private RecyclerView course_recyclerview;
    public CourseDetailsVerticalAdapter(Context context, CourseSummaryBean courseSummaryBean,RecyclerView course_recyclerview) {
        this.mContext=context;
        this.courseSummaryBean = courseSummaryBean;
        this.course_recyclerview = course_recyclerview;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_details_vertical, parent, false);
        return new CourseDetailsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes class_items directly, the list whose size getItemCount reports.
        CourseSummaryBean.ClassItem classItem = courseSummaryBean.class_items.get(position);
        CourseDetailsHolder courseDetailsHolder = (CourseDetailsHolder) holder;
        courseDetailsHolder.tv_course_item_type.setText(classItem.class_src_type_text);
        courseDetailsHolder.tv_course_item_title.setText(classItem.class_title);
        // Each point gets two trailing spaces, e.g. ["A", "B"] becomes "A  B  "; an empty list
        // leaves the hint label invisible below.
        String knowledgePoint = "";
        for (int i=0;i<classItem.class_knowledge_point.size();i++){
            knowledgePoint += classItem.class_knowledge_point.get(i) + "  ";
        }
        if (TextUtils.isEmpty(knowledgePoint)) {
            courseDetailsHolder.tv_hint1.setVisibility(View.INVISIBLE);
        } else {
            courseDetailsHolder.tv_hint1.setVisibility(View.VISIBLE);
        }
        courseDetailsHolder.tv_course_item_knowledge_point.setText(knowledgePoint);
        courseDetailsHolder.tv_course_item_conclusion.setText(classItem.class_conclusion);
        // Both branches hide the conclusion, so every bind, including one on a reused holder that
        // had been expanded, returns the card to collapsed; see-all appears only when there is
        // text behind it.
        if(TextUtils.isEmpty(classItem.class_conclusion)){
            courseDetailsHolder.tv_see_all.setVisibility(View.GONE);
            courseDetailsHolder.ly_course_conclusion.setVisibility(View.GONE);
        }
        else{
            courseDetailsHolder.tv_see_all.setVisibility(View.VISIBLE);
            courseDetailsHolder.ly_course_conclusion.setVisibility(View.GONE);
        }

        // The lock check comes first, so a locked item shows the lock tip and icon whatever its
        // learn and test flags say.
        if(classItem.class_lock_status == 1){//当前课程未被解锁
            courseDetailsHolder.ly_course_item_statue.setVisibility(View.VISIBLE);
            courseDetailsHolder.tv_course_item_statue_hint.setText(classItem.class_lock_tips);
            courseDetailsHolder.img_course_lock.setVisibility(View.VISIBLE);
            courseDetailsHolder.tv_course_item_statue.setVisibility(View.INVISIBLE);
        }else if(classItem.class_learn_status == 1){//当前课程已被学习
            if(classItem.class_already_test == 1){//已进行测试
                courseDetailsHolder.ly_course_item_statue.setVisibility(View.VISIBLE);
                courseDetailsHolder.img_course_lock.setVisibility(View.INVISIBLE);
                courseDetailsHolder.tv_course_item_statue.setVisibility(View.VISIBLE);
                courseDetailsHolder.tv_course_item_statue_hint.setText("测试最高得分");
                // Concatenating with "" makes the score a string; an int passed to setText would
                // be looked up as a resource id.
                courseDetailsHolder.tv_course_item_statue.setText(""+classItem.class_max_test_score);
            }else{//未参与测试
                courseDetailsHolder.ly_course_item_statue.setVisibility(View.INVISIBLE);
            }
        } else{
            courseDetailsHolder.ly_course_item_statue.setVisibility(View.INVISIBLE);
        }
        // The colour is set on every bind whatever branch ran, so a reused holder never keeps the
        // previous item's colour: pass value 1 gets the first colour and anything else the second.
        if(classItem.class_test_pass == 1){//测试通过
            courseDetailsHolder.tv_course_item_statue.setTextColor(Color.parseColor("#01c7dc"));
        }else{
            courseDetailsHolder.tv_course_item_statue.setTextColor(Color.parseColor("#ec4444"));
        }
    }

    @Override
    public int getItemCount() {
        return courseSummaryBean.class_items.size();
    }

    /**
     * A single listener instance is attached to both itemView and tv_see_all, and onClick tells
     * them apart by comparing view identity.
     */
    class CourseDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_course_item_type,tv_course_item_title,tv_course_item_knowledge_point,tv_course_item_conclusion;
        private TextView tv_course_item_statue_hint,tv_course_item_statue;
        private ImageView img_course_lock;
        private LinearLayout ly_course_item_statue;
        private LinearLayout ly_course_conclusion;
        private TextView tv_see_all;
        private TextView tv_hint1;
        public CourseDetailsHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_course_item_type = itemView.findViewById(R.id.tv_course_item_type);
            tv_course_item_title = itemView.findViewById(R.id.tv_course_item_title);
            tv_course_item_knowledge_point = itemView.findViewById(R.id.tv_course_item_knowledge_point);
            tv_course_item_conclusion = itemView.findViewById(R.id.tv_course_item_conclusion);
            tv_course_item_statue_hint = itemView.findViewById(R.id.tv_course_item_statue_hint);
            tv_course_item_statue = itemView.findViewById(R.id.tv_course_item_statue);
            img_course_lock = itemView.findViewById(R.id.img_course_lock);
            ly_course_item_statue = itemView.findViewById(R.id.ly_course_item_statue);
            ly_course_conclusion = itemView.findViewById(R.id.ly_course_conclusion);
            tv_see_all = itemView.findViewById(R.id.tv_see_all);
            tv_see_all.setOnClickListener(this);
            tv_hint1 = itemView.findViewById(R.id.tv_hint1);
        }

        @Override
        public void onClick(View v) {
            // Expanding only changes the views and is not stored on the item, so the card
            // collapses again the next time it is bound.
            if(v == tv_see_all){
                ly_course_conclusion.setVisibility(View.VISIBLE);
                tv_see_all.setVisibility(View.GONE);
            }else{
                // The position is read at tap time, and only a lock status of 0 opens the detail
                // screen.
                CourseSummaryBean.ClassItem classItem = courseSummaryBean.class_items.get(getPosition());
                if(classItem.class_lock_status == 0){//当前课程被解锁
                    CourseItemDetailsActivity.into(mContext, classItem.class_id);
                }
            }
        }
    }
}
