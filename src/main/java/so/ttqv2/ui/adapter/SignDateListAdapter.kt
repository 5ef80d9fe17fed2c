/*
 * Renders one sign-in history day per row, with each row's colors, background, coin icon and texts
 * looked up by name through SkinManager. The last row of the list always stands for today and gets
 * the today styling and the today label. Every other row is styled by its is_sign_in flag, and
 * made-up days are marked by is_replenish.
 */
package so.ttqv2.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import so.ttq.R
import so.ttqv2.repository.entity.sign.SignInHistoryEntity
import so.ttqv2.skin.SkinManager

/**
 * 签到日期列表
 */
class SignDateListAdapter :
    BaseQuickAdapter<SignInHistoryEntity.Data, BaseViewHolder>(R.layout.item_sign_date_list) {
    override fun convert(holder: BaseViewHolder, item: SignInHistoryEntity.Data) {
        // The position is looked up from the item, and every branch below compares it with
        // itemCount - 1, so whichever entry sits last in the list is drawn as today.
        val itemPosition = getItemPosition(item)
        //日期
        val signDate = holder.getView<TextView>(R.id.sign_date)
        //积分
        val integral = holder.getView<TextView>(R.id.integral)
        //金币
        val coin = holder.getView<ImageView>(R.id.coin)
        integral.setTextColor(
            SkinManager.INSTANCE.getColor(
                when {
                    // The today check comes first, so the last row gets the today color even when
                    // it is already signed; is_sign_in only decides the earlier rows.
                    itemPosition == itemCount - 1 -> "sign_date_today"
                    item.is_sign_in == 1 -> "sign_date_complete"
                    else -> "sign_date_uncomplete"
                }
            )
        )
        holder.itemView.run {
            background = when {
                itemPosition == itemCount - 1 -> SkinManager.INSTANCE.getDrawable("shape_sign_today")
                item.is_sign_in == 1 -> SkinManager.INSTANCE.getDrawable("shape_sign_complete")
                else -> SkinManager.INSTANCE.getDrawable("shape_sign_uncomplete")
            }
        }
        // The coin checks the signed state first, so an unsigned last row still shows
        // ic_sign_coin_repair; only a signed last row gets the today coin.
        coin.setImageDrawable(
            SkinManager.INSTANCE.getMipmap(
                when (item.is_sign_in == 1) {
                    true -> when (itemPosition == itemCount - 1) {
                        true -> "ic_sign_coin_complete_today"
                        false -> "ic_sign_coin_complete"
                    }
                    false -> "ic_sign_coin_repair"
                }
            )
        )
        integral.text = when {
            // is_replenish is tested before is_sign_in, so a made-up day shows the signed_up text
            // rather than "+ points"; a plain signed day with get_point 5 shows "+ 5".
            item.is_replenish == 1 -> ResourcesUtil.getString(R.string.signed_up)
            item.is_sign_in == 1 -> "+ ${item.get_point}"
            else -> ResourcesUtil.getString(R.string.make_up)
        }
        // The date text is replaced by the today string only on the last row; other rows show
        // localDate as given.
        signDate.text = when (itemPosition) {
            itemCount - 1 -> ResourcesUtil.getString(R.string.sign_today)
            else -> item.localDate
        }
        signDate.setTextColor(
            SkinManager.INSTANCE.getColor(
                when (itemPosition) {
                    itemCount - 1 -> "sign_date_today_text_color"
                    else -> when (item.is_sign_in == 1) {
                        true -> "sign_date_complete_text_color"
                        false -> "sign_date_uncomplete_text_color"
                    }
                }
            )
        )
    }
}
