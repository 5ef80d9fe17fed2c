/*
 * Runs the animated header of a home screen. It sizes its views from the screen width, picks
 * hour-of-day artwork and tints, and drives a speech-and-image animation through a shared, lazily
 * created AnimManager. onViewCreated lays out the views, applies skin images, starts the entry
 * animation, then loads a time-limited background: it shows the cached copy first, then fetches on
 * a worker thread, caches the first entry and applies it on the main thread. Clicks on the
 * animation go to AnimManager and then to the registered CallClick; pedometer clicks open Login or
 * StepActivity depending on the app's user status.
 */
package so.ttq.framework.fragment

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.belbefen.core.kits.ThreadKit
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken

import pellavia.AnimManager

import java.util.Calendar

import so.ttq.Config
import so.ttq.R
import so.ttq.activites.Login
import so.ttq.databinding.FragmentPellaViaBinding
import so.ttq.tv3.step.StepActivity
import so.ttq.utils.DeminUtils
import so.ttq.utils.PellaViaMaliciousclick
import so.ttq.utils.SetPellaViaUtil
import so.ttq.utils.TSPUtil
import so.ttq.v3.app.fragment.AppFragment
import so.ttq.v3.helper.imageload.leveldrawable.CustomLevelDrawableLoader
import so.ttq.v3.parser.GsonSupport
import so.ttq.v3.protocol.AppDataParcel
import so.ttq.v3.protocol.exception.HttpProtocolException
import so.ttq.v4.network.model.PellaViaBgData
import so.ttq.v4.network.protocol.GetPellaViaBgProtocol
import so.ttq.v4.tools.GlideTools
import so.ttqv2.skin.SkinManager

class HomeTopAnimFragmentKt : AppFragment(), View.OnClickListener {
    private lateinit var binding: FragmentPellaViaBinding

    /**
     * Key in the "Owner" preferences: read with default true, then set to false by setAnim, so
     * only the first entry passes true to AnimManager.enter.
     */
    val IS_NEW_USER = "is_new_user"
    /**
     * Built by onViewCreated, setAnim, getmAnimManager or onClick, whichever runs first; each of
     * these needs binding to be inflated already.
     */
    private var mAnimManager: AnimManager? = null
    /**
     * Told after AnimManager.click handles a tap on img_anim; null means nothing else is notified.
     */
    var callClick: CallClick? = null

    interface CallClick {
        fun onClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment host attaches the returned root itself.
        binding = FragmentPellaViaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imgviewparm: ViewGroup.LayoutParams = binding.idLinearlayout01.layoutParams

        // The container is 70% of screen width wide and 50% high, e.g. 1080 px gives 756 x 540.
        imgviewparm.width = (DeminUtils.getSceenWidth(activity) * 0.7).toInt()

        imgviewparm.height = (DeminUtils.getSceenWidth(activity) * 0.5).toInt()

        binding.idLinearlayout01.layoutParams = imgviewparm


        // The cast assumes imgAnim sits in a LinearLayout; any other parent throws
        // ClassCastException.
        val imgAnimParam = binding.imgAnim.layoutParams as LinearLayout.LayoutParams

        // Example: 1080 * 0.40 * 1.60 / 2 = 345.6, truncated to 345 px.
        imgAnimParam.height = (DeminUtils.getSceenWidth(activity) * 0.40 * 1.60 / 2).toInt()

        imgAnimParam.weight =
            ((DeminUtils.getSceenWidth(activity) * 0.15 * 1.70) / 2).toInt().toFloat()
        binding.imgAnim.layoutParams = imgAnimParam


        //测试
        val cp_width = binding.fraCeshi.layoutParams as LinearLayout.LayoutParams

        // Example for 1080 px: width 1080 * 0.40 * 1.80 / 2 = 388.8 gives 388, height 1080 * 0.30
        // * 1.70 / 2 = 275.4 gives 275.
        cp_width.width = ((DeminUtils.getSceenWidth(activity) * 0.40 * 1.80) / 2).toInt().toFloat().toInt()

        cp_width.height = ((DeminUtils.getSceenWidth(activity) * 0.30 * 1.70) / 2).toInt().toFloat().toInt()
        binding.fraCeshi.layoutParams = cp_width

        //工程宝宝图片
        binding.ivwAnimBg.setImageDrawable(getBabyImage())

