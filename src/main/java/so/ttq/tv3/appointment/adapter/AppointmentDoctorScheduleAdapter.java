/*
 * Shows a doctor's schedule as rows of weekday, short date, and a morning and an afternoon slot
 * the user can toggle. A slot's selection is stored on its DoctorScheduleBean, which the caller
 * owns, and each bind reapplies it to the view. A tap flips the flag and the view together, then
 * notifies the optional CallBack. The callback carries no data, so the listener has to read the
 * morning_select and afternoon_select flags from the list itself to learn what is chosen.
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
import so.ttq.tv3.appointment.protocol.DoctorScheduleBean;

public class AppointmentDoctorScheduleAdapter extends RecyclerView.Adapter {

    private List<DoctorScheduleBean> doctorScheduleBeans;
    private Context context;
    /**
     * Null until setCallBack is called; slot taps still toggle while it is null.
     */
    private CallBack callBack;

    /**
     * 构造方法，传入数据
     */
    public AppointmentDoctorScheduleAdapter(Context context, List<DoctorScheduleBean> data) {
        doctorScheduleBeans = data;
        this.context = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_doctor_schedule, parent, false);
        return new AppointmentDoctorScheduleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DoctorScheduleBean doctorScheduleBean = doctorScheduleBeans.get(position);
        ((ViewHolder) holder).tv1.setText(doctorScheduleBean.week);
        // A date of the form yyyy-MM-dd splits into three parts and shows as MM-dd. Any other
        // shape, with fewer or more dashes, is shown unchanged.
        String[] arr = doctorScheduleBean.date.split("-");
        if (arr.length == 3) {
            ((ViewHolder) holder).tv2.setText(arr[1] + "-" + arr[2]);
        } else {
            ((ViewHolder) holder).tv2.setText(doctorScheduleBean.date);
        }

        // A value of 0 means no slot. INVISIBLE keeps the cell's space, and an invisible view
        // receives no touches, so a missing slot cannot be toggled.
        if (doctorScheduleBean.morning == 0) {
            ((ViewHolder) holder).tv3.setVisibility(View.INVISIBLE);
        } else {
            ((ViewHolder) holder).tv3.setVisibility(View.VISIBLE);
        }

        if (doctorScheduleBean.afternoon == 0) {
            ((ViewHolder) holder).tv4.setVisibility(View.INVISIBLE);
        } else {
            ((ViewHolder) holder).tv4.setVisibility(View.VISIBLE);
        }

        // The selected state is set from the bean on every bind because a recycled holder would
        // otherwise keep the state of the row it showed before.
        if (doctorScheduleBean.morning_select) {
            ((ViewHolder) holder).tv3.setSelected(true);
        } else {
            ((ViewHolder) holder).tv3.setSelected(false);
        }

        if (doctorScheduleBean.afternoon_select) {
            ((ViewHolder) holder).tv4.setSelected(true);
        } else {
            ((ViewHolder) holder).tv4.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return doctorScheduleBeans.size();
    }

    /**
     * An inner class, so onClick can reach the adapter's list and callBack.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;


        public ViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            tv4 = itemView.findViewById(R.id.tv_4);
            // Only the two slot views take clicks; tapping the row elsewhere does nothing.
            tv3.setOnClickListener(this);
            tv4.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The row is looked up when the tap happens, so the toggle goes to the bean now at
            // this holder's position.
            DoctorScheduleBean doctorScheduleBean = doctorScheduleBeans.get(getPosition());
            if (v.getId() == R.id.tv_3) {
                // Both the bean and tv3 are flipped here. Writing the bean is what keeps the
                // choice after the row scrolls away and is bound again.
                if (!doctorScheduleBean.morning_select) {
                    tv3.setSelected(true);
                    doctorScheduleBean.morning_select = true;
                } else {
                    tv3.setSelected(false);
                    doctorScheduleBean.morning_select = false;
                }
                // Fires after every toggle, on or off, once the bean has been updated.
                if (callBack!=null){
                    callBack.click();
                }
            } else if (v.getId() == R.id.tv_4) {
                if (!doctorScheduleBean.afternoon_select) {
                    tv4.setSelected(true);
                    doctorScheduleBean.afternoon_select = true;
                } else {
                    tv4.setSelected(false);
                    doctorScheduleBean.afternoon_select = false;
                }
                if (callBack!=null){
                    callBack.click();
                }
            }

        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A no-argument notice that some slot's selection changed.
     */
    public interface CallBack {
        void click();
    }
}
