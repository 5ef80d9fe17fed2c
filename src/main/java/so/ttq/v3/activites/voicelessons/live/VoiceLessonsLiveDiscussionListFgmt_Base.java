/*
 * Shows one lecture's discussion in a RecyclerView and loads it through the fragment's
 * LoaderManager. The host binds the lecture id first, and it is saved and restored with instance
 * state. onCreateView builds the list with the subclass adapter, onViewCreated starts the loader,
 * and each loaded page replaces the adapter's list. The public reload and update calls do nothing
 * until the adapter exists. Item presses go from the adapter back into this fragment, then on to
 * the host activity as numbered callbacks that carry an Intent.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import so.ttq.v3.activites.voicelessons.OnFrgmentCallback;

/**
 * The discussion list of a lecture (audience messages, newest first). The host gets callback 1
 * with CALLBACK_DATA_RETURNED_MSG_ID when a message's up-wall button is pressed (the host then opens
 * its editor to answer it), and callback 2 with CALLBACK_DATA_SENDER_ID when a sender's avatar is
 * pressed. Each role supplies its adapter.
 */
public abstract class VoiceLessonsLiveDiscussionListFgmt_Base extends Fragment
        implements LoaderManager.LoaderCallbacks<Object>, BaseVoiceLessonsLiveCommentAdapter.OnItemListener {

    /**
     * Extra key for the message id sent with callback code 1. The canonical class name prefix
     * keeps it from clashing with other extras.
     */
    public static final String CALLBACK_DATA_RETURNED_MSG_ID = VoiceLessonsLiveDiscussionListFgmt_Base.class.getCanonicalName() + ".Data:ReturnedMsgId";
    public static final String CALLBACK_DATA_SENDER_ID = VoiceLessonsLiveDiscussionListFgmt_Base.class.getCanonicalName() + ".Data:SenderId";

    /**
     * Bundle key under which lectureId survives in saved instance state.
     */
    static final String DATA_LECTURE_ID = VoiceLessonsLiveDiscussionListFgmt_Base.class.getCanonicalName() + ".Data:LectureId";

    /**
     * Loader ids. onCreateLoader ignores the id and builds the same newest-page loader for either
     * one.
     */
    static final int LOAD_NORMALL = 201;
    static final int LOAD_QUESTION = 202;
    static final int PAGE_SIZE = 30;

    private long lectureId;
    private BaseVoiceLessonsLiveCommentAdapter mAdapter;
    private OnFrgmentCallback mOnFrgmentCallback;

    protected abstract BaseVoiceLessonsLiveCommentAdapter createNormallAdapter();

    /**
     * Call this before the loader is created, because onCreateLoader reads lectureId only at that
     * point. A later change takes effect on the next restart.
     */
    public void bindLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFrgmentCallback) {
            mOnFrgmentCallback = (OnFrgmentCallback) context;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putLong(DATA_LECTURE_ID, lectureId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current value is the default, so a bundle without the key leaves a bound id in
            // place.
            lectureId = savedInstanceState.getLong(DATA_LECTURE_ID, lectureId);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Each view creation asks the subclass for a new adapter. The listener is bound before the
        // list gets the adapter, so presses reach this fragment.
        mAdapter = createNormallAdapter();
        mAdapter.bindOnItemListener(this);
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLoader reuses a loader that already exists for this id and delivers its last result
        // instead of loading again.
        LoaderManager.getInstance(this).initLoader(LOAD_NORMALL, null, this);
    }

    /**
     * Reloads the newest discussion, e.g. after a new message arrived.
     */
    public void loadNormallNew() {
        // Before onCreateView there is no adapter, so reloads asked for that early are dropped.
        // restartLoader discards any running load and starts a fresh one.
        if (mAdapter != null) {
            LoaderManager.getInstance(this).restartLoader(LOAD_NORMALL, null, this);
        }
    }

    /**
     * Reloads the newest discussion after a new question arrived.
     */
    public void loadQuestionNew() {
        if (mAdapter != null) {
            LoaderManager.getInstance(this).restartLoader(LOAD_QUESTION, null, this);
        }
    }

    public void updateItemIsOnWall(long msgId, int isOnWall) {
        if (mAdapter != null) {
            mAdapter.updateIsOnWall(msgId, isOnWall);
        }
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Newest page: direction -1 from no start id.
        return new DiscussionLoader(requireContext(), lectureId, -1, -1, PAGE_SIZE);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object data) {
        // A failed load keeps the list as it was.
        if (data instanceof LiveWapper) {
            // The loaded page replaces the whole list instead of adding to it.
            mAdapter.set(((LiveWapper) data).list);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Object> loader) {
    }

    @Override
    public void onUpWall(LiveMsg msg) {
        Intent data = new Intent();
        data.putExtra(CALLBACK_DATA_RETURNED_MSG_ID, msg.msg_id);
        callbackToActivity(1, data);
    }

    @Override
    public void onSender(LiveMsg msg) {
        Intent data = new Intent();
        data.putExtra(CALLBACK_DATA_SENDER_ID, msg.sender_member_id);
        callbackToActivity(2, data);
    }

    private void callbackToActivity(int code, Intent data) {
        if (mOnFrgmentCallback != null) {
            // The fragment's tag lets the host tell which fragment called. Without an
            // OnFrgmentCallback host, the event is dropped.
            mOnFrgmentCallback.onCallbackResult(getTag(), code, -1, data);
        }
    }
}
