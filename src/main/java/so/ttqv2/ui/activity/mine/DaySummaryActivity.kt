/*
 * Shows a paged list of dietary summaries with pull-to-refresh and load-more, optionally filtered
 * by a date picked from the toolbar. Refresh, load-more and the picker set page and selectedDate,
 * then ask the view model for data. Results arrive through dietaryListLive as a pair of page
 * number and items. Page 1 replaces the adapter's list and re-enables loading more. Later pages
 * are appended, and loading stops once a page holds fewer than 20 items. Tapping a row opens its
 * redirect URL.
 */
package so.ttqv2.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import so.ttq.R
import so.ttq.activites.WebActivityTest
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityDaySummaryBinding
import so.ttq.databinding.ItemDaySummaryListBinding
import so.ttqv2.repository.entity.DietaryListEntityItem
import so.ttqv2.ui.widget.DatePickerDialog
import so.ttqv2.viewmodel.SimpleViewModel

class DaySummaryActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private lateinit var binding: ActivityDaySummaryBinding

    internal val viewModel: SimpleViewModel by lazy {
        ViewModelProvider(this).get(SimpleViewModel::class.java)
    }

    private val adapter: DaySummaryListAdapter by lazy {
        DaySummaryListAdapter()
    }

    /**
     * Next page to request: reset to 1 by refresh and by picking a date, and incremented before
     * each load-more.
     */
    var page = 1

    /**
     * Date filter from the picker, where null means no filter; load-more keeps it, so later pages
     * stay within the chosen date.
     */
    private var selectedDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDaySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.daySummaryList.adapter = adapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Starts the first load through onRefresh, so the screen opens on page 1 with no date
        // filter.
        binding.refreshLayout.autoRefresh()

        binding.toolbar.binding.rightImage.setOnClickListener {
            val dialog = DatePickerDialog(this)
            // Month and day go in unpadded, so month 5 and day 7 end in "-5-7". This requests
            // directly from the view model, so the refresh indicator is not shown.
            dialog.callback = { year, month, dayOfMonth ->
                page = 1
                val date = "${year}-${month}-${dayOfMonth}"
                selectedDate = date
                viewModel.getDietaryList(page, date)
            }
            dialog.show()
        }

        viewModel.dietaryListLive.observe(this) {
            // A result for page 1 replaces the whole list; any other page number is treated as a
            // continuation.
            if (it.first == 1) {
                if (it.second.isEmpty())
                    binding.emptyLayout.visibility = View.VISIBLE
                else
                    binding.emptyLayout.visibility = View.GONE
                binding.refreshLayout.setNoMoreData(false)
                binding.refreshLayout.finishRefresh()
                // The cast requires the emitted list to be an ArrayList, and the setter already
                // notifies the adapter.
                adapter.list = it.second as ArrayList<DietaryListEntityItem>
            } else {
                binding.refreshLayout.finishLoadMore()
                // A short page is taken as the last one. A full page of exactly 20 leaves loading
                // on, so one more request may come back empty.
                if (it.second.size < 20)
                    binding.refreshLayout.setNoMoreData(true)
                // If no first page has been stored yet, list is null and the items are dropped.
                adapter.list?.addAll(it.second)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun requestDaySummary() {
        val date = selectedDate
        if (date != null)
            viewModel.getDietaryList(page, date)
        else
            viewModel.getDietaryList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Clearing the filter means a pull-to-refresh always returns to the unfiltered list.
        selectedDate = null
        requestDaySummary()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        requestDaySummary()
    }

    companion object {
        /**
         * Starts the screen from any Context; it needs no extras because the first load is
         * unfiltered.
         */
        fun into(context: Context) {
            context.startActivity(Intent(context, DaySummaryActivity::class.java))
        }
    }

    private class DaySummaryListAdapter : RecyclerView.Adapter<DaySummaryListAdapter.ViewHolder>() {

        /**
         * Reassigning the list redraws every row. In-place appends must call notifyDataSetChanged
         * themselves, as the observer does.
         */
        var list: ArrayList<DietaryListEntityItem>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemDaySummaryListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        /**
         * The click handler reads list at click time with the position captured at bind, so it
         * uses whatever list is current when the row is tapped.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.date)!!.text =
                list!![position].title
            holder.itemView.setOnClickListener {
                WebActivityTest.into(it.context, list!![position].redirect_url)
            }
        }
    }

}