        // Taps on the pedometer area reach onClick and its app_pedometer_click_v branch.
        binding.appPedometerClickV.setOnClickListener(this)

        // Created here, before setAnim runs, so the null checks there and in onClick find an
        // existing manager.
        mAnimManager = AnimManager(activity, binding.speakText, binding.imgAnim)

        // Skin images are applied only when a skin is active; otherwise the layout's defaults
        // stay.
        if (SkinManager.INSTANCE.isSkin) {
            getTopAnim()?.let {
                // The top GIF is shown only on API 28+ and only if it decodes as an
                // AnimatedImageDrawable; repeatCount 0 plays it once without repeating.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (it is AnimatedImageDrawable) {
                        it.repeatCount = 0
                        it.start()
                        val centerLp = binding.centerAnim.layoutParams
                        // The view height is matched to the GIF's own height so the animation is
                        // not scaled vertically.
                        centerLp.height = it.intrinsicHeight
                        binding.centerAnim.layoutParams = centerLp
                        binding.centerAnim.setImageDrawable(it)
                    }
                }
            }
            val imgTopLeft = SkinManager.INSTANCE.getMipmap("img_home_top_left")
            val imgTopRight = SkinManager.INSTANCE.getMipmap("img_home_top_right")
            imgTopLeft?.let {
                binding.imgLeft.setImageDrawable(it)
            }
            imgTopRight?.let {
                binding.imgRight.setImageDrawable(it)
            }
        }
        setAnim()
        getAnimBg()
    }

    override fun onResume() {
        super.onResume()
        // A nonzero tag marks a pending prompt; it is shown once while the fragment is visible and
        // the tag is reset to 0 so later resumes skip it.
        if (0 != so.ttq.utils.SetPellaViaUtil.getInstance().getAnimTag() && !isHidden) {
            binding.speakText.text = so.ttq.utils.SetPellaViaUtil.getInstance().getHidePrompt()
            so.ttq.utils.SetPellaViaUtil.getInstance().setAnimTag(0)
        }
        showPedometerAnim()
    }

    private fun showPedometerAnim() {
        // Returns when detached; the captured context is reused by the delayed swap below.
        val context = context ?: return
        binding.appPedemoterAnimV.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.app_pedometer_anim_6_10
            )
        )
        binding.appPedemoterAnimV.imageTintList = ColorStateList.valueOf(getPedometerColor())

        // After 5000 ms the running animation is replaced by its final-frame drawable, tinted
        // again with the color for the hour at that moment.
        binding.appPedemoterAnimV.postDelayed(Runnable {
            binding.appPedemoterAnimV.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.app_pedometer_6_10_anim_f5
                )
            )
            binding.appPedemoterAnimV.imageTintList = ColorStateList.valueOf(getPedometerColor())
        }, 5000)
    }

    private fun getPedometerColor(): Int {
        // Hours 6-9, 10-17 and 18-21 each map to a color key; 22-5 falls to the last. Example:
        // 9:59 gives the 6_10 color, 10:00 the 10_18 color.
        val mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return if (6 <= mHour && 10 > mHour) SkinManager.INSTANCE.getColor("home_pedemoter_color_6_10")
        else if (10 <= mHour && 18 > mHour) SkinManager.INSTANCE.getColor("home_pedemoter_color_10_18")
        else if (18 <= mHour && 22 > mHour) SkinManager.INSTANCE.getColor("home_pedemoter_color_18_22")
        else SkinManager.INSTANCE.getColor("home_pedemoter_color_22_end")
    }

    /**
     * Acts as a tap on the animation image from outside the fragment.
     */
    fun setAnimEvent() {
        onClick(binding.imgAnim)
    }

    /**
     * Acts as a tap on the pedometer area, so login and step-screen routing also applies.
     */
    fun setMotionEvent() {
        onClick(binding.appPedometerClickV)
    }

    fun setAnimClick(callClick: CallClick) {
        this.callClick = callClick
    }

    private fun getBabyImage(): Drawable? {
        val mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Keys go in two-hour bands named by their first hour; hours 0 and 1 take "24". Example:
        // 13:00 gives "home_anim_bg_12", 23:00 gives "home_anim_bg_22".
        val key = "home_anim_bg_" +
                when (mHour) {
                    in 2..3 -> "02"
                    in 4..5 -> "04"
                    in 6..7 -> "06"
                    in 8..9 -> "08"
                    in 10..11 -> "10"
                    in 12..13 -> "12"
                    in 14..15 -> "14"
                    in 16..17 -> "16"
                    in 18..19 -> "18"
                    in 20..21 -> "20"
                    in 22..24 -> "22"
                    else -> "24"
                }
        // The skin is tried first; otherwise the app drawable with the same name is looked up, and
        // a missing one (id 0) leaves null.
        var drawable = SkinManager.INSTANCE.getDrawable(key)
        if (drawable == null) {
            val context = context ?: return null
            val resId =
                context.resources?.getIdentifier(key, "drawable", context.packageName) ?: return null
            if (resId != 0) {
                drawable = ContextCompat.getDrawable(context, resId)
            }
        }
        return drawable
    }

    private fun getTopAnim(): Drawable? {
        val mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 6-13 pick variant 1, 14-21 variant 2, and 22-5 variant 3; e.g. 15:00 gives
        // "gif_home_top_anim2".
        val key = "gif_home_top_anim" +
                when (mHour) {
                    in 2..3 -> "3"
                    in 4..5 -> "3"
                    in 6..7 -> "1"
                    in 8..9 -> "1"
                    in 10..11 -> "1"
                    in 12..13 -> "1"
                    in 14..15 -> "2"
                    in 16..17 -> "2"
                    in 18..19 -> "2"
                    in 20..21 -> "2"
                    else -> "3"
                }
        // Looks in the skin's mipmaps first, then falls back to an app mipmap of the same name.
        var drawable = SkinManager.INSTANCE.getMipmap(key)
        if (drawable == null) {
            val context = context ?: return null
            val resId =
                context.resources?.getIdentifier(key, "mipmap", context.packageName) ?: return null
            if (resId != 0) {
                drawable = ContextCompat.getDrawable(context, resId)
            }
        }
        return drawable
    }

    private fun getAnimBg() {
        // Preferences named after this class hold one entry, save_local_key, holding the JSON of a
        // single PellaViaBgData.
        val sp = requireContext().getSharedPreferences(this.javaClass.name, Context.MODE_PRIVATE)
        val localSave = sp.getString("save_local_key", "")
        // The cached background is applied at once, so the view need not wait for the network.
        if (localSave != null && !TextUtils.isEmpty(localSave)) {
            setAnimBg(sp, localSave)
        }
        // The request runs off the main thread; only HttpProtocolException is caught and printed.
        ThreadKit.execute {
            try {
                val result: AppDataParcel = GetPellaViaBgProtocol().submit()
                if (result.isSucceed) {
                    val pellaViaBgListData = GsonSupport.IMPL.parseJson<List<PellaViaBgData>>(
                        result.dataString,
                        object : TypeToken<List<PellaViaBgData>>() {}.type
                    )
                    // Only the first list entry is cached and shown; an empty list or a failed
                    // response keeps the previous cache.
                    if (pellaViaBgListData != null && pellaViaBgListData.size > 0) {
                        val animBgStr = GsonSupport.IMPL.toJson(pellaViaBgListData[0])
                        val spEdit = sp.edit()
                        spEdit.putString("save_local_key", animBgStr)
                        spEdit.apply()
                        // Posting to a view's queue runs setAnimBg on the main thread, where views
                        // and Glide are touched.
                        binding.ivwAnimBgHd.post {
                            setAnimBg(sp, animBgStr)
                        }
                    }
                }
            } catch (e: HttpProtocolException) {
                e.printStackTrace()
            }
        }
    }

    private fun setAnimBg(sp: SharedPreferences, animBgStr: String) {
        // Times are in epoch seconds and both ends count, e.g. start 1000 and end 2000 still show
        // at now = 2000.
        val pellaViaBgData =
            GsonSupport.IMPL.parseJson<PellaViaBgData>(animBgStr, PellaViaBgData::class.java)
        val currentTime = System.currentTimeMillis() / 1000
        if (pellaViaBgData.start_time <= currentTime && currentTime <= pellaViaBgData.end_time) {
            // The hour-based image is hidden and the server image shown in its place.
            binding.ivwAnimBg.visibility = View.GONE
            binding.ivwAnimBgHd.visibility = View.VISIBLE
            GlideTools.loadImage(requireContext(), pellaViaBgData.img_url, binding.ivwAnimBgHd)
            // Glide.with(this) ties the bubble request to this fragment's lifecycle; the loaded
            // drawable becomes the speech bubble background.
            Glide.with(this)
                .load(pellaViaBgData.msg_bg_url)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.ivSpeakText.background = resource
                        if (!TextUtils.isEmpty(pellaViaBgData.text_color)) {
                            // Color.parseColor throws IllegalArgumentException on a string it
                            // cannot parse.
                            binding.speakText.setTextColor(Color.parseColor(pellaViaBgData.text_color))
                        }

                    }

                })

        } else {
            // Outside the time window the whole preference file is cleared, so the expired entry
            // is not applied again; view visibility is left as it was.
            val spEdit = sp.edit()
            spEdit.clear()
            spEdit.apply()
        }

    }

    /**
     * Gives callers the shared manager, building it on first use.
     */
    fun getmAnimManager(): AnimManager? {
        if (mAnimManager == null) {
            mAnimManager = AnimManager(activity, binding.speakText, binding.imgAnim)
        }
        return mAnimManager
    }

    fun setStepShow() {
        showPedometerAnim()
    }


    fun setAnim() {
        // Records the current second in PellaViaMaliciousclick before the animation starts.
        PellaViaMaliciousclick.getInstance().t = PellaViaMaliciousclick.getInstance().getSecond()
        // Default true means an absent key counts as a new user.
        val sp = TSPUtil.reader("Owner", Context.MODE_PRIVATE)
        val isNewUser = sp.getBoolean(IS_NEW_USER, true)
        if (mAnimManager == null) {
            mAnimManager = AnimManager(activity, binding.speakText, binding.imgAnim)
        }
        // Non-null here because it was assigned just above if missing.
        mAnimManager!!.enter(isNewUser)
        val dpref = TSPUtil.getDpref("Owner")
        dpref.setPrefBoolean(IS_NEW_USER, false)
    }

    /**
     * stopDrawableId is the still image shown once the looping animation is stopped.
     */
    inner class PedometerElement(
        level: Int,
        drawableId: Int,
        val stopDrawableId: Int
    ) : CustomLevelDrawableLoader.Element(level, drawableId)

    inner class PedometerLevelDrawableLoader(imageView: ImageView) :
        CustomLevelDrawableLoader(
            imageView
        ) {
        /**
         * Delegates to the base loader's internalShow.
         */
        override fun show(level: Int) {
            internalShow(level)
        }

        override fun showSchema(imageView: ImageView, element: Element) {
            // The cast throws ClassCastException unless the element is a PedometerElement.
            element as PedometerElement
            imageView.clearAnimation()
            val animationDrawable: AnimationDrawable =
                resources.getDrawable(element.drawableId) as AnimationDrawable
            animationDrawable.isOneShot = false
            imageView.setImageDrawable(animationDrawable)
            animationDrawable.start()

            // Each call stamps a fresh tag; the delayed stop runs only if appPedemoterAnimV still
            // holds this tag, so a newer call leaves the older stop without effect.
            val tag = SystemClock.currentThreadTimeMillis()
            imageView.tag = tag
            imageView.postDelayed(Runnable {
                if (binding.appPedemoterAnimV.tag as Long == tag) {
                    stopPedometerAnim(element.stopDrawableId)
                }
            }, 5000)

        }

        /**
         * Stops a running AnimationDrawable before setting the still image; any exception is
         * ignored.
         */
        private fun stopPedometerAnim(resId: Int) {
            try {
                val drawable: Drawable = binding.appPedemoterAnimV.drawable
                if (AnimationDrawable::class.java.isInstance(drawable)) {
                    val animationDrawable = drawable as AnimationDrawable
                    if (animationDrawable.isRunning) animationDrawable.stop()
                }

                binding.appPedemoterAnimV.setImageResource(resId)
            } catch (e: Exception) {
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // Only img_anim and app_pedometer_click_v are handled; other ids do nothing.
        if ((id == R.id.img_anim)) {
            if (mAnimManager == null) {
                mAnimManager = AnimManager(activity, binding.speakText, binding.imgAnim)
            }
            mAnimManager!!.click()
            callClick?.onClick()
        } else if (id == R.id.app_pedometer_click_v) {
            // Without a signed-in user the pedometer opens Login; otherwise it opens StepActivity.
            if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                Login.into(activity)
            } else {
                StepActivity.into(activity)
            }
        }
    }
}
