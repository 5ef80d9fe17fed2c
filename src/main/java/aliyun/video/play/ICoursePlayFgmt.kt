/*
 * Runs a course video player as an IPlayFgmt subclass, swapping its control bar between portrait
 * and landscape layouts, collapsing the player on demand, and opening speed and episode pickers.
 * The collapsed state lives in a lazily created MutableLiveData; setShrink or the shrink button
 * writes it, and the observer registered in onActivityCreated hides or shows the root view and
 * notifies the listener. Orientation changes reach internalAlterLayout through
 * onConfigurationChanged. That method resizes the root and chooses which buttons show. It relies
 * on the view lookups from onViewCreated. The listener must be set before an episode is picked or
 * portrait speed is tapped, since both dereference it with !!.
 */
package aliyun.video.play

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.pelnovia.talnelor.android.libs.util.ContextUtil
import com.aliyun.player.AliPlayer
import so.ttq.R
import so.ttqv2.ui.dialog.VideoSidebarDialog

class ICoursePlayFgmt : IPlayFgmt() {

    /**
     * Created lazily by internalGetShrinkData, so setShrink can run before the view exists and the
     * value is still seen once the observer is attached.
     */
    private var mShrinkData: MutableLiveData<Boolean>? = null

    private var mSwitchVhImv: ImageView? = null

    private var mShrinkTv: TextView? = null

    private var multiplesBtn: View? = null

    private var anthologyBtn: View? = null

    private var icMore: View? = null

    /**
     * Decided from the arguments in onViewCreated; when false, multiplesDialog only shows a short
     * toast.
     */
    private var canUseMultiples = true

    /**
     * Host callbacks: the new collapsed state, the episode index chosen in the anthology dialog,
     * and a request to show the portrait more-dialog.
     */
    interface OnShrinkStateChangedListener {
        fun onShrinkStateChanged(isShrink: Boolean)

        fun anthologyChange(index: Int)

        fun showMoreDialog()
    }

