/*
 * Shows one community post as a vertical card. init inflates a fixed child layout and caches its
 * child widgets. setExtData hands each part of an ExtData (text, topic, vote, pictures, recipe,
 * backgrounds, video) to the matching child. A null ExtData hides the whole card instead, so one
 * instance can be reused across posts. The getters expose the cached children so callers can
 * attach listeners or adjust them directly; outside edit mode these fields are set once in init
 * and not replaced afterwards.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talnelor.android.toolbox.kits.MetricsKits;

import java.util.List;

import so.ttq.R;
import so.ttq.v4.domain.bis.community.PostedTopic;
import so.ttq.v4.ui.widgets.community.CommunityVoteGroup;

public class PostedEntityView extends LinearLayout {

    private ShrinkableTextLayout shrinkableTextLayout;
    private CommunityVoteGroup voteGroup;
    private TextView topicBtn;
    private FoodlibRecipeView recipeView;
    private CommunityVideoGroup videoView;

    public CommunityVideoGroup getVideoGroup() {
        return videoView;
    }

    private CommunityBgGroup bgs;

    public CommunityBgGroup getBgGroup() {
        return bgs;
    }


    private CommunityPicGroup pics;

    public CommunityPicGroup getPicGroup() {
        return pics;
    }

    public CommunityVoteGroup getVoteGroup() {
        return voteGroup;
    }

    /**
     * A null topic hides the topic button, so no earlier post's topic stays visible. Otherwise the
     * button shows the topic name placed into the app_community_topic_format string resource.
     */
    public void setTopic(PostedTopic topic) {
        if (topic == null) {
            topicBtn.setVisibility(GONE);
        } else {
            topicBtn.setVisibility(VISIBLE);
            topicBtn.setText(getResources().getString(R.string.app_community_topic_format, topic.getName()));
        }
    }


    public PostedEntityView(Context context) {
        super(context);
        init(context);
    }

    public PostedEntityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostedEntityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PostedEntityView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the card wraps its content whatever height
        // the parent asks for. The caller's params object itself is changed.
        params.height = -2;
        super.setLayoutParams(params);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // 16 dp padding on the left and right only; ShrinkableTextLayout measures its text against
        // the screen width less the same 32 dp.
        setPadding(MetricsKits.dpTopx(getResources(), 16), 0  ,
                MetricsKits.dpTopx(getResources(),16), 0  );
        LayoutInflater.from(context).inflate(R.layout.widget_community_posted_entity, this, true);
        // In the layout editor the children are not looked up, so every cached field, and every
        // getter, stays null there.
        if (isInEditMode()) {
            return;
        }
        shrinkableTextLayout = (ShrinkableTextLayout) findViewById(R.id.widget_content_layout);
        // Post text collapses beyond 5 lines rather than ShrinkableTextLayout's default of 3.
        shrinkableTextLayout.setShrinkLines(5);
        voteGroup = (CommunityVoteGroup) findViewById(R.id.widget_votegroup);
        topicBtn = (TextView) findViewById(R.id.widget_topic_btn);
        recipeView = (FoodlibRecipeView) findViewById(R.id.widget_recipeview);
        bgs = (CommunityBgGroup) findViewById(R.id.widget_bgs);
        pics = (CommunityPicGroup) findViewById(R.id.widget_pics);
        videoView = (CommunityVideoGroup) findViewById(R.id.widget_video);


    }

    public ShrinkableTextLayout getShrinkableTextLayout() {
        return shrinkableTextLayout;
    }

    public FoodlibRecipeView getRecipeView() {
        return recipeView;
    }

    public TextView getTopicBtn() {
        return topicBtn;
    }

    private ExtData extData;

    public interface ExtData {
        String getText();

        PostedTopic getTopic();

        VotePanelView.VoteData getVote();

        FoodlibRecipeView.ExtRecipe getRecipe();

        List<? extends CommunityBgGroup.ExtBg> getBgs();

        List<? extends CommunityPicGroup.ExtPic> getImgs();

        CommunityVideoGroup.ExtVideo getVideo();
    }

    /**
     * The field is stored before internalShow runs because internalShow reads this field rather
     * than taking a parameter.
     */
    public void setExtData(ExtData extData) {
        this.extData = extData;
        if (extData == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            internalShow();
        }

    }

    /**
     * Precondition: extData must be non-null. setExtData ensures this, and direct callers must
     * too. Each child is passed its part as is, null included.
     */
    public void internalShow() {
        Log.e("TAG", "setExtData: "+extData.getText() );
        getShrinkableTextLayout().setContent(extData.getText());
        setTopic(extData.getTopic());
        getVoteGroup().setVote(extData.getVote());
        getPicGroup().setExtPics(extData.getImgs());
        getRecipeView().setExtRecipe(extData.getRecipe());
        getBgGroup().setExtBg(extData.getBgs());
        getVideoGroup().setExtVideo(extData.getVideo());

    }
}
