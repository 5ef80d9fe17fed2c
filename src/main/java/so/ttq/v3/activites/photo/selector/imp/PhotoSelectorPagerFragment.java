/*
 * Shows the Moleds passed in its arguments as swipeable pages, with a tool bar whose check view
 * toggles selection of the current page. The adapter holds both the pages and the selection. Each
 * selection change runs mToolObserver, which reports the count, and each page change updates the
 * check view and reports the position. Events go to the host activity's OnCallback, which is
 * captured in onAttach and cleared in onDestroy. Presenters reach this view through
 * checkNowPosition, showTool and the list getters, which need onViewCreated to have run.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.android.tools.utils.ContextUtil;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.activites.photo.selector.PhotoSelectorPagerContarct;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class PhotoSelectorPagerFragment extends V3BasisFragment implements PhotoSelectorPagerContarct.View, View.OnClickListener {

    private PhotoSelectorPagerAdapter mAdapter;
    private PhotoSelectorPagerContarct.OnCallback mCallback;
    private ViewPager mViewPager;
    private View mTool;
    private View mCheck;


    /**
     * Only page selection matters: it refreshes the check view and reports action 4 with the new
     * position.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            showCheck(position);
            Bundle data = new Bundle();
            data.putInt(PhotoSelectorPagerContarct.View.TAG_POSITION, position);
            callback(4, data);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Registered on the adapter, so it runs after each selected or unSelected call. It reports
     * action 3 with the current selection count, or 0 before an adapter exists.
     */
    private Runnable mToolObserver = new Runnable() {
        @Override
        public void run() {
            int selectionSize = 0;
            if (mAdapter != null) {
                selectionSize = mAdapter.selectionSize();
            }
            Bundle data = new Bundle();
            data.putInt(PhotoSelectorPagerContarct.View.TAG_SELECTION_MOLEDS_SIZE, selectionSize);
            callback(3, data);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement OnCallback leaves mCallback null, and callback() then
            // drops every event.
            mCallback = (PhotoSelectorPagerContarct.OnCallback) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_photo_selector_pager, null);
        mViewPager = view.findViewById(R.id.id_photo_selector_pager_viewpager);
        mTool = view.findViewById(R.id.id_photo_selector_pager_tool_layout);
        mCheck = view.findViewById(R.id.id_photo_selector_pager_tool_check);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int position = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            int maxCount = bundle.getInt(TAG_MAX_COUNT);
            // The adapter is built only from the arguments, and later steps use mAdapter without a
            // null check. The fragment therefore expects arguments carrying the max count,
            // position and both lists.
            mAdapter = new PhotoSelectorPagerAdapter(maxCount, mCallback);
            position = bundle.getInt(TAG_POSITION);
            ArrayList<PhotoSelectorContarct.Moled> moleds = (ArrayList<PhotoSelectorContarct.Moled>) bundle.getSerializable(TAG_MOLEDS);
            mAdapter.setMoleds(moleds);
            ArrayList<PhotoSelectorContarct.Moled> selectionMoleds = (ArrayList<PhotoSelectorContarct.Moled>) bundle.getSerializable(TAG_SELECTION_MOLEDS);
            mAdapter.setSelectionMoleds(selectionMoleds);
        }
        // The adapter and the starting page are set before the listener is added, so the initial
        // setCurrentItem does not notify the listener.
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mAdapter.registerObserver(mToolObserver);

        mCheck.setOnClickListener(this);

        // Replays the page-selected and tool updates by hand so the check state and the count
        // match the starting page.
        mOnPageChangeListener.onPageSelected(position);
        mToolObserver.run();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_photo_selector_pager_tool_check) {
            checkNowPosition();
        }
    }

    @Override
    public void showTool(boolean state) {
        if (state) {
            ContextUtil.displayStatusBar(getActivity(), true);

            // Fades over 500 ms and changes the enabled state only when the fade ends. The tool
            // therefore stays enabled while fading out and disabled while fading in.
            mTool.animate().alpha(1).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mTool.setEnabled(true);
                }
            }).start();
        } else {

            mTool.animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mTool.setEnabled(false);
                }
            }).start();
        }
    }

    @Override
    public void showCheck(int position) {
        // Skipped until onCreateView and onViewCreated have set the check view and the adapter.
        if (mCheck != null && mAdapter != null) {
            PhotoSelectorContarct.Moled moled = mAdapter.getMoled(position);
            boolean contains = mAdapter.contains(moled);
            mCheck.setSelected(contains);
        }
    }

    @Override
    public void checkNowPosition() {
        if (mViewPager != null && mAdapter != null) {
            int currentItem = mViewPager.getCurrentItem();
            checkPosition(currentItem);
        }
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getSelectionMoleds() {
        // Copies the list so callers cannot change the adapter's lists.
        return new ArrayList<>(mAdapter.getSelectionMoleds());
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getMoleds() {
        return new ArrayList<>(mAdapter.getMoleds());
    }

    void callback(int action, Bundle data) {
        if (mCallback != null) {
            mCallback.onCallback(action, data);
        }
    }

    @Override
    public void checkPosition(int position) {
        // Toggles the Moled at the given position. A picked one is removed; an unpicked one is
        // added unless the adapter is full, in which case action 2 is reported and nothing
        // changes. The adapter change runs mToolObserver before showCheck redraws the check view.
        PhotoSelectorContarct.Moled moled = mAdapter.getMoled(position);
        boolean contains = mAdapter.contains(moled);
        if (contains) {
            mAdapter.unSelected(moled);
            showCheck(position);
        } else {
            if (mAdapter.isFull()) {
                callback(2, null);
            } else {
                mAdapter.selected(moled);
                showCheck(position);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host callback and detaches the page listener and all adapter observers, so no
        // event reaches a destroyed fragment.
        mCallback = null;
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        if (mAdapter != null) {
            mAdapter.unregisterObservers();
        }
    }
}
