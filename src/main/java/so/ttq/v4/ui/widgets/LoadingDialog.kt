/*
 * Modal loading dialog that inflates dialog_loading once when constructed. Text passed to
 * setLoading is only stored and applied in show(), while setLoadText writes it at once. setStatus
 * swaps the spinner for an image and message.
 */
package so.ttq.v4.ui.widgets

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import so.ttq.R

/**
 * 加载dialog
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CustomProgressDialog) {
    private var progressBar: ProgressBar? = null
    private var statusImg: ImageView? = null
    private var tvLoading: TextView? = null
    private var loadingText: String? = null
    init {
        // Runs during construction, so the view fields are filled before any setter or show() can
        // reach them.
        createLoadingDialog(context)
    }

    private fun createLoadingDialog(context: Context) {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)// 得到加载view
        progressBar = v.findViewById(R.id.pb_loading)
        tvLoading = v.findViewById(R.id.tv_loading)
        statusImg = v.findViewById(R.id.status)
        setCanceledOnTouchOutside(false)// 点击外部不可取消
        setContentView(v, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT))// 设置布局
    }
    /**
     * Hides the spinner and shows the drawable resId with the message; no method here brings the
     * spinner back.
     */
    fun setStatus(resId: Int, status: String) {
        progressBar?.visibility = View.GONE
        statusImg?.apply {
            visibility = View.VISIBLE
            setImageResource(resId)

        }
        tvLoading?.text = status
    }
    override fun show() {
        super.show()
        // Null or empty stored text keeps whatever the text view already shows.
        if (!TextUtils.isEmpty(loadingText)) {
            tvLoading!!.text = loadingText
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Returns this so setLoading can be chained straight into show().
     */
    fun setLoading(loadText: String?): LoadingDialog {
        loadingText = loadText
        return this
    }

    fun setLoadText(text: String?) {
        tvLoading!!.text = text
    }
}
