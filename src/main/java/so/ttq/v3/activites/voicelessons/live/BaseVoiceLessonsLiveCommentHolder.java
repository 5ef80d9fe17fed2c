package so.ttq.v3.activites.voicelessons.live;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * One discussion row (item_live_comment): avatar, nickname, time, text and the up-wall button.
 * Whether the button acts is set per role with setUpWallBtnEnabled; showUpWallState shows whether
 * the message is already on the wall.
 */
class BaseVoiceLessonsLiveCommentHolder extends RecyclerView.ViewHolder {

    private final ImageView mIcon;
    private final TextView mName;
    private final TextView mTime;
    private final TextView mContent;
    private final TextView mWallBtn;

    BaseVoiceLessonsLiveCommentHolder(View itemView) {
        super(itemView);
        mIcon = itemView.findViewById(R.id.id_imageview_icon);
        mName = itemView.findViewById(R.id.id_textview_name);
        mTime = itemView.findViewById(R.id.id_textview_time);
        mContent = itemView.findViewById(R.id.id_textview_content);
        mWallBtn = itemView.findViewById(R.id.id_imageview_wall);
    }

    void bind(LiveMsg msg, View.OnClickListener onWall, View.OnClickListener onSender) {
        GlideHelper.displayCircleTransform(itemView.getContext(), msg.sender_avatar, mIcon);
        mName.setText(msg.sender_nickname == null ? "" : msg.sender_nickname);
        // add_time is in seconds.
        mTime.setText(DateFormat.format("MM-dd HH:mm", msg.add_time * 1000L));
        String words = msg.content == null || msg.content.text == null ? null : msg.content.text.words;
        mContent.setText(TextUtils.isEmpty(words) ? "" : words);
        showUpWallState(msg.is_on_wall == 1);
        mWallBtn.setOnClickListener(onWall);
        mIcon.setOnClickListener(onSender);
    }

    void setUpWallBtnEnabled(boolean enabled) {
        mWallBtn.setEnabled(enabled);
    }

    /**
     * The button reads "已上墙" for a message on the wall and "上墙" otherwise.
     */
    public void showUpWallState(boolean onWall) {
        mWallBtn.setSelected(onWall);
        mWallBtn.setText(onWall ? "已上墙" : "上墙");
    }

    void showUpWallBtn(boolean show) {
        mWallBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
