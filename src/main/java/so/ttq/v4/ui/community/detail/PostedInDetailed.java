/*
 * Wraps a Posted with viewer-specific state (a like flag, a reward flag and a blackout status) and
 * adapts it to the entity view, the post-operation view and the reward interfaces. Most getters
 * forward to the wrapped Posted, and the like count is both read and written through it. isLikeIt,
 * isReward and blackout_status live only in this wrapper.
 */
package so.ttq.v4.ui.community.detail;

import java.util.List;

import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.domain.bis.community.PostedTopic;
import so.ttq.v4.helper.AppTextHelper;
import so.ttq.v4.ui.community.PostedOpViewModel;
import so.ttq.v4.ui.widgets.CommunityBgGroup;
import so.ttq.v4.ui.widgets.CommunityPicGroup;
import so.ttq.v4.ui.widgets.CommunityVideoGroup;
import so.ttq.v4.ui.widgets.FoodlibRecipeView;
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.VotePanelView;
import so.ttq.v4.ui.widgets.community.CommunityPostedOpView;

public class PostedInDetailed implements PostedEntityView.ExtData, CommunityPostedOpView.ExtData,PostedOpViewModel.RewardData {
    /**
     * Final, so the wrapper always refers to the same post; its counts change only through that
     * object.
     */
    private final Posted posted;
    /**
     * Kept apart from Posted, so setLikeIt does not change getLikeItCount; callers adjust the
     * count separately with setLikeItCount.
     */
    private boolean isLikeIt;

    public void setLikeIt(boolean likeIt) {
        isLikeIt = likeIt;
    }

    private boolean isReward;

    @Override
    public boolean isReward() {
        return isReward;
    }

    @Override
    public void setReward(boolean reward) {
        isReward = reward;
    }

    /**
     * Stored and returned as given; this class never interprets the value.
     */
    private int blackout_status;

    public PostedInDetailed(Posted posted, boolean isLikeIt, int blackout_status) {
        this.posted = posted;
        this.isLikeIt = isLikeIt;
        this.blackout_status = blackout_status;
    }

    public Posted getPosted() {
        return posted;
    }

    @Override
    public PostedTopic getTopic() {
        return getPosted().getTopic();
    }

    @Override
    public String getText() {
        // Builds the text from the at-users, the body and the shared-post id; the problem tag is
        // added only when getIsProblem equals 1, and any other value returns the plain text.
        String text = AppTextHelper.contentAttchAtUsers(getPosted().getAtUsers(),getPosted().getText(),getPosted().getSharePostedId());
        return posted.getIsProblem()==1? AppTextHelper.contentAttchProblemTag(text):text;
    }

    @Override
    public FoodlibRecipeView.ExtRecipe getRecipe() {
        return getPosted().getRecipe();
    }

    @Override
    public List<? extends CommunityBgGroup.ExtBg> getBgs() {
        return getPosted().getBgs();
    }

    @Override
    public CommunityVideoGroup.ExtVideo getVideo() {
        return getPosted().getVideo();
    }

    @Override
    public List<? extends CommunityPicGroup.ExtPic> getImgs() {
        return getPosted().getImgs();
    }

    @Override
    public VotePanelView.VoteData getVote() {
        return getPosted().getVote();
    }

    @Override
    public int getLikeItCount() {
        return getPosted().getLikeItCount();
    }

    /**
     * Writes through to the wrapped Posted instead of keeping a separate count here, unlike the
     * like flag.
     */
    public void setLikeItCount(int likeItCount) {
        getPosted().setLikeItCount(likeItCount);
    }

    @Override
    public int getCommentsCount() {
        return getPosted().getCommentsCount();
    }

    @Override
    public int getRewardCount() {
        return getPosted().getRewardCount();
    }


    @Override
    public boolean isLikeIt() {
        return isLikeIt;
    }

    public int getBlackout_status() {
        return blackout_status;
    }

    public void setBlackout_status(int blackout_status) {
        this.blackout_status = blackout_status;
    }
}
