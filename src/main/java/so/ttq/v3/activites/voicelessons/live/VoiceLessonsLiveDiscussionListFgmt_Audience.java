/*
 * Audience version of the discussion list. Its adapter inflates item_live_comment into holders
 * whose up-wall button is disabled. Each holder shows that button only for comments already on the
 * wall.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;

public class VoiceLessonsLiveDiscussionListFgmt_Audience extends VoiceLessonsLiveDiscussionListFgmt_Base {
    private static class AudienceVoiceLessonsLiveCommentAdapter extends BaseVoiceLessonsLiveCommentAdapter{
        @Override
        protected BaseVoiceLessonsLiveCommentHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false);
            AudienceVoiceLessonsLiveCommentHolder holder = new AudienceVoiceLessonsLiveCommentHolder(itemView);
            holder.setUpWallBtnEnabled(false);
            return holder;
        }

    }

    @Override
    protected BaseVoiceLessonsLiveCommentAdapter createNormallAdapter() {
        return new AudienceVoiceLessonsLiveCommentAdapter();
    }

    private static class AudienceVoiceLessonsLiveCommentHolder extends BaseVoiceLessonsLiveCommentHolder {

        public AudienceVoiceLessonsLiveCommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showUpWallState(boolean onWall) {
            super.showUpWallState(onWall);

            // Visibility follows the wall state on every call, so a recycled holder never keeps a
            // stale button.
            if (onWall) {//在墙上
                showUpWallBtn(true);
            } else//普通状态
                showUpWallBtn(false);
        }

    }

}
