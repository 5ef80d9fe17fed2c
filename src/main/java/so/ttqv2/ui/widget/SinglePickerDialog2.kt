/*
 * Shows a bottom-anchored dialog with a wheel of two-line rows built from string pairs, and
 * reports the chosen row's index to the callback when confirm is tapped. createView inflates the
 * binding, and onViewCreated then fills the title, wires the buttons and installs the adapter. The
 * scroll listener keeps selectedIndex in step with the wheel, and onResume stretches the window to
 * full screen width.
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

import kotlin.Pair

import so.ttq.R
import so.ttq.databinding.LayoutSinglePickerBinding
import so.ttq.ui.dlgs.BaseDialog

class SinglePickerDialog2(
    val title: String = "",
    val data: List<Pair<String, String>> = emptyList(),
    val defaultPos: Int = 0,
    val callback: (pos: Int) -> Unit = {}
) : BaseDialog() {

    private lateinit var binding: LayoutSinglePickerBinding
    // Changes only at setup and when a scroll finishes, so confirm reports the last settled row.
    private var selectedIndex: Int = 0

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LayoutSinglePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, it no longer holds what its caller gave it, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        binding.title.text = title
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // Only confirm calls the callback, and it does so before dismissing; close dismisses
            // without reporting.
            callback.invoke(selectedIndex)
            dismiss()
        }
        binding.singlePicker.setWheelForeground(R.mipmap.bg_picker_cover)
        binding.singlePicker.viewAdapter = SinglePickerAdapter(data)
        binding.singlePicker.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView?) {
            }

            override fun onScrollingFinished(wheel: WheelView?) {
                // selectedIndex follows the wheel when a scroll finishes; a null wheel falls back
                // to 0.
                selectedIndex = wheel?.currentItem ?: 0
            }
        })
        binding.singlePicker.currentItem = defaultPos
        // Read back from the wheel rather than copied from defaultPos, so it matches the position
        // the wheel actually holds.
        selectedIndex = binding.singlePicker.currentItem
    }

    override fun onResume() {
        super.onResume()
        val dialog = this.dialog
        dialog?.let {
            dialog.window?.apply {
                val params = attributes
                params.gravity = Gravity.BOTTOM
                params.width = ScreenUtils.getScreenWidth()
                setBackgroundDrawable(null)
                // Assigning the attributes back makes the window apply the edited gravity and
                // width.
                attributes = params
            }
        }
    }

    private class SinglePickerAdapter(val data: List<Pair<String, String>>) : AbstractWheelAdapter() {

        override fun getItemsCount(): Int {
            return data.size
        }

        override fun getItem(index: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused when offered; otherwise one is inflated. Both TextViews
            // must exist in that layout, or the !! calls throw.
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_two_line, parent, false)
            val content = view.findViewById<TextView>(R.id.spinner_content)!!
            val description = view.findViewById<TextView>(R.id.spinner_description)!!
            // first fills the main line and second the description.
            content.text = data[index].first
            description.text = data[index].second
            return view
        }

    }

}
