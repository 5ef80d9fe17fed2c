/*
 * Picks a RecyclerView view type for each chat message and builds the holder for it. Four special
 * kinds are handled here: doctor score, withdrawn, system hint and header ad. Any other message
 * goes to the `to` factory for left-side items and to the `from` factory otherwise. The
 * three-argument chooseItemType picks the type, and createHolder later receives that number. The
 * special ids (1–4) and the two delegates' ranges (100s, 200s) do not overlap, so the delegate
 * that doesn't own a type returns null and the other one is tried.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;

class ItemFactory implements AbstarctItemFactory
{
    // 无特殊类型，交给 to/from 工厂处理
    private static final int ITEM_TYPE_NULL = 0;
    // 系统消息
    private static final int ITEM_TYPE_SYSTEM = 1;
    // 撤回消息
    private static final int ITEM_TYPE_WITHDRA = 2;
    // 系统头部广告位
    private static final int ITEM_TYPE_SYSTEM_AD = 3;

    // 医生评价
    private static final int ITEM_TYPE_DOCTOR_SCORE = 4;

    private final AbstarctItemFactory to, from;
    /**
     * Search order for createHolder: to is asked first, then from, and the first non-null holder
     * wins.
     */
    private final AbstarctItemFactory[] mFactorys;

    ItemFactory(AbstarctItemFactory to, AbstarctItemFactory from)
    {
        this.to = to;
        this.from = from;
        this.mFactorys = new AbstarctItemFactory[]{to, from};
    }

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType, RecyclerView recyclerView)
    {
        // Withdrawn and system messages share the same layout and holder class.
        if (ITEM_TYPE_SYSTEM == viewType)
        {
            View view = layoutInflater.inflate(R.layout.v3_item_chating_from_text, parent, false);
            return new ItemHolder_SystemHint(view);
        } else if (ITEM_TYPE_WITHDRA == viewType)
        {
            View view = layoutInflater.inflate(R.layout.v3_item_chating_from_text, parent, false);
            return new ItemHolder_SystemHint(view);
        } else if (ITEM_TYPE_SYSTEM_AD == viewType)
        {
            View view = layoutInflater.inflate(R.layout.app_item_list_horizontal_sytle_1, parent, false);
            return new ItemHolder_SystemAdHorizontal(view);
        } else if (ITEM_TYPE_DOCTOR_SCORE == viewType)
        {
            View view = layoutInflater.inflate(R.layout.v3_item_chating_doctor_score, parent, false);
            return new ItemHolder_DoctorScore(view);
        } else
        {
            // Not a special type. For example, viewType 101 makes to.createHolder return null, so
            // from.createHolder builds the text holder. If neither delegate knows the type
            // (including 0), null is returned.
            RecyclerView.ViewHolder holder = null;
            for (int i = 0; i < mFactorys.length; i++)
            {
                holder = mFactorys[i].createHolder(layoutInflater, parent, viewType, recyclerView);
                if (holder != null)
                {
                    break;
                }
            }
            return holder;
        }
    }


    @Override
    public int chooseItemType(int messageContentType, ChatingMsgItem item)
    {
        // The checks run in order, so a doctor-score item wins over a withdrawn state. A withdrawn
        // message is shown as withdrawn whatever its content type.
        if(item instanceof DoctorScoreItem)
        {
            return ITEM_TYPE_DOCTOR_SCORE;
        }

        // 撤回消息
        if (16 == item.msgEntity().getDelState())
        {
            return ITEM_TYPE_WITHDRA;
        }

        if (8 == messageContentType)
        {
            return ITEM_TYPE_SYSTEM;
        }

        // 系统头部广告位
        if (9 == item.contentType())
        {
            // Reads the item's own contentType() rather than the messageContentType argument.
            return ITEM_TYPE_SYSTEM_AD;
        }

        // 0 means no special type; only the three-argument overload then falls through to a
        // delegate.
        return ITEM_TYPE_NULL;
    }


    /////////////////////////////////////////////////////////////////////////

    public int chooseItemType(boolean toLeft, int messageContentType, ChatingMsgItem item)
    {
        // For example, a text message (content type 1) that is not withdrawn, with toLeft true:
        // this returns 0, so `to` answers 201.
        int itemType = chooseItemType(messageContentType, item);
        if (itemType != ITEM_TYPE_NULL)
        {
            return itemType;
        } else if (toLeft)
        {
            return to.chooseItemType(messageContentType, item);
        } else
        {
            return from.chooseItemType(messageContentType, item);
        }
    }
}
