/*
 * Lists checked devices in a RecyclerView, each row showing a name, an identifier and a control
 * that opens TTQBgDataActivity for that device. devicesType picks the identifier for every row:
 * type 4 uses sn, any other type uses smei. The binding and the click handler apply the same rule,
 * so the shown identifier matches the one passed on.
 */
package so.ttq.tv3.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.hardware.activity.TTQBgDataActivity;
import so.ttq.tv3.hardware.bean.CheckDeviceBean;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<HistoryRecyclerViewAdapter.HistoryHolde> {

    /**
     * Held by reference; getItemCount and every bind or click read the current contents.
     */
    private List<CheckDeviceBean> checkDeviceBeans;
    private int devicesType;

    public HistoryRecyclerViewAdapter(List<CheckDeviceBean> checkDeviceBeans,int devicesType) {
        this.checkDeviceBeans = checkDeviceBeans;
        this.devicesType=devicesType;
    }

    @Override
    public HistoryHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historydievce_recycler_adapter, parent, false);
        return new HistoryHolde(view);
    }

    @Override
    public int getItemCount() {
        return checkDeviceBeans.size();
    }

    @Override
    public void onBindViewHolder(HistoryHolde holder, int position) {
        // For example, type 4 shows "SN:" plus sn, while type 1 shows "IMEI:" plus smei.
        if (devicesType==4){
            holder.tv_sn.setText("SN:"+checkDeviceBeans.get(position).sn);
        }else {
            holder.tv_sn.setText("IMEI:"+checkDeviceBeans.get(position).smei);
        }

        holder.tv_name.setText(checkDeviceBeans.get(position).name);
    }

    class HistoryHolde extends RecyclerView.ViewHolder {
        private TextView tv_name;
        //设备编号
        private TextView tv_sn;
        private TextView tv_bgdata;
        public HistoryHolde(View itemView) {
            super(itemView);
            tv_name=(TextView) itemView.findViewById(R.id.id_tv_name);
            tv_sn=(TextView)itemView.findViewById(R.id.id_tv_sn);
            tv_bgdata=(TextView)itemView.findViewById(R.id.id_tv_bgdata);
            // The listener is attached once per holder when it is created. It reads
            // getAdapterPosition at click time, so a recycled holder opens the device it is bound
            // to now.
            tv_bgdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the device id, the identifier chosen by the type-4 rule, and the type
                    // itself.
                    TTQBgDataActivity.into(v.getContext(),checkDeviceBeans.get(getAdapterPosition()).id,devicesType==4?checkDeviceBeans.get(getAdapterPosition()).sn:checkDeviceBeans.get(getAdapterPosition()).smei,devicesType);
                }
            });
        }
    }
}
