/*
 * Overlay drawn above the video that shows a control bar, an orientation toggle and a list of
 * selectable sources. A single tap toggles the control bar and closes the source list. Showing the
 * bar schedules delayedHide to hide it again after 5000 ms, and hiding it by hand cancels that
 * schedule. setSources fills the inner adapter, and tapping a row plays that source's URL through
 * the player held by the base class, closes the list and marks the row as current. Orientation
 * requests go out through OnOrientationChangeListener and are not applied here.
 */
package com.belbefen.ttq.modules.liveroom.ui.widgets.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import so.ttq.R;

public class AliyunLiveControlView extends AliyunVideLayout {

    private OnOrientationChangeListener onOrientationChangedListener;
    private View toolbarLayout;
    private TextView videolistBtn;
    private RecyclerView videoList;
    private View videolistLayout;
    private View orientationBtn;
    private View root;
    /**
     * Hides only the toolbar. It is posted on this view's handler and removed whenever the bar is
     * shown again or hidden by hand.
     */
    private Runnable delayedHide;
    private GestureDetector detector;
    private InnerVideosAdapter videosAdapter;

    public AliyunLiveControlView(Context context) {
        super(context);
    }

    public AliyunLiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunLiveControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AliyunLiveControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Every touch goes to the gesture detector. detector is assigned in init, which runs from the
     * base constructor, so it exists before any touch can arrive.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * Runs inside the base constructor. The fields set here have no initializers, so nothing
     * resets them after init returns.
     */
    @Override
    protected void init(Context context) {
        super.init(context);

        this.delayedHide = () -> toolbarLayout.setVisibility(GONE);

        this.detector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            // Returning true on down lets the detector receive the rest of the gesture, which
            // single-tap detection needs.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                disposeShowControlbar();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });


        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById calls below search them.
        this.root = LayoutInflater.from(context).inflate(R.layout.live_view_playercontrol, this);
        this.toolbarLayout = this.root.findViewById(R.id.live_control_layout);
        this.videolistLayout = this.root.findViewById(R.id.live_videolist_layout);
        this.orientationBtn = this.root.findViewById(R.id.live_orientation_btn);
        this.orientationBtn.setOnClickListener(view -> disposeShowOrentation());
        this.videolistBtn = this.root.findViewById(R.id.live_videolist_btn);
        this.videolistBtn.setOnClickListener(view -> disposeShowVideoList());
        this.videoList = this.root.findViewById(R.id.live_videolist);
        this.videoList.setLayoutManager(new LinearLayoutManager(context));
        this.videosAdapter = new InnerVideosAdapter();
        this.videoList.setAdapter(this.videosAdapter);

        // The adapter is still empty here, so the source-list button starts hidden and the control
        // bar starts visible, with its auto-hide timer posted unless in edit mode.
        initDisplay();
    }

    private void initDisplay() {
        internalHideVideoList();
        internalShowControlbar();
        if (videosAdapter.getItemCount() == 0) {
            videolistBtn.setVisibility(GONE);
        } else {
            videolistBtn.setVisibility(VISIBLE);
        }
    }

    private boolean isShowVideoList() {
        return videolistLayout.getVisibility() == VISIBLE;
    }

    /**
     * Shows the list in place of the bar. Hiding the bar first also cancels its pending auto-hide.
     */
    private void disposeShowVideoList() {
        internalHideControlbar();
        internalShowVideoList();
    }

