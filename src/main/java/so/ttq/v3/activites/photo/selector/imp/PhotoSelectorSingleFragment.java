/*
 * Shows a grid of square photo thumbnails for single selection. A folder-name label opens the
 * folder popup, and a date label fades in while the list is scrolled and fades out when scrolling
 * stops. onCreateView binds the views and the grid, and onViewCreated builds the adapter around
 * the inherited mCallback. The adapter is attached only after a hop through the thread pool. The
 * scroll listener shares one isScroll flag between its two callbacks: state changes set the flag,
 * and onScrolled reads it and refreshes the date text from the first visible cell.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.activites.photo.selector.part.DividerGridItemDecoration;
import so.ttq.v3.activites.photo.selector.part.PhotoSelectorDirPopWindow;
import so.ttq.v3.activites.photo.selector.part.SquareGridLayoutManager;
import so.ttq.v4.tools.ThreadPoolManager;

/**
 * 单选 视图
 */
public class PhotoSelectorSingleFragment extends AbstractPhotoSelectorFragment implements PhotoSelectorContarct.View, View.OnClickListener, PhotoSelectorDirPopWindow.OnPhotoDirSelectedChangeListener {

    private PhotoSelectorSingleAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mDirName;
    private TextView mDate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the inflated root is not attached here, and the layout_ attributes of
        // the XML root have no parent to apply them.
        View v = inflater.inflate(R.layout.v3_fragment_photo_selector_single, null);
        mDate = (TextView) ViewUtil.$(v, R.id.id_photo_selector_date);
        mDirName = (TextView) ViewUtil.$(v, R.id.id_photo_selector_dir_textview);
        mDirName.setOnClickListener(this);
        mRecyclerView = (RecyclerView) ViewUtil.$(v, R.id.id_photo_selector_recyclerview);
        // The scroll listener casts this manager to GridLayoutManager, so any replacement must
        // still extend it or onScrolled throws ClassCastException.
        mRecyclerView.setLayoutManager(new SquareGridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showPictures calls into mAdapter, so it depends on this line having run first; before
        // it, mAdapter is null.
        this.mAdapter = new PhotoSelectorSingleAdapter(mCallback);
        mRecyclerView.addOnScrollListener(this.mOnScrollListener);
        // The background hop only delays this block, which then runs on the UI thread because it
        // touches views. The block is skipped if the fragment has been detached by the time it
        // runs.
        ThreadPoolManager.getInstance().executeRunnable(() -> {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                resetShow();
                mRecyclerView.setAdapter(mAdapter);
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the addOnScrollListener in onViewCreated and uses the view reference
        // kept from onCreateView.
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    public void showPictures(List<PhotoSelectorContarct.Moled> list) {
        this.mAdapter.setMoleds(list);
    }

    @Override
    public void showDirName(String name) {
        if (this.mDirName != null) this.mDirName.setText(name);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_photo_selector_dir_textview) {
            // The dir popup is anchored on the tool bar layout of the current view, which exists
            // only between onCreateView and view destruction.
            displayDirPop(getView().findViewById(R.id.id_photo_selector_tool_layout));
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // The flag is true only between a DRAGGING or SETTLING state and the next IDLE. Calls to
        // onScrolled that come from layout passes and not from a scroll therefore do not fade the
        // date in.
        boolean isScroll = false;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The fade-in animates alpha to 1 over 350 ms, and the label is marked VISIBLE only
            // when that animation ends.
            if (mDate.getVisibility() != View.VISIBLE && isScroll)
                mDate.animate().setDuration(350).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mDate.setVisibility(View.VISIBLE);
                    }
                }).start();
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // When nothing is laid out this returns RecyclerView.NO_POSITION (-1), and that value
            // is passed to the adapter unchanged.
            int position = layoutManager.findFirstVisibleItemPosition();
            String date = mAdapter.getPositionDateString(position);
            mDate.setText(date);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Scroll state can arrive while mDate is unset, so the fade logic is skipped then.
            if(mDate == null) return;
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    isScroll = false;
                    //动画停止
                    if (View.INVISIBLE != mDate.getVisibility()) {
                        mDate.animate().setDuration(350).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mDate.setVisibility(View.INVISIBLE);
                            }
                        }).start();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    isScroll = true;
                    break;
            }
        }
    };
}
