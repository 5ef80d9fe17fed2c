/*
 * Shows a list of course videos in which the row at playIndex shows its playing layout with a
 * running animation, and every other row shows its idle layout. Tapping a row reports it through
 * itemClick, moves playIndex there and rebinds all rows. When the list holds exactly one video,
 * each created row is widened to match its parent.
 */
package so.ttq.tv3.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lcodecore.tkrefreshlayout.utils.DensityUtil
import so.ttq.databinding.ItemCourseVideoListBinding
import so.ttq.tv3.course.bean.CourseItemDetailsBean

class CourseVideoListAdapter(
    val newVideoList: List<CourseItemDetailsBean.NewVideoListBean>,
    val itemClick: ((position: Int, newVideoListBean: CourseItemDetailsBean.NewVideoListBean) -> Unit)? = null,
) : RecyclerView.Adapter<CourseVideoListAdapter.ViewHolder>() {

    // 播放的位置
    var playIndex = 0

    class ViewHolder(val binding: ItemCourseVideoListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCourseVideoListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // Applied once per created holder. The cast requires the root's layout params to be
            // MarginLayoutParams. For example, a single video stretches full width with an 8dp end
            // margin.
            if (newVideoList.size == 1) {
                val layoutParams = this.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.marginEnd = DensityUtil.dp2px(parent.context, 8f)
                this.binding.root.layoutParams = layoutParams
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The animation is stopped on non-playing rows, so a recycled holder does not keep
        // animating.
        if (playIndex == position) {
            holder.binding.playingLayout.visibility = View.VISIBLE
            holder.binding.icPlayAnim.startAnimation()
            holder.binding.unplayLayout.visibility = View.GONE
        } else {
            holder.binding.playingLayout.visibility = View.GONE
            holder.binding.icPlayAnim.stopAnimation()
            holder.binding.unplayLayout.visibility = View.VISIBLE
        }
        holder.binding.courseTitle1.text = newVideoList[position].name
        holder.binding.courseTitle2.text = newVideoList[position].name
        // A schedule above 1.0 yields the Int 100; otherwise the Double is multiplied by 100. So
        // "0.5" shows 50.0 and "1.5" shows 100.
        val percent = (newVideoList[position].schedule?.toDoubleOrNull() ?: 0.0).let { if (it > 1.0) 100 else it * 100 }
        holder.binding.courseProgress.text = "播放到$percent%"
        // The callback runs before playIndex moves, so inside it playIndex still holds the
        // previous row.
        holder.binding.root.setOnClickListener {
            itemClick?.invoke(position, newVideoList[position])
            playIndex = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = newVideoList.size


}