    /**
     * Requests the opposite of the current configuration: landscape asks for
     * SCREEN_ORIENTATION_PORTRAIT, and any other value asks for SCREEN_ORIENTATION_LANDSCAPE. With
     * no listener set, the tap does nothing.
     */
    private void disposeShowOrentation() {
        if (onOrientationChangedListener != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                onOrientationChangedListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                onOrientationChangedListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * A tap always closes an open source list, then flips the bar. GONE becomes visible with a
     * fresh 5000 ms timer, and VISIBLE or INVISIBLE becomes GONE.
     */
    private void disposeShowControlbar() {
        if (isShowVideoList()) {
            internalHideVideoList();
        }
        if (GONE == toolbarLayout.getVisibility()) {
            internalShowControlbar();
        } else {
            internalHideControlbar();
        }
    }

    private void internalHideVideoList() {
        this.videolistLayout.setVisibility(GONE);
    }

    private void internalShowVideoList() {
        this.videolistLayout.setVisibility(VISIBLE);
    }

    private void internalHideControlbar() {
        this.toolbarLayout.setVisibility(GONE);
        removeCallbacks(delayedHide);
    }

    /**
     * isInEditMode is true in the layout editor, where no timer is posted. Removing the old
     * callback first keeps a single pending hide, so repeated shows restart the 5000 ms window
     * instead of stacking timers.
     */
    private void internalShowControlbar() {
        this.toolbarLayout.setVisibility(VISIBLE);
        if (!this.isInEditMode()) {
            removeCallbacks(delayedHide);
            postDelayed(this.delayedHide, 5000);
        }
    }

    public void setOnOrientationChangeListener(OnOrientationChangeListener listener) {
        this.onOrientationChangedListener = listener;
    }

    /**
     * Returns early when the new list equals the adapter's contents element by element, which
     * keeps the current selection and label. Otherwise the selection is cleared and the button
     * label is reset to its fixed text. The button shows only when there is at least one source,
     * and null or an empty list both clear the adapter.
     */
    public void setSources(List<LiveSource> sources) {
        if (Objects.equals(sources, this.videosAdapter.sources)) {
            return;
        }
        videolistBtn.setText("画质");
        this.videosAdapter.current = null;
        if (sources == null || sources.size() == 0) {
            this.videosAdapter.sources.clear();
            this.videosAdapter.notifyDataSetChanged();
            this.videolistBtn.setVisibility(GONE);
        } else {
            this.videosAdapter.sources.clear();
            this.videosAdapter.sources.addAll(sources);
            this.videosAdapter.notifyDataSetChanged();
            this.videolistBtn.setVisibility(VISIBLE);
        }
    }

    public interface OnOrientationChangeListener {
        void onOrientationChanged(int orientation);
    }

    /**
     * Keeps its own copy of the sources, filled by setSources, plus the chosen source in current,
     * whose row is coloured differently.
     */
    private class InnerVideosAdapter extends RecyclerView.Adapter<InnerVideoHolder> {
        private final List<LiveSource> sources = new ArrayList<>();
        private LiveSource current;

        @NonNull
        @Override
        public InnerVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.live_view_item_source, parent, false);
            InnerVideoHolder vh = new InnerVideoHolder(v);
            // getAdapterPosition is NO_POSITION while the holder has no current position, so such
            // taps are dropped. Tapping the row that is already current does nothing. Tapping
            // another row makes it current, puts its label on the button, plays its URL and
            // rebinds every row to move the highlight.
            vh.itemView.setOnClickListener(view -> {
                int position = vh.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                LiveSource p = this.sources.get(position);
                if (!Objects.equals(current, p)) {
                    current = p;
                    videolistBtn.setText(current.getLable());
                    player.play(current.getUrl());
                    internalHideVideoList();
                    notifyDataSetChanged();
                }
            });
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull InnerVideoHolder holder, int position) {
            LiveSource p = this.sources.get(position);
            holder.titleTv.setText(p.getLable());
            // The row equal to current uses app_dominant_hue and all others use app_white. After
            // setSources clears current, every row is white.
            if (Objects.equals(p, current)) {
                holder.titleTv.setTextColor(getResources().getColor(R.color.app_dominant_hue));
            } else {
                holder.titleTv.setTextColor(getResources().getColor(R.color.app_white));
            }
        }

        @Override
        public int getItemCount() {
            return this.sources.size();
        }
    }

    private class InnerVideoHolder extends RecyclerView.ViewHolder {
        public final TextView titleTv;

        public InnerVideoHolder(@NonNull View itemView) {
            super(itemView);
            this.titleTv = itemView.findViewById(R.id.live_item_tv);
        }

    }
}
