/*
 * Drives a sign-in page that shows check-in totals, a horizontal list of sign days, daily and
 * newcomer point-task lists, a lucky-draw area with rotating winners and a rotating goods
 * showcase. onCreate sets up click handlers, the toolbar scroll effect and the LiveData observers,
 * then starts five view-model loads, and each result arrives through its observer to fill adapters
 * and text. The goods and winner carousels share one pair of slide animations and one posted
 * Runnable that calls switchGood every two seconds. The pulsing "go" button animation is started
 * in onResume, paused in onPause and ended in onStop only when the activity is finishing.
 */
package so.ttqv2.ui.activity

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import so.ttq.R
import so.ttq.activites.WebActivityTest
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivitySignInBinding
import so.ttq.dialog.imp.ConfirmDialog
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.tv3.mall.activites.myintegral.MyIntegralActivity
import so.ttq.v3.activites.webh5.WebH5Activity
import so.ttq.v3.helper.imageload.GlideHelper
import so.ttq.v3.text.span.TextColorSpan
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.scrollToNextView
import so.ttqv2.exts.scrollToPrevView
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.repository.entity.sign.DailyLuckyDrawEntity
import so.ttqv2.repository.entity.sign.SignInHistoryEntity
import so.ttqv2.repository.entity.sign.SignPointTaskEntity
import so.ttqv2.skin.SkinManager
import so.ttqv2.ui.adapter.SignDateListAdapter
import so.ttqv2.ui.adapter.SignPointTaskListAdapter
import so.ttqv2.viewmodel.SignViewModel

