/*
 * Drives an editable list of record rows plus one trailing footer row, where each row hosts a view
 * that its BasePostionHolder already owns. The footer's buttons flip isShowMore and isEditable,
 * start optionAnim to slide each row's eye and sort controls in or out and to grow or shrink rows,
 * then call resetBtn so the buttons' selected state matches the flags. sortFlag is shared with the
 * holders: its low bit marks a row hidden and the eye button toggles it. Drag and swipe callbacks
 * reorder or remove entries in mHolders, and getHolderSortMsg reports the resulting flags in list
 * order.
 */
package so.ttq.v3.activites.Record;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.dialog.imp.GuideDialog;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ui.weiget.dragRecyleView.ItemTouchHelperAdapter;
import so.ttq.ui.weiget.dragRecyleView.ItemTouchHelperViewHolder;
import so.ttq.ui.weiget.dragRecyleView.OnStartDragListener;
import so.ttq.utils.THintUtil;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ItemTouchHelperAdapter, View.OnClickListener {

    public static final String TAG = "RecyclerListAdapter";

    public static final int ITEM = 0;
    public static final int FOOTER = 1;

    /**
     * Internal copy of the caller's list, so later changes to the caller's list do not affect the
     * adapter; getData returns this copy, which drag and dismiss change in place.
     */
    private List<BasePostionHolder> mHolders = new ArrayList<>();

    public  Context                    mContext;
    private final OnStartDragListener mDragStartListener;
    private RecyclerView               mRcv;

    /**
     * Intrinsic widths of the hide and show icons; they set how far the content slides and how
     * wide the eye and sort icons get in edit mode.
     */
    private final int mLeftW;
    private final int mRightW;

    /**
     * Added twice to each icon width in optionAnim to get the slide distance.
     */
    private int padding;

    /**
     * Footer toggles: isShowMore reveals hidden empty rows, isEditable shows the eye and sort
     * controls; onClick keeps them in step and resetBtn mirrors them on the buttons.
     */
    public boolean isShowMore = false;
    public boolean isEditable = false;

    public RecyclerListAdapter(Context context, RecyclerView rcv, List<BasePostionHolder> holdes, OnStartDragListener dragStartListener) {
        mContext = context;
        mRcv = rcv;
        mHolders.clear();
        mHolders.addAll(holdes);
        mDragStartListener = dragStartListener;
        mLeftW = mContext.getResources().getDrawable(R.drawable.record_icon_hide).getIntrinsicWidth();
        mRightW = mContext.getResources().getDrawable(R.drawable.record_icon_show).getIntrinsicWidth();
        padding = mContext.getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v_4dp);
    }

    public void setData(List<BasePostionHolder> holdes) {
        mHolders.clear();
        mHolders.addAll(holdes);
        // A full refresh is needed because the whole list may have changed in both size and order.
        notifyDataSetChanged();
    }

    public  List<BasePostionHolder> getData(){
        return  this.mHolders;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return FOOTER;
        }
        return ITEM;
    }

    /**
     * The footer always sits one past the last data entry, so with 3 holders position 3 is the
     * footer; an empty list shows only the footer at position 0.
     */
    public boolean isFooter(int pos) {
        return pos == mHolders.size();
    }

    /**
     * Most recently created footer holder; it stays null until the footer row is first inflated,
     * and resetBtn does nothing until then.
     */
    private FooterHolder mFooterHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_edit_record, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.edit_record_footer, parent, false);
            // The adapter itself is the click listener for all three footer buttons and tells them
            // apart by view id in onClick.
            mFooterHolder = new FooterHolder(view);
            mFooterHolder.tvw_feedback.setOnClickListener(this);
            mFooterHolder.tvw_custom.setOnClickListener(this);
            mFooterHolder.tvw_all.setOnClickListener(this);
            holder = mFooterHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (isFooter(position)) {
            // The footer has no data to bind and only needs its button selection refreshed.
            resetBtn();
        } else {
            final ItemViewHolder itemHolder = (ItemViewHolder)holder;

            // The row's container is cleared first so a recycled holder does not keep the view of
            // the row it showed before.
            itemHolder.flt_holder.removeAllViews();
            View view = mHolders.get(position)
                                .getView();
            // A View can have only one parent, so the holder's view is taken out of whatever
            // container held it before; addView would throw otherwise.
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup)view.getParent();
                parent.removeView(view);
            }

            // Sets the static layout that matches the current mode, so rows bound after an
            // animation appear already shifted or collapsed back without animating.
            if (isEditable) {
                itemHolder.flt_holder.setX(mLeftW);
                itemHolder.ivw_eye.getLayoutParams().width = mLeftW;
                itemHolder.ivw_sort.getLayoutParams().width = mRightW;
            } else {
                itemHolder.flt_holder.setX(0);
                itemHolder.ivw_eye.getLayoutParams().width = 0;
                itemHolder.ivw_sort.getLayoutParams().width = 0;
            }

            itemHolder.flt_holder.addView(view);
            itemHolder.ivw_sort.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The drag starts as soon as the sort handle is pressed; returning false
                    // leaves the touch event unconsumed.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                    }
                    return false;
                }
            });

            // An odd sortFlag means the row is hidden, so the eye shows the hide icon; even shows
            // the show icon.
            if (mHolders.get(position).sortFlag % 2 == 1) {
                itemHolder.ivw_eye.setImageResource(R.drawable.record_icon_hide);
            } else {
                itemHolder.ivw_eye.setImageResource(R.drawable.record_icon_show);
            }


            itemHolder.ivw_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not from the bind-time argument, because
                    // drags may have moved the row since it was bound.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Toggles only the low bit: an even flag such as 4 becomes 5 (hidden) and an
                    // odd 5 goes back to 4, keeping the higher bits.
                    if ((mHolders.get(pos).sortFlag & 1) == 0) {
                        mHolders.get(pos).sortFlag |= 1;
                        ((ItemViewHolder)holder).ivw_eye.setImageResource(R.drawable.record_icon_hide);
                    } else {
                        mHolders.get(pos).sortFlag--;
                        ((ItemViewHolder)holder).ivw_eye.setImageResource(R.drawable.record_icon_show);
                    }
                }
            });
        }

    }


    @Override
    public void onItemDismiss(int position) {
        // Removes the entry for good, so later getHolderSortMsg output no longer includes it.
        mHolders.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries; a move spanning several rows swaps its ends instead of
        // shifting the rows in between.
        Collections.swap(mHolders, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer.
        return mHolders.size() + 1;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder
        implements ItemTouchHelperViewHolder {

        public final FrameLayout flt_holder;
        public final ImageView   ivw_sort;
        public final ImageView   ivw_eye;

        public ItemViewHolder(View itemView) {
            super(itemView);
            flt_holder = (FrameLayout)itemView.findViewById(R.id.flt_item_holder);
            ivw_sort = (ImageView)itemView.findViewById(R.id.ivw_sort);
            ivw_eye = (ImageView)itemView.findViewById(R.id.ivw_eye);

        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {
        }
    }

    /**
     * Inner (non-static) class because the guide dialogs need the adapter's mContext.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        public TextView tvw_feedback;
        public TextView tvw_all;
        public TextView tvw_custom;

        public FooterHolder(View itemView) {
            super(itemView);
            tvw_feedback = (TextView)itemView.findViewById(R.id.tvw_feedback);
            tvw_all = (TextView)itemView.findViewById(R.id.tvw_show_all);
            tvw_custom = (TextView)itemView.findViewById(R.id.tvw_custom);
        }

        /**
         * Points a guide dialog above the show-all button; the listener lets a caller chain the
         * next guide when this one closes.
         */
        public void showGuide1(DialogInterface.OnDismissListener listener) {
            GuideDialog builder = new GuideDialog(mContext);
            builder.setOnDismissListener(listener);
            builder.showGuide(tvw_all, mContext.getString(R.string.record_item_show_all_guide), Gravity.TOP);
        }

        /**
         * Points a guide dialog above the custom button, used the same way as showGuide1.
         */
        public void showGuide2(DialogInterface.OnDismissListener listener) {
            GuideDialog builder = new GuideDialog(mContext);
            builder.setOnDismissListener(listener);
            builder.showGuide(tvw_custom, mContext.getString(R.string.record_item_custom_guide), Gravity.TOP);
        }

    }

    @Override
    public void onClick(View v) {

        // The feedback button opens a fixed web page in the app's web activity.
        if (v.getId() == R.id.tvw_feedback){
            //用户反馈
            WebActivityTest.into(mContext, "https://www.wenjuan.com/s/IFfMvy/", "");
        }else   if (v.getId() == R.id.tvw_show_all) {
            TTQStatisticsManager.onEvent(mContext, "num_addRd_tapShowall");
            // Show-all flips isShowMore every time, but it only animates when at least one row is
            // hidden; otherwise it just shows a hint.
            if (!isShowMore) {
                isShowMore = true;
                if (hasHideItem(mHolders)) {
                    optionAnim(3);
                } else {
                    THintUtil.t("当前已经是完整选项");
                }
            } else {
                isShowMore = false;
                if (hasHideItem(mHolders)) {
                    optionAnim(4);
                } else {
                    THintUtil.t("当前所有选项可见");
                }
            }
            resetBtn();
        } else if (v.getId() == R.id.tvw_custom) {
            TTQStatisticsManager.onEvent(mContext, "num_addRd_tapCustom");
            // Turning edit mode on also turns show-all on (type 5 slides and expands together);
            // turning it off while show-all is on turns both off (type 6). Types 1 and 2 only
            // slide, because show-all was already in the state needed.
            if (!isEditable) {
                isEditable = true;
                if (isShowMore) {
                    optionAnim(1);
                } else {
                    isShowMore = true;
                    optionAnim(5);
                }
            } else {
                isEditable = false;
                if (isShowMore) {
                    isShowMore = false;
                    optionAnim(6);
                } else {
                    optionAnim(2);
                }
            }
            resetBtn();
        }
    }


    /**
     * Joins each holder's sortFlag in list order with commas and removes the trailing comma; flags
     * 0, 1, 4 give "0,1,4", and an empty list gives "".
     */
    public String getHolderSortMsg() {
        StringBuffer msg = new StringBuffer();
        for (BasePostionHolder h : mHolders) {
            msg.append(h.sortFlag + ",");
        }
        if (msg.length() > 0) {
            msg.deleteCharAt(msg.length() - 1);
        }
        LogManager.e("getHolderSortMsg:" + msg.toString());
        return msg.toString();
    }

    /**
     * Animates rows currently attached to the RecyclerView. Each child is paired with the holder at
     * its adapter position; the footer and children without a position are skipped.
     */
    public void optionAnim(final int type) {


        final int count = mRcv.getChildCount();

        // Slide distance for content and eye width: icon width plus padding on both sides.
        final int gapLeft = mLeftW + padding * 2;
        final int gapRight = mRightW + padding * 2;

        resetBtn();
        for (int i = 0; i < count; i++) {
            // Once the child index reaches the number of data entries, only the footer can be
            // left, so the loop ends.
            if(i >= mHolders.size()){
                return;
            }

            final View child = mRcv.getChildAt(i);
            final int pos = mRcv.getChildAdapterPosition(child);
            if (pos < 0 || pos >= mHolders.size()) {
                continue;
            }
            // The cast assumes every entry is a BaseHolder, which provides isEmpty for the height
            // cases.
            final BaseHolder h = (BaseHolder)mHolders.get(pos);
            if (child != null) {
                final ImageView ivw_eye = (ImageView)child.findViewById(R.id.ivw_eye);
                final ImageView ivw_sort = (ImageView)child.findViewById(R.id.ivw_sort);
                final FrameLayout flt_content = (FrameLayout)child.findViewById(R.id.flt_item_holder);
                // Second entry of the measured size is the row content's height, used as the full
                // height that hidden rows grow to or shrink from.
                final int h2 = ViewUtil.getViewDimen(flt_content)[1];
                ValueAnimator anim = ValueAnimator.ofInt(1, 100);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    private IntEvaluator mEvaluator = new IntEvaluator();

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Maps the animated integer 1..100 to a fraction, e.g. 50 gives 0.5.
                        float value = ((int)animation.getAnimatedValue()) * 1.0f / 100;
                        if (child != null) {
                            switch (type) {
                                case 1:
                                    if (ivw_eye != null) {
                                        flt_content.setX(mEvaluator.evaluate(value, 0, gapLeft));
                                        ivw_eye.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                              0,
                                                                                              gapLeft);
                                        ivw_sort.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                               0,
                                                                                               gapRight);
                                        // Grey overlay fading in: at fraction 0.5 the evaluator
                                        // gives 2 and 2*25.5 = 51 alpha; at the end 4*25.5 = 102.
                                        flt_content.setForeground(new ColorDrawable(Color.argb((int)(mEvaluator.evaluate(value,
                                        0, 4) * 25.5), 150, 150, 150)));
                                    }
                                    break;
                                case 2:
                                    if (ivw_eye != null) {
                                        flt_content.setX(mEvaluator.evaluate(value, gapLeft, 0));
                                        ivw_eye.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                              gapLeft,
                                                                                              0);
                                        ivw_sort.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                               gapRight,
                                                                                               0);
                                        flt_content.setForeground(new ColorDrawable(Color.argb((int)(mEvaluator.evaluate(value,
                                        4, 0) * 25.5), 150, 150, 150)));
                                    }
                                    break;
                                case 3:
                                    // Only rows that are hidden (odd sortFlag) and empty change
                                    // height; other rows keep their size.
                                    if (h.sortFlag % 2 == 1 && h.isEmpty()) {
                                        child.getLayoutParams().height = mEvaluator.evaluate(value,
                                                                                             0,
                                                                                             h2);
                                    }
                                    break;
                                case 4:
                                    if (h.sortFlag % 2 == 1 && h.isEmpty()) {
                                        child.getLayoutParams().height = mEvaluator.evaluate(value,
                                                                                             h2,
                                                                                             0);
                                    }
                                    break;
                                case 5:
                                    if (ivw_eye != null) {
                                        flt_content.setX(mEvaluator.evaluate(value, 0, gapLeft));
                                        ivw_eye.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                              0,
                                                                                              gapLeft);
                                        ivw_sort.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                               0,
                                                                                               gapRight);
                                        flt_content.setForeground(new ColorDrawable(Color.argb((int)(mEvaluator.evaluate(value,
                                        0, 4) * 25.5), 150, 150, 150)));
                                    }
                                    if (h.sortFlag % 2 == 1 && h.isEmpty()) {
                                        child.getLayoutParams().height = mEvaluator.evaluate(value,
                                                                                             0,
                                                                                             h2);
                                    }
                                    break;
                                case 6:
                                    if (ivw_eye != null) {
                                        flt_content.setX(mEvaluator.evaluate(value, gapLeft, 0));
                                        ivw_eye.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                              gapLeft,
                                                                                              0);
                                        ivw_sort.getLayoutParams().width = mEvaluator.evaluate(value,
                                                                                               gapRight,
                                                                                               0);
                                        flt_content.setForeground(new ColorDrawable(Color.argb((int)(mEvaluator.evaluate(value,
                                        4, 0) * 25.5), 150, 150, 150)));
                                    }
                                    if (h.sortFlag % 2 == 1 && h.isEmpty()) {
                                        child.getLayoutParams().height = mEvaluator.evaluate(value,
                                                                                             h2,
                                                                                             0);
                                    }
                                    break;
                            }
                            // Width and height are written straight into the existing
                            // LayoutParams, so a layout pass is needed for the change to show.
                            child.requestLayout();
                        }

                    }


                });
                anim.setDuration(500);
                anim.start();
            }

        }
    }

    /**
     * True as soon as any entry has an odd sortFlag, i.e. at least one row is hidden. The
     * parameter shadows the field.
     */
    public boolean hasHideItem(List<BasePostionHolder> mHolders) {
        for (BasePostionHolder h : mHolders) {
            if (h.sortFlag % 2 == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the custom and show-all buttons' selected state match isEditable and isShowMore.
     */
    public void resetBtn() {
        if (mFooterHolder != null) {
            if (isEditable) {
                mFooterHolder.tvw_custom.setSelected(true);
            } else {
                mFooterHolder.tvw_custom.setSelected(false);
            }
            if (isShowMore) {
                mFooterHolder.tvw_all.setSelected(true);
            } else {
                mFooterHolder.tvw_all.setSelected(false);
            }
        }
    }
}
