/*
 * Binds a list of comment beans to RecyclerView rows. Each row shows the author's avatar, name,
 * gender badge, profile line, time and text, plus a reply block when a reply exists. The holder
 * sends taps on the delete label to delLeaveWord, and taps on the name or avatar open the author's
 * profile. Deleting runs a request off the UI thread and then removes the bean from the same list
 * that onBindViewHolder and getItemCount read, so that list is state shared with whoever passed it
 * in.
 */
package so.ttq.tv3.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.tv3.course.bean.CourseLeaveWordBean;
import so.ttq.tv3.course.protocol.DelCourseCommentProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.GenderView;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.main.IconStringBuild;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.text.span.TextColorSpan;

public class CourseLeaveWordSelectAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference and not copied. The caller's list is read on every bind and shrunk by
     * delLeaveWord, so any outside change needs a notify call on this adapter.
     */
    private List<CourseLeaveWordBean> courseLeaveWordBeans;

    public CourseLeaveWordSelectAdapter(Context mContext, List<CourseLeaveWordBean> courseLeaveWordBeans) {
        this.mContext = mContext;
        this.courseLeaveWordBeans = courseLeaveWordBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_leave_word_select,viewGroup,false);
        return new CourseLeaveWordSelectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CourseLeaveWordBean courseLeaveWordBean = courseLeaveWordBeans.get(i);
        CourseLeaveWordSelectHolder courseLeaveWordSelectHolder = (CourseLeaveWordSelectHolder) viewHolder;
        // Times in the bean are multiplied by 1000 before formatting, so they are taken as
        // seconds; for example 60 becomes 60000 ms.
        courseLeaveWordSelectHolder.tv_time.setText(TDateUtil.formatTYPE2_03(courseLeaveWordBean.add_time * 1000L));
        GlideHelper.displayCircleTransform(mContext,courseLeaveWordBean.avatar,courseLeaveWordSelectHolder.img_icon);
        courseLeaveWordSelectHolder.tv_nickname.setText(courseLeaveWordBean.nickname);
        courseLeaveWordSelectHolder.genderView.setGender(courseLeaveWordBean.sex);
        // The gender badge shows when either of the two low bits of is_patient is set, so 1, 2 or
        // 3 show it and 0 or 4 hide it. Both branches set visibility because a reused holder may
        // still carry the last row's state.
        if ((courseLeaveWordBean.is_patient & 1)!=0||(courseLeaveWordBean.is_patient & 2)!=0){
            courseLeaveWordSelectHolder.genderView.setVisibility(View.VISIBLE);
        }else{
            courseLeaveWordSelectHolder.genderView.setVisibility(View.GONE);
        }
        // birthday is scaled to milliseconds like the other times, and the whole profile line is
        // built by IconStringBuild from these fields.
        CharSequence buildStringInfo03 = IconStringBuild.buildStringInfo03(mContext, courseLeaveWordBean.birthday * 1000L, courseLeaveWordBean.insulin_plan, courseLeaveWordBean.is_patient,true, courseLeaveWordBean.patient_year);
        courseLeaveWordSelectHolder.tv_info.setText(buildStringInfo03);
        courseLeaveWordSelectHolder.tv_content.setText(AnalysisEmojiUtil.getExpressionString(mContext,courseLeaveWordBean.content));

        SpannableStringBuilder builder = new SpannableStringBuilder(courseLeaveWordBean.reply_sender+"回复：");
        // The span ends at the sender's length plus 3, which is the length of the three-character
        // label appended to it. For sender "Ann" it covers 0 to 6. Only name and label get the
        // color, and the reply text appended next stays outside the exclusive span.
        builder.setSpan(new TextColorSpan(Color.parseColor("#333333")), 0, courseLeaveWordBean.reply_sender.length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(AnalysisEmojiUtil.getExpressionString(mContext,courseLeaveWordBean.reply_content));
        courseLeaveWordSelectHolder.tv_reply.setText(builder);

        courseLeaveWordSelectHolder.tv_reply_time.setText(TDateUtil.formatTYPE2_03(courseLeaveWordBean.reply_time*1000L));
        // A null or empty reply hides the whole reply block. The prefix and reply time built above
        // are then never seen for that row.
        if (courseLeaveWordBean.reply_content==null||courseLeaveWordBean.reply_content.equals("")){
            courseLeaveWordSelectHolder.ly_reply_content.setVisibility(View.GONE);
        }else{
            courseLeaveWordSelectHolder.ly_reply_content.setVisibility(View.VISIBLE);
        }
        // The divider is hidden only on the last row. With 3 items, position 2 hides it and
        // positions 0 and 1 show it.
        if ((i+1)==courseLeaveWordBeans.size()){
            courseLeaveWordSelectHolder.view_line.setVisibility(View.GONE);
        }else{
            courseLeaveWordSelectHolder.view_line.setVisibility(View.VISIBLE);
        }
        // The delete label shows only when the row's member_id equals Config.User.memberID(), so
        // other rows never offer delete.
        if (courseLeaveWordBean.member_id== Config.User.memberID()){
            courseLeaveWordSelectHolder.tv_del.setVisibility(View.VISIBLE);
        }else{
            courseLeaveWordSelectHolder.tv_del.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return courseLeaveWordBeans.size();
    }

    /**
     * Looks up the row's views once. Only the delete label, nickname and avatar get this listener.
     */
    class CourseLeaveWordSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView img_icon;
        private GenderView genderView;
        private TextView tv_nickname;
        private TextView tv_info;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_reply;
        private TextView tv_reply_time;
        private TextView tv_del;
        private View view_line;
        private LinearLayout ly_reply_content;


        public CourseLeaveWordSelectHolder(View itemView) {
            super(itemView);
            ly_reply_content = (LinearLayout) itemView.findViewById(R.id.ly_reply_content);
            img_icon = (ImageView) itemView.findViewById(R.id.id_item_img_01);
            genderView = (GenderView) itemView.findViewById(R.id.id_item_genderview_01);
            tv_del = (TextView) itemView.findViewById(R.id.tv_del);
            tv_del.setOnClickListener(this);
            tv_nickname = (TextView) itemView.findViewById(R.id.id_item_textview_01);
            tv_time = (TextView) itemView.findViewById(R.id.id_item_textview_02);
            tv_info = (TextView) itemView.findViewById(R.id.id_item_textview_03);
            tv_content = (TextView) itemView.findViewById(R.id.id_item_textview_05);
            tv_reply = (TextView) itemView.findViewById(R.id.id_item_textview_06);
            tv_reply_time = (TextView) itemView.findViewById(R.id.id_item_textview_07);
            view_line = itemView.findViewById(R.id.view_line);
            tv_nickname.setOnClickListener(this);
            img_icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bean is fetched by the holder's position at tap time, not at bind time. Any tap
            // other than on the delete label comes from the nickname or avatar and opens that
            // member's profile with member_id boxed as a Long.
            CourseLeaveWordBean courseLeaveWordBean = courseLeaveWordBeans.get(getPosition());
            if (v == tv_del){
                delLeaveWord(v,courseLeaveWordBean);
            }else{
                UserInfoEnterLogic.enterUserInfoLauncher(mContext,Long.valueOf(courseLeaveWordBean.member_id));
            }
        }
    }

    /**
     * Runs the delete request on a worker thread. On success it posts to the view's thread the
     * removal of the bean by identity, not by index, and a full refresh. On HttpProtocolException
     * the error is only printed and the list is left unchanged.
     */
    private void delLeaveWord(final View v,final CourseLeaveWordBean courseLeaveWordBean){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The request is built from the bean's id only, and submit may throw
                // HttpProtocolException, which the catch below swallows.
                DelCourseCommentProtocol delCourseCommentProtocol = new DelCourseCommentProtocol(courseLeaveWordBean.id);
                try {
                    AppDataParcel parcel = (AppDataParcel) delCourseCommentProtocol.submit();
                    // A result that is not a success is dropped silently: nothing is removed and
                    // no message is shown.
                    if (parcel.isSucceed()){
                        // The adapter's list and its notify call must change on the UI thread
                        // together. Both are therefore posted through the tapped view instead of
                        // being run on this worker thread.
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                // Removing by object still finds the right bean if rows moved
                                // while the request ran. If the bean is already gone, remove
                                // returns false and the refresh only redraws.
                                courseLeaveWordBeans.remove(courseLeaveWordBean);
                                notifyDataSetChanged();
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
