/*
 * Wraps one Posted from a community feed together with per-viewer state (its short comments and
 * the like and reward flags) and serves it to the posted entity view, the op view, the
 * short-comments list and the reward view model through their data interfaces. Most getters read
 * straight through the wrapped Posted, so setPosted must be called before any of them or they
 * throw NullPointerException. Only getText builds a new value, by merging mentions and a tag into
 * the raw text.
 */
package so.ttq.v4.ui.community.list;

import java.util.List;

import so.ttq.v4.domain.bis.Vote;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.domain.bis.community.PostedTopic;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.helper.AppTextHelper;
import so.ttq.v4.ui.community.PostedOpViewModel;
import so.ttq.v4.ui.widgets.CommunityBgGroup;
import so.ttq.v4.ui.widgets.CommunityPicGroup;
import so.ttq.v4.ui.widgets.CommunityVideoGroup;
import so.ttq.v4.ui.widgets.FoodlibRecipeView;
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.community.CommunityPostedOpView;
import so.ttq.v4.ui.widgets.community.ShortCommentsListView;

public class PostedInList implements PostedEntityView.ExtData, CommunityPostedOpView.ExtData, ShortCommentsListView.ExtData, PostedOpViewModel.RewardData {
    /**
     * Every delegating getter dereferences this, so it must be non-null before the wrapper reaches
     * a view.
     */
    private Posted posted;
    private List<TreeComments> shortComments;
    /**
     * Held on the wrapper rather than read from Posted, so setLikeIt changes only this copy and
     * leaves getLikeItCount untouched.
     */
    private boolean isLikeIt;
    private boolean isReward;


    public void setPosted(Posted posted) {
        this.posted = posted;
    }


    public List<TreeComments> getShortComments() {
        return shortComments;
    }

    public void setShortComments(List<TreeComments> shortComments) {
        this.shortComments = shortComments;
    }

    @Override
    public boolean isReward() {
        return isReward;
    }

    @Override
    public void setReward(boolean reward) {
        // Flips only the local flag read by isReward; getRewardCount still reports the Posted's
        // stored count.
        isReward=reward;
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
        // Mentioned users and the share id are merged into the raw text first, so the problem tag
        // is applied to the already merged text.
        String text= AppTextHelper.contentAttchAtUsers(getPosted().getAtUsers(),getPosted().getText(),getPosted().getSharePostedId());
        // Only an isProblem value of exactly 1 adds the tag; 0 or any other number returns the
        // merged text as is.
        if(1==getPosted().getIsProblem()){
            return AppTextHelper.contentAttchProblemTag(text);
        }
        return text;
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
    public Vote getVote() {
        return getPosted().getVote();
    }

    @Override
    public int getLikeItCount() {
        return getPosted().getLikeItCount();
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

    public void setLikeIt(boolean likeIt) {
        isLikeIt = likeIt;
    }

    @Override
    public List<? extends ShortCommentsListView.ExtComments> getComments() {
        // Returns the same list as getShortComments, so it is null until setShortComments is
        // called.
        return shortComments;
    }
}
