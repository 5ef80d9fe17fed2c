/*
 * Renders each entry of courseSummaryBean.class_items as a card inflated from item_course_details.
 * The holder constructor sizes the card and banner from the screen width. onBindViewHolder fills
 * the type, title, joined knowledge points, a nested image list built from
 * class_knowledge_point_url, the banner and the conclusion. It then sets the lock or score block
 * from the item's status flags. Every visibility and colour is set again on each bind because
 * RecyclerView reuses holders, and tapping a card opens CourseItemDetailsActivity only for an
 * unlocked item.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import so.ttq.R;
import so.ttq.tv3.course.activity.CourseItemDetailsActivity;
import so.ttq.tv3.course.bean.CourseSummaryBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.DeminUtils;
import so.ttq.v4.tools.CommonTools;
import so.ttqv2.widget.SimpleViewHolder;

/**
 * Keeps a reference to the bean it was given; binding and the item count both read class_items
 * directly, so any change to that list needs a notify call before it shows.
 */
public class CourseDetailsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private CourseSummaryBean courseSummaryBean;

    public CourseDetailsAdapter(Context context, CourseSummaryBean courseSummaryBean) {
        this.mContext=context;
        this.courseSummaryBean = courseSummaryBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_details, parent, false);
        return new CourseDetailsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes class_items directly, the same list whose size getItemCount reports, so
        // the two must stay in step.
        CourseSummaryBean.ClassItem classItem = courseSummaryBean.class_items.get(position);

        CourseDetailsHolder courseDetailsHolder = (CourseDetailsHolder) holder;
        courseDetailsHolder.tv_course_item_type.setText(classItem.class_src_type_text);
        courseDetailsHolder.tv_course_item_title.setText(classItem.class_title);
        // Each knowledge point is followed by two spaces, so ["Fractions", "Ratios"] becomes
        // "Fractions  Ratios  ", and an empty list leaves the string empty.
        String knowledgePoint = "";
        for (int i=0;i<classItem.class_knowledge_point.size();i++){
            knowledgePoint += classItem.class_knowledge_point.get(i) + "  ";
        }
        // INVISIBLE rather than GONE hides the hint label but keeps its space, so cards with and
        // without knowledge points line up the same.
        if (TextUtils.isEmpty(knowledgePoint)) {
            courseDetailsHolder.tv_hint1.setVisibility(View.INVISIBLE);
        } else {
            courseDetailsHolder.tv_hint1.setVisibility(View.VISIBLE);
        }

        // List show knowledge image .
        if (classItem.class_knowledge_point_url != null && !classItem.class_knowledge_point_url.isEmpty()) {
            // A new nested adapter is built on every bind; it reads the classItem captured from
            // this bind, so it lists exactly this item's image URLs.
            courseDetailsHolder.knowledge_img_list.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
                    // The ImageView is created in code with no layout params; they are assigned on
                    // each bind below.
                    return new SimpleViewHolder(new ImageView(p.getContext()));
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ImageView imageView = (ImageView) holder.itemView;
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Each image fills its nested cell, and FIT_XY stretches it to that size
                    // without keeping its aspect ratio.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    String class_knowledge_point_url = classItem.class_knowledge_point_url.get(position);
                    // Corners are rounded by 10dp converted to pixels, e.g. 30 px on a screen with
                    // density 3.
                    CommonTools.setViewRadius(imageView, ConvertUtils.dp2px(10));
                    Glide.with(imageView).load(class_knowledge_point_url).into(imageView);
                }

                @Override
                public int getItemCount() {
                    return classItem.class_knowledge_point_url.size();
                }
            });
        } else {
            // Clearing the adapter stops a reused holder from still showing the previous item's
            // images.
            courseDetailsHolder.knowledge_img_list.setAdapter(null);
        }

        courseDetailsHolder.tv_course_item_knowledge_point.setText(knowledgePoint);
        courseDetailsHolder.tv_course_item_conclusion.setText(classItem.class_conclusion);
        // A null or empty class_banner falls back to the course-level banner, so every card shows
        // an image at its top.
        if(TextUtils.isEmpty(classItem.class_banner)){
            GlideHelper.displayTopRoundTransform(mContext, courseSummaryBean.course_banner, courseDetailsHolder.img_course_item_banner);
        }else{
            GlideHelper.displayTopRoundTransform(mContext, classItem.class_banner, courseDetailsHolder.img_course_item_banner);
        }


        // 装饰view
        if(position == 0){
            courseDetailsHolder.view_decoration.setVisibility(View.VISIBLE);
        }else{
            courseDetailsHolder.view_decoration.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the conclusion area's space, so cards keep the same layout whether or
        // not they have a conclusion.
        if(TextUtils.isEmpty(classItem.class_conclusion)){
            courseDetailsHolder.ly_course_conclusion.setVisibility(View.INVISIBLE);
        }else{
            courseDetailsHolder.ly_course_conclusion.setVisibility(View.VISIBLE);
        }
        // The lock check runs first, so a locked item shows its lock tip and icon even if its
        // learn or test flags are set, and the score is hidden.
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
                // Concatenating with "" turns the score into text; passing an int to setText would
                // be taken as a string resource id.
                courseDetailsHolder.tv_course_item_statue.setText(""+classItem.class_max_test_score);
            }else{//未参与测试
                courseDetailsHolder.ly_course_item_statue.setVisibility(View.INVISIBLE);
            }
        } else{
            courseDetailsHolder.ly_course_item_statue.setVisibility(View.INVISIBLE);
        }
        // The colour is chosen apart from the branches above, so it is applied even when the score
        // is hidden: class_test_pass of 1 gets the first colour and any other value the second.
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

    class CourseDetailsHolder extends RecyclerView.ViewHolder {
        private LinearLayout ly_root;
        private TextView tv_course_item_type, tv_course_item_title, tv_course_item_knowledge_point, tv_course_item_conclusion;
        private View view_decoration;
        private TextView tv_course_item_statue_hint, tv_course_item_statue;
        private ImageView img_course_item_banner,img_course_lock;
        private LinearLayout ly_course_item_statue;
        private LinearLayout ly_course_conclusion;
        private RecyclerView knowledge_img_list;
        private TextView tv_hint1;

        public CourseDetailsHolder(@NonNull View itemView) {
            super(itemView);
            ly_root = itemView.findViewById(R.id.ly_root);
            // The listener is set once per holder and reads the position at tap time, so it
            // follows whatever item the holder is currently bound to.
            ly_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseSummaryBean.ClassItem classItem = courseSummaryBean.class_items.get(getPosition());
                    // Only a lock status of 0 opens the detail screen; a tap on an item with any
                    // other value is ignored.
                    if(classItem.class_lock_status == 0){//当前课程被解锁
                        CourseItemDetailsActivity.into(mContext, classItem.class_id);
                    }
                }
            });

            // The card is 80% as wide as DeminUtils.getSceenWidth reports, truncated to int, e.g.
            // 1080 becomes 864.
            ViewGroup.LayoutParams ly_root_params = ly_root.getLayoutParams();
            ly_root_params.width = (int) (DeminUtils.getSceenWidth(mContext)*0.8);
            ly_root.setLayoutParams(ly_root_params);

            view_decoration = itemView.findViewById(R.id.view_decoration);
            img_course_item_banner = itemView.findViewById(R.id.img_course_item_banner);
            ViewGroup.LayoutParams banner_params=img_course_item_banner.getLayoutParams();
            // The banner height is 40% of the same width, e.g. 1080 gives 432.
            banner_params.height=(int) (DeminUtils.getSceenWidth(mContext)*0.4);
            img_course_item_banner.setLayoutParams(banner_params);
            knowledge_img_list = itemView.findViewById(R.id.knowledge_img_list);
            tv_course_item_type = itemView.findViewById(R.id.tv_course_item_type);
            tv_course_item_title = itemView.findViewById(R.id.tv_course_item_title);
            tv_course_item_knowledge_point = itemView.findViewById(R.id.tv_course_item_knowledge_point);
            tv_course_item_conclusion = itemView.findViewById(R.id.tv_course_item_conclusion);
            // A scrolling movement method lets a conclusion longer than its view be scrolled
            // inside it.
            tv_course_item_conclusion.setMovementMethod(new ScrollingMovementMethod());
            tv_course_item_statue_hint = itemView.findViewById(R.id.tv_course_item_statue_hint);
            tv_course_item_statue = itemView.findViewById(R.id.tv_course_item_statue);
            img_course_lock = itemView.findViewById(R.id.img_course_lock);
            ly_course_item_statue = itemView.findViewById(R.id.ly_course_item_statue);
            ly_course_conclusion = itemView.findViewById(R.id.ly_course_conclusion);
            tv_hint1 = itemView.findViewById(R.id.tv_hint1);
        }
    }
}
