/*
 * A poll card that wraps a VotePanelView with a submit button, a text for the reward points and a
 * button to view the results. setVote passes the poll to the panel and sets the buttons for its
 * voted state. The panel's selection-size callback then enables submit only while at least one
 * option is picked. Submit hands the panel's current selections to OnVoteSubmitListener, and the
 * look button hands its VoteData to OnVoteLookListener.
 */
package so.ttq.v4.ui.widgets.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.v4.ui.widgets.VotePanelView;

public class CommunityVoteGroup extends LinearLayout {

    private VotePanelView votePanelView;
    private View voteBtn;
    private TextView voteBtnGive;
    private View lookBtn;

    private OnVoteSubmitListener onVoteSubmitListener;
    private OnVoteLookListener onVoteLookListener;

    public CommunityVoteGroup(Context context) {
        super(context);
        init(context);
    }

    public CommunityVoteGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityVoteGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommunityVoteGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // -2 is WRAP_CONTENT, forced onto the caller's params whatever height they asked for.
        params.height = -2;
        super.setLayoutParams(params);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        //投票主体ui
        LayoutInflater.from(context).inflate(R.layout.widget_community_vote, this, true);
        // In the editor preview, the child views are not looked up and no listeners are attached.
        if (isInEditMode()) return;

        votePanelView = findViewById(R.id.widgets_voteview);
        voteBtn = findViewById(R.id.widget_vote_btn);
        lookBtn = findViewById(R.id.widget_vote_look_btn);
        voteBtnGive = findViewById(R.id.widget_vote_btn_give);

        votePanelView.setOnSelectsSizeChangedListener(size -> {
            // This keeps submit enabled only while something is chosen. For example, picking one
            // option enables it, and deselecting it disables it again.
            voteBtn.setEnabled(size > 0);
        });
        voteBtn.setOnClickListener((v) -> {
            if (onVoteSubmitListener != null) {
                // Passes the panel's live selection list, not a snapshot.
                onVoteSubmitListener.onSubmitVoteOptions(votePanelView.getSelects());
            }
        });
        lookBtn.setOnClickListener((v) -> {
            // Passes whatever VoteData the panel last received, which is null if no poll was ever
            // set.
            if (onVoteLookListener != null) onVoteLookListener.onVoteLookListener(votePanelView.getVoteJoin());
        });
    }

    public void setShowLookBtn(boolean isShow) {
        if (isShow) {
            lookBtn.setVisibility(VISIBLE);
        } else {
            lookBtn.setVisibility(GONE);
        }
    }

    public void showVoteBtn(boolean enabled) {
        if (enabled) {
            voteBtn.setVisibility(VISIBLE);
        } else {
            voteBtn.setVisibility(GONE);
        }
    }

    /**
     * Shares the showVoteBtn name but only sets the reward-points text. At zero or below, the text
     * is left untouched.
     */
    public void showVoteBtn(int vote_point) {
        if (vote_point > 0) {
            voteBtnGive.setText(getResources().getString(R.string.app_community_vote_give, vote_point));
        }
    }

    public VotePanelView getVotePanelView(){
        return votePanelView;
    }

    public void setOnVoteSubmitListener(OnVoteSubmitListener onVoteSubmitListener) {
        this.onVoteSubmitListener = onVoteSubmitListener;
    }

    public void setOnVoteLookListener(OnVoteLookListener onVoteLookListener) {
        this.onVoteLookListener = onVoteLookListener;
    }

    public void setVote(VotePanelView.VoteData vote) {
        if (vote == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // setVoteData runs first because it clears the panel's selections. The submit button
            // is then disabled here, since clearing does not fire the size listener.
            getVotePanelView().setVoteData(vote);
            // The submit button shows only while the poll has not been voted.
            showVoteBtn(!vote.isVoted());
            showVoteBtn(vote.getVote_point());
            voteBtn.setEnabled(false);
        }
    }

    public interface OnVoteSubmitListener {
        void onSubmitVoteOptions(List<VotePanelView.OptionData> options);
    }

    public interface OnVoteLookListener {
        void onVoteLookListener(VotePanelView.VoteData data);
    }
}
