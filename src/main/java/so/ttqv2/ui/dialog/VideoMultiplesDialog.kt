/*
 * A bottom dialog for picking one of four playback speeds (0.5, 1.0, 1.5 or 2.0) and passing the
 * chosen value to the confirm callback. The current choice lives in multiples: each option's click
 * writes it and re-runs updateMultiples, which marks only the matching view as selected. The close
 * icon dismisses without calling confirm.
 */
package so.ttqv2.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import so.ttq.databinding.DialogVideoMultiplesBinding
import so.ttq.ui.dlgs.BaseBottomDialog

/**
 * 功能描述: 视频倍速选择
 */
class VideoMultiplesDialog(
    var multiples: Double = 1.0,
    val confirm: ((Double) -> Unit)? = null,
) : BaseBottomDialog() {

    override fun showClose(): Boolean = false

    override fun showCancel(): Boolean = false

    private lateinit var binding: DialogVideoMultiplesBinding


    override fun setContentView(parent: ViewGroup): View {
        binding = DialogVideoMultiplesBinding.inflate(LayoutInflater.from(parent.context), parent, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Run once before any click so the value passed in by the caller is highlighted at first
        // show.
        updateMultiples()
        binding.multiples20.setOnClickListener {
            multiples = 2.0
            updateMultiples()
        }
        binding.multiples15.setOnClickListener {
            multiples = 1.5
            updateMultiples()
        }
        binding.multiples10.setOnClickListener {
            multiples = 1.0
            updateMultiples()
        }
        binding.multiples05.setOnClickListener {
            multiples = 0.5
            updateMultiples()
        }
        binding.closeDialogIv.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // confirm may be null; the dialog still dismisses.
            confirm?.invoke(multiples)
            dismiss()
        }
    }

    /**
     * Exact double comparison works because clicks assign only these literals; an initial value
     * such as 1.25 leaves no option selected.
     */
    private fun updateMultiples() {
        binding.multiples20.isSelected = multiples == 2.0
        binding.multiples15.isSelected = multiples == 1.5
        binding.multiples10.isSelected = multiples == 1.0
        binding.multiples05.isSelected = multiples == 0.5
    }
}
