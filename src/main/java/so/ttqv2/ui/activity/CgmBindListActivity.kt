/*
 * Lists the CGM sources returned by CommonViewModel.multipleCgm, sorted by a fixed rank, and lets
 * the user open each one. On every onResume the activity sets the shared refresh flag and requests
 * the list again, and the sorted result replaces the adapter's list, which redraws all rows. Each
 * row shows a bound or not-bound label, an icon and the type's cnName. Tapping a bound row opens
 * that type's settings screen. Tapping an unbound row fetches an authorization URL through a new
 * view model and opens it in WebActivityTest, except NS, which opens NSAccountBindActivity
 * directly.
 */
package so.ttqv2.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil

import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityCgmBindListBinding
import so.ttq.databinding.ItemCgmListBinding
import so.ttq.utils.ToastUtils
import so.ttq.activites.WebActivityTest
import so.ttq.v4.ui.home.linechart.aidex2.Aidex2SettingActivity
import so.ttq.v4.ui.home.linechart.ns.NSAccountBindActivity
import so.ttq.v4.ui.home.linechart.ns.NsSettingActivity
import so.ttq.v4.ui.home.linechart.ottai.OtTaiSettingActivity
import so.ttq.v4.ui.home.linechart.ottai.OtTaiViewModel
import so.ttq.v4.ui.home.linechart.sino.SinoSettingActivity
import so.ttq.v4.ui.home.linechart.sino.SinoViewModel
import so.ttq.v4.ui.home.linechart.yuwell.YuwellSettingActivity
import so.ttq.v4.ui.settings.GuiJiSettingActivity
import so.ttq.viewmodel.CommonViewModel
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity
import so.ttqv2.repository.entity.bgsource.cgmType
import so.ttqv2.viewmodel.CgmViewModel

class CgmBindListActivity : BaseActivity() {

    /**
     * Created lazily on first use in onCreate, so the same adapter instance receives every list
     * delivered by the refreshes that onResume triggers.
     */
    private val adapter by lazy { CgmListAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCgmBindListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding stays local because later updates reach the screen only through
        // adapter.list.
        binding.cgmList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that coming back from a settings or authorization screen
        // shows the current binding status.
        multipleCgm()
    }

    /**
     *  新的cgm状态返回
     */
    private fun multipleCgm() {
        CommonViewModel.needRefreshCgmStatus = true
        CommonViewModel.multipleCgm {
            // A null result leaves the previous list on screen; the adapter is not cleared.
            if (it == null) return@multipleCgm
            // sortedWith is a stable sort. For example, types NS (7), SISENSING (0) and OTTAI (4)
            // come out as SISENSING, OTTAI, NS, and entries of equal rank keep the order in which
            // they were received.
            val sortedList = it.sortedWith(compareBy { getCustomOrder(it.cgmType) })
            adapter.list = sortedList
        }
    }

    /**
     * 列表排序优先级，数值越小越靠前
     */
    fun getCustomOrder(cgmType: MultipleCgmEntity.CgmType): Int {
        // Known types get ranks 0 to 8. Any other type gets 9, so it sorts after all of them.
        return when (cgmType) {
            MultipleCgmEntity.CgmType.SISENSING -> 0
            MultipleCgmEntity.CgmType.SISENSINGDGJK -> 1
            MultipleCgmEntity.CgmType.SISENSINGQX -> 2
            MultipleCgmEntity.CgmType.Aidex2 -> 3
            MultipleCgmEntity.CgmType.OTTAI -> 4
            MultipleCgmEntity.CgmType.SINO -> 5
            MultipleCgmEntity.CgmType.YUWELL -> 6
            MultipleCgmEntity.CgmType.NS -> 7
            MultipleCgmEntity.CgmType.Aidex -> 8
            else -> 9
        }
    }

