/*
 * A fixed-height action bar for a post, with like, comment and reward counts and a share control.
 * setExtData fills the three count labels from an ExtData and marks the like and reward controls
 * as selected. This view sets no click listeners of its own. The host gets the four click views
 * through the getters and wires them itself.
 */
package so.ttq.v4.ui.widgets.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talnelor.android.toolbox.kits.MetricsKits;

import so.ttq.R;

public class CommunityPostedOpView extends LinearLayout {
    private TextView likeIteCountTv;
    private TextView commentsCountTv;
    private TextView rewardCountTv;
    private View likeItClick;
    private View commentsClick;
    private View rewardClick;
    private View shareClick;
    private ExtData extData;

    public CommunityPostedOpView(Context context) {
        super(context);
        init(context);
    }

    public CommunityPostedOpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityPostedOpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommunityPostedOpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The height is fixed at 36 dp via MetricsKits.dpTopx, and -1 (MATCH_PARENT) fills the
        // width. Both values overwrite what the caller passed.
        params.height = MetricsKits.dpTopx(getResources(), 36f);
        params.width = -1;
        super.setLayoutParams(params);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_posted_op, this, true);
        likeIteCountTv = findViewById(R.id.widget_likeit_tv);
        commentsCountTv = findViewById(R.id.widget_comments_tv);
        rewardCountTv = findViewById(R.id.widget_reward_tv);

        shareClick = findViewById(R.id.widget_share_click);
        likeItClick = findViewById(R.id.widget_likeit_click);
        commentsClick = findViewById(R.id.widget_comments_click);
        rewardClick = findViewById(R.id.widget_reward_click);
    }

    public void setExtData(ExtData extData) {
        this.extData = extData;
        // With no data, all three counts fall back to their default labels. The selected state of
        // the like and reward controls is left as it was.
        if (extData == null) {
            internalShowText(likeIteCountTv, 0, R.string.widget_like_it);
            internalShowText(commentsCountTv, 0, R.string.widget_comments);
            internalShowText(rewardCountTv, 0, R.string.widget_reward);
        } else {
            internalShowText(likeIteCountTv, extData.getLikeItCount(), R.string.widget_like_it);
            internalShowText(commentsCountTv, extData.getCommentsCount(), R.string.widget_comments);
            internalShowText(rewardCountTv, extData.getRewardCount(), R.string.widget_reward);
            // Selected state marks whether the user has already rewarded or liked the post. How it
            // looks depends on the click views' drawables.
            rewardClick.setSelected(this.extData.isReward());
            likeItClick.setSelected(this.extData.isLikeIt());
        }
    }

    /**
     * A zero count shows the given string resource instead of "0". Any other value, negative
     * included, shows as a number, so 12 shows "12".
     */
    private void internalShowText(TextView tv, int count, int defTextRes) {
        if (count == 0) {
            tv.setText(defTextRes);
        } else {
            tv.setText(String.valueOf(count));
        }
    }

    /**
     * Exposed so the host can attach its own click listeners.
     */
    public View getShareClick() {
        return shareClick;
    }

    public View getLikeItClick() {
        return likeItClick;
    }

    public View getCommentsClick() {
        return commentsClick;
    }

    public View getRewardClick() {
        return rewardClick;
    }

    public interface ExtData {
        int getLikeItCount();//喜欢数

        int getCommentsCount();//评论数

        int getRewardCount();//酬劳数

        boolean isReward();//是否已酬劳过

        boolean isLikeIt();//是否已喜欢过
    }

}
