/*
 * Shows one course's summary screen. It reads the course id and optional next-class data from the
 * launching Intent, loads the summary on a background thread, and renders the banner, title,
 * progress and a list of classes laid out horizontally or vertically. The user's layout choice is
 * saved in SharedPreferences under "orientation" and reused on later visits; with no saved choice,
 * more than 15 classes switches the list to vertical. When launched by the three-argument into,
 * loading waits for onResume, and then the screen shows a hint dialog whose dismissal closes it,
 * or scrolls to the next class. Sharing fetches a link in the background and passes it to
 * ShareHelper only after the summary has loaded.
 */
package so.ttq.tv3.course.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic
import so.ttq.databinding.ActivityCourseDetails2Binding
import so.ttq.helper.ShareHelper
import so.ttq.tv3.course.adapter.CourseDetailsAdapter
import so.ttq.tv3.course.adapter.CourseDetailsVerticalAdapter
import so.ttq.tv3.course.bean.CourseSummaryBean
import so.ttq.tv3.course.bean.ShareLinkBean
import so.ttq.tv3.course.dialog.HintDialog
import so.ttq.tv3.course.protocol.GetCourseShareLinkProtocol
import so.ttq.tv3.course.protocol.GetCourseSummaryProtocol
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.tv3.mall.dialog.ProgressBarDialog
import so.ttq.tv3.mall.utils.MallSpUtils
import so.ttq.utils.SystemBarTintManager
import so.ttq.v3.app.activity.AppActivity
import so.ttq.v3.parser.GsonSupport
import so.ttq.v3.protocol.AppDataParcel
import so.ttq.v3.protocol.exception.HttpProtocolException
import so.ttqv2.exts.onSingleClick

