/*
 * Bottom action sheet with report and cancel entries: init sets the layout, setReportClick wires
 * the caller's action and returns the dialog for chaining, and onAttachedToWindow stretches the
 * window to full width at the bottom.
 */
package so.ttq.ui.dlgs

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import so.ttq.databinding.DialogBottomMoreBinding

class BottomMoreDialog(context: Context) : AlertDialog(context) {
    private var binding: DialogBottomMoreBinding = DialogBottomMoreBinding.inflate(layoutInflater)

    init {
        setView(binding.root)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setReportClick(click: () -> Unit): BottomMoreDialog {
        // The report entry has no listener until this is called; the caller's action runs before
        // the dialog closes.
        binding.tvReport.setOnClickListener {
            click()
            dismiss()
        }
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(null)
        }
    }
}
