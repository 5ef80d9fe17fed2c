/*
 * Builds a two-button confirm dialog whose texts and click callbacks are stored by chained setters
 * and applied once when createView inflates the layout. Setters called after createView therefore
 * do not change what is shown. An empty cancel or confirm text keeps the layout's own text, and an
 * empty title hides the title view. Each button runs its callback, and the dialog stays open only
 * when that callback returns false.
 */
package so.ttq.ui.dlgs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import so.ttq.databinding.DialogConfirmBinding
import so.ttqv2.exts.onSingleClick

class ConfirmDialog : BaseDialog() {

    private var binding: DialogConfirmBinding? = null

    private var cancelText: String = ""
    private var confirmText: String = ""
    private var titleText: String = ""
    private var contentText: String = ""

    /**
     * Returning false keeps the dialog open. Leaving the callback unset lets the button always
     * dismiss.
     */
    private var cancelClick: (() -> Boolean)? = null
    private var confirmClick: (() -> Boolean)? = null


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        this.binding = DialogConfirmBinding.inflate(inflater, container, false)
        // Runs after the binding is set, because initView does nothing while the binding is null.
        initView()
        return binding!!.root
    }

    private fun initView() {
        binding?.let {
            if (cancelText.isNotEmpty()) {
                it.tvCancel.text = cancelText
            }
            if (confirmText.isNotEmpty()) {
                it.tvConfirm.text = confirmText
            }
            if (titleText.isNotEmpty()) {
                it.tvTitle.text = titleText
            } else {
                it.tvTitle.visibility = View.GONE
            }
            // Set with no emptiness check, so an unset content shows an empty string.
            it.tvContent.text = contentText

            it.tvCancel.onSingleClick {
                // A null callback gives null, which is not false, so the dialog is dismissed. For
                // example, a callback returning false leaves it showing.
                if (cancelClick?.invoke() != false) {
                    dismiss()
                }
            }

            it.tvConfirm.onSingleClick {
                if (confirmClick?.invoke() != false) {
                    dismiss()
                }
            }

        }
    }

    /**
     * Every setter only stores its value and returns this, so calls can be chained in any order
     * before the dialog is shown.
     */
    fun setCancelText(cancelText: String): ConfirmDialog {
        this.cancelText = cancelText
        return this
    }

    fun setConfirmText(confirmText: String): ConfirmDialog {
        this.confirmText = confirmText
        return this
    }

    fun setTitleText(titleText: String): ConfirmDialog {
        this.titleText = titleText
        return this
    }


    fun setContentText(contentText: String): ConfirmDialog {
        this.contentText = contentText
        return this
    }

    fun setCancelClick(cancelClick: () -> Boolean): ConfirmDialog {
        this.cancelClick = cancelClick
        return this
    }


    fun setConfirmClick(confirmClick: () -> Boolean): ConfirmDialog {
        this.confirmClick = confirmClick
        return this
    }

}
