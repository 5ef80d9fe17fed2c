/*
 * Shows a list of help items in a RecyclerView, one item_user_help row each with a rounded title
 * image, a title and a view count. The adapter keeps the caller's list by reference and reads it
 * when binding and again on click, so the list must be non-null and in step with what the adapter
 * was notified of. Tapping a row plays a video when src_type is 1, and otherwise opens src in the
 * web page activity.
 */
package so.ttq.tv3.customerservice.adapter;

import aliyun.video.play.AliyunVideoPlayKit;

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
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.tv3.customerservice.protocol.UserHelpBean;
import so.ttq.v3.helper.imageload.GlideHelper;

public class UserHelpAdapter extends RecyclerView.Adapter<UserHelpAdapter.UserHelpHolder> {

    private Context mContext;
    private List<UserHelpBean.HelpItem> userHelpItems;

    /**
     * The list is stored, not copied, so later edits to it appear only after the adapter is
     * notified.
     */
    public UserHelpAdapter(Context mContext, List<UserHelpBean.HelpItem> userHelpItemse) {
        this.mContext = mContext;
        this.userHelpItems = userHelpItemse;
    }

    @Override
    public UserHelpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_help, parent, false);
        return new UserHelpHolder(view);
    }

    @Override
    public void onBindViewHolder(UserHelpHolder holder, int position) {
        UserHelpBean.HelpItem item = userHelpItems.get(position);
        GlideHelper.displayRoundTransform(mContext,item.title_img,holder.img_title);
        holder.tv_title.setText(item.title);
        // Appending an empty string turns the long count into text, so 42 becomes "42" and setText
        // receives a CharSequence.
        holder.tv_count.setText(item.view_count+"");

    }

    @Override
    public int getItemCount() {
        return userHelpItems.size();
    }

    class UserHelpHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_title;
        private TextView tv_title;
        private TextView tv_count;

        public UserHelpHolder(View itemView) {
            super(itemView);
            img_title = (ImageView) itemView.findViewById(R.id.id_img_help);
            tv_title = (TextView) itemView.findViewById(R.id.id_tv_title);
            tv_count = (TextView) itemView.findViewById(R.id.id_tv_count);
            // The holder is its own click listener, so no listener has to be set on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up again by the holder's position at tap time rather than kept
            // from binding.
            UserHelpBean.HelpItem item = userHelpItems.get(getPosition());
            // With src_type 1, src is treated as a video id for the player; any other value, such
            // as 2, treats src as a web address.
            if (item.src_type == 1) {
                ShareEntry.VideoInfo info = new ShareEntry.VideoInfo();
                info.ali_video_id = item.src;
                AliyunVideoPlayKit.playFromVid(mContext, info);
            } else {
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity context for link rows.
                WebActivityTest.into((Activity) mContext, item.src);
            }

        }
    }

}
