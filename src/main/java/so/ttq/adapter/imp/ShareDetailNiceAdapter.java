/*
 * A RecyclerView adapter listing the users who liked a share. Each NiceEntry shows an avatar,
 * nickname, gender, age, plan text and identity badge, and tapping the avatar or nickname opens
 * that user's profile. The list passed in is kept by reference, and addItem and remove change it
 * in place. Both then send a refresh through a Handler instead of notifying directly.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.Iterator;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareDetailNiceBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.pool.PlanPool;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.OtherUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ShareDetailNiceAdapter extends RecyclerView.Adapter<ShareDetailNiceAdapter.ViewHolder> {

    private Context context;
    /**
     * onBindViewHolder casts every element to ShareDetailNiceBean, so only that subtype may be in
     * this list.
     */
    private List<NiceEntry> data;

    /**
     * The RecyclerView argument is neither stored nor used.
     */
    public ShareDetailNiceAdapter(Context context,RecyclerView listView, List<NiceEntry> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sharedetail_nice,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The bean is final so both click listeners below capture this row's bean, not the index.
        final ShareDetailNiceBean shareDetailNiceBean = (ShareDetailNiceBean) data.get(i);
        GlideHelper.displaySpecialAtList(context,shareDetailNiceBean.iconPath,viewHolder.icon);
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoEnterLogic.enterUserInfoLauncher(context,Long.valueOf(shareDetailNiceBean.memberId));
            }
        });
        viewHolder.nickName.setText(shareDetailNiceBean.nickName);
        viewHolder.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoEnterLogic.enterUserInfoLauncher(context,Long.valueOf(shareDetailNiceBean.memberId));
            }
        });
        viewHolder.sex.setGender(shareDetailNiceBean.gender);
        // The age comes from birthday through OtherUtil.mathAge, followed by the localized age
        // suffix.
        viewHolder.id_item_textview_03.setText(OtherUtil.mathAge(shareDetailNiceBean.birthday) + ResourcesUtil.getString(R.string.other_age));
        // The plan value is turned into display text through PlanPool.
        viewHolder.id_item_textview_04.setText(PlanPool.value2Text(shareDetailNiceBean.plan));
        viewHolder.id_include_identity_nice.setType(shareDetailNiceBean.identity);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the six child views found by id in item_sharedetail_nice, so binding does no view
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView icon;
        private TextView nickName;
        private GenderView sex;
        private TextView id_item_textview_03;
        private TextView id_item_textview_04;
        private IdentityView id_include_identity_nice;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.id_item_circleimageview_01);
            nickName = (TextView) itemView.findViewById(R.id.id_item_textview_01);
            sex = (GenderView) itemView.findViewById(R.id.id_item_genderview_01);
            id_item_textview_03 = (TextView) itemView.findViewById(R.id.id_item_textview_03);
            id_item_textview_04 = (TextView) itemView.findViewById(R.id.id_item_textview_04);
            id_include_identity_nice = (IdentityView) itemView.findViewById(R.id.id_include_identity_nice);
        }
    }

    /**
     * Appends to the shared list and sends an empty message to mHandler. That message runs
     * notifyDataSetChanged on the handler's thread, so the refresh happens later, not inside this
     * call.
     */
    public void addItem(NiceEntry shareCollectBean) {
        data.add(shareCollectBean);
        mHandler.sendEmptyMessage(0);
    }
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the adapter. Every message, whatever its what value, triggers a full refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
        }
    };

    /**
     * Removes only the first entry whose memberId matches, through the iterator, then sends one
     * refresh and returns. If nothing matches, the list is unchanged and no refresh is sent.
     */
    public void remove(long menberid) {
        Iterator<NiceEntry> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().memberId == menberid) {
                iterator.remove();
                mHandler.sendEmptyMessage(0);
                return;
            }
        }
    }
}
