/*
 * Shows a dialog anchored to the bottom of the screen with three scrolling number pickers for
 * year, month and day, and reports the chosen values through callback when the user confirms. Each
 * PickerLayoutManager's selection listener feeds picker1Selected, picker2Selected or
 * picker3Selected. Each of these stores its value in pick1 to pick3 and rebuilds the lists of the
 * pickers to its right, so the day list matches the chosen year and month. initDate runs during
 * construction to fill all three lists and scroll them to the stored or current date. When minHour
 * is not -1, the lists instead hold only dates reached by adding minHour through maxHour hours to
 * the current time.
 */
package so.ttqv2.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import java.util.Calendar
import so.ttq.R
import so.ttq.databinding.DialogDatePickerBinding
import so.ttq.databinding.ItemPickerListBinding

class DatePickerDialog : AlertDialog {
    
    
    constructor(context: Context) : this(context, 0)
    
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    
    
    /**
     * Receives the year, the month as 1 to 12 and the day when confirm is pressed; close and
     * cancel dismiss the dialog without calling it.
     */
    var callback: ((year: Int?, month: Int?, day: Int?) -> Unit)? = null
    
    
    private var pick1: Int? = null
    private var pick2: Int? = null
    private var pick3: Int? = null
    /**
     * Holds the years from 1900 through the current year, inclusive. It is declared above the init
     * block, so it is filled before initDate runs, and it is the fallback list for the index
     * lookups in initDate.
     */
    private val dateList = createList(1900, getCurYear())
    
    //大于或等于该值的日期可以被选择
    private var minHour: Int = -1
    private var maxHour: Int = -1
    
    
    private val adapter1 = PickerAdapter()
    private val adapter2 = PickerAdapter()
    private val adapter3 = PickerAdapter()
    
    private val pickerLayoutManager1 = PickerLayoutManager(getContext())
    private val pickerLayoutManager2 = PickerLayoutManager(getContext())
    private val pickerLayoutManager3 = PickerLayoutManager(getContext())
    
    
    private lateinit var binding: DialogDatePickerBinding
    
    
    /**
     * Connects each layout manager's snap selection to its handler, then inflates the layout,
     * attaches the adapters and fills the pickers. The click listeners read pick1 to pick3 only
     * later, after initDate has set them.
     */
    init {
        
        pickerLayoutManager1.setOnSelectedViewListener(object :
            PickerLayoutManager.OnSelectedViewListener {
            override fun onSelectedView(view: View?, position: Int) {
                picker1Selected(position)
            }
        })
        pickerLayoutManager2.setOnSelectedViewListener(object :
            PickerLayoutManager.OnSelectedViewListener {
            override fun onSelectedView(view: View?, position: Int) {
                picker2Selected(position)
            }
        })
        pickerLayoutManager3.setOnSelectedViewListener(object :
            PickerLayoutManager.OnSelectedViewListener {
            override fun onSelectedView(view: View?, position: Int) {
                picker3Selected(position)
            }
        })
        
        val layoutInflater = LayoutInflater.from(context)
        binding = DialogDatePickerBinding.inflate(layoutInflater, null, false)
        binding.picker1.adapter = adapter1
        binding.picker1.layoutManager = pickerLayoutManager1
        binding.picker2.adapter = adapter2
        binding.picker2.layoutManager = pickerLayoutManager2
        binding.picker3.adapter = adapter3
        binding.picker3.layoutManager = pickerLayoutManager3
        
        binding.close.setOnClickListener {
            dismiss()
        }
        
        binding.cancel.setOnClickListener {
            dismiss()
        }
        
        binding.confirm.setOnClickListener {
            // Passes the values the pickers last reported, or the defaults that initDate chose.
            callback?.invoke(pick1!!, pick2!!, pick3!!)
            dismiss()
        }
        setView(binding.root)
        initDate()
        
    }
    
    override fun show() {
        super.show()
        val window = window //得到对话框的窗口
        window?.run {
            // A color of 0 is fully transparent, so only the inflated layout's own background
            // shows. The attributes then pin the window to the bottom edge at the full app screen
            // width.
            setBackgroundDrawable(ColorDrawable(0))
            val wl = attributes
            wl.gravity = Gravity.BOTTOM
            wl.width = ScreenUtils.getAppScreenWidth()
            attributes = wl
        }
    }
    
