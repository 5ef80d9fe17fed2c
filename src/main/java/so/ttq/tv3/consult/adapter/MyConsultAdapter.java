/*
 * Binds a list of MyConsultBean to rows inflated from ItemMyConsultBinding. onBindViewHolder fills
 * each row from one bean and opens MyConsultDetailsActivity with that bean when the row is tapped.
 * The list passed in is held without copying, so changes to it show only after the adapter is
 * notified.
 */
package so.ttq.tv3.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.databinding.ItemMyConsultBinding;
import so.ttq.tv3.consult.acitvity.MyConsultDetailsActivity;
import so.ttq.tv3.consult.protocol.MyConsultBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 我的咨询列表: one row per consult order, labelled like MyConsultDetailsActivity. A tap opens
 * the order's details.
 */
public class MyConsultAdapter extends RecyclerView.Adapter<MyConsultAdapter.Holder> {
    private Context mContext;
    private List<MyConsultBean> myConsultBeans;

    public MyConsultAdapter(Context mContext, List<MyConsultBean> myConsultBeans) {
        this.mContext = mContext;
        this.myConsultBeans = myConsultBeans;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemMyConsultBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MyConsultBean bean = myConsultBeans.get(position);
        ItemMyConsultBinding binding = holder.binding;
        GlideHelper.displayRoundTransform(mContext, bean.doctor_avatar, binding.imgDoctorAvatar);
        binding.tv1.setText(statusText(bean.consult_status));
        binding.tv2.setText(bean.order_sn);
        // Multiplying by 1000L turns the stored value into milliseconds using long arithmetic
        // before formatting; for example, 90 becomes 90000.
        binding.tv3.setText(TDateUtil.formatTYPE2_03(bean.add_time * 1000L));
        binding.tv4.setText(bean.doctor_name);
        binding.tv5.setText(bean.doctor_desc);
        binding.tv7.setText(bean.asker_name);
        // total_fee is shown as it is after a ¥ sign, with no formatting.
        binding.tv8.setText("¥" + bean.total_fee);
        // Every branch sets tv9, including the empty one, because rows are recycled and would
        // otherwise keep the text of an earlier bean.
        if (bean.consult_type == 1) {
            binding.tv9.setText("(图文付费咨询)");
        } else if (bean.consult_type == 2) {
            binding.tv9.setText("(电话付费咨询)");
        } else {
            binding.tv9.setText("");
        }
        binding.tv10.setText(bean.question_name);
        // A start time of 0 hides the time row. Both branches set the visibility, for the same
        // recycling reason.
        if (bean.consult_start_time == 0L) {
            binding.lyConsultTime1.setVisibility(View.GONE);
        } else {
            binding.lyConsultTime1.setVisibility(View.VISIBLE);
            binding.tv12.setText(TDateUtil.formatTYPE2_03(bean.consult_start_time * 1000L) + "-"
                    + TDateUtil.formatTYPE2_03(bean.consult_end_time * 1000L));
        }
        // A new listener is set on each bind so that a recycled row opens its current bean, not an
        // earlier one.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyConsultDetailsActivity.into(mContext, bean);
            }
        });
    }

    private static String statusText(int consultStatus) {
        switch (consultStatus) {
            case 0:
                return "未支付";
            case 1:
                return "等待医生确认";
            case 2:
                return "医生已确认";
            case 3:
                return "咨询进行中";
            case 4:
                return "已完成";
            // Unknown status values show no text.
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return myConsultBeans == null ? 0 : myConsultBeans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMyConsultBinding binding;

        Holder(ItemMyConsultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
