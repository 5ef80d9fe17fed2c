/*
 * Top-level helpers that each inflate a layout, show it in an AlertDialog with its window
 * background removed and its width set to wrap content, and wire its buttons to close it. Every
 * helper returns without doing anything when context is null. None returns the dialog, so callers
 * cannot dismiss it themselves. The !! calls mean each layout must contain the ids looked up, or a
 * NullPointerException is thrown once the dialog is already showing.
 */
package so.ttqv2.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import so.ttq.R
import so.ttq.activites.SendShare

// 发布文件提醒窗口
fun showNewUserPostRemindDialog(
    context: Context?,
) {

    if (context == null) {
        return
    }

    // Inflated with no parent because setView supplies the dialog's own container.
    val layoutView = LayoutInflater.from(context)
        .inflate(
            R.layout.dialog_new_user_post_remind,
            null,
            false
        )

    val dialog = AlertDialog.Builder(context)
        .setView(layoutView)
        .show()

    // window is non-null once show() has returned. Clearing the background drawable leaves only
    // the layout's own background visible.
    dialog.window!!.setBackgroundDrawable(null)

    // The attributes are read, changed and assigned back, because the window applies a new width
    // only on assignment.
    dialog.window!!.attributes =
        dialog.window!!.attributes.also {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    layoutView.findViewById<View>(R.id.cancel)!!
        .setOnClickListener {
            dialog.dismiss()
        }

    layoutView.findViewById<View>(R.id.confirm)!!
        .setOnClickListener {
            // Confirm opens the SendShare screen from the given context and then closes the
            // dialog.
            context.startActivity(Intent(context, SendShare::class.java))
            dialog.dismiss()
        }

}

// 图片提醒窗口
fun showImageDialog(
    context: Context?,
    drawableId: Int,
    imageAction: () -> Unit,
) {

    if (context == null) {
        return
    }

    val layoutView = LayoutInflater.from(context)
        .inflate(
            R.layout.dialog_image,
            null,
            false
        )

    val dialog = AlertDialog.Builder(context)
        .setView(layoutView)
        .show()

    dialog.window!!.setBackgroundDrawable(null)

    dialog.window!!.attributes =
        dialog.window!!.attributes.also {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    layoutView.findViewById<View>(R.id.close)!!
        .setOnClickListener {
            dialog.dismiss()
        }

    // Tapping the image runs imageAction and then closes the dialog, while the close button closes
    // it without running the action.
    val image = layoutView.findViewById<ImageView>(R.id.image)!!
    image.setImageResource(drawableId)
    image.setOnClickListener {
        imageAction()
        dialog.dismiss()
    }

}

// 图片提醒窗口
fun showImageDialog(
    context: Context?,
    bitmap: Bitmap,
    imageAction: (() -> Unit)?,
) {

    if (context == null) {
        return
    }

    val layoutView = LayoutInflater
        .from(context)
        .inflate(
            R.layout.dialog_image,
            null,
            false
        )

    val dialog = AlertDialog.Builder(context)
        .setView(layoutView)
        .show()

    dialog.window!!.setBackgroundDrawable(null)

    dialog.window!!.attributes =
        dialog.window!!.attributes.also {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    layoutView.findViewById<View>(R.id.close)!!
        .setOnClickListener {
            dialog.dismiss()
        }

    val image = layoutView.findViewById<ImageView>(R.id.image)!!
    image.setImageBitmap(bitmap)
    // imageAction is nullable here, so when it is null a tap on the image only closes the dialog.
    image.setOnClickListener {
        imageAction?.invoke()
        dialog.dismiss()
    }

}

// 提示窗口
fun showMessageDialog(
    context: Context?,
    message: String,
    confirm: (() -> Unit)? = null,
) {

    if (context == null) {
        return
    }

    val layoutView = LayoutInflater.from(context).inflate(
        R.layout.dialog_message,
        null,
        false
    )

    val dialog = AlertDialog.Builder(context)
        .setView(layoutView)
        .show()

    dialog.window!!.setBackgroundDrawable(null)

    dialog.window!!.attributes = dialog.window!!.attributes.also {
        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    layoutView.findViewById<View>(R.id.cancel)!!
        .setOnClickListener {
            dialog.dismiss()
        }

    layoutView.findViewById<View>(R.id.confirm)!!
        .setOnClickListener {
            // confirm defaults to null, so the confirm button can act as a second close button.
            confirm?.invoke()
            dialog.dismiss()
        }

    // The text is set after show(), so the message is filled in on the dialog that is already
    // visible.
    layoutView.findViewById<TextView>(R.id.message_content)!!
        .text = message
}
