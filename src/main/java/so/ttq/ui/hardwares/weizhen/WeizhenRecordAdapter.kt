/*
 * Shows a list of records, binding each record's value, time and description into one row.
 * setRecords takes a private copy of the given list and redraws every row. The value column
 * appears only for record type 1, the infusion type.
 */
package so.ttq.ui.hardwares.weizhen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import so.ttq.databinding.ItemWeizhenRecordBinding

class WeizhenRecordAdapter(private val recordType: Int) :
    RecyclerView.Adapter<WeizhenRecordAdapter.ViewHolder>() {
    /**
     * Private copy, so later changes to the caller's list do not reach the rows until setRecords
     * is called again.
     */
    private val records: MutableList<RecordItem> = mutableListOf()

    fun setRecords(data: List<RecordItem>) {
        records.clear()
        records.addAll(data)
        // Every row is redrawn on each call, because no difference from the old list is worked
        // out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWeizhenRecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(records[position])
    }

    override fun getItemCount(): Int {
        return records.size
    }

    inner class ViewHolder(private val binding: ItemWeizhenRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecordItem) {
            binding.tvValue.text = item.valueStr
            binding.tvTime.text = item.time
            binding.tvDesc.text = item.desc
            // Set on every bind because rows are recycled. Type 1 is the infusion type, whose rows
            // show a value.
            binding.tvValue.visibility = if (recordType == 1) View.VISIBLE else View.GONE
        }
    }
}
