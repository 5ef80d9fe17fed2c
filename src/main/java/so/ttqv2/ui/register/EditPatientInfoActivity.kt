/*
 * Collects a patient's registration details on one screen and writes many choices straight into
 * the shared static RegisterViewModel.patientArchive as they are made. onCreate replaces that
 * archive with a fresh entity, then wires each section's click handlers. Dates come from
 * ChooserDate dialogs. Insulin types and device brands come from separate picker activities, whose
 * results return through onActivityResult, routed by the REQUESTCODE constants. Dates and picker
 * results are also mirrored into mVMoled, which submit reads together with view state to validate
 * input before calling saveRegInfo.
 */
package so.ttqv2.ui.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belbefen.ttq.modules.user.ui.atys.BrandChooseAty
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import so.ttq.R
import so.ttq.activites.InsulinType
import so.ttq.base.BaseActivity
import so.ttq.databinding.ActivityEditPatientInfoBinding
import so.ttq.domain.bean.other.InsulinTypeBean
import so.ttq.utils.ToastUtils
import so.ttq.v3.activites.editbaseinfo.ChooserDate
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoContarct
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.family.GetPatientArchiveEntity
import so.ttqv2.viewmodel.RegisterViewModel

class EditPatientInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityEditPatientInfoBinding

    private val viewModel by lazy {
        ViewModelProvider(this)[RegisterViewModel::class.java]
    }

    /**
     * Control-sugar experience code: 0 means nothing chosen, setExp stores 2 for novice and 1 for
     * veteran, and submit passes the value to saveRegInfo.
     */
    private var learnControlSugar = 0

    /**
     * Index of the tapped child in planLayout, or -1 until one is tapped; submit refuses to
     * continue while it is negative.
     */
    private var selectedPlan = -1

    /**
     * Position of the highlighted patient-type row, starting at 0, so the first row is drawn as
     * selected before any tap.
     */
    var patientPos = 0

    /**
     * Request codes tell onActivityResult which picker answered; 3 and 4 are only passed to
     * mVMoled.notifyObserver after a date dialog, not used to start an activity.
     */
    val REQUESTCODE_BIRTHDAY = 3
    val REQUESTCODE_CONFIRMED_TIME = 4

    val REQUESTCODE_PUMP_BASE = 6

    val REQUESTCODE_NORMALL_BASE = 7
    val REQUESTCODE_NORMALL_HIGHDOSE = 8

    val REQUESTCODE_PREMIX_BASE = 9

    val REQUESTCODE_PUMP_BRAND = 12
    val REQUESTCODE_CGM_BRAND = 13

    /**
     * Formats the millisecond times from the date dialogs into yyyy-MM-dd labels, using the
     * default locale and time zone.
     */
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Holds the in-progress selections (dates in milliseconds, insulin type lists, brand lists,
     * identity) that submit validates and the pickers receive as their current choice.
     */
    private val mVMoled = EditBaseInfoContarct.VMoled.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPatientInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reset before any listener is wired, so every handler's patientArchive?. write lands in a
        // new entity rather than in data left from an earlier registration.
        RegisterViewModel.patientArchive = GetPatientArchiveEntity.DataEntity()
        setSex()
        setBirthday()
        setDiagnosed()
        setPatientType()
        setPlan()
        setExp()
        binding.tvPerfectNext.onSingleClick {
            submit()
        }
    }

    // 提交
    private fun submit() {
        // Validation runs only for identity 1, 2 or 33; for any other identity the next button
        // does nothing. Checks run in order, and the first failure shows a toast and returns.
        if (1 == mVMoled.identity || 2 == mVMoled.identity || 33 == mVMoled.identity) {
            if (!binding.tvSexMan.isSelected && !binding.tvSexWoman.isSelected) {
                ToastUtils.show("请选择性别")
                return
            }
            if (0 == learnControlSugar && binding.expContent.visibility == View.VISIBLE) {
                ToastUtils.show("请选择控糖经验")
                return
            }
            // The experience, birthday and diagnosis checks apply only while their row is visible,
            // so a hidden row with an unset value does not block submission.
            if (0L == mVMoled.birthdayTime && binding.rlBirthday.visibility == View.VISIBLE) {
                ToastUtils.show("请选择生日")
                return
            }
            if (0L == mVMoled.confirmedTime && binding.rlTime.visibility == View.VISIBLE) {
                ToastUtils.show("请选择确诊时间")
                return
            }
            // Both values are epoch milliseconds; when both are still 0L this check passes.
            if (mVMoled.confirmedTime < mVMoled.birthdayTime) {
                ToastUtils.show("确诊时间不得早于出生日期")
                return
            }
            if (selectedPlan < 0) {
                ToastUtils.show("请选择治疗方案")
                return
            }
            // Only the experience code is passed here; the other answers must already be in
            // patientArchive from the click and result handlers.
            viewModel.saveRegInfo(learnControlSugar)
        }
    }

    private fun setExp() {
        binding.expNovice.setOnClickListener {
            binding.expNovice.isSelected = true
            binding.expVeteran.isSelected = false
            learnControlSugar = 2
        }
        binding.expVeteran.setOnClickListener {
            binding.expNovice.isSelected = false
            binding.expVeteran.isSelected = true
            learnControlSugar = 1
        }
    }

    /**
     * Restyles the first eight children of planLayout, each cast to TextView, and shows one detail
     * panel: 0 pump, 1 meal, 2 premix, 5 weekly. For example, i = 3 leaves all four panels GONE.
     */
    private fun selectPlan(i: Int) {
        selectedPlan = i
        for (k in 0 until 8) {
            if (k == i) {
                (binding.planLayout.getChildAt(k) as TextView).setBackgroundResource(R.drawable.bg_13_00b9cd)
                (binding.planLayout.getChildAt(k) as TextView).setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.belbefen.common.R.color.white
                    )
                )
            } else {
                (binding.planLayout.getChildAt(k) as TextView).setBackgroundResource(R.drawable.bg_13_f5f5f5)
                (binding.planLayout.getChildAt(k) as TextView).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_666666
                    )
                )
            }
        }

        binding.pumpPlanLayout.visibility = if (i == 0) View.VISIBLE else View.GONE
        binding.mealPlanLayout.visibility = if (i == 1) View.VISIBLE else View.GONE
        binding.premixPlanLayout.visibility = if (i == 2) View.VISIBLE else View.GONE
        binding.weeklyPlanLayout.visibility = if (i == 5) View.VISIBLE else View.GONE
    }

    private fun setPlan() {
        // Each listener captures its own i, so tapping child 4 calls selectPlan(4).
        for (i in 0 until 8)
            binding.planLayout.getChildAt(i).setOnClickListener {
                selectPlan(i)
            }

        // 胰岛素类型
        binding.insulinType.setOnClickListener {
            internalEnterChooseInsulinType()
        }

        //泵品牌
        binding.pumpType.setOnClickListener {
            internalEnterChoosePumpBrand()
        }

        //cgm品牌
        binding.cgmType.setOnClickListener {
            internalEnterChooseCgmBrand()
        }

        //进餐时胰岛素类型
        binding.mealInsulinType.setOnClickListener {
            internalEnterChooseMealInsulinType()
        }

        //基础胰岛素类型
        binding.baseInsulinType.setOnClickListener {
            internalEnterChooseBaseInsulinType()
        }
        //预混胰岛素类型
        binding.premixInsulinType.setOnClickListener {
            internalEnterChoosePremixInsulinType()
        }
        //周制剂
        binding.weeklyInsulinType.setOnClickListener {
        }
    }

    /**
     * The four insulin launchers differ only in their positional arguments, the int array, the
     * current mVMoled selection passed in, and the request code that routes the result back.
     */
    private fun internalEnterChoosePremixInsulinType() {
        startActivityForResult(
            InsulinType.createIntent(
                this,
                1,
                2,
                false,
                intArrayOf(4),
                mVMoled.premixBaseTypes
            ), REQUESTCODE_PREMIX_BASE
        )
    }

    private fun internalEnterChooseBaseInsulinType() {
        startActivityForResult(
            InsulinType.createIntent(
                this,
                0,
                1,
                false,
                intArrayOf(3, 2),
                mVMoled.normallBaseTypes
            ), REQUESTCODE_NORMALL_BASE
        )
    }

    private fun internalEnterChooseMealInsulinType() {
        startActivityForResult(
            InsulinType.createIntent(
                this,
                1,
                2,
                false,
                intArrayOf(1, 0),
                mVMoled.normallHighDoseTypes
            ), REQUESTCODE_NORMALL_HIGHDOSE
        )
    }

    private fun internalEnterChooseInsulinType() {
        startActivityForResult(
            InsulinType.createIntent(
                this,
                0,
                1,
                false,
                intArrayOf(0, 1),
                mVMoled.pumpBaseTypes
            ), REQUESTCODE_PUMP_BASE
        )
    }

    private fun internalEnterChooseCgmBrand() {
        // Brand names come from a string array. The extra cmg_blood_finger becomes 2 when the
        // current choices already include the fingertip-monitoring entry, otherwise 1.
        val idTemps = resources.getStringArray(R.array.m_user_cgms1)
        val brands = ArrayList(listOf(*idTemps))
        val choosedBrands = mVMoled.cgmBrands

        var index = 1
        if (choosedBrands.contains("指尖血糖监测")) {
            index = 2
        }

        val intent = Intent(this, BrandChooseAty::class.java)
        intent.putExtra("BrandChooseAty.Args:Title", resources.getString(R.string.m_user_cgm_use))
        intent.putExtra("BrandChooseAty.Args:Brands", brands)
        intent.putExtra("BrandChooseAty.Args:ChoosedBrands", choosedBrands)
        intent.putExtra("BrandChooseAty.Args:cmg_blood_finger", index)
        startActivityForResult(intent, REQUESTCODE_CGM_BRAND)
    }

    /**
     * Uses the same extras keys as the CGM launcher but always passes -1 for cmg_blood_finger.
     */
    private fun internalEnterChoosePumpBrand() {
        val idTemps = resources.getStringArray(R.array.m_user_pumps1)
        val brands = ArrayList(listOf(*idTemps))
        val choosedBrands = mVMoled.pumpBrands
        val intent = Intent(this, BrandChooseAty::class.java)
        intent.putExtra("BrandChooseAty.Args:Title", resources.getString(R.string.m_user_pump_use))
        intent.putExtra("BrandChooseAty.Args:Brands", brands)
        intent.putExtra("BrandChooseAty.Args:ChoosedBrands", choosedBrands)
        intent.putExtra("BrandChooseAty.Args:cmg_blood_finger", -1)
        startActivityForResult(intent, REQUESTCODE_PUMP_BRAND)
    }

    // 选择患者类型
    private fun setPatientType() {
        // The tapped position, 0 to 3 in this list order, is stored directly as patient_type.
        val list = mutableListOf(
            "1型糖尿病",
            "2型糖尿病",
            "妊娠糖尿病",
            "其他类型"
        )
        val adapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_perfect_info_identity,
                list
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tv_identity, item)
                    // Highlights the row whose layout position matches patientPos and resets the
                    // others, so rebinding all rows moves the highlight.
                    if (patientPos == holder.layoutPosition) {
                        holder.setBackgroundResource(R.id.tv_identity, R.drawable.bg_13_00b9cd)
                        holder.setTextColorRes(R.id.tv_identity, com.belbefen.common.R.color.white)
                    } else {
                        holder.setBackgroundResource(R.id.tv_identity, R.drawable.bg_13_f5f5f5)
                        holder.setTextColorRes(R.id.tv_identity, R.color.color_666666)
                    }
                }
            }
        // A tap on the already highlighted row changes nothing. A new tap updates the archive and
        // mVMoled, then rebinds every row.
        adapter.setOnItemClickListener { _, _, position ->
            if (patientPos != position) {
                patientPos = position
                RegisterViewModel.patientArchive?.patient_type = patientPos
                mVMoled.setPatientType(patientPos)
                adapter.notifyDataSetChanged()
            }
        }
        binding.rvPerfectPatient.adapter = adapter
    }

    // 设置确诊时间
    private fun setDiagnosed() {
        binding.rlTime.onSingleClick {
            ChooserDate().also { dialog ->
                //设置初始化值
                dialog.def(viewModel.diagnosedTime()?.let { it * 1000L } ?: System.currentTimeMillis())
                dialog.setOnDateCallback { time ->
                    if (mVMoled.birthdayTime > 0L && time < mVMoled.birthdayTime) {
                        Toast.makeText(this, "确诊时间不可以超过生日", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnDateCallback
                    }
                    binding.tvTime.text = mDateFormat.format(time)
                    mVMoled.setConfirmedTime(time)
                    // The archive keeps whole seconds as Int; for example, 1700000000123 ms
                    // becomes 1700000000.
                    RegisterViewModel.patientArchive?.diagnose_time = (time / 1000).toInt()
                    mVMoled.notifyObserver(REQUESTCODE_CONFIRMED_TIME)
                }

                dialog.show(supportFragmentManager, ChooserDate.TAG)
            }
        }
    }

    // 设置生日
    private fun setBirthday() {
        binding.rlBirthday.onSingleClick {
            ChooserDate().also { dialog ->
                dialog.setCustomTitle(R.string.dialog_title_birthday)
                dialog.def(viewModel.birthdayTime()?.let { it * 1000L } ?: System.currentTimeMillis()) //设置初始化值
                dialog.setOnDateCallback { time ->
                    if (mVMoled.confirmedTime > 0L && time > mVMoled.confirmedTime) {
                        ToastUtils.show("生日不可以超过确诊时间")
                        return@setOnDateCallback
                    }
                    binding.tvBirthday.text = mDateFormat.format(time)
                    RegisterViewModel.patientArchive?.birthday = (time / 1000).toInt()
                    mVMoled.setBirthdayTime(time)
                    mVMoled.notifyObserver(REQUESTCODE_BIRTHDAY)
                }
                dialog.show(supportFragmentManager, ChooserDate.TAG)
            }
        }
    }

    // 设置性别
    private fun setSex() {
        // Sex is written as 1 for man and 2 for woman; submit reads the views' selected flags, not
        // the archive.
        binding.tvSexMan.onSingleClick {
            binding.tvSexMan.isSelected = true
            binding.tvSexWoman.isSelected = false
            RegisterViewModel.patientArchive?.sex = 1
        }

        binding.tvSexWoman.onSingleClick {
            binding.tvSexMan.isSelected = false
            binding.tvSexWoman.isSelected = true
            RegisterViewModel.patientArchive?.sex = 2
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent returns before the result code is checked; after that, only RESULT_OK is
        // processed.
        if (null == data) {
            return
        }
        if (Activity.RESULT_OK == resultCode) {
            //泵类 胰岛素类型
            if (requestCode == REQUESTCODE_PUMP_BASE) {
                val typeList = data.getParcelableArrayListExtra<InsulinTypeBean>("insulinType")
                val size = typeList?.size
                val title = typeList?.get(0)?.title
                Log.d("打印", "onActivityResult: $size  $title")
                mVMoled.setPumpBaseInsulinTypes(typeList)
                mVMoled.notifyObserver(REQUESTCODE_PUMP_BASE)
                binding.insulinTypeContent.text = format(typeList)
                // The whole list goes to mVMoled and the label, but the archive stores only the
                // first item's id.
                RegisterViewModel.patientArchive?.insulin_type = typeList?.get(0)?.id
            }
            // 基础胰岛素类型 注射
            else if (requestCode == REQUESTCODE_NORMALL_BASE) {
                val typeList = data.getParcelableArrayListExtra<InsulinTypeBean>("insulinType")
                mVMoled.normallBaseTypes = typeList
                mVMoled.notifyObserver(REQUESTCODE_NORMALL_BASE)
                binding.baseInsulinTypeContent.text = format(typeList)
                RegisterViewModel.patientArchive?.fasting_insulin_type_b = typeList?.get(0)?.id
            }
            // 进餐时 胰岛素
            else if (requestCode == REQUESTCODE_NORMALL_HIGHDOSE) {
                val typeList = data.getParcelableArrayListExtra<InsulinTypeBean>("insulinType")
                mVMoled.normallHighDoseTypes = typeList
                mVMoled.notifyObserver(REQUESTCODE_NORMALL_HIGHDOSE)
                binding.mealInsulinTypeContent.text = format(typeList)
                // Unlike the other insulin results, this one stores the first item's type rather
                // than its id.
                RegisterViewModel.patientArchive?.fasting_insulin_type = typeList?.get(0)?.type
            }
            // 预混胰岛素
            else if (requestCode == REQUESTCODE_PREMIX_BASE) {
                val typeList = data.getParcelableArrayListExtra<InsulinTypeBean>("insulinType")
                mVMoled.setPremixBaseTypes(typeList)
                mVMoled.notifyObserver(REQUESTCODE_PREMIX_BASE)
                // The premix selection updates only mVMoled and the label; nothing is written to
                // patientArchive.
                binding.premixInsulinTypeContent.text = format(typeList)
            } else if (requestCode == REQUESTCODE_PUMP_BRAND) {
                // The !! requires the picker to return this extra. The label shows the list's
                // toString form, for example "[A, B]".
                val dstBrands = data.getStringArrayListExtra("BrandChooseAty.Result:ChooseBrands")!!
                val str = dstBrands.toString()
                mVMoled.pumpBrands = dstBrands
                binding.pumpTypeContent.text = str
            } else if (requestCode == REQUESTCODE_CGM_BRAND) {
                val dstBrands = data.getStringArrayListExtra("BrandChooseAty.Result:ChooseBrands")!!
                val str = dstBrands.toString()
                mVMoled.cgmBrands = dstBrands
                binding.cgmTypeContent.text = str
            }
        }

    }

    /**
     * Joins the titles with a full-width comma; for example, titles A and B give "A，B", and a null
     * or empty list gives "".
     */
    private fun format(patientIdBean: ArrayList<InsulinTypeBean>?): String {
        val builder = StringBuilder()
        patientIdBean?.run {
            for (i in indices) {
                if (i == 0) {
                    builder.append(patientIdBean[i].title)
                } else {
                    builder.append("，").append(patientIdBean[i].title)
                }
            }
        }
        return builder.toString()
    }
}
