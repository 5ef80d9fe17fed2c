/*
 * A home search screen where the user types or picks a keyword and sees results in tabbed pages
 * built for that keyword. Recent keywords are kept newest first in `mlist` and persisted as one
 * comma-joined preference string of at most five entries. `setHistoryAdapter` reloads that string
 * into `mlist` on create, on resume and whenever the input is cleared. `updateSearchHistory`,
 * `clearHistoryData` and `deleteOneData` write changes back through `saveSearch`. Category tiles
 * record an analytics action and open separate search screens, while the screen switches between
 * the history panel (`searchLayout`) and the results panel (`searchResult`).
 */
package so.ttq.activites

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import so.ttq.R
import so.ttq.adapter.imp.HistorySearchAdapter
import so.ttq.databinding.ActivitySearch2Binding
import so.ttq.databinding.ItemHomeSearchHistoryBinding
import so.ttq.manager.statisticsapp.TTQStatisticsManager
import so.ttq.tv3.mall.activites.searchGood.SearchGoodsActivity
import so.ttq.tv3.search.activity.SearchRadioActivity
import so.ttq.tv3.search.adapter.HomeSearchViewPageAdapter
import so.ttq.utils.TSPUtil
import so.ttq.utils.ToastUtils
import so.ttq.v3.app.activity.AppActivity
import so.ttqv2.analysis.ActionEntryHelper
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.ui.home.search.SearchVideoTypeActivity
import java.util.LinkedList

/**
 * 首页搜索
 */
class SearchActivity : AppActivity(), HistorySearchAdapter.DeleteData {

    /**
     * Assigned in onCreate before initView and every listener, so nothing may touch it earlier.
     */
    private lateinit var binding: ActivitySearch2Binding
    /**
     * Last keyword searched, trimmed, or the hint extra used as a fallback; other classes can read
     * it but only this class sets it.
     */
    var searchContent: String? = null
        private set
    /**
     * Created on first use in initView; the adapter is an inner class so it can reach the
     * activity's binding and methods.
     */
    private val historySearchAdapter by lazy { SearchHistoryAdapter() }
    /**
     * In-memory history, newest first; the adapter is given this same list object, so in-place
     * changes show once the adapter is notified.
     */
    private val mlist: LinkedList<String> = LinkedList()

    /**
     * Tab titles handed to the pager adapter on each search.
     */
    private val titles by lazy {
        ResourcesUtil.getStringArray(R.array.search_title)
    }

    companion object {
        /**
         * Cap on stored history; updateSearchHistory drops the oldest entry past this.
         */
        private const val MAX_HISTORY_SIZE = 5
        /**
         * Preference file and key holding the history as a single comma-separated string.
         */
        private const val SEARCH_FILE = "search_file"
        private const val SEARCH_KEY = "search_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView wires the list and listeners.
        binding = ActivitySearch2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Loads stored history so the panel is filled before the first search.
        setHistoryAdapter()

        // 设置搜索提示语
        intent.getStringExtra("searchPlace")?.let {
            // The same extra is reused by btnSearch as the keyword when the input is blank.
            binding.searchContent.hint = it
        }

        setupSearchListener()
    }

    /**
     * 设置搜索输入框的回车监听
     */
    private fun setupSearchListener() {
        binding.searchContent.setOnEditorActionListener { _, actionId, event ->
            val isSendAction = actionId == EditorInfo.IME_ACTION_SEND
            // The event is null for pure IME actions, hence the safe call; hardware Enter counts
            // only on key down, so a key up does not start a second search.
            val isEnterPressed = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (isSendAction || isEnterPressed) {
                btnSearch()
                // Returning true consumes the action so the keyboard does not run its own default.
                true
            } else {
                false
            }
        }
    }

    private fun initView() {
        // A wrapping row layout lets history chips of different widths flow onto several lines.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        binding.searchHistoryList.layoutManager = flexboxLayoutManager
        binding.searchHistoryList.adapter = historySearchAdapter

        // The watcher property is initialised when the activity is constructed, before onCreate,
        // so it is already set here.
        binding.searchContent.addTextChangedListener(watcher)
        handleViewClick()
    }

