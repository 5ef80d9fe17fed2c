/*
 * Shows a list of doctors, one row each with avatar, name, professional title and hospital, and
 * opens a doctor's index page when a row is tapped. The adapter reads the list given to its
 * constructor on each bind and each click. The view holder turns the tapped row back into a list
 * index at click time and passes that doctor's doctor_id to AppointmentDoctorIndexActivity.into
 * together with the stored context.
 */
package so.ttq.tv3.appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.appointment.AppointmentDoctorIndexActivity;
import so.ttq.tv3.appointment.protocol.DoctorInfoBean;
import so.ttq.v3.helper.imageload.GlideHelper;

public class AppointmentDoctorAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list, not a copy, so changing it outside the adapter changes what
     * rows show and which doctor a tap opens.
     */
    private List<DoctorInfoBean> doctorInfoBeanList;
    private Context context;

    /**
     * 构造方法，传入数据
     */
    public AppointmentDoctorAdapter(Context context, List<DoctorInfoBean> data) {
        doctorInfoBeanList = data;
        this.context = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, and attachToRoot is false because
        // RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_doctor, parent, false);
        return new AppointmentDoctorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DoctorInfoBean org = doctorInfoBeanList.get(position);
        GlideHelper.displayCircleTransform(context, org.avatar, ((ViewHolder) holder).img_icon);
        ((ViewHolder) holder).tv1.setText(org.name);
        ((ViewHolder) holder).tv2.setText(org.professional_title);
        ((ViewHolder) holder).tv3.setText(org.hospital);
    }

    @Override
    public int getItemCount() {
        return doctorInfoBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_icon;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;


        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, so any tap on it opens that doctor.
            itemView.setOnClickListener(this);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
        }

        @Override
        public void onClick(View v) {
            // The index is read when the tap happens, not captured at bind time, so it follows the
            // row if items were moved.
            DoctorInfoBean doctorInfoBean = doctorInfoBeanList.get(getPosition());
            AppointmentDoctorIndexActivity.into(context, doctorInfoBean.doctor_id);
        }
    }
}
