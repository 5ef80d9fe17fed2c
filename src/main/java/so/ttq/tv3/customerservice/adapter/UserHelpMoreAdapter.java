/*
 * Shows help items as item_more_help rows that hold only a rounded title image and a title, with
 * the same click behaviour as the main help list. The caller's list is kept by reference and read
 * at bind time and again on tap, so it must be non-null and in step with the adapter's
 * notifications. Tapping plays a video for src_type 1 and opens src as a web page otherwise.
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

public class UserHelpMoreAdapter extends RecyclerView.Adapter<UserHelpMoreAdapter.UserHelpHolder> {

    private Context mContext;
    private List<UserHelpBean.HelpItem> userHelpItems;

    /**
     * The given list itself is kept and serves as the single source for both the item count and
     * the click lookups.
     */
    public UserHelpMoreAdapter(Context mContext, List<UserHelpBean.HelpItem> userHelpItemse) {
        this.mContext = mContext;
        this.userHelpItems = userHelpItemse;
    }

    @Override
    public UserHelpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_help, parent, false);
        return new UserHelpHolder(view);
    }

    @Override
    public void onBindViewHolder(UserHelpHolder holder, int position) {
        UserHelpBean.HelpItem item = userHelpItems.get(position);
        GlideHelper.displayRoundTransform(mContext, item.title_img, holder.img_title);
        // Unlike the main help list, no view count is bound in this row.
        holder.tv_title.setText(item.title);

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
            // The title view id here is id_tv_help_title, which differs from the one in the main
            // list's row layout.
            tv_title = (TextView) itemView.findViewById(R.id.id_tv_help_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the item matches the row's current place in
            // the list.
            UserHelpBean.HelpItem item = userHelpItems.get(getPosition());
            // For src_type 1, src is copied into a new VideoInfo as its video id and played;
            // otherwise it goes to the web page activity, which needs mContext to be an Activity.
            if (item.src_type == 1) {
                ShareEntry.VideoInfo info = new ShareEntry.VideoInfo();
                info.ali_video_id = item.src;
                AliyunVideoPlayKit.playFromVid(mContext, info);
            } else {
                WebActivityTest.into((Activity) mContext, item.src);
            }

        }
    }

}
