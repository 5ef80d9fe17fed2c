/*
 * Shows each KLInnopenDataEntity.Data in an item_klinnopen_record row, with generate_at in the
 * time view and bolus in the value view. The adapter starts with a null list.
 */
package so.ttq.ui.hardwares.klinnopen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import so.ttq.R
import so.ttqv2.repository.entity.KLInnopenDataEntity

class KLPenRecordsAdapter : BaseQuickAdapter<KLInnopenDataEntity.Data, BaseViewHolder>(
    R.layout.item_klinnopen_record,
    null
) {

    override fun convert(holder: BaseViewHolder, item: KLInnopenDataEntity.Data) {
        holder.setText(R.id.time, item.generate_at)
        holder.setText(R.id.value, item.bolus)
    }
}
