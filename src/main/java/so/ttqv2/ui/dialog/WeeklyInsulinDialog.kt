/*
 * Shows a bottom dialog listing weekly insulin preparation types fetched through FamilyViewModel
 * and reports the chosen one through callback when the user confirms. Row clicks in InsulinAdapter
 * update the dialog's shared selectPos and type. The row labelled "其他" reveals an input whose text
 * goes into otherStr. The confirm button reads both type and otherStr.
 */
package so.ttqv2.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView

import so.ttq.R
import so.ttq.databinding.DialogWeeklyInsulinBinding
import so.ttq.databinding.ItemWeeklyInsulinBinding
import so.ttq.ui.dlgs.BaseBottomDialog
import so.ttq.utils.ToastUtils
import so.ttqv2.repository.entity.family.GetFamilyEnumsEntity.PrepatationType
import so.ttqv2.viewmodel.FamilyViewModel

/**
 * callback receives the selected type, or null if none was set, plus the free text from the "其他"
 * input; by default it does nothing.
 */
class WeeklyInsulinDialog(val callback: (prepatationType: PrepatationType?, string: String) -> Unit = { _, _ -> }) : BaseBottomDialog() {

    // Set to the first fetched item, so confirming without tapping a row still reports a choice.
    private var type: PrepatationType? = null
    private lateinit var binding: DialogWeeklyInsulinBinding
    var otherStr = ""

    override fun setContentView(parent: ViewGroup): View {
        binding = DialogWeeklyInsulinBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        return binding.root
    }

    override fun showCancel(): Boolean {
        return false
    }

    override fun showClose(): Boolean {
        return false
    }

    // Index of the highlighted row; its starting value of 0 matches the first-item default of
    // type.
    private var selectPos = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // The adapter is attached only when the fetch returns, so the list stays empty until then.
        FamilyViewModel().getWeeklyInsulin { list ->
            type = list?.get(0)
            binding.insulinList.adapter = InsulinAdapter(list)
        }
        binding.closeDialogIv.setOnClickListener { dismiss() }
        binding.cancel.setOnClickListener { dismiss() }

        binding.confirm.setOnClickListener {
            // Key 999999 requires non-blank otherStr; otherwise a toast appears and the dialog
            // stays open. A null type falls back to 0 and skips this check.
            if((type?.key ?: 0) == 999999){
                if(otherStr.trim().isEmpty()){
                    ToastUtils.show("请输入周制剂")
                    return@setOnClickListener
                }
            }
            callback(type, otherStr)
            dismiss()
        }

    }


    // types may be null; getItemCount then returns 0, so the force-unwraps in onBindViewHolder are
    // not reached.
    inner class InsulinAdapter(val types: List<PrepatationType>?) : RecyclerView.Adapter<InsulinAdapter.InsulinViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsulinViewHolder {
            return InsulinViewHolder(ItemWeeklyInsulinBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: InsulinViewHolder, position: Int) {
            holder.binding.tvWeeklyInsulin.text = types!![position].value
            // Both branches are set because holders are recycled and would otherwise keep a
            // previous row's visibility.
            if(selectPos == position && types[position].value == "其他"){
                holder.binding.inputOtherInsulin.visibility = View.VISIBLE
            }else{
                holder.binding.inputOtherInsulin.visibility = View.GONE
            }
            holder.binding.inputOtherInsulin.addTextChangedListener(onTextChanged = { text, _, _, _ -> otherStr = text.toString() })
            holder.binding.checkbox.setImageResource(if (selectPos == position) R.mipmap.ic_check_select else R.mipmap.ic_check)
            holder.binding.root.setOnClickListener {

                // The old index is kept so both rows are rebound, moving the checkbox image and
                // the input's visibility.
                val l = selectPos
                selectPos = position
                type = types!![selectPos]

                notifyItemChanged(l)
                notifyItemChanged(selectPos)
            }
        }

        override fun getItemCount(): Int {
            return types?.size ?: 0
        }

        inner class InsulinViewHolder(val binding: ItemWeeklyInsulinBinding) : RecyclerView.ViewHolder(binding.root)

    }
}
