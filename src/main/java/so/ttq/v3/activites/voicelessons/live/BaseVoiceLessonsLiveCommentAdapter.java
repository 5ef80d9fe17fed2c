/*
 * Holds the lecture's discussion messages for a RecyclerView and hands clicks on a row back to one
 * listener. set replaces the whole list, and updateIsOnWall changes one message's wall flag and
 * redraws only that row. A subclass builds the rows in createHolder. onBindViewHolder binds the
 * message with two click handlers that forward to the listener.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The discussion of a lecture, newest first. Each role makes its own rows in createHolder.
 */
abstract class BaseVoiceLessonsLiveCommentAdapter extends RecyclerView.Adapter<BaseVoiceLessonsLiveCommentHolder> {

    interface OnItemListener {
        /**
         * The up-wall button of the message was pressed.
         */
        void onUpWall(LiveMsg msg);

        /**
         * The sender's avatar was pressed.
         */
        void onSender(LiveMsg msg);
    }

    /**
     * The adapter's own list, so later changes to the list given to set do not reach it.
     */
    private final List<LiveMsg> mItems = new ArrayList<>();
    private OnItemListener mListener;

    protected abstract BaseVoiceLessonsLiveCommentHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    void bindOnItemListener(OnItemListener listener) {
        mListener = listener;
    }

    /**
     * A null list clears the adapter, and the whole list is redrawn.
     */
    void set(List<LiveMsg> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first message with this id is changed; an unknown id changes nothing and redraws
     * nothing.
     */
    void updateIsOnWall(long msgId, int isOnWall) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).msg_id == msgId) {
                mItems.get(i).is_on_wall = isOnWall;
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public BaseVoiceLessonsLiveCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseVoiceLessonsLiveCommentHolder holder, int position) {
        final LiveMsg msg = mItems.get(position);
        // The listener is checked at click time, so a listener bound after the rows were drawn
        // still gets the clicks, and clicks before that are dropped.
        holder.bind(msg, v -> {
            if (mListener != null) mListener.onUpWall(msg);
        }, v -> {
            if (mListener != null) mListener.onSender(msg);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