    fun initDate() {
        // Number of days in the current month, used for the day list when no hour window is set.
        val month3 = Calendar.getInstance().getActualMaximum(Calendar.DATE)
        adapter1.data = if (minHour != -1) getHourRangeYears(minHour, maxHour) else dateList
        adapter2.data =
            if (minHour != -1) getHourRangeMonthsFormYear(minHour, maxHour, getCurYear()) else createList(
                1,
                12
            )
        adapter3.data =
            if (minHour != -1) getHourRangeDaysFormMonth(
                minHour,
                maxHour,
                getCurYear(),
                getCurMonth()
            ) else createList(1, month3)
        // Earlier picks take priority over today's date. With no earlier picks, adapter1 holds
        // 1900 to the current year, so index1 is its last position, the current year minus 1900.
        val y = pick1 ?: getCurYear()
        val m = pick2 ?: getCurMonth()
        val d = pick3 ?: getCurDay()
        val index1 = (adapter1.data ?: dateList).indexOf(y)
        val index2 = (adapter2.data ?: dateList).indexOf(m)
        val index3 = (adapter3.data ?: dateList).indexOf(d)
        //防止数组越界
        if (index1 == -1) pick1 = getCurYear() else if (adapter1.data != null && index1 >= 0 && index1 < adapter1.data!!.size) pick1 =
            adapter1.data?.get(index1)
        // As with the year, a month or day that is not in its list falls back to today's value
        // instead of an element of the list.
        if (index2 == -1) pick2 = getCurMonth() else if (adapter2.data != null && index2 >= 0 && index2 < adapter2.data!!.size) pick2 =
            adapter2.data?.get(index2)
        if (index3 == -1) pick3 = getCurDay() else if (adapter3.data != null && index3 >= 0 && index3 < adapter3.data!!.size) pick3 =
            adapter3.data?.get(index3)
        binding.picker1.scrollToPosition(index1)
        binding.picker2.scrollToPosition(index2)
        binding.picker3.scrollToPosition(index3)
    }
    
    /* 滚动选择对应的条目 */
    fun picker1Selected(position: Int) {
        // Ignores positions outside the year list.
        if (position < 0 || position >= (adapter1.data?.size ?: 0))
            return
        //修改年份可能失效的月份
        pick1 = adapter1.data?.get(position)
        // With an hour window, the month list depends on the year. So the list is rebuilt and the
        // month now under the snap point is selected again, which in turn rebuilds the day list.
        if (minHour != -1) {
            adapter2.data = getHourRangeMonthsFormYear(minHour, maxHour, pick1!!)
            performSelected(pickerLayoutManager2) {
                picker2Selected(it)
            }
        } else {
            val month = Calendar.getInstance()
            // Setting the day to 1 before the year and month keeps the resolved date inside the
            // target month. Calendar months are zero-based, hence pick2 - 1. For example, February
            // of a leap year gives a maximum of 29 and a day list of 1 to 29.
            month.set(Calendar.DATE, 1)
            month.set(Calendar.YEAR, pick1!!)
            month.set(Calendar.MONTH, pick2!! - 1)
            val month3 = month.getActualMaximum(Calendar.DATE)
            adapter3.data = createList(1, month3)
        }
    }
    
    /* 滚动选择对应的条目 */
    fun picker2Selected(position: Int) {
        if (position < 0)
            return
        if (position < 0 || position >= (adapter2.data?.size ?: 0))
            return
        pick2 = adapter2.data?.get(position)
        // Lists only the days the hour window reaches in the chosen year and month.
        if (minHour != -1) {
            adapter3.data = getHourRangeDaysFormMonth(minHour, maxHour, pick1!!, pick2!!)
        } else {
            //修改月份可能失效的天
            val month = Calendar.getInstance()
            // Uses the same day-count calculation as picker1Selected, now driven by the new month.
            month.set(Calendar.DATE, 1)
            month.set(Calendar.YEAR, pick1!!)
            month.set(Calendar.MONTH, pick2!! - 1)
            val month3 = month.getActualMaximum(Calendar.DATE)
            adapter3.data = createList(1, month3)
        }
    }
    
