/*
 * Binds a DoctorScoreItem row so that tapping it opens DoctorScoreDialog with the item's chat and
 * service ids.
 */
package so.ttq.v3.activites.chat.chating

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import so.ttqv2.exts.onSingleClick
import so.ttqv2.ui.im.widget.DoctorScoreDialog

internal class ItemHolder_DoctorScore(val itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun set(msg: ChatingMsgItem) {

        // Throws ClassCastException if any other ChatingMsgItem type is sent to this holder.
        val item = msg as DoctorScoreItem
        itemView.onSingleClick {
            // The view's context must be a FragmentActivity for this cast to work.
            DoctorScoreDialog(item.chatId, item.serviceId).show(
                (itemView.context as FragmentActivity).supportFragmentManager,"doctorScoreDialog"
            )
        }
    }
}
