/*
 * Shows sign-in cards as a swipeable stack in a dialog. The cards come from an activity-scoped
 * SignViewModel, whose LiveData for cards, day count, motto, lottery and await state the inner
 * adapter observes and pushes into its bound card holders. Each swipe moves the top card to the
 * end of the list, so the stack cycles without end. The share button swipes right and left in turn
 * every 500 ms until the top card's unlock level is within the user's level. It then screenshots
 * that card with the lottery views hidden, saves the image and opens a share dialog.
 * onActivityCreated wires listeners on views found in onViewCreated, so it depends on that having
 * run first.
 */
package so.ttq.v4.ui.dlgs.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.ImageUtils;
import so.ttq.utils.TFileUtil;
import so.ttq.v3.text.span.GroupSpan;
import so.ttq.v3.text.span.TextColorSpan;
import so.ttq.v3.text.span.TextSizeSpan;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

/**
 * 签到的Dialog
 */
public class SignDlgFgmt extends AppDlgFgmt {
    private SwipeFlingAdapterView swipe;
    private InnerCardsAdapter adapter;
    private View shareBtn;
    private View closeBtn;
    private SignViewModel signViewModel;
    /**
     * Posts the delayed retries of the share search. It is cleared on each share click and in
     * onDestroyView, so no retry runs after the views are gone.
     */
    private Handler uiHandler;
    /**
     * Counts automatic swipes in the current share search; its parity picks the swipe direction,
     * and each share click resets it to zero.
     */
    private int findCount = 0;

