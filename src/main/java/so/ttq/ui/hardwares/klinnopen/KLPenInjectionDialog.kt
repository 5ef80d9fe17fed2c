package so.ttq.ui.hardwares.klinnopen

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import so.ttq.R
import so.ttq.databinding.DialogKlpenInjectionBinding
import so.ttqv2.exts.playGif

class KLPenInjectionDialog : AlertDialog {

    var injectionCallback: ((Boolean) -> Unit)? = null // 注射回调
    private lateinit var binding: DialogKlpenInjectionBinding

    /**
     * Creates an alert dialog.
     *
     * @param context the parent [Context]
     */
    constructor(context: Context) : super(context) {
        binding = DialogKlpenInjectionBinding.inflate(LayoutInflater.from(this.context))
        setView(binding.root)
        init()
    }

    /**
     * Creates an alert dialog that uses an explicit theme resource.
     *
     * @param context       the parent [Context]
     * @param themeResId    the resource ID of the theme against which to inflate
     * this dialog, or `0` to use the parent
     * [Context]'s default alert dialog theme
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        binding = DialogKlpenInjectionBinding.inflate(LayoutInflater.from(this.context))
        setView(binding.root)
        init()
    }

    private fun init() {
        binding.root.postDelayed({
            binding.tv1.visibility = View.GONE
            binding.tv2.visibility = View.GONE
            binding.notInjection.visibility = View.VISIBLE
            binding.alreadyInjection.visibility = View.VISIBLE
        }, 3000)
        binding.operationImg.playGif(R.mipmap.img_innopen_operation)

        binding.vClose.setOnClickListener {
            dismiss()
        }
        binding.notInjection.setOnClickListener {
            injectionCallback?.invoke(false)
            dismiss()
        }
        binding.alreadyInjection.setOnClickListener {
            injectionCallback?.invoke(true)
            dismiss()
        }
    }
}
