/*
 * Shows the user's appointment records and lets each one be cancelled or booked again. Binding
 * maps the record's status to the action label and to the memo line's visibility and colour.
 * Binding also builds two label-and-message lines whose labels are greyed. A tap anywhere on a row
 * goes to the doctor's page for statuses 2 and 3. For any other status it sends a cancel request
 * through ThreadUtil.execute. On success the record and that holder's views are updated through
 * View.post, and a later bind then shows the row as cancelled.
 */
package so.ttq.tv3.appointment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.text.SpanColor;
import so.ttq.tv3.appointment.AppointmentDoctorIndexActivity;
import so.ttq.tv3.appointment.protocol.AppointmentCancelProtocol;
import so.ttq.tv3.appointment.protocol.AppointmentRecordBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class AppointmentRecordAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, not a copy; cancel writes status and status_msg back into its beans.
     */
    private List<AppointmentRecordBean> appointmentRecordBeans;
    private Context context;

    /**
     * 构造方法，传入数据
     */
    public AppointmentRecordAdapter(Context context, List<AppointmentRecordBean> data) {
        appointmentRecordBeans = data;
        this.context = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_record, parent, false);
        return new AppointmentRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AppointmentRecordBean appointmentRecordBean = appointmentRecordBeans.get(position);

        GlideHelper.displayCircleTransform(context, appointmentRecordBean.avatar, ((ViewHolder) holder).img_icon);
        ((ViewHolder) holder).tv1.setText(appointmentRecordBean.name);
        ((ViewHolder) holder).tv2.setText(appointmentRecordBean.professional_title);
        ((ViewHolder) holder).tv3.setText(appointmentRecordBean.hospital);

        ((ViewHolder) holder).tv_sn.setText("订单号:" + appointmentRecordBean.sn);
        ((ViewHolder) holder).tv_status.setText(appointmentRecordBean.status_msg);
        ((ViewHolder) holder).tv_patient.setText(appointmentRecordBean.patient);

        // Statuses 0 and 1 offer cancelling; 2 and 3 offer booking again. Any other value matches
        // no case, so the memo visibility, memo colour and action text stay as the recycled holder
        // last had them.
        switch (appointmentRecordBean.status) {
            case 0:
                ((ViewHolder) holder).tv_memo_msg.setVisibility(View.GONE);
                ((ViewHolder) holder).tv_op.setText("取消预约");
                break;
            case 1:
                ((ViewHolder) holder).tv_memo_msg.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_memo_msg.setTextColor(Color.parseColor("#01c7dc"));
                ((ViewHolder) holder).tv_op.setText("取消预约");
                break;
            case 2:
                ((ViewHolder) holder).tv_memo_msg.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_memo_msg.setTextColor(Color.parseColor("#ec4444"));
                ((ViewHolder) holder).tv_op.setText("重新预约");
                break;
            case 3:
                ((ViewHolder) holder).tv_memo_msg.setVisibility(View.GONE);
                ((ViewHolder) holder).tv_op.setText("重新预约");
                break;
        }

        // The grey span covers the title plus the colon. A two-character title gives "xx: msg" and
        // a span from 0 to 3, so the space and the message keep the default colour. Unlike the
        // memo, this line is outside the try block, so see_doctor_time_info and its title must be
        // non-null.
        String line = appointmentRecordBean.see_doctor_time_info.title + ": " + appointmentRecordBean.see_doctor_time_info.msg;
        SpannableStringBuilder builder = new SpannableStringBuilder(line);
        SpanColor greySpan = new SpanColor(Color.parseColor("#959595"));
        builder.setSpan(greySpan, (0), appointmentRecordBean.see_doctor_time_info.title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ViewHolder) holder).tv_doctor_time_msg.setText(builder);

        // The memo may be absent. Any exception here skips the memo text and leaves tv_memo_msg
        // empty.
        ((ViewHolder) holder).tv_memo_msg.setText("");
        try {
            String line1 = appointmentRecordBean.memo.title + ": " + appointmentRecordBean.memo.msg;
            SpannableStringBuilder builder1 = new SpannableStringBuilder(line1);
            SpanColor greySpan1 = new SpanColor(Color.parseColor("#959595"));
            builder1.setSpan(greySpan1, (0), appointmentRecordBean.memo.title.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ViewHolder) holder).tv_memo_msg.setText(builder1);
        } catch (Exception e) {

        }


    }

    @Override
    public int getItemCount() {
        return appointmentRecordBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_sn;
        private TextView tv_status;
        private TextView tv_patient;

        private ImageView img_icon;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv_doctor_time_msg;
        private TextView tv_memo_msg;

        private TextView tv_op;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row and tv_op share this onClick, so a tap on the row body does the same as a
            // tap on the action label.
            itemView.setOnClickListener(this);
            tv_sn = itemView.findViewById(R.id.tv_sn);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_patient = itemView.findViewById(R.id.tv_patient);

            img_icon = itemView.findViewById(R.id.img_icon);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);

            tv_doctor_time_msg = itemView.findViewById(R.id.tv_doctor_time_msg);
            tv_memo_msg = itemView.findViewById(R.id.tv_memo_msg);
            tv_op = itemView.findViewById(R.id.tv_op);
            tv_op.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final AppointmentRecordBean appointmentRecordBean = appointmentRecordBeans.get(getPosition());
            // This decision uses the bean's status at tap time, so after a successful cancel sets
            // it to 3, the next tap opens the doctor page.
            if (appointmentRecordBean.status == 2 || appointmentRecordBean.status == 3) {
                AppointmentDoctorIndexActivity.into(context, appointmentRecordBean.doctor_id);
            } else {
                // This holder's own status and action views are passed so the result can be
                // written to them.
                cancel(appointmentRecordBean, tv_status, tv_op);
            }
        }
    }

    /**
     * cancel is reached only from a tap on a record whose status is not 2 or 3. The request runs
     * inside the Runnable given to ThreadUtil.execute, and only a successful reply changes the
     * record.
     */
    private void cancel(final AppointmentRecordBean appointmentRecordBean, final TextView tv_status, final TextView tv_op) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AppointmentCancelProtocol appointmentCancelProtocol = new AppointmentCancelProtocol(appointmentRecordBean.id);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) appointmentCancelProtocol.submit();
                    // The server's message is shown whether or not the cancel succeeded.
                    THintUtil.t(appDataParcel.message());
                    if (appDataParcel.isSucceed()) {
                        // View.post runs the update on the main thread, where view changes must
                        // happen; the bean is changed there too.
                        tv_op.post(new Runnable() {
                            @Override
                            public void run() {
                                // Setting status 3 makes later binds take the booking-again
                                // branch, with the memo hidden, and makes later taps open the
                                // doctor page.
                                appointmentRecordBean.status = 3;
                                appointmentRecordBean.status_msg = "预约已取消";
                                tv_op.setText("重新预约");
                                tv_status.setText(appointmentRecordBean.status_msg);
                            }
                        });

                    }
                } catch (HttpProtocolException e) {
                    // A protocol failure is only printed; the record and its views stay unchanged,
                    // so the user can tap again.
                    e.printStackTrace();
                }
            }
        });
    }
}