class CourseDetailsActivity : AppActivity() {
    private lateinit var binding: ActivityCourseDetails2Binding
    private lateinit var dialog: Dialog
    /**
     * The class that the next button opens. It stays -1 until showUi sets it, so tapping the
     * button before the summary loads does nothing.
     */
    private var class_id: Long = -1
    private lateinit var sp: SharedPreferences
    /**
     * The saved layout, read once in onCreate: 1 means horizontal, 0 means vertical and -1 means
     * never chosen. Toggling the layout writes the preference but does not update this field.
     */
    private var horzontal: Int = -1
    private var isHorzontal = true
    private var course_id: Long = -1
    /**
     * Used only when isNext is set: -1 means more classes are still to come, 0 (also the default)
     * means the course is complete, and any other value is the class id to scroll to.
     */
    private var next_class_id: Long = 0
    /**
     * When true, loading is deferred to onResume. showUi clears the flag after handling the next
     * class, so later resumes do not load again.
     */
    private var isNext = false
    private var hintDialog: HintDialog? = null
    var shareHelper: ShareHelper? = null
    var courseSummaryBean: CourseSummaryBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        val tintManager = SystemBarTintManager(this)
        tintManager.setStatusBarTintEnabled(true)
        tintManager.setStatusBarTintResource(android.R.color.transparent)//通知栏所需颜色
        dialog = ProgressBarDialog(this)
        course_id = intent.getLongExtra(COURSE_ID, -1)
        // finish() does not end onCreate, so the rest of this method still runs before the
        // activity closes.
        if (course_id == -1L) finish()
        next_class_id = intent.getLongExtra(NEXT_CLASS_ID, 0)
        isNext = intent.getBooleanExtra(ISNEXT, false)
        sp = MallSpUtils.getSp(this)
        horzontal =
            sp.getInt(ORIENTATION, -1)
        binding = ActivityCourseDetails2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // With isNext set, onResume performs the first load instead, because it runs right after
        // onCreate.
        if (!isNext) courseSummary()
    }

    private fun init() {
        binding.toolbar.binding.rightImage.onSingleClick {
            shareLink()
        }
        binding.courseIntroduction.onSingleClick {
            CourseIntroductionActivity.into(this, course_id)
        }
        binding.imgBt.onSingleClick {
            // The toggle is ignored until a summary exists, because both adapters are built from
            // it.
            courseSummaryBean ?: return@onSingleClick
            isHorzontal = !isHorzontal
            if (isHorzontal) {
                //横版
                val editor = sp.edit()
                editor.putInt(ORIENTATION, 1)
                // commit() writes synchronously on the main thread before the list is rebuilt.
                editor.commit()
            } else {
                //竖版
                val editor = sp.edit()
                editor.putInt(ORIENTATION, 0)
                editor.commit()
            }
            // Replaces both the layout manager and the adapter, so the scroll position starts
            // over.
            showAdapter(courseSummaryBean!!, isHorzontal)
        }
        binding.courseRecyclerview.isFocusable = false
        binding.buttonNext.onSingleClick {
            if (class_id != -1L) CourseItemDetailsActivity.into(this, class_id)
        }
        // Dismissing the hint always finishes the activity, so the completion or coming-soon hint
        // closes this screen.
        if (hintDialog == null) {
            hintDialog = HintDialog(this)
            hintDialog!!.setOnDismissListener {
                finish()
            }
        }
        binding.courseRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                // Only when scrolling stops, the blurred background follows the first fully
                // visible class. For example, if item 3 is first and its class_banner is empty,
                // course_banner is used instead. The position indexes class_items directly, and -1
                // (no item fully visible) leaves the background unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != -1) {
                        if (!TextUtils.isEmpty(courseSummaryBean!!.class_items[position].class_banner)) {
                            val class_banner =
                                courseSummaryBean!!.class_items[position].class_banner
                            GlideHelper.displayNormalBlur(
                                this@CourseDetailsActivity,
                                class_banner,
                                binding.imgCourseBannerBg
                            )
                        } else {
                            val course_banner = courseSummaryBean!!.course_banner
                            GlideHelper.displayNormalBlur(
                                this@CourseDetailsActivity,
                                course_banner,
                                binding.imgCourseBannerBg
                            )
                        }
                    }
                }
            }
        })

    }


    override fun onResume() {
        super.onResume()
        if (isNext) {
            courseSummary()
        }
    }

    private fun courseSummary() {
        // The progress dialog is shown on the calling UI thread before the network work starts.
        dialog.show()
        ThreadUtil.execute {
            val protocol = GetCourseSummaryProtocol(course_id)
            try {
                val parcel = protocol.submit() as AppDataParcel
                if (parcel.isSucceed) {
                    // The field is assigned on the worker thread and read later inside
                    // runOnUiThread.
                    courseSummaryBean = GsonSupport.IMPL.parseJson(
                        parcel.dataString,
                        object : TypeToken<CourseSummaryBean>() {
                        }.type
                    )
                    // Skips posting UI work once the activity is destroyed or finishing; the
                    // dialog is then never dismissed on this path.
                    if (isDestroyed) return@execute
                    if (isFinishing) return@execute
                    runOnUiThread {
                        dialog.dismiss()
                        showUi(courseSummaryBean!!)
                    }
                } else {
                    // A failed response only dismisses the dialog and keeps any previous summary.
                    runOnUiThread { if (!isDestroyed) dialog.dismiss() }
                }
            } catch (e: HttpProtocolException) {
                e.printStackTrace()
                runOnUiThread { if (!isDestroyed) dialog.dismiss() }
            }
        }
    }

    private fun showUi(courseSummaryBean: CourseSummaryBean) {
        // Picks the background the same way as the scroll listener: the first class's banner if
        // present, otherwise the course banner.
        val size = courseSummaryBean.class_items.size
        if (size > 0) {
            if (!TextUtils.isEmpty(courseSummaryBean.class_items[0].class_banner)) {
                val class_banner = courseSummaryBean.class_items[0].class_banner
                GlideHelper.displayNormalBlur(this, class_banner, binding.imgCourseBannerBg)
            } else {
                val course_banner = courseSummaryBean.course_banner
                GlideHelper.displayNormalBlur(this, course_banner, binding.imgCourseBannerBg)
            }
        } else {
            val course_banner = courseSummaryBean.course_banner
            GlideHelper.displayNormalBlur(this, course_banner, binding.imgCourseBannerBg)
        }

        binding.tvCourseTitle.text = courseSummaryBean.course_title
        binding.tvCourseSubTitle.text = courseSummaryBean.course_sub_title
        binding.tvCourseStudentCount.text = courseSummaryBean.course_student_count.toString() + "人学习"
        binding.tvCourseLearningProgress.text =
            "当前进度：" + courseSummaryBean.learning_progress.toString() + "%"
        // With no saved choice, 20 classes makes the list vertical. With 10 classes the current
        // value is kept, which is horizontal unless toggled.
        if (horzontal == -1) {
            if (courseSummaryBean.class_items.size > 15) isHorzontal = false
        } else {
            isHorzontal = horzontal == 1
        }
        showAdapter(courseSummaryBean, isHorzontal)
        // A last_learn_class of 0 means the course has not been started. It falls back to the
        // first class and labels the button "start" rather than "continue".
        class_id = courseSummaryBean.last_learn_class
        if (class_id == 0L) {
            if (courseSummaryBean.class_items != null && courseSummaryBean.class_items.size > 0)
                class_id = courseSummaryBean.class_items[0].class_id
            binding.buttonNext.text = "开始学习"
        } else {
            binding.buttonNext.text = "继续学习"
        }
        // Handles the next-class arrival only once per launch.
        if (isNext) {
            isNext = false
            if (next_class_id == -1L) {
                // -1: more classes are still being released.
                hintDialog!!.setHint("课程持续更新中,敬请期待!")
                hintDialog!!.show()
            } else if (next_class_id == 0L) {
                // 0: every class is finished.
                hintDialog!!.setHint("恭喜您，已学完全部课程！")
                hintDialog!!.show()
            } else {
                // Scrolls to the index whose class_id matches. Because the assignment below runs
                // on every iteration, class_id becomes next_class_id whenever the list is
                // non-empty, even if no item matches.
                for (i in 0 until courseSummaryBean.class_items.size) {
                    val classItem = courseSummaryBean.class_items[i]
                    if (next_class_id == classItem.class_id) {
                        binding.courseRecyclerview.scrollToPosition(i)
                    }
                    class_id = next_class_id;
                }
            }
        }
    }

    /**
     * The vertical adapter also receives the RecyclerView itself, while the horizontal one does
     * not.
     */
    private fun showAdapter(courseSummaryBean: CourseSummaryBean, isHorzontal: Boolean) {
        if (isHorzontal) {
            binding.courseRecyclerview.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.courseRecyclerview.adapter = CourseDetailsAdapter(this, courseSummaryBean)
        } else {
            binding.courseRecyclerview.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.courseRecyclerview.adapter =
                CourseDetailsVerticalAdapter(this, courseSummaryBean, binding.courseRecyclerview)
        }
    }

    /*分享*/
    private fun shareLink() {
        // No progress dialog is shown here; the request runs on the worker pool.
        ThreadUtil.execute {
            // The link is requested by the content type "course" and the course id as a string.
            val protocol = GetCourseShareLinkProtocol("course", course_id.toString() + "")
            try {
                val parcel = protocol.submit() as AppDataParcel
                if (parcel.isSucceed) {
                    val shareLinkBean: ShareLinkBean =
                        GsonSupport.IMPL.parseJson(
                            parcel.dataArrayFastJSONObject.toString(),
                            object : TypeToken<ShareLinkBean>() {}.type
                        )
                    // Only isFinishing is checked before posting, unlike courseSummary, which also
                    // checks isDestroyed.
                    if (!isFinishing) {
                        runOnUiThread {
                            // The course title comes from the summary, so a tap before the summary
                            // loads fetches a link but shares nothing.
                            val summary = courseSummaryBean ?: return@runOnUiThread
                            // Created lazily on the first share and reused afterwards.
                            if (shareHelper == null) {
                                shareHelper = ShareHelper(this)
                            }
                            shareHelper!!.shareFood2(
                                this,
                                shareLinkBean.title,
                                shareLinkBean.summary,
                                shareLinkBean.url,
                                shareLinkBean.title_img,
                                summary.course_title,
                                shareLinkBean.url
                            )
                        }
                    }
                }
            } catch (e: HttpProtocolException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val NEXT_CLASS_ID = "next_class_id"
        private const val ISNEXT = "isNext"
        private const val COURSE_ID = "course_id"
        private const val ORIENTATION = "orientation"
        /**
         * Carries only the course id, so isNext is false and loading starts in onCreate.
         */
        fun enterIntent(context: Context, courseId: Long) = Intent(context, CourseDetailsActivity::class.java).apply {
            putExtra(COURSE_ID, courseId)
        }

        @JvmStatic
        fun into(mContext: Context, course_id: Long) {
            mContext.startActivity(enterIntent(mContext, course_id))
        }

        @JvmStatic
        fun into2(mContext: Context, course_id: Long) {
            // FLAG_ACTIVITY_NEW_TASK is required when the context passed in is not an Activity.
            mContext.startActivity(enterIntent(mContext, course_id).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        /**
         * 上次模块结束直接进入下一模块
         */
        @JvmStatic
        fun into(mContext: Context, course_id: Long, next_class_id: Long) {
            val intent = Intent()
            intent.setClass(mContext, CourseDetailsActivity::class.java)
            // CLEAR_TOP removes activities above an existing instance in the task. The isNext
            // extra makes the screen reload in onResume and then show a hint or scroll to
            // next_class_id.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(COURSE_ID, course_id)
            intent.putExtra(NEXT_CLASS_ID, next_class_id)
            intent.putExtra(ISNEXT, true)
            mContext.startActivity(intent)
        }
    }
}
