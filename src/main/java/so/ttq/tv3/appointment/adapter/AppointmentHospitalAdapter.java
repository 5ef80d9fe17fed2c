/*
 * Lists hospitals by name and opens a hospital's index page when its row is tapped. Rows read from
 * the caller's list on bind and again on click. The tapped row's hospital name and hospital_id are
 * passed with the stored context to AppointmentHospitalIndexActivity.into.
 */
package so.ttq.tv3.appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.appointment.AppointmentHospitalIndexActivity;
import so.ttq.tv3.appointment.protocol.HospitalInfoBean;

public class AppointmentHospitalAdapter extends RecyclerView.Adapter {

    private List<HospitalInfoBean> hospitalInfoBeanList;
    private Context context;

    /**
     * 构造方法，传入数据
     */
    public AppointmentHospitalAdapter(Context context, List<HospitalInfoBean> data) {
        hospitalInfoBeanList = data;
        this.context = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_hospital, parent, false);
        return new AppointmentHospitalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the hospital name is displayed; the other fields are used on click.
        HospitalInfoBean doctorInfoBean = hospitalInfoBeanList.get(position);
        ((ViewHolder)holder).tv1.setText(doctorInfoBean.hospital);
    }

    @Override
    public int getItemCount() {
        return hospitalInfoBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv1;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, not just the text.
            itemView.setOnClickListener(this);
            tv1 = itemView.findViewById(R.id.tv_1);
        }


        @Override
        public void onClick(View v) {
            // The position is resolved when the tap happens, so the current item at this holder's
            // index is opened.
            HospitalInfoBean doctorInfoBean = hospitalInfoBeanList.get(getPosition());
            AppointmentHospitalIndexActivity.into(context, doctorInfoBean.hospital,doctorInfoBean.hospital_id);
        }
    }
}