    /**
     * Emptying the input brings back the history panel and reloads history; the clear icon shows
     * only while there is text.
     */
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchResult.visibility = View.GONE
                setHistoryAdapter()
                binding.imgDelete.visibility = View.GONE
            } else {
                binding.imgDelete.visibility = View.VISIBLE
            }
        }


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * All tiles, the clear icon and the clear-history label share onClick, which branches on view
     * id.
     */
    private fun handleViewClick() {
        binding.imgBack.onSingleClick { handleBack() }
        binding.tvSearch.onSingleClick { handleSearch() }
        binding.layoutTangquan.onSingleClick(::onClick)
        binding.layoutFm.onSingleClick(::onClick)
        binding.layoutShop.onSingleClick(::onClick)
        binding.layoutShiwu.onSingleClick(::onClick)
        binding.layoutCourse.onSingleClick(::onClick)
        binding.layoutYonghu.onSingleClick(::onClick)
        binding.layoutShiping.onSingleClick(::onClick)
        binding.layoutWenzhang.onSingleClick(::onClick)
        binding.layoutJiangtang.onSingleClick(::onClick)
        binding.imgDelete.onSingleClick(::onClick)
        binding.clearHistory.onSingleClick(::onClick)
        binding.lltSearchBg.onSingleClick(::onClick)
    }

    private fun handleSearch() {
        btnSearch()
    }

    private fun startSearch(keyWord: String?) {
        // Keeps up to 7 pages on each side of the current one alive instead of rebuilding them on
        // swipes.
        binding.idViewpager.offscreenPageLimit = 7
        // A new adapter is made on every search, so all pages are rebuilt with the new keyword.
        binding.idViewpager.adapter = HomeSearchViewPageAdapter(supportFragmentManager, titles, keyWord)
        binding.idPagerSlidingTabStrip.setupWithViewPager(binding.idViewpager)
        // Jumps back to the first tab if the user had moved to another one.
        if (binding.idPagerSlidingTabStrip.selectedTabPosition != 0) {
            binding.idViewpager.currentItem = 0
        }
    }

    private fun setHistoryAdapter() {
        val oldKeys = TSPUtil.reader(SEARCH_FILE, 0).getString(SEARCH_KEY, "")
        if (!oldKeys.isNullOrBlank()) {
            mlist.clear()
            // Blank pieces are dropped, so a stored "a,,b" becomes [a, b].
            mlist.addAll(oldKeys.split(",").filter { it.isNotBlank() })
            binding.historyLayout.visibility = View.VISIBLE
        } else {
            hideHistoryLayout()
        }
        // The list setter calls notifyDataSetChanged, so this refreshes the chips on both
        // branches.
        historySearchAdapter.list = mlist
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.clear_history -> {
                // Two-step clear: when the label is empty, the first tap enters delete mode with
                // per-item icons, and the next tap clears everything; hideHistoryLayout empties
                // the label again.
                if (binding.clearHistory.text == "") {
                    binding.clearHistory.text = getString(R.string.all_delete)
                    historySearchAdapter.isShowClearImg = true
                } else {
                    clearHistoryData()
                    ToastUtils.show(getString(R.string.common_clear_history))
                }
            }

            R.id.layout_wenzhang -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_ARTICLE
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_ARTICLE)
                SearchRadioActivity.into(this, 1)
            }

            R.id.layout_shiwu -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_FOOD
                )
                SearchTypeActivity.into(this, 2)
            }

            R.id.layout_yonghu -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_USER
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_USERS)
                SearchTypeActivity.into(this, 3)
            }

            R.id.layout_tangquan -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_COMPANION
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_PEER)
                SearchTypeActivity.into(this, 4)
            }

            R.id.layout_jiangtang -> {
                // 搜讲堂
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_LECTURE_HALL
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_LECTURE)
                SearchRadioActivity.into(this, 16)
            }

            R.id.layout_fm -> {
                // Unlike the other tiles, this branch records no user action or statistics event.
                SearchRadioActivity.into(this, 32)
            }

            R.id.layout_course -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_COURSE
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_CLASSES)
                SearchTypeActivity.into(this, 6)
            }

            R.id.layout_shiping -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_VIDEO
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_VIDEO)
                startActivity(Intent(this, SearchVideoTypeActivity::class.java))
            }

            R.id.layout_shop -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_PRODUCT
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_GOODS)
                SearchGoodsActivity.into(this)
            }

            // The watcher sees the empty text and switches back to the history panel.
            R.id.img_delete -> binding.searchContent.setText("")

            R.id.llt_search_bg -> {
                ActionEntryHelper.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.SEARCH_PAGE,
                    ActionCode.SEARCH_PAGE_CLICK_BLOOD_GLUCOSE_RECORD
                )
                TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_HOME_SEARCH_GLOOSERECORD)
                BGSearchActivity.into(this)
            }
        }
    }

    private fun handleBack() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns true when a visible keyboard was hidden; then back does nothing more, so the
        // first tap only closes the keyboard.
        val hideResult = imm.hideSoftInputFromWindow(binding.searchContent.windowToken, 0)

        if (!hideResult) {
            // With results showing, back clears the input to return to history; otherwise it
            // leaves the screen.
            if (binding.searchContent.text.isNotEmpty() && binding.searchLayout.visibility == View.GONE) {
                binding.searchContent.setText("")
            } else {
                finish()
            }
        }
    }

    /**
     * 点击搜索按钮处理
     */
    internal fun btnSearch() {
        // Logged on every search, including Enter and taps on history chips.
        ActionEntryHelper.addUserAction(
            ActionSourceType.OTHER,
            0L,
            PageCode.SEARCH_PAGE,
            ActionCode.SEARCH_PAGE_CLICK_SEARCH
        )
        searchContent = binding.searchContent.text.toString().trim()

        // 如果搜索内容为空，尝试使用提示文本
        if (searchContent.isNullOrBlank()) {
            // setText here fires the watcher with non-empty text, which only shows the clear icon.
            intent.getStringExtra("searchPlace")?.let {
                binding.searchContent.setText(it)
                searchContent = it
            }
        }

        // 保存搜索历史
        searchContent?.takeIf { it.isNotEmpty() && !it.contains(",") }?.let { updateSearchHistory(it) }

        // 执行搜索
        if (!searchContent.isNullOrBlank()) {
            // Switches from the history panel to the results panel before the pager is rebuilt.
            binding.searchLayout.visibility = View.GONE
            binding.searchResult.visibility = View.VISIBLE
            startSearch(searchContent)
        } else {
            ToastUtils.show("您搜索的内容不能为空")
        }
    }

    /**
     * 更新搜索历史记录
     */
    private fun updateSearchHistory(searchTerm: String) {
        // 去重：如果搜索词已存在，先移除
        mlist.remove(searchTerm)
        // 添加到顶部
        mlist.addFirst(searchTerm)
        // 限制历史记录数量
        if (mlist.size > MAX_HISTORY_SIZE) {
            // One add can exceed the cap by at most one; e.g. [a,b,c,d,e] plus "f" becomes
            // [f,a,b,c,d,e], then drops e. Searching "c" instead gives [c,a,b,d,e] with no drop.
            mlist.removeLast()
        }
        saveSearch(mlist)
        // Reassigning the same list object is only a way to trigger the setter's notify.
        historySearchAdapter.list = mlist
        binding.historyLayout.visibility = View.VISIBLE
    }

    private fun saveSearch(list: List<String>) {
        // For example [f,a] is stored as "f,a"; an empty list is stored as "".
        val keys = list.joinToString(",")
        // apply writes in the background, while mlist already holds the new state.
        TSPUtil.edit(SEARCH_FILE, 0).putString(SEARCH_KEY, keys).apply()
    }

    override fun onResume() {
        // Rereads stored history each time the screen comes back to the foreground.
        setHistoryAdapter()
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 删除全部历史记录
     */
    private fun clearHistoryData() {
        // Empties both memory and storage; hideHistoryLayout also leaves delete mode.
        mlist.clear()
        saveSearch(mlist)
        historySearchAdapter.list = mlist
        hideHistoryLayout()
    }

    /**
     * 删除一条历史记录
     */
    override fun deleteOneData(pos: Int) {
        // 安全删除，避免索引越界
        if (pos in mlist.indices) {
            // The position is the one captured when the chip was bound; positions outside the list
            // are ignored.
            mlist.removeAt(pos)
            saveSearch(mlist)
            historySearchAdapter.notifyDataSetChanged()
        }
        // Removing the last entry hides the panel and resets the two-step clear.
        if (mlist.isEmpty()) {
            hideHistoryLayout()
        }
    }

    private fun hideHistoryLayout() {
        binding.historyLayout.visibility = View.GONE
        // An empty label is what onClick checks to decide to enter delete mode rather than clear.
        binding.clearHistory.text = ""
        historySearchAdapter.isShowClearImg = false
    }

    /**
     * Puts the term in the input first, because btnSearch reads the keyword from the input and
     * then moves it to the front of history.
     */
    override fun onItemClick(text: String) {
        searchContent = text
        setEditText()
        btnSearch()
    }

    private fun setEditText() {
        binding.searchContent.setText(searchContent)
        // Places the cursor at the end of the text, or at 0 when there is no keyword.
        binding.searchContent.setSelection(searchContent?.length ?: 0)
        binding.searchLayout.visibility = View.GONE
        binding.searchResult.visibility = View.VISIBLE
    }

    inner class SearchHistoryAdapter() :
        RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {

        /**
         * Both setters redraw every item, so toggling delete mode or swapping lists refreshes all
         * chips.
         */
        var list: List<String>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        var isShowClearImg = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }


        inner class ViewHolder(val binding: ItemHomeSearchHistoryBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SearchHistoryAdapter.ViewHolder {
            return ViewHolder(
                ItemHomeSearchHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        override fun onBindViewHolder(holder: SearchHistoryAdapter.ViewHolder, position: Int) {
            // getItemCount is 0 while list is null, so binding only happens after a list is set.
            holder.binding.content.text = list!![position]
            // INVISIBLE keeps the icon's space, so chips do not change width when delete mode is
            // toggled.
            holder.binding.delete.visibility = if (isShowClearImg) View.VISIBLE else View.INVISIBLE
            holder.binding.root.onSingleClick {
                // The outer screen's input is filled, so btnSearch searches this term and moves it
                // to the front of history.
                binding.searchContent.setText(list!![position])
                btnSearch()
            }
            holder.binding.delete.onSingleClick {
                // Uses the bind-time position; notifyDataSetChanged after each delete rebinds
                // chips with fresh positions.
                deleteOneData(position)
            }
        }

    }

}
