/*
 * Shows the users tied to a share post, one row each with avatar, nickname, gender, age, plan text
 * and identity badge; tapping the avatar or the name opens that user's profile. getView reuses
 * rows through a ViewHolder kept in the view tag. addItem and remove change the list and then post
 * an empty message to the Handler, whose handleMessage calls notifyDataSetChanged, so the refresh
 * runs on the thread whose Looper the Handler was bound to when the adapter was built.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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

public class ShareDetailNiceAdapterTest extends BaseAdapter {
    private List<NiceEntry> data;
    private Context context;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the adapter; the message content is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
        }
    };

    /**
     * The list is kept by reference, so addItem and remove also change the caller's list.
     */
    public ShareDetailNiceAdapterTest(Context context, ListView listView, List<NiceEntry> mData) {
        data = mData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sharedetail_nice, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each entry must really be a ShareDetailNiceBean; any other NiceEntry makes this cast
        // throw ClassCastException.
        final ShareDetailNiceBean shareDetailNiceBean = (ShareDetailNiceBean) data.get(position);
        GlideHelper.displaySpecialAtList(context, shareDetailNiceBean.iconPath, holder.icon);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserInfoEnterLogic.enterUserInfoLauncher(context, shareDetailNiceBean.memberId);
            }
        });
        holder.nickName.setText(shareDetailNiceBean.nickName);
        holder.nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoEnterLogic.enterUserInfoLauncher(context, shareDetailNiceBean.memberId);
            }
        });
        holder.sex.setGender(shareDetailNiceBean.gender);
        // The age is computed from the birthday by OtherUtil.mathAge and followed by the localized
        // age suffix.
        holder.id_item_textview_03.setText(OtherUtil.mathAge(shareDetailNiceBean.birthday) + ResourcesUtil.getString(R.string.other_age));
        holder.id_item_textview_04.setText(PlanPool.value2Text(shareDetailNiceBean.plan));
        int identity = shareDetailNiceBean.identity;
        holder.id_include_identity_nice.setType(identity);
        return convertView;
    }

    /**
     * 添加一条
     */

    public void addItem(NiceEntry mData) {
        data.add(mData);
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 移除一条
     */
    public void remove(long menberid) {
        // Removes only the first entry whose memberId equals the argument and posts one refresh;
        // when nothing matches, the list is untouched and no message is sent. The iterator's own
        // remove keeps the scan from throwing ConcurrentModificationException.
        Iterator<NiceEntry> iterator = data.iterator();
        while (iterator.hasNext()) {
            NiceEntry next = iterator.next();
            if (next.memberId == menberid) {
                iterator.remove();
                mHandler.sendEmptyMessage(0);
                break;
            }
        }

    }

    /**
     * Holds the row's child views, looked up once per inflated row, so recycled rows skip repeated
     * findViewById calls.
     */
    class ViewHolder {

        private CircleImageView icon;
        private TextView nickName;
        private GenderView sex;
        private TextView id_item_textview_03;
        private TextView id_item_textview_04;
        private IdentityView id_include_identity_nice;

        public ViewHolder(View view) {

            icon = view.findViewById(R.id.id_item_circleimageview_01);
            nickName = view.findViewById(R.id.id_item_textview_01);
            sex = view.findViewById(R.id.id_item_genderview_01);
            id_item_textview_03 = view.findViewById(R.id.id_item_textview_03);
            id_item_textview_04 = view.findViewById(R.id.id_item_textview_04);
            id_include_identity_nice = view.findViewById(R.id.id_include_identity_nice);
        }
    }
}