    class CgmListAdapter : RecyclerView.Adapter<CgmListAdapter.ViewHolder>() {
        /**
         * Stays null until the first result arrives. Each assignment calls notifyDataSetChanged,
         * which rebinds every row instead of computing the differences.
         */
        var list: List<MultipleCgmEntity.Cgm>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemCgmListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // list is non-null whenever a position is bound, since getItemCount returns 0 while
            // list is null.
            val item = list!![position]
            val cgmType = item.cgmType
            // Only status 1 counts as bound; 0 or any other value shows not bound. isSelected uses
            // the same test, so the label's selected styling matches its text.
            holder.binding.bindStatus.text = ResourcesUtil.getString(if (item.status == 1) R.string.bound else R.string.not_bound)
            holder.binding.bindStatus.isSelected = item.status == 1
            // A type with no dedicated icon falls back to the launcher icon.
            holder.binding.cgmIcon.setImageResource(
                when (cgmType) {
                    MultipleCgmEntity.CgmType.OTTAI -> R.mipmap.ic_cgm_ot
                    MultipleCgmEntity.CgmType.SINO -> R.mipmap.ic_cgm_sino
                    MultipleCgmEntity.CgmType.SISENSING -> R.mipmap.ic_cgm_guiji_gs1
                    MultipleCgmEntity.CgmType.SISENSINGQX -> R.mipmap.ic_cgm_guiji_qinxiang
                    MultipleCgmEntity.CgmType.SISENSINGDGJK -> R.mipmap.ic_cgm_guiji_gs3
                    MultipleCgmEntity.CgmType.Aidex -> R.mipmap.ic_cgm_wt
                    MultipleCgmEntity.CgmType.NS -> R.mipmap.ic_cgm_ns
                    MultipleCgmEntity.CgmType.Aidex2 -> R.mipmap.ic_cgm_aidex2
                    MultipleCgmEntity.CgmType.YUWELL -> R.mipmap.ic_cgm_yuwell
                    else -> R.mipmap.ttq_ic_launcher
                }
            )
            holder.binding.cgmName.text = cgmType.cnName
            // The listener is set again on each bind because holders are recycled. It captures
            // this item's type and status, so a tap acts on the status from the last bind, not on
            // a fresh query.
            holder.binding.root.setOnClickListener {
                val context = it.context
                // For every listed type, status 1 leads to a settings screen and any other status
                // leads to binding. A type without a branch only shows the cgm_problems toast.
                when (cgmType) {
                    MultipleCgmEntity.CgmType.OTTAI -> {
                        if (item.status == 1) OtTaiSettingActivity.into(context)
                        else bindOttai(context)
                    }

                    MultipleCgmEntity.CgmType.SINO -> {
                        if (item.status == 1) SinoSettingActivity.into(context)
                        else bindSino(context)
                    }

                    MultipleCgmEntity.CgmType.SISENSING -> {
                        if (item.status == 1) {
                            // All three SISENSING variants open GuiJiSettingActivity and pass
                            // cgmType along. Aidex uses intoWeiTai on the same activity instead.
                            GuiJiSettingActivity.into(it.context, cgmType)
                        } else bindSisensing(context)
                    }

                    MultipleCgmEntity.CgmType.SISENSINGQX -> {
                        if (item.status == 1) GuiJiSettingActivity.into(it.context, cgmType)
                        else bindSisensingQx(context)
                    }

                    MultipleCgmEntity.CgmType.SISENSINGDGJK -> {
                        if (item.status == 1) GuiJiSettingActivity.into(it.context, cgmType)
                        else bindSisensingDgjk(context)
                    }

                    MultipleCgmEntity.CgmType.Aidex -> {
                        if (item.status == 1) GuiJiSettingActivity.intoWeiTai(it.context)
                        else bindWt(context)
                    }

                    MultipleCgmEntity.CgmType.NS -> {
                        if (item.status == 1) {
                            NsSettingActivity.into(context)
                        } else {
                            // NS has no authorization URL step; the user goes straight to the
                            // account binding screen.
                            it.context.startActivity(Intent(it.context, NSAccountBindActivity::class.java))
                        }
                    }

                    MultipleCgmEntity.CgmType.Aidex2 -> {
                        if (item.status == 1) {
                            Aidex2SettingActivity.into(context)
                        } else {
                            bindAidex2(context)
                        }
                    }

                    MultipleCgmEntity.CgmType.YUWELL -> {
                        if (item.status == 1) {
                            YuwellSettingActivity.into(context)
                        } else bindYuwell(context)
                    }

                    else -> ToastUtils.show(ResourcesUtil.getString(R.string.cgm_problems))
                }
            }
        }

        /**
         * Each bind helper follows the same pattern: create a view model, request an authorization
         * URL through a callback, then open that URL in WebActivityTest using the tapped view's
         * context.
         */
        private fun bindOttai(context: Context) {
            OtTaiViewModel().getOtTaiAuthUrl {
                WebActivityTest.into(context, it)
            }
        }

        private fun bindSino(context: Context) {
            SinoViewModel().getSinoAuthUrl {
                WebActivityTest.into(context, it)
            }
        }

        private fun bindSisensing(context: Context) {
            val cgmViewModel = CgmViewModel()
            cgmViewModel.guijiAuthUrl {
                WebActivityTest.into(context, it)
            }
        }

        private fun bindSisensingQx(context: Context) {
            val cgmViewModel = CgmViewModel()
            cgmViewModel.guijiQxAuthUrl {
                WebActivityTest.into(context, it)
            }
        }

        private fun bindSisensingDgjk(context: Context) {
            val cgmViewModel = CgmViewModel()
            cgmViewModel.guijiQxAuthUrl {
                WebActivityTest.into(context, it)
            }
        }

        private fun bindWt(context: Context) {
            val cgmViewModel = CgmViewModel()
            cgmViewModel.aidexAuthUrl {
                WebActivityTest.into(context, it)
            }
        }

        private fun bindYuwell(context: Context) {
            val cgmViewModel = CgmViewModel()
            cgmViewModel.yuwellAuthUrl {
                WebActivityTest.into(context, it)
            }
        }

        private fun bindAidex2(context: Context) {
            val cgmViewModel = CgmViewModel()
            cgmViewModel.aidex2AuthUrl {
                WebActivityTest.into(context, it)
            }
        }


        /**
         * A null list reports zero rows, which keeps onBindViewHolder from running before the
         * first result arrives.
         */
        override fun getItemCount(): Int = list?.size ?: 0

        /**
         * Keeps the item binding so onBindViewHolder can reach the row's views directly.
         */
        class ViewHolder(val binding: ItemCgmListBinding) : RecyclerView.ViewHolder(binding.root)
    }

}
