/*
 * Pairs a PayChannelInfo with a Context so the adapter can read the channel's id and icon and its
 * name and description as resolved strings.
 */
package so.ttq.tv3.mall.activites.pay;

import android.content.Context;

public final class PayChannelItem
{
    private final Context context;
    public final PayChannelInfo payChannel;

    PayChannelItem(Context context, PayChannelInfo info)
    {
        this.context = context;
        payChannel = info;
    }

    final int channelId()
    {
        return payChannel.getChannelId();
    }

    final int channelIcon()
    {
        return payChannel.channelIconId;
    }

    final String channelName()
    {
        // Strings are resolved anew on each call, using the context given at construction.
        return context.getString(payChannel.channelNameId);
    }

    final String channelDescription()
    {
        return context.getString(payChannel.channelDescriptionId);
    }
}