    var mOnShrinkStateChangedListener: OnShrinkStateChangedListener? = null
        set(value) {
            field = value
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        internalAlterLayout(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null root, so the root's XML layout attributes are dropped;
        // internalAlterLayout sets the height in code instead.
        return inflater.inflate(R.layout.f_aliyun_fgmt_course_player, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mSwitchVhImv = view.findViewById(R.id.f_aliyun_switch_vh_btn)
        mSwitchVhImv!!.setOnClickListener {
            internalSwitchOrientation()
        }

        mShrinkTv = view.findViewById<TextView>(R.id.f_alyun_shrink_btn)
        mShrinkTv!!.setOnClickListener {
            internalShrinkSwitch()
        }

        multiplesBtn = view.findViewById(R.id.f_multiples_btn)
        anthologyBtn = view.findViewById(R.id.f_anthology_btn)
        icMore = view.findViewById(R.id.ic_more)
        val videoScheduleRatio = arguments?.getDouble("videoScheduleRatio", 1.0) ?: 1.0
        val limitSeekToWatchedProgress =
                arguments?.getBoolean("limitSeekToWatchedProgress", false) ?: false
        // Speed is blocked only when seeking is limited and the ratio is below 1.0. A ratio of 0.6
        // with the limit on gives false, and a ratio of 1.0 or the limit off gives true. Missing
        // arguments fall back to 1.0 and false, which gives true.
        canUseMultiples = videoScheduleRatio >= 1.0 || !limitSeekToWatchedProgress

        icMore!!.setOnClickListener {
            multiplesDialog()

        }
        multiplesBtn!!.setOnClickListener {
            multiplesDialog()


        }
        anthologyBtn!!.setOnClickListener {
            val builder = VideoSidebarDialog.Builder()

            // The videoList argument is required here; if it is absent, the !! throws when the
            // button is tapped.
            val videoList = requireArguments().getStringArrayList("videoList")!!
            builder.defaultIndex = 0
            builder.selectIndex = requireArguments().getInt("playIndex", 0)
            builder.items = videoList
            builder.layoutType = 1
            builder.title = "选集（${videoList.size}）"
            builder.callback = {
                mOnShrinkStateChangedListener!!.anthologyChange(it)
            }

            val videoSidebarDialog = VideoSidebarDialog(builder)
            videoSidebarDialog.show(requireActivity().supportFragmentManager, "")
        }

    }

    private fun multiplesDialog() {
        if (!canUseMultiples) {
            Toast.makeText(
                requireContext(),
                "当前视频未看完，暂不可使用倍速",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // In portrait the host shows its own dialog; in landscape a side dialog lists four fixed
        // speeds.
        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            mOnShrinkStateChangedListener!!.showMoreDialog()
        } else {
            val builder = VideoSidebarDialog.Builder()
            val items = listOf(2.0f, 1.5f, 1.0f, 0.5f)


            // indexOf needs an exact float match, so a current speed outside the list, such as
            // 1.25, yields -1.
            builder.defaultIndex = (
                items.indexOf(mAliPlayer!!.speed)
            )
            builder.items = (
                listOf(
                    "2.0 x", "1.5 x", "1.0 x", "0.5 x"
                )
            )
            builder.title = "倍速"
            // The picked position indexes items, so the labels above must stay in the same order
            // as items.
            builder.callback = {
                mAliPlayer!!.speed = items[it]
            }

            val videoSidebarDialog = VideoSidebarDialog(builder)
            videoSidebarDialog.show(requireActivity().supportFragmentManager, "")

        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Ensures the LiveData exists before observing; the current value, including one set
        // earlier through setShrink, is delivered once the view lifecycle is started.
        internalGetShrinkData()

        val configuration = resources.configuration
        // Applies the layout for the starting orientation, since onConfigurationChanged only
        // reports later changes.
        internalAlterLayout(configuration)

        mShrinkData!!.observe(viewLifecycleOwner) {
            internalShrinkStateChanged(it)
        }
    }

    fun setOnShrinkStateChangedListener(listener: OnShrinkStateChangedListener?) {
        mOnShrinkStateChangedListener = listener
    }

    private fun internalShrinkStateChanged(isShrink: Boolean) {
        if (view == null) {
            return
        }

        if (isShrink) {
            // Hides the whole player root, not just the controls.
            requireView().visibility = View.GONE
        } else {
            requireView().visibility = View.VISIBLE
        }

        mOnShrinkStateChangedListener?.onShrinkStateChanged(isShrink)
    }

    /**
     * 是否收起，默认不收起
     */
    fun setShrink(isShrink: Boolean) {
        internalGetShrinkData()
        mShrinkData!!.value = isShrink
    }

    /**
     * The first call creates the LiveData holding false, and later calls return that same
     * instance.
     */
    private fun internalGetShrinkData(): LiveData<Boolean> {
        if (null == mShrinkData) {
            mShrinkData = MutableLiveData<Boolean>().apply {
                value = false
            }
        }

        return mShrinkData!!
    }

    private fun internalShrinkSwitch() {
        internalGetShrinkData().apply {
            // The !! on the value holds because it starts as false and is only ever assigned
            // Booleans.
            mShrinkData!!.value = !mShrinkData!!.value!!
        }
    }

    private fun internalSwitchOrientation() {
        // Only requests the new orientation; the layout itself is adjusted by internalAlterLayout
        // when the new configuration arrives.
        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            // 横屏
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            // 竖屏
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun internalAlterLayout(newConfig: Configuration) {
        // Any other orientation value leaves the layout unchanged.
        if (ORIENTATION_PORTRAIT == newConfig.orientation) {
            // 竖屏
            val layoutParams = requireView().layoutParams
            // Gives a 16:9 height with integer division; a width of 1080 gives 1080 / 16 = 67,
            // then 67 * 9 = 603 rather than 607.5.
            layoutParams.height = ContextUtil.getScreenWidth(context) / 16 * 9
            requireView().layoutParams = layoutParams

            mSwitchVhImv!!.setImageResource(R.drawable.stl_course_iplayer_zoom)
            mShrinkTv!!.visibility = View.VISIBLE
            multiplesBtn!!.visibility = View.GONE
            anthologyBtn!!.visibility = View.GONE
            icMore!!.visibility = View.VISIBLE
        } else if (ORIENTATION_LANDSCAPE == newConfig.orientation) {
            val layoutParams = requireView().layoutParams
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            requireView().layoutParams = layoutParams

            mSwitchVhImv!!.setImageResource(R.drawable.icon_img_covered)
            mShrinkTv!!.visibility = View.GONE
            multiplesBtn!!.visibility = View.VISIBLE
            anthologyBtn!!.visibility = View.VISIBLE
            icMore!!.visibility = View.GONE

        }
    }

    /**
     * Reads and writes the player speed directly, without the canUseMultiples check; mAliPlayer
     * must already be set.
     */
    var playSpeed:Float
        get() {
            return  mAliPlayer!!.speed
        }
        set(playSpeed){
            mAliPlayer!!.speed = playSpeed
        }
}
