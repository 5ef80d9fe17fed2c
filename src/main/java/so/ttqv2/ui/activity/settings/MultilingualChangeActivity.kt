/*
 * Settings screen for choosing the app language from three fixed options: follow the system, zh-CN
 * and zh-HK. The list adapter keeps the highlighted row in selectPos. The toolbar's confirm text
 * reads selectPos, applies that language code through LanguageUtil, reports it to CommonViewModel
 * and closes the screen. The list order matters, because the cached language value maps to a
 * position by an offset of one.
 */
package so.ttqv2.ui.activity.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityMultilingualChangeBinding
import so.ttq.databinding.ItemMultilingualListBinding
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.exts.onSingleClick
import so.ttqv2.utils.LanguageUtil

class MultilingualChangeActivity: BaseActivity() {

    private lateinit var binding: ActivityMultilingualChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultilingualChangeBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        binding.toolbar.binding.rightText.text = ResourcesUtil.getString(R.string.confirm)
        binding.toolbar.binding.rightText.visibility = View.VISIBLE
        // Each pair holds the label shown and the code passed to LanguageUtil. Index 0 must stay
        // the follow-the-system entry for the offset below to hold.
        val languages = listOf(Pair(ResourcesUtil.getString(R.string.follow_the_system) ,"system"),
            Pair(ResourcesUtil.getString(R.string.zh_cn), "zh-CN"),
            Pair(ResourcesUtil.getString(R.string.zh_hk) , "zh-HK")
            )
        val adapter = MultilingualListAdapter(languages)
        binding.toolbar.binding.rightText.onSingleClick {
            // selectPos is read at click time, so it reflects the last row tapped, or the cached
            // language if no row was tapped.
            val languageCode = languages[adapter.selectPos].second
            LanguageUtil.setLanguage(languageCode)
            val type = LanguageUtil.languageStrToType(languageCode)
            CommonViewModel.setUserLanguage(type)
            finish()
        }
        // Position = cached value + 1, because index 0 is the system option. For example, a cached
        // 1 highlights index 2 (zh-HK). The cached value must lie in -1..1, or confirm indexes
        // past the list.
        adapter.selectPos = LanguageUtil.getLanguageCache() + 1
        binding.multilingualList.adapter = adapter
    }

    /**
     * Single-choice list: only the row whose position equals selectPos shows the check icon.
     */
    class MultilingualListAdapter(val languages: List<Pair<String,String>>):
        RecyclerView.Adapter<MultilingualListAdapter.ViewHolder>(){

        var selectPos = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMultilingualListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ViewHolder(binding)
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.tvLanguage.text = languages[position].first
            holder.binding.ivSelect.visibility = if (selectPos == position)  View.VISIBLE else View.GONE
            holder.binding.rootLayout.setOnClickListener {
                // The click listener captures the position of the row when it was bound.
                // notifyDataSetChanged rebinds every row, so the old check mark is hidden and the
                // new one shown.
                selectPos = position
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return languages.size
        }

        class ViewHolder(val binding: ItemMultilingualListBinding):RecyclerView.ViewHolder(binding.root){

        }
    }
}
