/*
 * Shows one row per course audio, each with a title, a play/pause button, a seek bar with elapsed
 * and total time, and four speed buttons. The host feeds playback state in through the update
 * methods, and each of them rebinds the whole list. Progress, total and play state are stored once
 * and drawn only on the row at currentIndex; every other row shows zero progress and the duration
 * parsed from its own data. User actions go back out through the constructor callbacks. The
 * adapter never starts playback or changes speed by itself.
 */
package so.ttq.tv3.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import so.ttq.R
import so.ttq.databinding.ItemCourseAudioListBinding
import so.ttq.tv3.course.bean.CourseItemDetailsBean
import so.ttq.utils.TDateUtil

/**
 * 课程详情页音频列表适配器
 *
 * 统一承载播放、暂停及音频进度/倍速的交互入口。
 * 通过传入 isTrainCourse 来兼容普通课程与训练课程两种模式。
 */
class CourseAudioListAdapter(
    private val courseTitle: String,
    private val audioList: List<CourseItemDetailsBean.NewAudioListBean>,
    private val isTrainCourse: Boolean,
    private val onPlayClick: (position: Int, item: CourseItemDetailsBean.NewAudioListBean) -> Unit,
    private val onSeekStart: () -> Unit,
    private val onSeekLimit: (position: Int, item: CourseItemDetailsBean.NewAudioListBean, progress: Int) -> Int,
    private val onSeekChanged: (position: Int, item: CourseItemDetailsBean.NewAudioListBean, progress: Int) -> Unit,
    private val onSpeedClick: (position: Int, speed: Float) -> Unit
) : RecyclerView.Adapter<CourseAudioListAdapter.ViewHolder>() {

    /** 正在播放的音频索引，-1 表示无正在播放的音频 */
    internal var currentIndex: Int = -1
    /**
     * Only affects the icon of the currentIndex row; all other rows always show the play icon.
     */
    private var isPlaying: Boolean = false
    /**
     * Speeds keyed by adapter position; positions never set fall back to 1.0 through getSpeed.
     */
    private val speedMap = mutableMapOf<Int, Float>()
    /**
     * Last reported progress and total, applied only to the currentIndex row.
     */
    private var currentProgress: Int = 0
    private var currentTotal: Int = 0

    class ViewHolder(val binding: ItemCourseAudioListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCourseAudioListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val audio = audioList[position]
        val isCurrent = position == currentIndex
        val total = if (isCurrent) currentTotal else parseDuration(audio.source_duration)
        // Clamped so the seek bar is never handed a value above its max; when total is 0 both max
        // and the progress ceiling become 1.
        val progress = if (isCurrent) currentProgress.coerceAtMost(total.coerceAtLeast(1)) else 0

        holder.binding.apply {
            tvCourseClassTitle.text = buildTitle(audio, position)
            imgCourseClassAction.setImageResource(
                if (isCurrent && isPlaying) R.drawable.icon_course_audio_pause else R.drawable.icon_course_audio_play
            )
            // Detaching the listener first keeps the programmatic max/progress updates below away
            // from the listener left by this recycled holder's previous binding.
            seekBar.setOnSeekBarChangeListener(null)
            seekBar.max = total.coerceAtLeast(1)
            seekBar.progress = progress
            tvCourseClassAudioTime.text = TDateUtil.parseToHHmmss(progress.toLong())
            tvCourseClassAudioTimeAll.text = TDateUtil.parseToHHmmss(total.toLong())
            val speed = getSpeed(position)
            // Normal courses always allow speed changes; training courses allow them only once
            // canUseSpeed passes.
            val enableSpeed = !isTrainCourse || canUseSpeed(audio)

            multiples05.isSelected = speed == 0.5f
            multiples10.isSelected = speed == 1.0f
            multiples15.isSelected = speed == 1.5f
            multiples20.isSelected = speed == 2.0f
            multiples05.isEnabled = enableSpeed
            multiples10.isEnabled = enableSpeed
            multiples15.isEnabled = enableSpeed
            multiples20.isEnabled = enableSpeed
            val alpha = if (enableSpeed) 1.0f else 0.5f
            multiples05.alpha = alpha
            multiples10.alpha = alpha
            multiples15.alpha = alpha
            multiples20.alpha = alpha

            imgCourseClassAction.setOnClickListener {
                onPlayClick(position, audio)
            }
            val context = root.context
            multiples05.setOnClickListener { handleSpeedClick(context, position, audio, 0.5f) }
            multiples10.setOnClickListener { handleSpeedClick(context, position, audio, 1.0f) }
            multiples15.setOnClickListener { handleSpeedClick(context, position, audio, 1.5f) }
            multiples20.setOnClickListener { handleSpeedClick(context, position, audio, 2.0f) }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only the playing row reacts to drags. Writing seekBar.progress here fires
                    // this callback again with fromUser false, which is ignored, so there is no
                    // recursion.
                    if (fromUser && position == currentIndex && seekBar != null) {
                        val limited = onSeekLimit(position, audio, progress)
                        if (limited != progress) {
                            seekBar.progress = limited
                        }
                        tvCourseClassAudioTime.text = TDateUtil.parseToHHmmss(limited.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    if (position == currentIndex) {
                        onSeekStart()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (position == currentIndex && seekBar != null) {
                        val limited = onSeekLimit(position, audio, seekBar.progress)
                        if (seekBar.progress != limited) {
                            seekBar.progress = limited
                        }
                        // onSeekChanged runs on a later pass of the UI message loop, after this
                        // touch callback has returned, and receives the already limited value.
                        seekBar.post {
                            onSeekChanged(position, audio, limited)
                        }
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int = audioList.size

    /**
     * 更新当前选中的音频项
     * @param index 新的播放索引
     */
    fun updateCurrentAudio(index: Int) {
        currentIndex = index
        // Rebinds every row, because both the old and the new current row must redraw.
        notifyDataSetChanged()
    }

    /**
     * 更新播放/暂停状态
     * @param playing true=播放中，false=暂停
     */
    fun updatePlayState(playing: Boolean) {
        this.isPlaying = playing
        notifyDataSetChanged()
    }

    /**
     * 更新当前音频播放进度
     * @param progress 当前进度（毫秒）
     * @param total 音频总时长（毫秒）
     */
    fun updateProgress(progress: Int, total: Int) {
        currentProgress = progress
        currentTotal = total
        notifyDataSetChanged()
    }

    /**
     * 更新指定音频项的播放倍速
     * @param index 目标音频索引
     * @param speed 播放倍速（1.0=正常，1.5，2.0...）
     */
    fun updateSpeed(index: Int, speed: Float) {
        // -1 is ignored because it is the "nothing playing" index.
        if (index == -1) return
        speedMap[index] = speed
        notifyDataSetChanged()
    }

    /**
     * 获取指定音频项的播放倍速
     * @param index 目标音频索引
     * @return 该音频项的播放倍速，默认1.0
     */
    fun getSpeed(index: Int): Float {
        // A missing entry or a stored 0 both read as 1.0.
        return speedMap[index]?.takeIf { it != 0f } ?: 1f
    }

    private fun handleSpeedClick(
        context: Context,
        position: Int,
        audio: CourseItemDetailsBean.NewAudioListBean,
        speed: Float
    ) {
        // Only blocks training courses with unfinished audio. The click does not store the speed;
        // the selected button changes only after the caller calls updateSpeed.
        if (!canUseSpeed(audio) && isTrainCourse) {
            Toast.makeText(context, "当前音频未听完，暂不可使用倍速", Toast.LENGTH_SHORT).show()
            return
        }
        onSpeedClick(position, speed)
    }

    private fun canUseSpeed(audio: CourseItemDetailsBean.NewAudioListBean): Boolean {
        // A null or unparseable schedule counts as 0.0. For example "0.8" blocks speed and "1"
        // allows it.
        val scheduleValue = audio.schedule?.toDoubleOrNull() ?: 0.0
        return scheduleValue >= 1.0
    }

    private fun buildTitle(audio: CourseItemDetailsBean.NewAudioListBean, position: Int): String {
        // For example, order_by " 3 " gives "Title 3". A blank or "0" falls through to position +
        // 1 when the list has several items, otherwise the bare title.
        val orderBy = audio.order_by?.trim().orEmpty()
        return if (orderBy.isNotEmpty() && orderBy != "0") {
            "$courseTitle $orderBy"
        } else if (audioList.size > 1) {
            "$courseTitle ${position + 1}"
        } else {
            courseTitle
        }
    }

    private fun parseDuration(sourceDuration: String?): Int {
        // Null, non-numeric or non-positive values give 0. Values below 1000 are multiplied by
        // 1000, so "90" becomes 90000, while "5000" stays 5000.
        val duration = sourceDuration?.toLongOrNull() ?: return 0
        if (duration <= 0) return 0
        return if (duration < 1000L) {
            (duration * 1000).toInt()
        } else {
            duration.toInt()
        }
    }
}
