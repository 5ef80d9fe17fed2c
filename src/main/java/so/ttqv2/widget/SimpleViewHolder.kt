/*
 * Plain RecyclerView holder that only wraps an item view, with no binding.
 */
package so.ttqv2.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
}
