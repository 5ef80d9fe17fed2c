/*
 * Shows a titled wheel of strings as a full-width dialog at the bottom of the screen and reports
 * the chosen index. The wheel starts at defaultPos, and a scroll listener keeps selectedIndex in
 * step with the wheel. The confirm button hands that index to callback before dismissing. The view
 * setup relies on binding, which createView fills first.
 */
package so.ttqv2.ui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.widget.OnWheelScrollListener
import com.widget.WheelView
import com.widget.adapters.AbstractWheelAdapter
import so.ttq.R
import so.ttq.databinding.LayoutSinglePickerBinding
import so.ttq.ui.dlgs.BaseDialog

/**
 * Inputs are held as constructor properties. callback receives a position in data, and the close
 * button dismisses without calling it.
 */
class SinglePickerDialog(
    val title: String = "",
    val data: List<String> = emptyList(),
    val defaultPos: Int = 0,
    val callback: (selectPos: Int) -> Unit = {}
) : BaseDialog() {
    private lateinit var binding: LayoutSinglePickerBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = LayoutSinglePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 当前选择的位置
     */
    private var selectedIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.title.setText(title)

        binding.close.setOnClickListener {
            dismiss()
        }
        // selectedIndex changes only at setup and when a scroll finishes, so the last settled
        // position is what gets reported.
        binding.confirm.setOnClickListener {
            callback(selectedIndex)
            dismiss()
        }

        binding.singlePicker.apply {
            viewAdapter = SinglePickerAdapter(data)
            setWheelForeground(R.mipmap.bg_picker_cover)
            addScrollingListener(object : OnWheelScrollListener {
                override fun onScrollingStarted(wheel: WheelView?) {}
                override fun onScrollingFinished(wheel: WheelView?) {
                    // Updated when a scroll ends; a null wheel yields 0.
                    selectedIndex = wheel?.currentItem ?: 0
                }
            })
            // Set after the adapter so the position refers to data. selectedIndex is read back
            // from the wheel, so confirming without scrolling still returns the starting item.
            currentItem = defaultPos
            selectedIndex = currentItem
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It anchors the window to the bottom, stretches it to the screen
        // width and drops the window background so only the layout's own background shows.
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = ScreenUtils.getScreenWidth()
                window.setBackgroundDrawable(null)
                window.attributes = params
            }
        }
    }

    // Row count equals data.size; rows are reused through convertView and inflated only when none
    // is given.
    private class SinglePickerAdapter(val data: List<String>) : AbstractWheelAdapter() {
        override fun getItemsCount(): Int {
            return data.size
        }

        override fun getItem(index: Int, convertView: View?, parent: ViewGroup): View {
            val view = if (convertView == null) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_spinner_single_line, parent, false)
            } else convertView
            // The row layout must contain spinner_content, or !! throws; index is expected to lie
            // within data's bounds.
            view.findViewById<TextView>(R.id.spinner_content)!!.text = data[index]
            return view
        }
    }
}
