/*
 * Builds the list of payment channels the user may pick: ids 2 and 1 always, in that order, and id
 * 3 only when VipConfig says member pay is supported. createItems maps the server's preferred pay
 * type to a channel id, moves that channel to the front, and wraps each entry in a PayChannelItem.
 * These channel ids are the ones PayChannelItem, PayChannelAdapter and PayBox work with.
 */
package so.ttq.tv3.mall.activites.pay;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import so.ttq.R;
import so.ttq.VipConfig;

public final class PayChannelInfo
{
    public static List createItems(Context context, int paySelectType)
    {
        // For example, a paySelectType of 1 becomes channel id 2, which then moves ahead of id 1;
        // an unknown type becomes 0 and the default order stays.
        int selectPayType = convertChannelType(paySelectType);

        final int channelIdShouldAtTop = selectPayType;

        Context app = ContextUtil.getApplicationContext(context);
        List<PayChannelInfo> list = getSupportedChannelInfos();

        if (channelIdShouldAtTop != 0)
        {
            PayChannelInfo temp = null;
            // temp is set back to null after each miss so that, if the loop ends without a match,
            // nothing is re-added; a preferred channel that is not in the list, such as id 3 when
            // member pay is unsupported, leaves the order unchanged.
            for (Iterator<PayChannelInfo> iterator = list.iterator(); iterator.hasNext(); )
            {
                temp = iterator.next();
                if (temp.channelId == channelIdShouldAtTop)
                {
                    iterator.remove();
                    break;
                }
                temp = null;
            }

            if (temp != null)
            {
                // Removing and reinserting at index 0 keeps the other channels in their original
                // relative order.
                list.add(0, temp);
            }
        }

        List<PayChannelItem> items = new ArrayList<>();
        for (PayChannelInfo info: list)
        {
            items.add(new PayChannelItem(app, info));
        }

        return items;
    }

    /**
     * @return 返回一个可由用户选择的支付渠道
     */
    private static List<PayChannelInfo> getSupportedChannelInfos()
    {
        List<PayChannelInfo> items = new ArrayList<>();

        items.add(new PayChannelInfo(2
                , R.drawable.icon_mall_pay_ali, R.string.mall_pay_ali, R.string.mall_pay_ali_hint));
        items.add(new PayChannelInfo(1
                , R.drawable.icon_mall_pay_weichat, R.string.mall_pay_wechat, R.string.mall_pay_wechat_hint));

        // Channel 3 is only offered when member pay is supported at all; whether the user is a
        // member is checked later, in the adapter.
        if (VipConfig.getInstance().isSupportVip()) {
            items.add(new PayChannelInfo(3
                    , R.drawable.f_pay_ic_tangdou, R.string.mall_pay_td, R.string.mall_pay_td_hint));
        }

        return items;
    }

    @DrawableRes final int channelIconId;
    @StringRes final int channelNameId;
    @StringRes final int channelDescriptionId;

    private final int channelId;

    PayChannelInfo(int channelId, int channelIconId
            , int channelNameId, int channelDescriptionId)
    {
        this.channelId = channelId;
        this.channelIconId = channelIconId;
        this.channelNameId = channelNameId;
        this.channelDescriptionId = channelDescriptionId;
    }

    public final int getChannelId()
    {
        return channelId;
    }

    /**
     * Two infos are equal when their channel ids match, whatever their icon or text resources.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PayChannelInfo))
        {
            return false;
        }
        PayChannelInfo info = (PayChannelInfo) obj;

        return getChannelId() == info.getChannelId();
    }
    
    /**
     * Maps the server's pay type to a channel id: types 1 and 2 swap, 3 stays 3, and anything else
     * gives 0, which createItems treats as no preference.
     */
    private static int convertChannelType(int paySelectType) {
        switch (paySelectType) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 3;
        }

        return 0;
    }
}
