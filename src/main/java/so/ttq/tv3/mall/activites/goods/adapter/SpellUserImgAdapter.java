/*
 * Shows the avatars of a group-buy team's members in a horizontal list, each loaded as a circle
 * image. When built with a positive width, each avatar view's width is set to that value;
 * otherwise the layout's own width is kept.
 */
package so.ttq.tv3.mall.activites.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.goods.GroupBookingBean;

/**
 * 拼团 头像 适配器
 * <p>
 * 拼团 头像 适配器
 */
public class SpellUserImgAdapter extends RecyclerView.Adapter<SpellUserImgAdapter.ViewHolder> {

    private List<GroupBookingBean.MemberInfo> member_list;
    /**
     * Width in pixels for each avatar view; left at 0 by the one-argument constructor, which means
     * no override.
     */
    private double w;

    public SpellUserImgAdapter(List<GroupBookingBean.MemberInfo> member_list) {
        this.member_list = member_list;
    }

    public SpellUserImgAdapter(List<GroupBookingBean.MemberInfo> member_list, double w) {
        this.member_list = member_list;
        this.w = w;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_good_spell_dialog_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupBookingBean.MemberInfo memberInfo = member_list.get(position);
        // Only the width is changed; the height from the layout stays as it is.
        if (w > 0) {
            ViewGroup.LayoutParams para = holder.image_user.getLayoutParams();
            // The cast drops the fraction, so 233.3 becomes 233 px.
            para.width = (int) w;
            holder.image_user.setLayoutParams(para);
        }
        // The member's avatar string goes to the image loader as it is.
        GlideHelper.displayCircleTransform(holder.itemView.getContext(), memberInfo.avatar, holder.image_user);

    }

    @Override
    public int getItemCount() {
        return member_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_user;

        public ViewHolder(View itemView) {
            super(itemView);
            image_user = (ImageView) itemView.findViewById(R.id.id_imageview_01);
        }
    }
}
