/*
 * Shows a ranking of test results, one row per TestRank. Each row has a place number, avatar,
 * nickname, score, time used, gender badge, profile line and finish time. The place number is only
 * the row position plus one, so the list must already be in rank order, and reordering it
 * renumbers the rows.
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
import so.ttq.tv3.course.bean.CourseTestRankingBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.GenderView;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.main.IconStringBuild;

public class CourseTestRankingAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference, and its order alone decides the place numbers shown.
     */
    private List<CourseTestRankingBean.TestRank> rank10_list;

    public CourseTestRankingAdapter(Context mContext, List<CourseTestRankingBean.TestRank> rank10_list) {
        this.mContext = mContext;
        this.rank10_list = rank10_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_test_ranking, viewGroup, false);
        return new CourseTestRankingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseTestRankingBean.TestRank testRank = rank10_list.get(i);
        CourseTestRankingHolder courseTestRankingHolder = (CourseTestRankingHolder) viewHolder;
        // Place is position plus one, so index 0 shows "1". Concatenating with an empty string
        // makes it text, because setText with a bare int would be read as a resource id.
        courseTestRankingHolder.tv_serial_number.setText((i+1)+"");
        GlideHelper.displayCircleTransform(mContext,testRank.avatar,courseTestRankingHolder.img_member_icon);
        courseTestRankingHolder.tv_member_nickname.setText(testRank.nickname);
        // Score gets the 分 suffix and time used gets an s suffix, so 95 and 42 give "95分" and
        // "42s".
        courseTestRankingHolder.tv_course_test_score.setText(testRank.score+ "分");
        courseTestRankingHolder.tv_course_test_usetime.setText(testRank.time_used+"s");
        courseTestRankingHolder.genderView.setGender(testRank.sex);
        // Same badge rule as the comment list: the badge shows when bit 1 or bit 2 of is_patient
        // is set, so 2 shows it and 4 hides it. Both cases are set because holders are reused.
        if ((testRank.is_patient & 1)!=0||(testRank.is_patient & 2)!=0){
            courseTestRankingHolder.genderView.setVisibility(View.VISIBLE);
        }else{
            courseTestRankingHolder.genderView.setVisibility(View.GONE);
        }
        // birthday is scaled to milliseconds before the profile line is built from it and the
        // other profile fields.
        CharSequence buildStringInfo03 = IconStringBuild.buildStringInfo03(mContext, testRank.birthday * 1000L, testRank.insulin_plan, testRank.is_patient,true, testRank.patient_year);
        courseTestRankingHolder.tv_member_info.setText(buildStringInfo03);
        // finish_time is taken as seconds and scaled by 1000 before formatting, like the other
        // times.
        courseTestRankingHolder.tv_course_test_time.setText(TDateUtil.formatTYPE2_03(testRank.finish_time*1000L));
    }

    @Override
    public int getItemCount() {
        return rank10_list.size();
    }

    class CourseTestRankingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_serial_number;
        private ImageView img_member_icon;
        private TextView tv_member_nickname;
        private TextView tv_course_test_score;
        private TextView tv_course_test_usetime;
        private GenderView genderView;
        private TextView tv_member_info;
        private TextView tv_course_test_time;

        /**
         * Looks up every view once, so each bind only sets content.
         */
        public CourseTestRankingHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            genderView = (GenderView) itemView.findViewById(R.id.id_item_genderview_01);
            tv_serial_number = (TextView) itemView.findViewById(R.id.tv_serial_number);
            tv_member_nickname = (TextView) itemView.findViewById(R.id.tv_member_nickname);
            tv_course_test_score = (TextView) itemView.findViewById(R.id.tv_course_test_score);
            tv_course_test_usetime = (TextView) itemView.findViewById(R.id.tv_course_test_usetime);
            tv_member_info = (TextView) itemView.findViewById(R.id.tv_member_info);
            tv_course_test_time = (TextView) itemView.findViewById(R.id.tv_course_test_time);
            img_member_icon = (ImageView) itemView.findViewById(R.id.img_member_icon);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