    public SignDlgFgmt() {
        // Uses a dedicated dialog style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.app_dlgStyle_Sign);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_sign, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uiHandler = new Handler();
        // Scoped to the host activity, so the activity and this dialog share one SignViewModel and
        // whatever SignDlg was set on it.
        signViewModel = ViewModelProviders.of(getActivity()).get(SignViewModel.class);
        swipe = view.findViewById(R.id.sgin_dlg_swipeview);
        shareBtn = view.findViewById(R.id.sgin_dlg_share_btn);
        closeBtn = view.findViewById(R.id.sgin_dlg_close_btn);
        // Kept in the field because the fling listener, the share search and the LiveData
        // observers all read it.
        InnerCardsAdapter adapter = this.adapter = new InnerCardsAdapter();
        swipe.setAdapter(adapter);
        swipe.setIsNeedSwipe(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        closeBtn.setOnClickListener(view -> dismiss());
        shareBtn.setOnClickListener(view -> {
            // Cancels any retry still pending from an earlier click before the search restarts at
            // count zero.
            uiHandler.removeCallbacksAndMessages(null);
            findCount = 0;
            internalDisposeShare();
        });
        swipe.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {

            @Override
            public void removeFirstObjectInAdapter() {
                // Moves the swiped-out top card to the end so the stack never empties. Holders are
                // cleared because notifyDataSetChanged rebinds the views in new positions, and
                // getView registers them again.
                SignCard item = adapter.cards.remove(0);
                adapter.cards.add(item);
                adapter.clearHolders();
                adapter.notifyDataSetChanged();
            }

            // The remaining fling callbacks are required by the interface but need no action here.
            @Override
            public void onLeftCardExit(Object dataObject) {
            }

            @Override
            public void onRightCardExit(Object dataObject) {
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {

            }

            @Override
            public void onScroll(float scrollProgressPercent, float scrollXProgressPercent) {

            }
        });
        // Each observer hands its value to the adapter. getCards, getMotto and getLottery start
        // their first load when first called here, and the view lifecycle owner stops delivery
        // once the view is destroyed.
        signViewModel.getCards().observe(getViewLifecycleOwner(), adapter::set);
        signViewModel.getSignDays().observe(getViewLifecycleOwner(), adapter::bindSignDays);
        signViewModel.getMotto().observe(getViewLifecycleOwner(), adapter::setMotto);
        signViewModel.getLottery().observe(getViewLifecycleOwner(), adapter::setLottery);
        // Shows a child await dialog while a motto load runs and finds it by tag to dismiss it
        // when the load ends.
        signViewModel.getAwaitState().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                new AwaitDlgFgmt().show(getChildFragmentManager(), "await");
            } else {
                Fragment f = getChildFragmentManager().findFragmentByTag("await");
                if (f != null) {
                    ((AwaitDlgFgmt) f).dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the share search so no delayed retry touches views after they are torn down.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 处理分享
     */
    private void internalDisposeShare() {
        // Position 0 is always the top card because swiping rotates the list rather than shrinking
        // it.
        SignCard item = (SignCard) adapter.getItem(0);
        if (item.minLevel <= adapter.level) {
            internalShowShareDlg();
        } else {
            // Worked example with user level 7 and cards ordered 11, 16, 0, 6: card 11 is locked,
            // so it swipes right (count 0 to 1) and the order becomes 16, 0, 6, 11. Card 16 is
            // locked, so it swipes left and the order becomes 0, 6, 11, 16. Card 0 is unlocked, so
            // the share dialog opens.
            if (findCount % 2 == 1) {
                swipe.swipeLeft(250);
            } else {
                swipe.swipeRight(250);
            }
            findCount++;
            // Rechecks after 500 ms, giving the swipe time to finish and the list time to rotate
            // before the new top card is read.
            uiHandler.postDelayed(this::internalDisposeShare, 500);
        }
    }

    /**
     * 显示分享对话框
     */
    private void internalShowShareDlg() {
        // The selected view is the top card, and its tag is the SignCardHolder set in getView.
        View view = swipe.getSelectedView();
        SignCardHolder holder = (SignCardHolder) view.getTag();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        // Only the button's visibility is saved and then restored to both views; refreshHolder
        // always gives the button and the text the same visibility.
        int lotteryBtnVisibility = holder.lotteryBtn.getVisibility();
        holder.lotteryTv.setVisibility(View.INVISIBLE);
        holder.lotteryBtn.setVisibility(View.INVISIBLE);
        // The capture sits between hiding and restoring, so the shared image leaves out the
        // lottery prompt.
        Bitmap screenShot = ImageUtils.getScreenShot(view);
        holder.lotteryTv.setVisibility(lotteryBtnVisibility);
        holder.lotteryBtn.setVisibility(lotteryBtnVisibility);
        view.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        if (screenShot != null) {
            // A timestamp down to the second keeps file names apart across shares.
            String filename = "ttq_sign_" + (sdf.format(new Date()));
            String path = TFileUtil.saveShareImg2Local(getContext(), screenShot, filename);
            if (path != null) {
                swipe.moveX();
                new ShareImageDialog(getActivity(), path).show();
            }
        }
    }


    /**
     * 内部的卡片适配器
     */
    private class InnerCardsAdapter extends BaseAdapter {
        /**
         * -1 means no day count has arrived yet; refreshHolder then blanks the subtitle.
         */
        private int signDays = -1;
        private final List<SignCard> cards = new ArrayList<>();
        private SignMotto motto;
        private SignLottery lottery;
        /**
         * Holders bound since the last rotation, which the data setters refresh in place. A holder
         * is added again on each bind, so it can appear more than once and is then refreshed more
         * than once.
         */
        private final List<SignCardHolder> holders = new ArrayList<>();
        /**
         * Read once when the adapter is built and defaults to 0; a level change while the dialog
         * is open is not picked up.
         */
        private final int level = Config.User.createMemberHelper().get("level", 0);

        InnerCardsAdapter() {

        }

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SignCardHolder holder;
            // New views get their click listeners once; reused views keep those listeners and only
            // rebind their data.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_item_card, parent, false);
                holder = new SignCardHolder(convertView);
                convertView.setTag(holder);
                holder.lotteryBtn.setOnClickListener(v -> {
                    // Reads the current lottery at click time; refreshHolder enables the button
                    // only when a lottery with a nonzero count is set.
                    Intent intent = WebActivityTest.createIntoIntent(getContext(), lottery.url);
                    SignDlgFgmt.this.startActivity(intent);
                });
                // Tapping either motto text asks the view model for a new motto, which also shows
                // the await dialog.
                holder.mottoAutherTv.setOnClickListener(v -> SignDlgFgmt.this.signViewModel.loadMotto());
                holder.mottoContentTv.setOnClickListener(v -> SignDlgFgmt.this.signViewModel.loadMotto());
            } else {
                holder = (SignCardHolder) convertView.getTag();
            }
            // Registers the holder so later day, motto and lottery updates reach it without a full
            // rebind.
            addHolder(holder);
            SignCard card = cards.get(position);
            holder.imv.setImageResource(card.imgRes);
            holder.subTitleTv.setBackgroundResource(card.subTitleBg);
            holder.titleTv.setTextColor(getResources().getColor(card.titleColor));
            holder.lockTv.setText(getString(R.string.sign_lock, card.minLevel));
            // Cards above the user's level show the lock overlay and disable the motto taps.
            if (level < card.minLevel) {
                holder.lock.setVisibility(View.VISIBLE);
                holder.lotteryBtn.setEnabled(false);
                holder.mottoAutherTv.setEnabled(false);
                holder.mottoContentTv.setEnabled(false);
            } else {
                holder.lock.setVisibility(View.INVISIBLE);
                holder.lotteryBtn.setEnabled(true);
                holder.mottoAutherTv.setEnabled(true);
                holder.mottoContentTv.setEnabled(true);
            }
            // Runs after the lock step, so the lottery button's enabled state ends up set by the
            // lottery data alone.
            refreshHolder(holder);
            return convertView;
        }

        private void refreshHolder(SignCardHolder holder) {
            if (-1 == signDays) {
                holder.subTitleTv.setText("");
            } else {
                // The day number is looked up inside the formatted string so only the number is
                // styled. For example, with 12 the span starts at the first "12" that indexOf
                // finds and covers two characters.
                String prefix = "" + signDays;
                String ext = getResources().getString(R.string.sign_day_count, signDays);
                int start = ext.indexOf(prefix);
                int end = prefix.length() + start;
                SpannableStringBuilder builder = new SpannableStringBuilder(ext);
                // Combines the colour and a 22dp text size into one span over the number.
                builder.setSpan(new GroupSpan(
                        new TextColorSpan(Color.parseColor("#Fde412")),
                        new TextSizeSpan(DeminUtils.dip2px(getContext(), 22.0F))
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.subTitleTv.setText(builder, TextView.BufferType.SPANNABLE);
            }
            if (motto == null) {
                holder.mottoAutherTv.setText("");
                holder.mottoContentTv.setText("");
            } else {
                holder.mottoAutherTv.setText(motto.auther);
                holder.mottoContentTv.setText(motto.content);
                // An empty author hides its view. A null motto blanks both texts but leaves the
                // author's visibility as it was.
                if (TextUtils.isEmpty(motto.auther)) {
                    holder.mottoAutherTv.setVisibility(View.GONE);
                } else {
                    holder.mottoAutherTv.setVisibility(View.VISIBLE);
                }
            }
            // Missing lottery data or zero chances hides and disables both lottery views.
            if (lottery == null || lottery.count == 0) {
                holder.lotteryBtn.setEnabled(false);
                holder.lotteryBtn.setVisibility(View.INVISIBLE);
                holder.lotteryTv.setVisibility(View.INVISIBLE);
            } else {
                holder.lotteryBtn.setEnabled(true);
                holder.lotteryBtn.setVisibility(View.VISIBLE);
                holder.lotteryTv.setVisibility(View.VISIBLE);
                holder.lotteryTv.setText("哇！中签了！获得" + lottery.count + "次免费抽奖机会！");
            }
        }

        /**
         * 设置数据
         */
        final void set(List<SignCard> list) {
            // Replaces the whole list and rebinds every card through getView.
            cards.clear();
            cards.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * 绑定签到天数
         */
        final void bindSignDays(int signDays) {
            // Each data setter stores its value and refreshes the recorded holders directly
            // instead of calling notifyDataSetChanged.
            this.signDays = signDays;
            notifyCardChanged();
        }

        /**
         * 设置名人名言
         */
        final void setMotto(SignMotto signMotto) {
            this.motto = signMotto;
            notifyCardChanged();
        }

        /**
         * 设置抽奖
         */
        final void setLottery(SignLottery signLottery) {
            this.lottery = signLottery;
            notifyCardChanged();
        }

        private synchronized void addHolder(SignCardHolder holder) {
            holders.add(holder);
        }

        private synchronized void clearHolders() {
            holders.clear();
        }

        private void notifyCardChanged() {
            // Reapplies only the data-dependent parts; images and lock state stay as getView bound
            // them.
            for (SignCardHolder holder : holders) {
                refreshHolder(holder);
            }
        }
    }


    /**
     * 内部的重用类
     */
    private class SignCardHolder {
        /**
         * Caches the card's child views. It is stored as the item view's tag so reused views and
         * the share screenshot can reach them.
         */
        public final ImageView imv;
        public final TextView titleTv;
        public final TextView subTitleTv;
        public final TextView lockTv;
        public final View itemView;
        public final View lock;
        public final TextView mottoContentTv;
        public final TextView mottoAutherTv;
        public final View lotteryBtn;
        public final TextView lotteryTv;


        SignCardHolder(View itemView) {
            this.itemView = itemView;
            imv = itemView.findViewById(R.id.sgin_item_imv);
            titleTv = itemView.findViewById(R.id.sign_item_title_tv);
            subTitleTv = itemView.findViewById(R.id.sign_item_subtitle_tv);
            lockTv = itemView.findViewById(R.id.sign_item_lock_tv);
            lock = itemView.findViewById(R.id.sign_item_lock_layout);
            mottoContentTv = itemView.findViewById(R.id.sign_item_motto_content_tv);
            mottoAutherTv = itemView.findViewById(R.id.sign_item_motto_author_tv);
            lotteryBtn = itemView.findViewById(R.id.sign_item_lottery_btn);
            lotteryTv = itemView.findViewById(R.id.sign_item_lottery_tv);
        }

    }
}
