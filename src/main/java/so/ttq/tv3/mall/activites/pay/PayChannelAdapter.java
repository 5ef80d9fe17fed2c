/*
 * Backs the list of payment channels in the pay dialog. Items arrive through reset and are bound
 * into PayChannelHolder rows. A tap goes from the holder through mChildOnItemSelectedListener,
 * which updates crrentPosition and tells the outer listener. List changes and selection changes
 * both run on the main-thread Handler passed in, so mItems and crrentPosition are only changed
 * there. Channel id 3 gets extra handling in both binding and selection, depending on whether
 * VipConfig reports the user as a member, and the two prices from setPrice only change that
 * channel's description for non-members.
 */
package so.ttq.tv3.mall.activites.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.user.constants.VIP;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.activites.WebActivityTest;

public class PayChannelAdapter extends RecyclerView.Adapter<PayChannelHolder>
{
    /**
     * Both prices must be non-empty before onBindViewHolder replaces the plain description with
     * the coloured price text; setPrice does not rebind, so rows already on screen keep their text
     * until their next bind.
     */
    private String lifelongVipPrice;
    private String savedPrice;

    public void setPrice(String lifelongVipPrice, String savedPrice) {
        this.lifelongVipPrice = lifelongVipPrice;
        this.savedPrice = savedPrice;
    }

    interface OnItemSelectedListener
    {
        void onItemSelected(int position);
    }

    private final Handler mMainHandler;
    private final LayoutInflater inflater;

    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Raw list that holds PayChannelItem objects; onBindViewHolder and the selection listener cast
     * each element, so any other type passed to reset throws ClassCastException at bind time.
     */
    private final List mItems;

    public PayChannelAdapter(LayoutInflater inlfater, Handler mainHandler)
    {
        this.mItems = new ArrayList<>();
        this.mMainHandler = mainHandler;
        inflater = inlfater;
    }

    final void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        mOnItemSelectedListener = listener;
    }

    public final void reset(final List list)
    {
        // The swap is posted so it runs on the main thread wherever reset is called from; the
        // caller's elements are copied into mItems, and crrentPosition keeps its old value.
        mMainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                mItems.clear();
                mItems.addAll(list);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public PayChannelHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.app_item_pay_channel, parent, false);
        PayChannelHolder holder = new PayChannelHolder(view);

        // Every holder shares this one selection listener, so all taps go through the same
        // position and membership checks.
        holder.mBindOnItemSelectedListener = mChildOnItemSelectedListener;
        return holder;
    }

    /**
     * Starts at 0, so the first row shows as selected before any tap and is the one the pay button
     * uses if the user never chooses.
     */
    private int crrentPosition;
    private final OnItemSelectedListener mChildOnItemSelectedListener = new OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(final int position)
        {
            // Tapping the row that is already selected does nothing, so no redraw or outer
            // callback fires.
            if (crrentPosition == position)
            {
                //  已经是当前选择
                return;
            }

            mMainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The item is read inside the posted task, after any pending reset, using the
                    // position taken at tap time. For a non-member tapping channel 3, the member
                    // page opens and crrentPosition stays where it was, so that row never becomes
                    // selected.
                    if (((PayChannelItem) mItems.get(position)).channelId() == 3)
                    {
                        //  会员支付渠道需要特殊处理
                        if (!VipConfig.getInstance().isVip())
                        {
                            //  非会员时，不能选择该渠道，跳转到开通会员页面
                            Intent intent = WebActivityTest.createIntoIntent(AppAgentX.getApplication(),
                                    VIP.memberBecomeUrl(), "");
                            // The application context is not an Activity, and Android needs this
                            // flag to start an activity from such a context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppAgentX.getApplication().startActivity(intent);
                            return;
                        }
                    }
                    crrentPosition = position;

                    if (mOnItemSelectedListener != null)
                    {
                        mOnItemSelectedListener.onItemSelected(position);
                    }
                    // A full refresh is used so that both the old and the new selected row redraw
                    // their radio state.
                    PayChannelAdapter.this.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    public void onBindViewHolder(PayChannelHolder holder, int position)
    {
        PayChannelItem item = (PayChannelItem) mItems.get(position);

        holder.showChannelIcon(item.channelIcon());
        holder.showChannelName(item.channelName());
        holder.showChannelDescription(item.channelDescription());

        holder.showSelectedChannel(position == crrentPosition);

        // The holder may have shown the member channel before; its member views show again below.
        holder.hideChannelTTQMember();
        // A member sees the stored sugar_coin value, or "0" when none is stored, plus the second
        // tip view; a non-member sees the other tip and, when both prices are set, a coloured
        // description.
        if (item.channelId() == 3) {
            if (VipConfig.getInstance().isVip()) {
                String sugarCoin = Config.User.createMemberHelper().get("sugar_coin", "0");

                holder.showChannelTTQMember(holder.itemView.getContext().getString(R.string.mall_pay_td_tips2, sugarCoin));
                holder.showChannelTTQMemberOpen();
            } else {
                holder.showChannelTTQMember(holder.itemView.getContext().getString(R.string.mall_pay_td_tips1));
                if (!TextUtils.isEmpty(lifelongVipPrice) && !TextUtils.isEmpty(savedPrice)) {
                    String format = holder.itemView.getContext().getString(R.string.mall_pay_td_tips4, lifelongVipPrice, savedPrice);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e01212"));
                    // Span offsets assume the formatted text has lifelongVipPrice starting at
                    // index 7 and savedPrice starting 4 characters after it ends; with prices "98"
                    // and "50" the first span covers 7 to 9 and the second 13 to 15. Each span
                    // needs its own ForegroundColorSpan instance, hence the new one below.
                    spannableStringBuilder.setSpan(foregroundColorSpan, 7, 7 + lifelongVipPrice.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e01212"));
                    spannableStringBuilder.setSpan(foregroundColorSpan
                                    , 7 + lifelongVipPrice.length() + 4
                                    , 7 + lifelongVipPrice.length() + 4 + savedPrice.length()
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.showChannelDescription(spannableStringBuilder);
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return mItems.size();
    }

    public final int getCrrentPosition()
    {
        return crrentPosition;
    }

    /**
     * Returns the raw element; callers cast it to PayChannelItem.
     */
    public final Object getItem(int position)
    {
        return mItems.get(position);
    }
}
