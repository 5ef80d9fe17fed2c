/*
 * Binds a list of children into RecyclerView rows, each showing a name, a sex icon, an age and an
 * edit link. The adapter keeps one selected index. Tapping a row's sex icon moves that index,
 * redraws all rows and reports the new index through SelectCallBack. Tapping the edit link opens
 * either the record screen or the child form, depending on from_archive.
 */
package so.ttq.tv3.grow.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.tv3.grow.activity.GrowChildUserActivity;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.utils.MathUtil;

public class GrowChildAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted row, starting at the first item.
     */
    private int selectPoint = 0;

    private Context context;
    /**
     * The field keeps the caller's list reference, so rows show the caller's later changes after a
     * notify call.
     */
    private List<GrowChildDataBean.GrowChild> childList;


    private SelectCallBack selectCallBack;

    public GrowChildAdapter(Context context, List<GrowChildDataBean.GrowChild> childList) {
        this.context = context;
        this.childList = childList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_grow_child_user, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GrowChildDataBean.GrowChild child = childList.get(i);
        ViewHolder holder= (ViewHolder)viewHolder;

        // With three or fewer children each row takes an equal share of the screen width; for
        // example, 1080 px over 3 rows gives 360 px each. The list cannot be empty here, because a
        // row is being bound.
        if(childList.size()<=3){
            ViewGroup.LayoutParams layoutParams=viewHolder.itemView.getLayoutParams();
            layoutParams.width= DeminUtils.getSceenWidth(context)/childList.size();
            viewHolder.itemView.setLayoutParams(layoutParams);
        }

        holder.tvw_nickname.setText(child.name);

        String sex;
        if (child.sex == 1) {
            holder.img_sex.setImageResource(R.drawable.icon_grow_sex_men);
            sex = "男";
        } else {
            holder.img_sex.setImageResource(R.drawable.icon_grow_sex_women);
            sex = "女";
        }

        // An age of 0 shows months instead, worked out from the birthday in seconds converted to
        // milliseconds.
        if (child.age == 0) {
            int mon = MathUtil.mathBirthdayMonth(child.birthday * 1000);
            holder.tvw_age.setText(sex + "  " + mon + "个月");
        } else {
            holder.tvw_age.setText(sex + "  " + child.age + "岁");
        }

        if (child.from_archive == 1) {
            holder.tvw_update.setText("修改电子病历");
        } else {
            holder.tvw_update.setText("修改资料");
        }

        // Only the row at selectPoint shows the marker. The other rows set it INVISIBLE, so they
        // keep its space.
        if (i == selectPoint) {
            holder.img_sex_select.setVisibility(View.VISIBLE);
        } else {
            holder.img_sex_select.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return childList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_sex, img_sex_select;
        private TextView tvw_nickname, tvw_age, tvw_update;

        public ViewHolder(View itemView) {
            super(itemView);
            img_sex = (ImageView) itemView.findViewById(R.id.id_img_sex);
            img_sex_select = (ImageView) itemView.findViewById(R.id.id_img_sex_select);
            tvw_nickname = (TextView) itemView.findViewById(R.id.id_tvw_nickname);
            tvw_age = (TextView) itemView.findViewById(R.id.id_tvw_age);
            tvw_update = (TextView) itemView.findViewById(R.id.id_tvw_update);
            img_sex.setOnClickListener(this);
            tvw_update.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the child when the tap happens, so it reads the list entry now bound to
            // this row.
            GrowChildDataBean.GrowChild child = childList.get(getPosition());
            if (v == tvw_update) {
                if (child.from_archive == 1) {
                    HoldBloodSugarRecord.into(v.getContext(), false);
                } else {
                    // The cast needs the adapter's context to be an Activity, because the form is
                    // started for a result.
                    GrowChildUserActivity.into((Activity) context,child.child_id,child.name,child.sex,child.birthday);
                }
            } else {
                selectPoint = getPosition();
                // Redraws every row so the previously selected row loses its marker.
                notifyDataSetChanged();
                if (selectCallBack != null) {
                    selectCallBack.selectPoint(selectPoint);
                }
            }
        }
    }

    /**
     * Optional. With no callback set, the selection still changes but nothing is told of it.
     */
    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    public interface SelectCallBack {
        void selectPoint(int point);
    }
}
