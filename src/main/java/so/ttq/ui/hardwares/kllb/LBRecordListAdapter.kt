/*
 * Fills one row layout for four record kinds and picks the fields to write by recordType. The
 * activity sets recordType once, before it attaches the adapter. Every kind writes tv_time and
 * tv_content. Only large-dose rows also fill tv_duration and tv_type and make them visible. Field
 * values are printed as stored, without zero padding, and a null field prints as "null".
 */
package so.ttq.ui.hardwares.kllb

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import so.ttq.R
import so.ttq.data.hardwares.kllb.LBRecordEntity

class LBRecordListAdapter : BaseQuickAdapter<LBRecordEntity, BaseViewHolder>(
    R.layout.item_lb_record_list
) {
    /**
     * Default 1 matches RECORD_TYPE_DAY_TOTAL_RECORD.
     */
    var recordType = 1

    override fun convert(holder: BaseViewHolder, item: LBRecordEntity) {
        when (recordType) {
            LBRecordAty.RECORD_TYPE_DAY_TOTAL_RECORD -> {
                handleDayTotalRecord(holder, item)
            }
            LBRecordAty.RECORD_TYPE_LARGE_DOSE_RECORD -> {
                handleTypeLargeDoseRecord(holder, item)
            }
            LBRecordAty.RECORD_TYPE_BASE_RATE_RECORD -> {
                handleBaseRateRecord(holder, item)
            }
            LBRecordAty.RECORD_TYPE_ALARM_RECORD -> {
                handleAlarmRecord(holder, item)
            }
        }
    }

    private fun handleAlarmRecord(
        holder: BaseViewHolder,
        item: LBRecordEntity
    ) {
        // Codes "1" to "3" get their own labels, and any other code, null included, shows the
        // fallback label.
        holder.setText(R.id.tv_time, "${item.year}-${item.month}-${item.date} ${item.hour}:${item.min}")
            .setText(R.id.tv_content, when (item.alarmType) {
                "1" -> "阻塞"
                "2" -> "电尽"
                "3" -> "药尽"
                else -> "错误"
            })
    }

    private fun handleBaseRateRecord(
        holder: BaseViewHolder,
        item: LBRecordEntity
    ) {
        // Same output as day totals: the date and the amount with a U suffix.
        holder.setText(R.id.tv_time, "${item.year}-${item.month}-${item.date}")
            .setText(R.id.tv_content, "${item.amount}U")
    }

    private fun handleTypeLargeDoseRecord(
        holder: BaseViewHolder,
        item: LBRecordEntity
    ) {
        // A duration of 30 shows "(时长：30min)". Modes "2" and "3" have their own labels, and any
        // other mode, null included, shows the regular label. These two views are made visible
        // only here.
        holder.setText(R.id.tv_time, "${item.year}-${item.month}-${item.date} ${item.hour}:${item.min}")
            .setText(R.id.tv_duration, "(时长：${item.duration}min)")
            .setText(R.id.tv_content, "${item.amount}U")
            .setText(R.id.tv_type, when (item.mode) {
                "2" -> "方波"
                "3" -> "双波的常规量"
                else -> "常规"
            })
            .setVisible(R.id.tv_duration, true)
            .setVisible(R.id.tv_type, true)
    }

    private fun handleDayTotalRecord(
        holder: BaseViewHolder,
        item: LBRecordEntity
    ) {
        // The hour and minute are left out, so each row shows only the day and its amount.
        holder.setText(R.id.tv_time, "${item.year}-${item.month}-${item.date}")
            .setText(R.id.tv_content, "${item.amount}U")
    }
}