    fun picker3Selected(position: Int) {
        pick3 = adapter3.data?.get(position)
    }
    
    /**
     * Builds the inclusive range from min to max. For example, createList(1, 12) gives 1 to 12,
     * equal bounds give one element, and a min greater than max gives an empty list.
     */
    protected fun createList(min: Int, max: Int): ArrayList<Int> {
        val datas = ArrayList<Int>()
        if (min == max) {
            datas.add(min)
        } else if (min <= max) {
            for (i in min..max) {
                datas.add(i)
            }
        }
        return datas
    }
    
    /**
     * Finds the view that the manager's snap helper currently centers and passes its adapter
     * position to selected. Does nothing if the helper or the snap view is null.
     */
    protected fun performSelected(
        layoutManager: PickerLayoutManager,
        selected: (position: Int) -> Unit
    ) {
        val linearSnapHelper = layoutManager.mLinearSnapHelper
        linearSnapHelper?.run {
            val snapView = linearSnapHelper.findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(snapView)
            selected.invoke(position)
        }
    }
    
    
    private inner class PickerAdapter : RecyclerView.Adapter<PickerAdapter.ViewHolder>() {
        private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        
        /**
         * Replacing the list triggers a full rebind, which is how the pickers refresh after a year
         * or month change.
         */
        var data: List<Int>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemPickerListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding.root)
        }
        
        override fun getItemCount(): Int {
            return data?.size ?: 0
        }
        
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each row shows its number as text, or 0 if the list is null.
            holder.itemView.findViewById<TextView>(R.id.content)!!.text =
                (data?.get(position) ?: 0).toString()
        }
    }
    
    /**
     * 获取当前年月日（默认的）
     */
    fun getCurYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }
    
    fun getCurMonth(): Int {
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12, matching the month lists.
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }
    
    fun getCurDay(): Int {
        return Calendar.getInstance().get(Calendar.DATE)
    }
    
    /*获取h时里的年*/
    fun getHourRangeYears(minHour: Int, maxHour: Int): List<Int> {
        // Steps from minHour to maxHour hours after the current time and keeps each distinct year
        // in order of first appearance. For minHour 0 and maxHour 48 this gives one year, or two
        // if those hours cross a year end. The result is empty when minHour exceeds maxHour.
        val years = ArrayList<Int>()
        for (i in minHour..maxHour) {
            val instance = Calendar.getInstance()
            instance.add(Calendar.HOUR_OF_DAY, i)
            val year = instance.get(Calendar.YEAR)
            if (!years.contains(year))
                years.add(year)
        }
        return years
    }
    
    /*获取h时里的月*/
    fun getHourRangeMonthsFormYear(minHour: Int, maxHour: Int, year: Int): List<Int> {
        val months = ArrayList<Int>()
        for (i in minHour..maxHour) {
            val instance = Calendar.getInstance()
            instance.add(Calendar.HOUR_OF_DAY, i)
            val _year = instance.get(Calendar.YEAR)
            val month = instance.get(Calendar.MONTH) + 1
            // Keeps only months in the requested year. For example, hours 0 to 48 starting on a
            // month's last day give that month and the next.
            if (!months.contains(month) && _year == year) {
                months.add(month)
            }
        }
        return months
    }
    
    /*获取h时里的天*/
    fun getHourRangeDaysFormMonth(
        minHour: Int,
        maxHour: Int,
        year: Int,
        month: Int
    ): List<Int> {
        val days = ArrayList<Int>()
        for (i in minHour..maxHour) {
            val instance = Calendar.getInstance()
            instance.add(Calendar.HOUR_OF_DAY, i)
            val _year = instance.get(Calendar.YEAR)
            val _month = instance.get(Calendar.MONTH) + 1
            val day = instance.get(Calendar.DATE)
            // Counts a day only when both its month and year match, so days the hour window
            // reaches in other months are left out.
            if (!days.contains(day) && _month == month && _year == year) {
                days.add(day)
            }
        }
        return days
    }
    
    
}
