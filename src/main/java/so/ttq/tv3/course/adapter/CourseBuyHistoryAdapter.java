/*
 * Lists purchased courses as rows with title, subtitle, lesson count, price and a rounded cover
 * image, read from a list held by reference. A row click opens the course introduction page for
 * that row's course id, without looking at payment status.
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
import so.ttq.tv3.course.activity.CourseIntroductionActivity;
import so.ttq.tv3.course.bean.CourseBuyHistoryBean;
import so.ttq.v3.helper.imageload.GlideHelper;

public class CourseBuyHistoryAdapter extends RecyclerView.Adapter<CourseBuyHistoryAdapter.CourseBuyHistoryHolder> {
    private Context mContext;
    private List<CourseBuyHistoryBean> buyHistoryBeans;

    public CourseBuyHistoryAdapter(Context context, List<CourseBuyHistoryBean> buyHistoryBeans) {
        mContext = context;
        this.buyHistoryBeans = buyHistoryBeans;

    }

    @Override
    public CourseBuyHistoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_buy, viewGroup, false);
        return new CourseBuyHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final CourseBuyHistoryHolder viewHolder, int position) {
        // Reads the item for this position and writes every field, so a recycled row keeps nothing
        // from an earlier item.
        CourseBuyHistoryBean courseBuyHistoryBean = buyHistoryBeans.get(position);
        viewHolder.tv_course_title.setText(courseBuyHistoryBean.course_title);//课程标题
        viewHolder.tv_course_sub_title.setText(courseBuyHistoryBean.course_sub_title);//课程副标题
        // A plan of 12 lessons shows as "12讲".
        viewHolder.tv_course_count.setText(courseBuyHistoryBean.course_class_count_plan + "讲");//课程多少讲
        // The fee always gets a "¥" prefix, so a fee of 0 shows "¥0" rather than a free label.
        viewHolder.tv_course_price.setText("¥" + courseBuyHistoryBean.course_fee);//收费多少钱

        //课程设置图片
        GlideHelper.displayRoundTransform(mContext, courseBuyHistoryBean.course_banner_thumb, viewHolder.img_course_buy);
    }

    @Override
    public int getItemCount() {
        return buyHistoryBeans.size();
    }

    class CourseBuyHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_course_buy;//课程图片
        private TextView tv_course_title;//课程标题
        private TextView tv_course_sub_title;//课程副标题
        private TextView tv_course_count;//多少讲
        private TextView tv_course_price;//课程价格

        public CourseBuyHistoryHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, set once when it is created, so it reads its
            // position at click time instead of keeping a bound course.
            itemView.setOnClickListener(this);
            img_course_buy = (ImageView) itemView.findViewById(R.id.img_course_buy);
            tv_course_title = (TextView) itemView.findViewById(R.id.tv_course_title);
            tv_course_sub_title = (TextView) itemView.findViewById(R.id.tv_course_sub_title);
            tv_course_count = (TextView) itemView.findViewById(R.id.tv_course_count);
            tv_course_price = (TextView) itemView.findViewById(R.id.tv_course_price);
        }

        @Override
        public void onClick(View v) {
            // The holder's position at click time picks the course whose id is passed to the
            // introduction page.
            CourseBuyHistoryBean courseBean = buyHistoryBeans.get(getPosition());
            CourseIntroductionActivity.into(mContext, courseBean.course_id);
        }
    }

}
