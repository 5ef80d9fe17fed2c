/*
 * Shows comment entries from a list of CourseLeaveWordBean, each row with its content, formatted
 * time and a marker shown for non-zero status. A tap on a row's delete button passes that row's
 * bean to delLeaveWord. delLeaveWord submits DelCourseCommentProtocol on a ThreadUtil worker. Only
 * when the response reports success is the bean removed from the shared list and the whole list
 * redrawn on the UI thread; otherwise the list is left as it was.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.course.bean.CourseLeaveWordBean;
import so.ttq.tv3.course.protocol.DelCourseCommentProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class CourseLeaveWordAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CourseLeaveWordBean> courseLeaveWordBeans;

    public CourseLeaveWordAdapter(Context context, List<CourseLeaveWordBean> list) {
        this.mContext=context;
        this.courseLeaveWordBeans=list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_leave_word, parent, false);
        return new CourseLeaveWordHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseLeaveWordBean courseLeaveWordBean = courseLeaveWordBeans.get(position);
        CourseLeaveWordHolder courseLeaveWordHolder = (CourseLeaveWordHolder) holder;
        courseLeaveWordHolder.tv_content.setText(courseLeaveWordBean.content);
        // add_time is treated as seconds and turned into milliseconds; multiplying by 1000L makes
        // the product long, so 1,700,000,000 becomes 1,700,000,000,000 instead of overflowing int.
        courseLeaveWordHolder.tv_time.setText(TDateUtil.formatTYPE2_03(courseLeaveWordBean.add_time*1000L));
        // A status of 0 hides the marker and any other value shows it; INVISIBLE keeps the row's
        // layout the same either way.
        if(courseLeaveWordBean.status == 0){
            courseLeaveWordHolder.tv_select.setVisibility(View.INVISIBLE);
        }else{
            courseLeaveWordHolder.tv_select.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return courseLeaveWordBeans.size();
    }

    class CourseLeaveWordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_content,tv_time,tv_select;
        private ImageButton ib_del;
        public CourseLeaveWordHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_leave_word_content);
            tv_time = itemView.findViewById(R.id.tv_leave_word_time);
            tv_select = itemView.findViewById(R.id.tv_leave_word_select);
            ib_del = itemView.findViewById(R.id.ib_leave_word_del);
            // Only the delete button is wired to the holder's listener; the rest of the row does
            // not react to taps.
            ib_del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time and the bean itself is handed on, so the request is
            // tied to that object and not to an index that may shift.
            CourseLeaveWordBean courseLeaveWordBean = courseLeaveWordBeans.get(getPosition());
            delLeaveWord(v, courseLeaveWordBean);
        }
    }


    /**
     * Runs the delete request on a worker thread; the clicked view v is used only to post the
     * follow-up back to the UI thread.
     */
    private void delLeaveWord(View v,CourseLeaveWordBean courseLeaveWordBean){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                DelCourseCommentProtocol delCourseCommentProtocol = new DelCourseCommentProtocol(courseLeaveWordBean.id);
                try {
                    // submit blocks the worker until the server answers, and its result is cast to
                    // AppDataParcel to read the success flag.
                    AppDataParcel appData = (AppDataParcel) delCourseCommentProtocol.submit();
                    // If the response is not a success, nothing is removed and nothing is shown to
                    // the user.
                    if (appData.isSucceed()) {
                        // Posting through the view runs the removal and the refresh on the UI
                        // thread, where the list is read and RecyclerView must be notified.
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                // Removing by object instead of by position means rows that moved
                                // while the request was in flight are not affected; if the bean is
                                // no longer in the list, the list stays unchanged.
                                courseLeaveWordBeans.remove(courseLeaveWordBean);
                                CourseLeaveWordAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // A failed request is only logged, and the comment stays in the list.
                    e.printStackTrace();
                }
            }
        });
    }
}
