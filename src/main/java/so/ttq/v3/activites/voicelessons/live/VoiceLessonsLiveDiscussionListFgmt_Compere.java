/*
 * Compere version of the discussion list, used for identity 3. Its adapter inflates
 * item_live_comment into holders whose up-wall button ends up enabled.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;

public class VoiceLessonsLiveDiscussionListFgmt_Compere extends VoiceLessonsLiveDiscussionListFgmt_Base {

    private static class CompereVoiceLessonsLiveCommentAdapter extends BaseVoiceLessonsLiveCommentAdapter {
        @Override
        protected BaseVoiceLessonsLiveCommentHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false);
            CompereVoiceLessonsLiveCommentHolder holder = new CompereVoiceLessonsLiveCommentHolder(itemView);
            // The holder's constructor disables the button first, and this call runs afterwards,
            // so enabled is the final state.
            holder.setUpWallBtnEnabled(true);
            return holder;
        }

    }

    @Override
    protected BaseVoiceLessonsLiveCommentAdapter createNormallAdapter() {
        return new CompereVoiceLessonsLiveCommentAdapter();
    }

    private static class CompereVoiceLessonsLiveCommentHolder extends BaseVoiceLessonsLiveCommentHolder {

        public CompereVoiceLessonsLiveCommentHolder(View itemView) {
            super(itemView);
            setUpWallBtnEnabled(false);
        }
    }

}
