/*
 * Teacher version of the discussion list, used for identity 2. Its adapter inflates
 * item_live_comment into holders whose up-wall button ends up enabled.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;

public class VoiceLessonsLiveDiscussionListFgmt_Teacher extends VoiceLessonsLiveDiscussionListFgmt_Base {
    private static class TeacherVoiceLessonsLiveCommentAdapter extends BaseVoiceLessonsLiveCommentAdapter {
        @Override
        protected BaseVoiceLessonsLiveCommentHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false);
            TeacherVoiceLessonsLiveCommentHolder holder = new TeacherVoiceLessonsLiveCommentHolder(itemView);
            // The constructor below disables the button first, and this later call leaves it
            // enabled.
            holder.setUpWallBtnEnabled(true);
            return holder;
        }

    }

    @Override
    protected BaseVoiceLessonsLiveCommentAdapter createNormallAdapter() {
        return new TeacherVoiceLessonsLiveCommentAdapter();
    }

    @SuppressWarnings("ucd")
    private static class TeacherVoiceLessonsLiveCommentHolder extends BaseVoiceLessonsLiveCommentHolder {

        public TeacherVoiceLessonsLiveCommentHolder(View itemView) {
            super(itemView);
            setUpWallBtnEnabled(false);
        }
    }

}
