/*
 * Shows a list of ExtBg entries as a six-column, non-scrolling grid of flip cards, and hides
 * itself when the list is null or empty. Each card's front shows the value, the detected-point
 * text and a state colour. A tap flips the card to a back side with the time and either the
 * insulin value or an emoji, and after a pause the card flips back by itself. InnerBgAdapter binds
 * items through InnerHolder, which cancels any pending flip before each bind; pending flip-backs
 * are posted on this outer view.
 */
package so.ttq.v4.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.talnelor.android.toolbox.kits.V;

import java.text.SimpleDateFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.databinding.CommunityWidgetsItemBgBinding;
import so.ttq.utils.OtherUtil;
import so.ttq.v4.domain.bis.BgDetectedPoint;
import so.ttq.v4.domain.bis.BgState;

public class CommunityBgGroup extends FrameLayout {

    /**
     * Milliseconds the back side stays up before the card flips back on its own.
     */
    private static final long DELAYED_TIME = 1500;
    /**
     * Milliseconds for each half of a flip, so a full turn takes 560 ms.
     */
    private static final long ANIM_TIME = 280;
    /**
     * Shared 24-hour HH:mm formatter for the back side's time, in the default time zone.
     */
    private static SimpleDateFormat sFormat = new SimpleDateFormat("HH:mm");

    private RecyclerView recyclerView;
    private ScrollableGridLayoutManager layoutManager;
    private InnerBgAdapter innerBgAdapter;

    public interface ExtBg {
        float getValue();

        BgDetectedPoint getDetectedPoint();

        BgState getBgState();

        long getDate();

        float getInsulin();
    }


    public CommunityBgGroup(Context context) {
        super(context);
        init(context);
    }

    public CommunityBgGroup(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommunityBgGroup(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommunityBgGroup(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Forces wrap_content in both directions, overriding any size from the layout XML.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.community_widgets_bggroup, this, true);
        // In the layout editor preview, stops after inflating, so the grid and adapter stay unset.
        if (isInEditMode()) {
            return;
        }

        recyclerView = findViewById(R.id.widgets_recyclerview);
        // Six cards per row, with both scroll flags off.
        layoutManager = new ScrollableGridLayoutManager(context, 6);
        layoutManager.setCanScrollHorizontally(false);
        layoutManager.setCanScrollVertically(false);
        recyclerView.setLayoutManager(layoutManager);
        innerBgAdapter = new InnerBgAdapter();
        recyclerView.setAdapter(innerBgAdapter);
    }

    public void setBlankOnClickListener(OnClickListener onClickListener) {
        V.setOnClickListener(getContext(), recyclerView, onClickListener);
    }

    public void setExtBg(List<? extends ExtBg> bgs) {
        // A null list is accepted: the adapter then reports zero items and the group is hidden.
        innerBgAdapter.set(bgs);
        if (bgs == null || bgs.size() == 0){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * One card; as a Runnable it is the delayed flip back that a tap schedules.
     */
    private class InnerHolder extends RecyclerView.ViewHolder implements Runnable {

        private final CommunityWidgetsItemBgBinding itemBinding;
        private ObjectAnimator flipOut;
        private ObjectAnimator flipIn;

        public InnerHolder(CommunityWidgetsItemBgBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;

            itemView.setOnClickListener(view -> {
                showAnim(itemBinding.foreground, itemBinding.background, true);
            });
        }

        /**
         * Turns first from 0 to 90 degrees on the X axis; when that ends it hides first, shows
         * second and swings it in from -90 to 0 with overshoot. isReturn true disables the card
         * until the flip back, which passes false and re-enables it. Both animators are kept so
         * initDisplay can cancel them.
         */
        private void createAnimator(final View first, View second, boolean isReturn) {
            if (isReturn) {
                itemView.setEnabled(false);
            } else {
                itemView.setEnabled(true);
            }
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(first, "rotationX", 0, 90);
            final ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(second, "rotationX", -90, 0);
            objectAnimator1.setInterpolator(new OvershootInterpolator(2f));
            flipOut = objectAnimator;
            flipIn = objectAnimator1;

            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    first.setVisibility(View.GONE);
                    objectAnimator1.setDuration(ANIM_TIME).start();
                    second.setVisibility(View.VISIBLE);

                    if (isReturn) {
                        // Posted through the outer view, which queues it while the view is
                        // detached.
                        CommunityBgGroup.this.postDelayed(InnerHolder.this, DELAYED_TIME);
                    }
                }
            });

            // Trace of a tap: the front turns away over 280 ms, the back turns in over 280 ms, and
            // 1500 ms later run flips the sides back the same way.
            objectAnimator.setDuration(ANIM_TIME).start();
        }

        private void showAnim(View first, View second, boolean isReturn) {
            createAnimator(first, second, isReturn);
        }

        @Override
        public void run() {
            createAnimator(itemBinding.background, itemBinding.foreground, false);
        }

        public void initDisplay() {
            // A recycled holder may still carry a pending flip back or running animators from its
            // previous item, so onBindViewHolder calls this before filling in data.
            CommunityBgGroup.this.removeCallbacks(this);
            if (flipOut != null) {
                // Listeners are removed first because cancel also reports the end, which would
                // hide the front and start the flip-in.
                flipOut.removeAllListeners();
                flipOut.cancel();
            }
            if (flipIn != null) {
                flipIn.cancel();
            }
            itemBinding.foreground.clearAnimation();
            itemBinding.background.clearAnimation();
            itemBinding.foreground.setVisibility(VISIBLE);
            itemBinding.background.setVisibility(GONE);
            // Front flat and visible, back at its -90 start angle: the state a card has before any
            // tap.
            itemBinding.foreground.setRotationX(0);
            itemBinding.background.setRotationX(-90);
            itemView.setEnabled(true);
        }

        public void to(ExtBg item) {
            itemBinding.foregroundImv.setImageDrawable(new ColorDrawable(getResources().getColor(item.getBgState().getColor())));
            // Float concatenation, so 5.6f shows as "5.6" and 7f as "7.0".
            itemBinding.foregroundValueTv.setText(item.getValue() + "");
            itemBinding.foregroundStateTv.setText(item.getDetectedPoint().getText());

            itemBinding.backgroundImv.setImageDrawable(new ColorDrawable(getResources().getColor(item.getBgState().getColor())));
            // getDate is read as seconds and scaled to milliseconds, e.g. 3600 becomes 3600000,
            // one hour past the epoch.
            itemBinding.backgroundStateTv.setText(sFormat.format(item.getDate() * 1000) + "");
            // An insulin value of exactly 0 shows an emoji instead of a number: one drawable for
            // NORMALL and another for every other state.
            if (item.getInsulin() == 0) {
                if (item.getBgState() == BgState.NORMALL) {
                    OtherUtil.textSetImg(getContext(), itemBinding.backgroundValueTv, R.drawable.emojicon_1);
                } else {
                    OtherUtil.textSetImg(getContext(), itemBinding.backgroundValueTv, R.drawable.emojicon_6);
                }
            } else {
                itemBinding.backgroundValueTv.setText(item.getInsulin() + "");
            }
        }
    }

    private class InnerBgAdapter extends RecyclerView.Adapter<InnerHolder> {

        private List<? extends ExtBg> items;

        @Override
        public InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CommunityWidgetsItemBgBinding itemBinding = CommunityWidgetsItemBgBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            return new InnerHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(InnerHolder holder, int position) {
            final ExtBg item = items.get(position);
            holder.initDisplay();
            holder.to(item);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Keeps the caller's list reference and rebinds every card.
         */
        public void set(List<? extends ExtBg> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

}
