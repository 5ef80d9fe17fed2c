/*
 * Multi-select picture picker screen: a grid whose first cell is the camera tile, an album-name
 * button that opens the album popup, a preview button and a floating date label. onViewCreated
 * builds the adapter with the host callback and a selection limit taken from the arguments, then
 * calls resetShow and attaches the adapter on the UI thread. Each selection change runs two
 * observers: one reports the selection count to the host as event 5, the other rewrites and
 * enables or disables the preview button. Scrolling fades the date label in, showing the first
 * visible picture's date, and going idle fades it out.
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

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.activites.photo.selector.part.DividerGridItemDecoration;
import so.ttq.v3.activites.photo.selector.part.PhotoSelectorDirPopWindow;
import so.ttq.v3.activites.photo.selector.part.SquareGridLayoutManager;
import so.ttq.v4.tools.ThreadPoolManager;

public class PhotoSelectorMultipleFragment extends AbstractPhotoSelectorFragment implements View.OnClickListener, PhotoSelectorDirPopWindow.OnPhotoDirSelectedChangeListener {
    private PhotoSelectorMultipleAdapter mAdapter;
    private RecyclerView mRecyclerView;
    protected TextView mDirName;
    protected TextView mPreview;
    protected TextView mDate;
    /**
     * Sends the current selection count under TAG_SELECTION_SIZE as event 5; the count is 0 when
     * the adapter is missing or nothing is selected.
     */
    private Runnable mToolbarRunnable = new Runnable() {
        @Override
        public void run() {
            int size = 0;
            if (mAdapter != null && mAdapter.selectionSize() != 0) {
                size = mAdapter.selectionSize();
            }
            Bundle args = new Bundle();
            args.putInt(PhotoSelectorContarct.View.TAG_SELECTION_SIZE, size);
            callback(5, args);
        }
    };
    private Runnable mPreviewRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, with two selections the text becomes the preview string followed by (2)
            // and the button is enabled; with none it shows the bare string and is disabled, so it
            // takes no taps.
            if (mPreview == null) {return;}
            StringBuilder sb = new StringBuilder(getString(R.string.text_photo_selector_preview));
            if (mAdapter != null && mAdapter.selectionSize() != 0) {
                sb.append("("+mAdapter.selectionSize()+")");
                mPreview.setEnabled(true);
            }else {
                mPreview.setEnabled(false);
            }
            mPreview.setText(sb.toString());
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Set only while the user drags or the list settles, so the onScrolled call that
        // RecyclerView makes after a layout pass does not bring the label up.
        boolean isScroll = false;
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (mDate.getVisibility() != View.VISIBLE && isScroll) {
                mDate.animate().setDuration(350).alpha(1f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mDate.setVisibility(View.VISIBLE);
                    }
                }).start();
            }
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            // Each scroll step shows the date of the first visible cell; at the top, the camera
            // tile maps to the first picture's date.
            String date = mAdapter.getPositionDateString(firstVisibleItemPosition);
            mDate.setText(date);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if(mDate == null) {return;}
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    isScroll = true;
                    break;
                case RecyclerView.SCROLL_STATE_IDLE: {
                    isScroll = false;
                    // On idle the label fades to alpha 0 and becomes INVISIBLE when the fade ends,
                    // ready to fade in on the next drag.
                    if (View.INVISIBLE != mDate.getVisibility()) {
                        mDate.animate().setDuration(350).alpha(0f).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mDate.setVisibility(View.INVISIBLE);
                            }
                        }).start();
                    }
                    break;
                    }
            }
        }
    };
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_photo_selector_multiple, null);
        mDate = (TextView) ViewUtil.$(view, R.id.id_photo_selector_date);
        mDirName = view.findViewById(R.id.id_photo_selector_dir_textview);
        mPreview = view.findViewById(R.id.id_photo_selector_selected_textview);
        mRecyclerView = (RecyclerView) ViewUtil.$(view, R.id.id_photo_selector_recyclerview);
        mRecyclerView.setLayoutManager(new SquareGridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the limit is 0, which makes isFull true even with nothing selected.
        int maxCount = args != null ? args.getInt(TAG_MAX_COUNT) : 0;
        // mCallback was set in onAttach, which runs before onViewCreated.
        mAdapter = new PhotoSelectorMultipleAdapter(mCallback, maxCount);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        if(getActivity() != null && isAdded()) {
            // Loading is queued on the same pool that runs mApi.action() and then moved to the UI
            // thread, because resetShow and setAdapter touch views. The activity is checked again
            // because the fragment may have been detached in the meantime.
            ThreadPoolManager.getInstance().executeRunnable(() -> {
                Activity activity = getActivity();
                if (activity == null) {return;}
                activity.runOnUiThread(() -> {
                    resetShow();
                    mRecyclerView.setAdapter(mAdapter);
                });
            });
        }
        view.findViewById(R.id.id_photo_selector_dir_click).setOnClickListener(this);
        mPreview.setOnClickListener(this);
        // Both observers run on every selection change the adapter reports.
        mAdapter.registerObserver(mToolbarRunnable);
        mAdapter.registerObserver(mPreviewRunnable);
    }

    @Override
    public void showPictures(List<PhotoSelectorContarct.Moled> moleds) {
        mAdapter.setMoleds(moleds);
    }

    @Override
    public void showDirName(String dirName) {
        if (mDirName != null) {
            // String concatenation turns a null name into the text null instead of throwing.
            mDirName.setText(""+dirName);
        }
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getMoleds() {
        return mAdapter.getMoleds();
    }
    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getSelectionMoleds() {
        return new ArrayList<>(mAdapter.getSelectionMoleds());
    }
    @Override
    public void setSelectionMoleds(ArrayList<PhotoSelectorContarct.Moled> selectionMoleds) {
        mAdapter.setSelectionMoleds(selectionMoleds);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_photo_selector_dir_click) {
            // The popup is anchored to the toolbar layout, not to the tapped label.
            displayDirPop(getView().findViewById(R.id.id_photo_selector_tool_layout));
        } else if (v.getId() == R.id.id_photo_selector_selected_textview) {
            // A tap on preview is reported to the host as event 3.
            callback(3, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the scroll listener and all selection observers, so the adapter no longer holds
        // the Runnables that reference this fragment.
        if(mRecyclerView != null) {mRecyclerView.removeOnScrollListener(mOnScrollListener);}
        if (mAdapter != null) {
            mAdapter.unregisterObservers();
        }
    }
}
