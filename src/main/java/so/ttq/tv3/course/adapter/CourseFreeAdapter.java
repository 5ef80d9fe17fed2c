/*
 * Lists class items, each row showing its title, source type text and a trial label that appears
 * only for free items. The label reads "已试听" when the item has been learned and "可试听" otherwise. A
 * tap on a row looks up its item by the holder's current position and passes it to clickItem,
 * which a subclass overrides to act on taps.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.course.bean.CourseSummaryBean;

public class CourseFreeAdapter extends RecyclerView.Adapter<CourseFreeAdapter.CourseFreeHolder> {
    private Context mContext;
    private List<CourseSummaryBean.ClassItem> class_items;
    public CourseFreeAdapter(Context context, List<CourseSummaryBean.ClassItem> class_items) {
        this.mContext=context;
        this.class_items = class_items;
    }

    @NonNull
    @Override
    public CourseFreeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_free, parent, false);
        return new CourseFreeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseFreeHolder holder, int position) {
        // The list given to the constructor is read directly, so changes to it need a notify call
        // before they show.
        CourseSummaryBean.ClassItem classItem = class_items.get(position);
        holder.tv_course_class_title.setText(classItem.class_title);
        holder.tv_course_item_type.setText(classItem.class_src_type_text);
        // A class_is_free value other than 1 hides the label with GONE, removing its space, and
        // also clears it from a holder reused from a free item.
        if(classItem.class_is_free == 1){
            holder.tv_course_class_free.setVisibility(View.VISIBLE);
            if(classItem.class_learn_status == 1){
                holder.tv_course_class_free.setText("已试听");
            }else{
                holder.tv_course_class_free.setText("可试听");
            }
        }else{
            holder.tv_course_class_free.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return class_items.size();
    }
    /**
     * Public, non-final hook that onClick calls with the tapped item; an anonymous subclass
     * overrides it to react to row taps.
     */
    public void clickItem(CourseSummaryBean.ClassItem classItem){

    }

    class CourseFreeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_course_class_title, tv_course_item_type, tv_course_class_free;

        public CourseFreeHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row is clickable, and the holder itself is the listener.
            itemView.setOnClickListener(this);
            tv_course_class_title = itemView.findViewById(R.id.tv_course_class_title);
            tv_course_item_type = itemView.findViewById(R.id.tv_course_item_type);
            tv_course_class_free = itemView.findViewById(R.id.tv_course_class_free);
        }

        @Override
        public void onClick(View v) {
            CourseSummaryBean.ClassItem classItem = class_items.get(getPosition());
            clickItem(classItem);
        }
    }
}
