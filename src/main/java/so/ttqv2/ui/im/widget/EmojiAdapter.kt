/*
 * Shows a list of ChatEmoji bitmaps in a RecyclerView and reports the tapped emoji's character
 * through callback. The adapter hands the same callback to each EmojiHolder it creates. Binding
 * stores the emoji in the holder, and the holder's click listener reads it back.
 */
package so.ttqv2.ui.im.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import so.ttq.R
import so.ttq.activites.modle.ChatEmoji

class EmojiAdapter(
    val emojis: List<ChatEmoji>,
    val callback: (String) -> Unit,
) : RecyclerView.Adapter<EmojiAdapter.EmojiHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.v3_item_emoji, null, false)
        return EmojiHolder(itemView, callback)
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        holder.bindData(emojis[position])
    }

    override fun getItemCount(): Int {
        return emojis.size
    }

    class EmojiHolder(itemView: View, val callback: (String) -> Unit) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private var mEmoji: ChatEmoji? = null
        /**
         * The click listener is attached once, in init, so a recycled holder reports whichever
         * emoji was bound to it last through mEmoji.
         */
        private val mImage: ImageView = itemView.findViewById(R.id.v3_edittool_emoji_item_emoji)!!

        init {
            mImage.setOnClickListener(this)
        }

        fun bindData(en: ChatEmoji?) {
            mEmoji = en
            mImage.setImageBitmap(en!!.bitmap)
        }

        override fun onClick(v: View) {
            callback?.invoke(mEmoji!!.character)
        }
    }
}