class SignInActivity : BaseActivity() {
    private lateinit var binding: ActivitySignInBinding
    private val viewModel by lazy { SignViewModel() }
    /**
     * Lazy, so the binding already exists when onResume first touches it; both axes grow to 1.2
     * and back without end, and the set's 600 ms duration is applied to each child animator.
     */
    private val luckyDrawGoAnim by lazy {
        val x = ObjectAnimator.ofFloat(binding.luckyDrawGo, "scaleX", 1f, 1.2f)
        val y = ObjectAnimator.ofFloat(binding.luckyDrawGo, "scaleY", 1f, 1.2f)
        x.repeatCount = ObjectAnimator.INFINITE
        x.repeatMode = ObjectAnimator.REVERSE
        y.repeatCount = ObjectAnimator.INFINITE
        y.repeatMode = ObjectAnimator.REVERSE
        AnimatorSet().apply {
            playTogether(x, y)
            duration = 600L
        }
    }
    var isRunSwitchAnim = false
    private val signListAdapter by lazy { SignDateListAdapter() }
    /**
     * One adapter class serves both task tabs; taskType 1 marks the daily list and 2 the newcomer
     * list, and the RecyclerView swaps between the two instances.
     */
    private val daySignPointTaskListAdapter by lazy { SignPointTaskListAdapter().apply { taskType = 1 } }
    private val newcomerSignPointTaskListAdapter by lazy { SignPointTaskListAdapter().apply { taskType = 2 } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .transparentBar()
            .init()
        binding.back.setOnClickListener { finish() }
        binding.rvSignList.adapter = signListAdapter
        daySignPointTaskListAdapter.taskType = 1
        // The daily tab is the starting tab, so its adapter and "selected" background are set here
        // to match what the dayTask click handler would set.
        binding.rvSignPointTask.adapter = daySignPointTaskListAdapter
        binding.dayTask.background = SkinManager.INSTANCE.getMipmap("bg_day_task_selected")
        binding.newcomerTask.background = SkinManager.INSTANCE.getMipmap("bg_newcomer_task_unselected")
        // The arrows move the sign-day list one item back or forward instead of letting the user
        // fling it.
        binding.icSignListLeftArrow.setOnClickListener {
            binding.rvSignList.scrollToPrevView()
        }
        binding.icSignListRightArrow.setOnClickListener {
            binding.rvSignList.scrollToNextView()
        }
        binding.totalCredit.setOnClickListener {
            MyIntegralActivity.into(this)
        }
        // The coin and the arrow forward to totalCredit's click handler, so all three open the
        // same points page.
        binding.signCoin.setOnClickListener {
            binding.totalCredit.performClick()
        }
        binding.signArrow.setOnClickListener {
            binding.totalCredit.performClick()
        }
        // Logs its own action code but fires the same statistics event and opens the same
        // WebH5Activity page (1001) as the exchange button below.
        binding.tvwGoShopping.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.SIGN_IN_PAGE,
                ActionCode.SIGN_IN_PAGE_CLICK_TO_EXCHANGE
            )
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SIGN_SCORE)
            WebH5Activity.into(this,1001)
        }
        binding.toCreditExchangeBt.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.SIGN_IN_PAGE,
                ActionCode.SIGN_IN_PAGE_CLICK_INTEGRAL_EXCHANGE
            )
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SIGN_SCORE)
            WebH5Activity.into(this,1001)
        }

        // The start colour is used while the toolbar is transparent over the header, and the end
        // colour after the page has scrolled past a third of the header.
        val signToolbarStartColor = SkinManager.INSTANCE.getColor("sign_toolbar_element_start_color")
        val signToolbarEndColor = SkinManager.INSTANCE.getColor("sign_toolbar_element_end_color")
        binding.back.imageTintList = ColorStateList.valueOf(signToolbarStartColor)
        binding.title.setTextColor(signToolbarStartColor)
        // White toolbar content implies a dark header, so light status-bar icons are kept; any
        // other colour switches to dark icons.
        if (signToolbarStartColor == Color.parseColor("#FFFFFF")) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        }


        // status is 0 while the toolbar is in its top look and 1 once scrolled, so each crossing
        // of the threshold starts only one animation. For a 900 px header the threshold is 300:
        // moving to 301 from status 0 fades the toolbar in, and moving back to 299 fades it out;
        // at exactly 300 neither branch runs.
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private var status = 0
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (scrollY < binding.head.height / 3 && status == 1) {
                    // Runs the value from 1 to 0, so the colours go back toward the start colour
                    // and the white background fades to transparent.
                    val animator = ValueAnimator.ofFloat(1f, 0f)
                    val from = signToolbarStartColor
                    val to = signToolbarEndColor
                    animator.addUpdateListener {
                        val value = it.animatedValue as Float
                        val tmpColor = ArgbEvaluator().evaluate(value, from, to) as Int
                        binding.back.imageTintList = ColorStateList.valueOf(tmpColor)
                        binding.title.setTextColor(tmpColor)
                        // Background alpha follows the animated value: at 0.5 the alpha is
                        // (255*0.5).toInt() = 127, at 1 it is fully opaque white.
                        binding.rlToolbar.setBackgroundColor(ColorUtils.setAlphaComponent(getColor(com.belbefen.common.R.color.white), (255 * value).toInt()))
                    }
                    animator.duration = 500
                    animator.start()
                    // When scrolling back up, the status-bar icon choice depends on the start
                    // colour; the expand branch below checks the end colour instead.
                    if (signToolbarStartColor == Color.parseColor("#FFFFFF")) {
                        ImmersionBar.with(this@SignInActivity)
                            .statusBarDarkFont(false)
                            .init()
                    } else {
                        ImmersionBar.with(this@SignInActivity)
                            .statusBarDarkFont(true)
                            .init()
                    }
                    status = 0
                } else {
                    if (scrollY > binding.head.height / 3 && status == 0) {
                        val animator = ValueAnimator.ofFloat(0f, 1f)
                        val from = signToolbarStartColor
                        val to = signToolbarEndColor
                        animator.addUpdateListener {
                            val value = it.animatedValue as Float
                            val tmpColor = ArgbEvaluator().evaluate(value, from, to) as Int
                            binding.back.imageTintList = ColorStateList.valueOf(tmpColor)
                            binding.title.setTextColor(tmpColor)
                            binding.rlToolbar.setBackgroundColor(ColorUtils.setAlphaComponent(getColor(com.belbefen.common.R.color.white), (255 * value).toInt()))
                        }
                        animator.duration = 500
                        animator.start()
                        if (signToolbarEndColor == Color.parseColor("#FFFFFF")) {
                            ImmersionBar.with(this@SignInActivity)
                                .statusBarDarkFont(false)
                                .init()
                        } else {
                            ImmersionBar.with(this@SignInActivity)
                                .statusBarDarkFont(true)
                                .init()
                        }
                        status = 1
                    }
                }
            }
        })
        // Switching tabs only swaps the adapter and backgrounds on the shared RecyclerView; no
        // data is loaded again.
        binding.dayTask.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.SIGN_IN_PAGE,
                ActionCode.SIGN_IN_PAGE_CLICK_DAILY_TASKS
            )
            binding.rvSignPointTask.adapter = daySignPointTaskListAdapter
            binding.dayTask.background = SkinManager.INSTANCE.getMipmap("bg_day_task_selected")
            binding.newcomerTask.background = SkinManager.INSTANCE.getMipmap("bg_newcomer_task_unselected")
        }
        binding.newcomerTask.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.SIGN_IN_PAGE,
                ActionCode.SIGN_IN_PAGE_CLICK_NEWBIE_TASKS
            )
            binding.rvSignPointTask.adapter = newcomerSignPointTaskListAdapter
            binding.dayTask.background = SkinManager.INSTANCE.getMipmap("bg_day_task_unselected")
            binding.newcomerTask.background = SkinManager.INSTANCE.getMipmap("bg_newcomer_task_selected")
        }
        // Only the daily list wires signClick; tapping its sign task calls getSign on the view
        // model again, and the getSign observer redraws the totals.
        daySignPointTaskListAdapter.signClick = {
            viewModel.getSign()
        }
        // The action is logged for every tapped day, but the dialog appears only for days that are
        // not yet signed.
        signListAdapter.setOnItemClickListener { adapter, _, position ->
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.SIGN_IN_PAGE,
                ActionCode.SIGN_IN_PAGE_CLICK_MAKE_UP_SIGN_IN
            )
            showReplenishSignDialog(adapter, position)
        }
        binding.luckyDraw.setOnClickListener {
            ActionEntryHelper.addUserAction(
                ActionSourceType.OTHER,
                0,
                PageCode.SIGN_IN_PAGE,
                ActionCode.SIGN_IN_PAGE_CLICK_LOTTERY
            )
            TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SIGN_LOTTERY)
            // Before the lucky-draw data has arrived the tap is logged but opens nothing;
            // afterwards it opens the draw URL with an empty second argument.
            if (viewModel.dailyLuckyDraw.value != null) {
                WebActivityTest.into(this@SignInActivity, viewModel.dailyLuckyDraw.value!!.lucky_draw_url, "")
            }
        }
        initObserver()
        // Skin images replace the layout defaults only when a skin is active.
        if (SkinManager.INSTANCE.isSkin) {
            binding.luckyDrawGo.setImageDrawable(SkinManager.INSTANCE.getMipmap("img_lucky_draw_go"))
            binding.luckyDrawBanner.setImageDrawable(SkinManager.INSTANCE.getMipmap("img_lucky_draw"))
        }
        // These calls only start the loads; their results are applied by the observers registered
        // in initObserver.
        viewModel.getSign()
        viewModel.signInHistory()
        viewModel.pointTask()
        viewModel.dailyLuckyDraw()
        viewModel.getGoodsList()
    }

    /**
     * Signed days (is_sign_in == 1) are ignored; for other days the message depends on
     * allow_replenish being 1. Confirming logs the event and calls replenishSign() without the
     * tapped position, and cancel does nothing.
     */
    private fun showReplenishSignDialog(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val data = adapter.getItem(position) as SignInHistoryEntity.Data
        if (data.is_sign_in != 1) {
            var tip = ""
            if (data.allow_replenish == 1) {//有补签次数
                tip = ResourcesUtil.getString(R.string.make_up_tip1)
            } else {
                tip = ResourcesUtil.getString(R.string.make_up_tip2)
            }
            val dialog = ConfirmDialog(this, tip, true)
            dialog.setClicklistener(object : ConfirmDialog.Operation {
                override fun ok() {
                    TTQStatisticsManager.onEvent(this@SignInActivity, TTQStatisticsManager.NUM_HOME_SIGN_MEND)
                    viewModel.replenishSign()
                }

                override fun cancel() {
                }
            })
            // The same tip text is used both as the dialog message and as its title.
            dialog.setDialogTitel(tip)
            dialog.show()
        }
    }

    private fun initObserver() {
        viewModel.getSign.observe(this) {
            binding.totalCredit.text = it.sign_info.point
            var continuousSign = ResourcesUtil.getString(R.string.continuous_check_in)
            continuousSign = String.format(continuousSign, it.sign_info.times)
            val spannableString = SpannableString(continuousSign)
            val color = getColor(R.color.sign_total_credit_color)
            // The highlight assumes the formatted count starts at character 5 and covers its
            // digits: with times = 12 the span runs from 5 to 7.
            spannableString.setSpan(
                ForegroundColorSpan(color),
                5,
                it.sign_info.times.toString().length + 5,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.continuousSignCount.text = spannableString
            var signVictory = ResourcesUtil.getString(R.string.sign_defeated)
            signVictory = String.format(signVictory, it.sign_info.percent)
            val sp = SpannableString(signVictory)
            val color2 = getColor(com.belbefen.common.R.color.color_0BBBCE)
            // Here the highlight starts at character 3 and includes the percent sign: percent 85
            // gives "85%", so the span runs from 3 to 6.
            sp.setSpan(
                ForegroundColorSpan(color2),
                3,
                (it.sign_info.percent.toString() + "%").length + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.signVictory.text = sp
        }
        viewModel.signData.observe(this) {
            (it as MutableList<SignInHistoryEntity.Data>).reverse()
            signListAdapter.setNewInstance(it as MutableList<SignInHistoryEntity.Data>)
            // The received list is reversed in place, so its first entry ends up last, and
            // scrolling to the last position brings that entry into view.
            binding.rvSignList.scrollToPosition(signListAdapter.itemCount - 1)
        }
        viewModel.pointTaskData.observe(this) {
            // The daily list is shown unchanged; newcomer tasks whose name equals the
            // sugar_control_files string are removed from the list in place before it is shown.
            daySignPointTaskListAdapter.setNewInstance(it!!.day_task as MutableList<SignPointTaskEntity.Task>)
            if (!it?.newcomer_task.isNullOrEmpty()) {
                val list = it.newcomer_task as MutableList<SignPointTaskEntity.Task>
                val iterator = list.iterator()
                // Removing through the iterator lets entries be dropped while walking the list
                // without a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    val task = iterator.next()
                    if (task.name == ResourcesUtil.getString(R.string.sugar_control_files)) {
                        iterator.remove()
                    }
                }
            }
            newcomerSignPointTaskListAdapter.setNewInstance(it.newcomer_task as MutableList<SignPointTaskEntity.Task>)
        }
        // Both this observer and the goods observer call switchGood; because switchGood cancels
        // any pending animRun before posting, only one carousel loop is ever scheduled.
        viewModel.dailyLuckyDraw.observe(this) {
            showLuckyData(it)
            setDaily(0)
            switchGood()
        }
        viewModel.getGoodsList.observe(this) {
            setGood(0)
            switchGood()
        }
    }

    private fun showLuckyData(it: DailyLuckyDrawEntity.Data?) {
        // A missing entity, a missing chance or "0" all hide the label with INVISIBLE, so it keeps
        // its space in the layout.
        val luckyDrawChance = it?.lucky_draw_chance ?: "0"
        if (luckyDrawChance == "0") {
            binding.idDailyChance.visibility = View.INVISIBLE
        } else {
            binding.idDailyChance.visibility = View.VISIBLE
            binding.idDailyChance.text = String.format(ResourcesUtil.getString(R.string.free_draw), it?.lucky_draw_chance.toString())
        }
    }

    // Carousel positions of the goods and of the lucky-draw winners
    var index = 0;
    /**
     * Both counters only grow, one per carousel cycle; setGood and setDaily wrap them with a
     * modulo over the current list size.
     */
    var indexd = 0;

    /**
     * Slides a view up by its own height (y from 0 to -1), and anim_in below brings it in from one
     * height lower (1 to 0); all three carousel views share these two instances.
     */
    val anim_out: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF, -1f
    )
    val anim_in: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
        1f, Animation.RELATIVE_TO_SELF, 0f
    )

    /**
     * A single Runnable instance, so removeCallbacks in switchGood can cancel a pending call
     * before a new one is posted.
     */
    private val animRun = Runnable { switchGood() }

    fun setDaily(index: Int) {
        // With no winners the label keeps its previous text. With winners, the index wraps around
        // the list: for 5 winners, index 7 shows entry 7 % 5 = 2.
        if (viewModel.dailyLuckyDraw.value?.lucky_guys != null && !viewModel.dailyLuckyDraw.value?.lucky_guys.isNullOrEmpty()) {
            val info = viewModel.dailyLuckyDraw.value!!.lucky_guys
            val data = info[index % info.size]
            // Winner's nickname is highlighted, followed by the prize name
            val text = SpannableStringBuilder(data.nickname+data.prize_name)
            text.setSpan(
                TextColorSpan(
                    SkinManager.INSTANCE.getColor("sign_lucky_guy_nick_name_color")
                ),
                0,
                data.nickname.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.idDailyPrizeName.text = text
        }
    }

    /**
     * Each call slides the product image, name and winner line out in 500 ms. When that ends it
     * advances both counters, fills in the next items and slides them back in over another 500 ms.
     * The next cycle is scheduled 2000 ms after this call starts, and any earlier pending cycle is
     * cancelled first.
     */
    fun switchGood() {
        anim_out.duration = 500
        anim_in.duration = 500
        // The listener is replaced on every call, and the shared animation reports its end here,
        // which is where the next goods item and winner are loaded.
        anim_out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                index++
                setGood(index)
                indexd++
                setDaily(indexd)
                binding.ivProduct.startAnimation(anim_in)
                binding.productInfo.startAnimation(anim_in)
                binding.idDailyPrizeName.startAnimation(anim_in)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.ivProduct.startAnimation(anim_out)
        binding.productInfo.startAnimation(anim_out)
        binding.idDailyPrizeName.startAnimation(anim_out)
        binding.root.removeCallbacks(animRun)
        binding.root.postDelayed(animRun, 2000L)
    }

    fun setGood(index: Int) {
        // Returns without changing the views while the goods list is missing or empty. Otherwise
        // the index wraps around: with 4 goods, index 6 shows item 2.
        val dataList = viewModel.getGoodsList.value ?: return
        if (dataList.isEmpty()) return
        val data = dataList[index % dataList.size]
        GlideHelper.displaySpecial(this, data.goods_img, binding.ivProduct)
        binding.productInfo.text = data.name

    }

    /**
     * The bar is transparent, so the toolbar is given the status-bar height plus the normal
     * toolbar height to sit below the icons. For example, 72 px plus 132 px gives 204 px. The
     * pulse animation is then started again.
     */
    override fun onResume() {
        super.onResume()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.rlToolbar.layoutParams
        layoutParams.height =
            (statusBarHeight + resources.getDimension(R.dimen.app_toolbar_height)).toInt()
        binding.rlToolbar.layoutParams = layoutParams
        luckyDrawGoAnim.start()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the pulse while the page is hidden; onResume calls start again when the
        // page returns.
        luckyDrawGoAnim.pause()
    }

    override fun onStop() {
        super.onStop()
        // The animation is ended only when the activity is finishing; a stop caused by opening
        // another page leaves it paused so it can resume.
        if (isFinishing) {
            luckyDrawGoAnim.end()
        }
    }
}
