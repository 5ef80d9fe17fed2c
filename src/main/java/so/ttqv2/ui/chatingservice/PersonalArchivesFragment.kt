/*
 * Shows and edits the user's personal medical archive: sex, birthday, diagnosis date, weight,
 * height, carbohydrate and insulin sensitivity values, diabetes type and its subtypes, and the
 * insulin plan with its insulin types. Every onResume asks the view model to fetch the archive,
 * and the observed LiveData redraws the whole form through showUI. showUI also loads the saved
 * insulin types from the local insulin database into planHelper, then refreshPlanUI stores the
 * plan number under "plan" in helper and picks the row layout. User edits go through pickers, date
 * choosers and a shared numeric input dialog, which write the new value into the view and send it
 * to the view model. Insulin types are chosen in the InsulinType activity with request codes 9 to
 * 12, and onActivityResult sends them to the view model, updates planHelper and redraws the plan
 * rows.
 */
package so.ttqv2.ui.chatingservice

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import java.util.Calendar
import so.ttq.R
import so.ttq.activites.BloodSugarTarget
import so.ttq.activites.HoldBloodSugarRecord
import so.ttq.activites.InsulinType
import so.ttq.base.BaseFragment
import so.ttq.databinding.FragmentPersonalArchivesBinding
import so.ttq.db.engine.imp.TTQDBCoreEngine
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine
import so.ttq.dialog.imp.WebDateTimeChooser
import so.ttq.domain.bean.other.InsulinTypeBean
import so.ttq.domain.bean.record.RateBean
import so.ttq.helper.BasisRateHelper
import so.ttq.pool.PlanPool
import so.ttq.utils.TDateUtil
import so.ttq.v3.activites.plan.v2.PlanContarct
import so.ttq.v3.activites.plan.v2.PlanHelper
import so.ttq.v3.activites.plan.v2.PlanInputDialog
import so.ttq.v3.activites.rate.EditBasisRateActivity
import so.ttqv2.exts.onSingleClick
import so.ttqv2.repository.entity.GetPersonalMedicalFileEntity
import so.ttqv2.ui.chatingservice.viewmodel.PersonalArchivesViewModel
import so.ttqv2.ui.widget.SinglePickerDialog
import so.ttqv2.ui.widget.SinglePickerDialog2

/**
 * The form state lives in binding, planHelper and the "plan" key of helper, and each server round
 * trip overwrites all three through showUI.
 */
class PersonalArchivesFragment : BaseFragment() {
    /**
     * Built directly on first access rather than through a ViewModelProvider, so it lives exactly
     * as long as this fragment instance.
     */
    private val viewModel: PersonalArchivesViewModel by lazy {
        PersonalArchivesViewModel()
    }
    /**
     * Key-value store for the current plan number; values are written with put followed by save,
     * and read back with get("plan", 1) in onActivityResult.
     */
    private val helper: SSTDeployHelper by lazy {
        so.ttq.Config.User.createMemberHelper()
    }
    /**
     * The position in this list is the server's patient_type; showUI indexes it directly, so
     * patient_type must be 0 to 3, and only positions 0 and 3 have a subdivision list.
     */
    private val diseaseTypesList = listOf("T1DM（1型糖尿病）", "T2DM（2型糖尿病）", "GDM（妊娠糖尿病）", "其他特定类型糖尿病")
    /**
     * Title and description pairs for segmentation_type_two, which is stored 1-based, so a stored
     * "2" selects the second pair.
     */
    private val moreSubdivisionType = arrayOf(
        "基因标签" to "HNF1A-MODY，MT-TL1线粒体突变等",
        "并发症标签" to "微血管病变（肾病/视网膜病变），大血管病变（冠心病）",
        "治疗反应标签" to "磺脲类敏感（MODY），胰岛素依赖性（LADA）"
    )
    /**
     * Subdivision titles for patient_type 0, indexed by segmentation_type_one minus 1.
     */
    val subdivisionType = arrayOf("免疫介导性1型糖尿病", "特发性1型糖尿病", "LADA")
    /**
     * Title and description pairs used for the subdivision of patient_type 3, also indexed by
     * segmentation_type_one minus 1.
     */
    val otherDiabetesSubdivisionType = arrayOf(
        "单基因糖尿病（MODY/线粒体）" to "单基因突变导致（如HNF1A，MT-TL1）",
        "胰腺外分泌疾病相关" to "胰腺炎，囊性纤维化等导致",
        "内分泌疾病相关" to "库欣综合征，肢端肥大症等",
        "药物/化学物质诱导" to "糖皮质激素，免疫检查点抑制剂等"
    )

    /**
     * Assigned in onCreateView and read by every click handler and callback, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentPersonalArchivesBinding
    /**
     * One dialog instance reused for all seven numeric fields; its type value tells the shared
     * callback which field to update.
     */
    private var inputDialog: PlanInputDialog? = null
    /**
     * Shared by both gender listeners, so it swallows exactly one check-change event between them.
     */
    private var initSex = false
    /**
     * Holds the insulin types currently chosen for each plan; showUI fills it from the archive,
     * the layout methods read it for row text and InsulinType launches, and onActivityResult
     * replaces it.
     */
    private var planHelper: PlanContarct.Moled? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentPersonalArchivesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded before the observer is registered, so showUI and the layout methods always find
        // planHelper in place.
        planHelper = PlanHelper.load(context)
        initViewModel()

        binding.sugarTargets.onSingleClick {
            BloodSugarTarget.into(activity)
        }
        binding.basalGroup.onSingleClick {
            EditBasisRateActivity.into(activity)
        }
        binding.weightGroup.onSingleClick {
            // Field codes 1 to 7 match the branches of the callback in showInputDialog; weight and
            // height open with their current text.
            showInputDialog(1, binding.userWeight.text?.trim()?.toString() ?: "")
        }
        binding.heightGroup.onSingleClick {
            showInputDialog(2, binding.userHeight.text?.trim()?.toString() ?: "")
        }
        binding.breakfastIcrSubGroup.onSingleClick {
            // The meal and sensitivity fields pass a prompt string as the dialog content instead
            // of the current value.
            showInputDialog(3, "输入碳水敏感系数")
        }
        binding.lunchIcrSubGroup.onSingleClick {
            showInputDialog(4, "输入碳水敏感系数")
        }
        binding.dinnerIcrSubGroup.onSingleClick {
            showInputDialog(5, "输入碳水敏感系数")
        }
        binding.insulinIsfSubGroup.onSingleClick {
            showInputDialog(6, "输入胰岛素敏感系数")
        }
        binding.insulinIsfdtSubGroup.onSingleClick {
            showInputDialog(7, "输入分钟")
        }
        binding.birthdayGroup.onSingleClick {
            showBirthDateTimeChooser()
        }
        binding.electronMedical.onSingleClick {
            startActivity(HoldBloodSugarRecord.enterIntent(context, false))
        }
        binding.diagnosisDateGroup.onSingleClick {
            showDiagnosisDateTimeChooser()
        }
        binding.genderMale.setOnCheckedChangeListener { buttonView, isChecked ->
            // The first check change comes from showUI restoring the saved value
            if (!initSex) {
                initSex = true
                return@setOnCheckedChangeListener
            }
            // Only a change to checked sends an update; "1" matches the sex == 1 test in showUI.
            if (isChecked){
                viewModel.updateSex("1")
            }
        }
        binding.genderFemale.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!initSex) {
                initSex = true
                return@setOnCheckedChangeListener
            }
            if (isChecked){
                // Sex code "2"; showUI treats every value other than 1 as female.
                viewModel.updateSex("2")
            }
        }
        binding.diseaseTypeGroup.onSingleClick {
            setDiseaseType()
        }
        binding.subdivisionTypeGroup.onSingleClick {
            // With no archive loaded yet, patient_type falls back to 0 and the single-line subtype
            // list opens.
            val value = viewModel.personalMedicalFileEntityLive.value
            setSubdivisionType(value?.patient_type ?: 0)
        }
        binding.moreSubdivisionTypeGroup.onSingleClick {
            setMoreSubdivisionType()
        }
        binding.therapeuticScheduleGroup.onSingleClick {
            setTherapeuticSchedule()
        }
    }

    private fun initViewModel() {
        // The view is the lifecycle owner, so this observer is removed when the view is destroyed.
        // Each emission, including the refetch in onResume, redraws the whole form through showUI.
        viewModel.personalMedicalFileEntityLive.observe(viewLifecycleOwner, Observer {
            // A null emission would throw here, so the view model must only post loaded entities.
            showUI(it!!)
        })
    }

    /**
     * Opens the plan picker, preselected from the stored plan, and on a choice saves the plan,
     * rebuilds today's rate line, sends the plan with its insulin types to the view model and
     * switches the row layout.
     */
    private fun setTherapeuticSchedule() {
        val list = PlanPool.getArray(context)
        // Stored plans are the bit values 1, 2, 4, 8 and 16, mapped to picker rows 0 to 4; for
        // example insulin_plan 4 preselects row 2, and any unknown value preselects row 0.
        val default =
            when (viewModel.personalMedicalFileEntityLive.value?.insulin_plan ?: 0) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                else -> 0
            }

        // list!! requires PlanPool to return a non-null array.
        val adapter = SinglePickerDialog(
            ResourcesUtil.getString(R.string.m_user_lable_cureplan),
            list!!.toList(),
            default
        ) { i: Int ->
            // Plans are stored as bit flags: picker index n maps to 1 shl n
            val plan = 1 shl i
            // updateDayLine runs before the plan is saved; saving to helper matters because
            // onActivityResult later reads the plan from there.
            updateDayLine(plan)
            helper.put("plan", plan)
            helper.save()
            // Only plans 1, 2 and 4 carry insulin types; a picker row beyond index 4 would give 32
            // and reach the throw.
            when (plan) {
                1 -> {
                    setPumpPlanLayout()
                    // The pump plan also sends the current basal total along with the pump insulin
                    // types.
                    viewModel.insulin_plan(
                        plan.toString(),
                        viewModel.personalMedicalFileEntityLive.value?.base_rate_total,
                        planHelper?.fastInsulinTypesPump
                    )
                }

                2 -> {
                    //用餐 + 基础餐胰岛素
                    viewModel.insulin_plan(
                        plan.toString(),
                        insulinTypes1 = planHelper?.fastInsulinTypesBeforeMeal,
                        insulinTypes2 = planHelper?.insulinTypesBeforeMeal
                    )
                    setMealAndBasePlanLayout()
                }

                4 -> {
                    viewModel.insulin_plan(
                        plan.toString(),
                        insulinTypes3 = planHelper?.insulinTypesPremix
                    )
                    setPremixPlanLayout()
                }

                8 -> {
                    viewModel.insulin_plan(
                        plan.toString()
                    )
                    setOtherPlanLayout()
                }

                16 -> {
                    viewModel.insulin_plan(
                        plan.toString()
                    )
                    setOtherPlanLayout()
                }

                else -> throw IllegalArgumentException("error")
            }
        }
        // Shown with the child fragment manager so the picker is bound to this fragment.
        adapter.show(childFragmentManager, null)
    }

    /**
     * Used for plans 8 and 16 and, through refreshPlanUI, for any plan value without its own
     * layout.
     */
    private fun setOtherPlanLayout() {
        binding.insulinType1Group.visibility = View.GONE
        binding.insulinType2Group.visibility = View.GONE
        binding.basalGroup.visibility = View.GONE
    }

    /**
     * The premix plan uses only the first insulin row; the row text is the comma-joined titles of
     * the saved premix types.
     */
    private fun setPremixPlanLayout() {
        binding.insulinType1Title.text = ResourcesUtil.getString(R.string.editrecord_title_04)
        binding.insulinType1Group.visibility = View.VISIBLE
        binding.insulinType2Group.visibility = View.GONE
        binding.basalGroup.visibility = View.GONE

        binding.insulinType1.text = planHelper?.insulinTypesPremix?.map {
            it.title
        }?.joinToString(",")
        // The click listener is replaced on every layout switch, so the same first row launches a
        // different request code for each plan; code 12 is routed to mix_insulin_type in
        // onActivityResult.
        binding.insulinType1Group.onSingleClick {
            InsulinType.into(
                activity, 12, 0,
                1, false, intArrayOf(4), planHelper?.insulinTypesPremix
            )
        }
    }

    /**
     * The meal plus basal plan shows both insulin rows, which launch request codes 10 and 11
     * respectively.
     */
    private fun setMealAndBasePlanLayout() {
        binding.insulinType1Title.text = ResourcesUtil.getString(R.string.editrecord_title_01)
        binding.insulinType1Group.visibility = View.VISIBLE
        binding.insulinType2Title.text = ResourcesUtil.getString(R.string.editrecord_title_03)
        binding.insulinType2Group.visibility = View.VISIBLE
        binding.basalGroup.visibility = View.GONE

        // With no planHelper or no list the row text becomes null, which leaves the TextView
        // empty.
        binding.insulinType1.text =
            planHelper?.fastInsulinTypesBeforeMeal?.map {
                it.title
            }?.joinToString(",")
        binding.insulinType2.text = planHelper?.insulinTypesBeforeMeal?.map {
            it.title
        }?.joinToString(",")
        binding.insulinType1Group.onSingleClick {
            InsulinType.into(
                activity, 10, 1,
                2, false, intArrayOf(1, 0),
                planHelper?.fastInsulinTypesBeforeMeal
            )
        }
        binding.insulinType2Group.onSingleClick {
            InsulinType.into(
                activity, 11, 0,
                1, false, intArrayOf(3, 2),
                planHelper?.insulinTypesBeforeMeal
            )
        }
    }

    /**
     * The pump plan is the only layout that shows the basal rate row, and its insulin row launches
     * request code 9.
     */
    private fun setPumpPlanLayout() {
        binding.insulinType1Title.text = ResourcesUtil.getString(R.string.title_insulintype)
        binding.insulinType1Group.visibility = View.VISIBLE
        binding.insulinType2Group.visibility = View.GONE
        binding.basalGroup.visibility = View.VISIBLE

        binding.insulinType1.text = planHelper?.fastInsulinTypesPump?.map {
            it.title
        }?.joinToString(",")
        binding.insulinType1Group.onSingleClick {
            InsulinType.into(
                activity, 9, 0,
                1, false, intArrayOf(0, 1), planHelper?.fastInsulinTypesPump
            )
        }
    }

    /**
     * The picker position is sent as patient_type, so a choice of row 3 stores "3".
     */
    private fun setDiseaseType() {
        val adapter = SinglePickerDialog(
            ResourcesUtil.getString(R.string.perfect_info_08),
            diseaseTypesList.toList(),
            viewModel.personalMedicalFileEntityLive.value?.patient_type ?: 0
        ) { i: Int ->
            binding.diseaseType.text = diseaseTypesList[i]
            // Types 0 and 3 reset both subdivision values to "1"; the other types pass only
            // segmentationTypeTwo and leave the first to the view model's default.
            if (i == 0 || i == 3) {
                binding.subdivisionTypeGroup.visibility = View.VISIBLE
                binding.subdivisionTypeLine.visibility = View.VISIBLE
                viewModel.patientType(i.toString(), "1", "1")
            } else {
                binding.subdivisionTypeGroup.visibility = View.GONE
                binding.subdivisionTypeLine.visibility = View.GONE
                viewModel.patientType(
                    i.toString(),
                    segmentationTypeTwo = "1",
                )
            }
        }
        adapter.show(childFragmentManager, null)
    }

    /**
     * Type 0 uses the single-line list and every other type the two-line list; segmentation values
     * are stored 1-based, so a stored "2" preselects row 1, and picking row 0 sends "1".
     */
    private fun setSubdivisionType(type: Int) {
        if (type == 0) {
            val adapter = SinglePickerDialog(
                ResourcesUtil.getString(R.string.segmentation_type),
                subdivisionType.toList(),
                viewModel.segmentation_type_one() - 1
            ) { i: Int ->
                viewModel.patientType(
                    viewModel.personalMedicalFileEntityLive.value?.patient_type.toString(),
                    (i + 1).toString(),
                    viewModel.segmentation_type_two().toString()
                )
            }
            adapter.show(childFragmentManager, null)
        } else {
            val adapter = SinglePickerDialog2(
                ResourcesUtil.getString(R.string.segmentation_type),
                otherDiabetesSubdivisionType.toList(),
                viewModel.segmentation_type_one() - 1
            ) { i: Int ->
                viewModel.patientType(
                    viewModel.personalMedicalFileEntityLive.value?.patient_type.toString(),
                    (i + 1).toString(),
                    viewModel.segmentation_type_two().toString()
                )
            }
            adapter.show(childFragmentManager, null)
        }
    }

    /**
     * Mirror of setSubdivisionType for the second segmentation value; patient_type and the first
     * value are resent unchanged.
     */
    private fun setMoreSubdivisionType() {
        val adapter = SinglePickerDialog2(
            ResourcesUtil.getString(R.string.more_segmentation_type),
            moreSubdivisionType.toList(),
            viewModel.segmentation_type_two() - 1
        ) { i: Int ->
            viewModel.patientType(
                viewModel.personalMedicalFileEntityLive.value?.patient_type.toString(),
                viewModel.segmentation_type_one().toString(),
                (i + 1).toString()
            )
        }
        adapter.show(childFragmentManager, null)
    }

    /**
     * The selectable range ends today, and the time of day on both ends is set to 00:00.
     */
    private fun showDiagnosisDateTimeChooser() {
        val calendar: Calendar = Calendar.getInstance()
        val max = calendar.clone() as Calendar
        val min = calendar.clone() as Calendar
        min.set(Calendar.YEAR, 1700)
        min.set(Calendar.MONTH, 1)
        min.set(Calendar.DATE, 1)
        min.set(Calendar.HOUR_OF_DAY, 0)
        min.set(Calendar.MINUTE, 0)
        max.set(Calendar.HOUR_OF_DAY, 0)
        max.set(Calendar.MINUTE, 0)
        val dialog: WebDateTimeChooser = WebDateTimeChooser(context)
        dialog.setRange(min, max)
        // The chosen date is written as year-month-day with a zero-padded month and day, so month
        // 3 and day 5 give "03" and "05".
        dialog.setCallback(WebDateTimeChooser.Callback { calendar: Calendar ->
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val month2 = calendar.get(Calendar.MONTH) + 1
            // Any because the value is a padded String below 10 and the plain Int from 10 upward;
            // both print the same way in the template.
            val monthStr: Any = if (month < 10) "0$month2" else month2
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val day2 = calendar.get(Calendar.DAY_OF_MONTH)
            val dayStr: Any = if (day < 10) "0$day2" else day2
            binding.diagnosisDate.text = "$year-$monthStr-$dayStr"
            viewModel.updateDiagnose_time("$year-$monthStr-$dayStr")
        })

        // An empty field opens on today; otherwise the shown text is parsed back so the chooser
        // opens on the saved date.
        if (binding.diagnosisDate.text.isNullOrEmpty()) {
            dialog.setDef(calendar.timeInMillis)
        } else {
            val member =
                binding.diagnosisDate.text.toString().split("-")
            // Text that does not split into exactly three parts sets no default. Each part must be
            // digits, because toInt throws otherwise.
            if (member.isNotEmpty() && member.size == 3) {
                calendar[Calendar.YEAR] = member[0].toInt()
                // One leading zero is dropped and 1 is subtracted because Calendar months start at
                // 0, so "03" becomes 2.
                calendar[Calendar.MONTH] = (if (member[1].length > 1 && member[1][0] == '0') member[1].substring(
                    1
                ) else member[1]).toInt() - 1
                calendar[Calendar.DATE] = (if (member[2].length > 1 && member[2][0] == '0') member[2].substring(
                    1
                ) else member[2]).toInt()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                dialog.setDef(calendar.timeInMillis)
            }
        }
        dialog.show()
    }

    /**
     * Same range, formatting and parsing as the diagnosis chooser, applied to the birthday field
     * and updateBirthday.
     */
    private fun showBirthDateTimeChooser() {
        val calendar: Calendar = Calendar.getInstance()
        val max = calendar.clone() as Calendar
        val min = calendar.clone() as Calendar
        min.set(Calendar.YEAR, 1700)
        min.set(Calendar.MONTH, 1)
        min.set(Calendar.DATE, 1)
        min.set(Calendar.HOUR_OF_DAY, 0)
        min.set(Calendar.MINUTE, 0)
        max.set(Calendar.HOUR_OF_DAY, 0)
        max.set(Calendar.MINUTE, 0)
        val dialog: WebDateTimeChooser = WebDateTimeChooser(context)
        dialog.setRange(min, max)
        dialog.setCallback(WebDateTimeChooser.Callback { calendar: Calendar ->
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val month2 = calendar.get(Calendar.MONTH) + 1
            val monthStr: Any = if (month < 10) "0$month2" else month2
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val day2 = calendar.get(Calendar.DAY_OF_MONTH)
            val dayStr: Any = if (day < 10) "0$day2" else day2
            binding.birthday.text = "$year-$monthStr-$dayStr"
            viewModel.updateBirthday("$year-$monthStr-$dayStr")
        })

        if (binding.birthday.text.isNullOrEmpty()) {
            dialog.setDef(calendar.timeInMillis)
        } else {
            val member =
                binding.birthday.text.toString().split("-")
            if (member.isNotEmpty() && member.size == 3) {
                calendar[Calendar.YEAR] = member[0].toInt()
                calendar[Calendar.MONTH] = (if (member[1].length > 1 && member[1][0] == '0') member[1].substring(
                    1
                ) else member[1]).toInt() - 1
                calendar[Calendar.DATE] = (if (member[2].length > 1 && member[2][0] == '0') member[2].substring(
                    1
                ) else member[2]).toInt()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                dialog.setDef(calendar.timeInMillis)
            }
        }
        dialog.show()
    }

    /**
     * The dialog and its callback are built once; every call then reapplies the input restriction,
     * content and type, because one instance serves all seven fields.
     */
    private fun showInputDialog(type: Int, content: String) {
        if (inputDialog == null) {
            inputDialog = PlanInputDialog(activity).apply {
                setSelectorCallback(object : PlanInputDialog.Selector {
                    override fun onCallbackContent(content: String, type: Int) {
                        // type is the value last passed to setType, so the field that opened the
                        // dialog receives the text, both in its view and in the view model.
                        when (type) {
                            1 -> {
                                binding.userWeight.text = content
                                viewModel.updateWeight(content)
                            }

                            2 -> {
                                binding.userHeight.text = content
                                viewModel.updateHeight(content)
                            }

                            3 -> {
                                binding.breakfastIcrSub.text = content
                                viewModel.breakfast_icr(content)
                            }

                            4 -> {
                                binding.lunchIcrSub.text = content
                                viewModel.lunch_icr(content)
                            }

                            5 -> {
                                binding.dinnerIcrSub.text = content
                                viewModel.dinner_icr(content)
                            }

                            6 -> {
                                binding.insulinIsfSub.text = content
                                viewModel.insulin_isf(content)
                            }

                            7 -> {
                                binding.insulinIsfdtSub.text = content
                                viewModel.insulin_duration_time(content)
                            }
                        }
                    }

                })
            }
        }
        inputDialog?.show()
        // Accepts digits with an optional decimal point and at most four characters, for example
        // "65.5".
        inputDialog?.setEditRestrict(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        )
        inputDialog?.setContent(content)
        inputDialog?.setType(type)

    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the form after the target, basal rate or record
        // screens return.
        viewModel.getPersonalMedicalFile()
    }

    /**
     * Fills every field from the archive and loads the saved insulin type ids into planHelper
     * before the plan layout is chosen.
     */
    @SuppressLint("SetTextI18n")
    private fun showUI(myArchivesBean: GetPersonalMedicalFileEntity.PersonalMedicalFileEntity) {
        if (myArchivesBean.sex == 1) {
            binding.genderMale.setChecked(true)
        } else {
            binding.genderFemale.setChecked(true)
        }
        binding.birthday.text = myArchivesBean.birthday
        binding.diagnosisDate.text = myArchivesBean.diagnose_time
        binding.userWeight.text = myArchivesBean.weight
        binding.userHeight.text = myArchivesBean.height.toString()
        binding.basalTotalAmount.text = "${myArchivesBean.base_rate_total}" + "U"
        binding.breakfastIcrSub.text = "${myArchivesBean.breakfast_icr}"
        binding.lunchIcrSub.text = "${myArchivesBean.lunch_icr}"
        binding.dinnerIcrSub.text = "${myArchivesBean.dinner_icr}"
        binding.insulinIsfSub.text = "${myArchivesBean.insulin_isf}"
        binding.insulinIsfdtSub.text = "${myArchivesBean.insulin_duration_time}"
        // patient_type is used directly as the list index, so it must be between 0 and 3.
        binding.diseaseType.text = diseaseTypesList[myArchivesBean.patient_type]

        if (myArchivesBean.patient_type == 0||myArchivesBean.patient_type == 3) {
            binding.subdivisionTypeGroup.visibility = View.VISIBLE
            // An empty first segmentation value leaves the subdivision text as it was.
            if (myArchivesBean.segmentation_type_one.isNotEmpty()){
                when (myArchivesBean.patient_type) {
                    0 -> {
                        // The stored value is 1-based, so "1" shows the first subtype.
                        binding.subdivisionType.text = subdivisionType[myArchivesBean.segmentation_type_one.toInt() - 1]
                        binding.subdivisionTypeDescription.visibility = View.GONE
                    }
                    3 -> {
                        binding.subdivisionType.text =
                            otherDiabetesSubdivisionType[myArchivesBean.segmentation_type_one.toInt() - 1].first
                        binding.subdivisionTypeDescription.visibility = View.VISIBLE
                        binding.subdivisionTypeDescription.text =
                            otherDiabetesSubdivisionType[myArchivesBean.segmentation_type_one.toInt() - 1].second
                    }
                }
            }
        } else {
            binding.subdivisionTypeGroup.visibility = View.GONE
        }

        // An empty second segmentation value leaves the previous text and description in place.
        if (myArchivesBean.segmentation_type_two.isNotEmpty()) {
            binding.moreSubdivisionType.text =
                moreSubdivisionType[myArchivesBean.segmentation_type_two.toInt() - 1].first
            binding.moreSubdivisionTypeDescription.text =
                moreSubdivisionType[myArchivesBean.segmentation_type_two.toInt() - 1].second
        }
        val list =
            PlanPool.getArray(context)
        // Plan bit values map to PlanPool rows the same way as in setTherapeuticSchedule: 1, 2, 4,
        // 8 and 16 go to rows 0 to 4.
        when (myArchivesBean.insulin_plan) {
            1 -> {
                binding.therapeuticSchedule.text = list[0]
                if (!myArchivesBean.pump_insulin_type.isNullOrEmpty()) {
                    planHelper?.fastInsulinTypesPump = arrayListOf(
                        TTQDBInsulinTypeEgine.getInstance()
                            .loadFromId(myArchivesBean.pump_insulin_type.toInt())
                    )
                }
            }

            2 -> {
                binding.therapeuticSchedule.text = list[1]
                if (!myArchivesBean.injection_premeal_insulin_type.isNullOrEmpty()) {
                    val insulinList = ArrayList<InsulinTypeBean>()
                    // Pre-meal types may be a comma-separated id list, so "3,7" loads two types,
                    // while a single id loads one.
                    if (myArchivesBean.injection_premeal_insulin_type.contains(",")) {
                        myArchivesBean.injection_premeal_insulin_type.split(",").forEach {
                            insulinList.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(it.toInt()))
                        }
                    }else{
                        insulinList.add(TTQDBInsulinTypeEgine.getInstance()
                            .loadFromId(myArchivesBean.injection_premeal_insulin_type.toInt()))
                    }
                    planHelper?.fastInsulinTypesBeforeMeal = insulinList
                }
                if (!myArchivesBean.injection_insulin_type.isNullOrEmpty()) {
                    val insulinList = ArrayList<InsulinTypeBean>()
                    insulinList.add(TTQDBInsulinTypeEgine.getInstance()
                        .loadFromId(myArchivesBean.injection_insulin_type.toInt()))
                    planHelper?.insulinTypesBeforeMeal = insulinList
                }
            }

            4 -> {
                binding.therapeuticSchedule.text = list[2]
                if (!myArchivesBean.mix_insulin_type.isNullOrEmpty()) {
                    val insulinList = ArrayList<InsulinTypeBean>()
                    insulinList.add(TTQDBInsulinTypeEgine.getInstance()
                        .loadFromId(myArchivesBean.mix_insulin_type.toInt()))
                    planHelper?.insulinTypesPremix = insulinList
                }
            }

            8 -> {
                binding.therapeuticSchedule.text = list[3]

            }

            16 -> {
                binding.therapeuticSchedule.text = list[4]
            }
        }
        // Runs after planHelper is filled, so the layout methods show the insulin types just
        // loaded.
        refreshPlanUI(myArchivesBean.insulin_plan)
    }

    /**
     * Repeats the picker's save, rate-line rebuild and layout switch without calling the view
     * model, so every LiveData emission and every insulin result rewrites today's rate line and
     * the saved plan.
     */
    private fun refreshPlanUI(plan: Int) {
        updateDayLine(plan)
        helper.put("plan", plan)
        helper.save()
        when (plan) {
            1 -> setPumpPlanLayout()
            2 -> setMealAndBasePlanLayout()
            4 -> setPremixPlanLayout()
            else -> setOtherPlanLayout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            9, 10, 11, 12 -> {
                // No result data returns without changes.
                data ?: return
                // The "insulinType" list extra must be present, because !! throws otherwise.
                val list = data.getParcelableArrayListExtra<InsulinTypeBean>("insulinType")!!
                when (requestCode) {
                    9 -> {
                        // The plan number sent with the types is read back from helper, falling
                        // back to 1.
                        viewModel.pump_insulin_type(helper.get("plan", 1).toString(), list)
                        binding.insulinType1.text = list.map {
                            it.title
                        }.joinToString(",")
                        planHelper?.fastInsulinTypesPump = list
                    }

                    10 -> {
                        // The pre-meal update always sends both lists, so the other list is taken
                        // from planHelper and must be a non-null ArrayList for the cast to
                        // succeed.
                        viewModel.injection_premeal_insulin_type(
                            helper.get(
                                "plan", 1
                            ).toString(), list, planHelper?.insulinTypesBeforeMeal as ArrayList<InsulinTypeBean>
                        )
                        // Codes 10 and 11 do not set row text here; refreshPlanUI below redraws it
                        // from the updated planHelper.
                        planHelper?.fastInsulinTypesBeforeMeal = list
                    }

                    11 -> {
                        viewModel.injection_premeal_insulin_type(
                            helper.get(
                                "plan", 1
                            ).toString(), planHelper?.fastInsulinTypesBeforeMeal as ArrayList<InsulinTypeBean>, list
                        )
                        planHelper?.insulinTypesBeforeMeal = list
                    }

                    12 -> {
                        viewModel.mix_insulin_type(helper.get("plan", 1).toString(), list)
                        binding.insulinType1.text = list.map {
                            it.title
                        }.joinToString(",")
                        planHelper?.insulinTypesPremix = list
                    }
                }
                // Redraws the rows so that they and their launch targets reflect the new
                // selection.
                refreshPlanUI(helper.get("plan", 1))
            }
        }
    }

    /**
     * Array-backed adapter with the platform spinner item for the closed view and a custom
     * single-line layout for the drop-down.
     */
    private class SpinnerSingleLineAdapter(val list: Array<String>) : BaseAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var itemView: View? = convertView
            // A recycled view is reused; otherwise a new one is inflated without attaching it to
            // the parent.
            itemView = if (itemView == null) {
                LayoutInflater.from(parent?.context).inflate(android.R.layout.simple_spinner_item, parent, false)
            } else {
                itemView
            }
            itemView?.findViewById<TextView>(android.R.id.text1)?.text = list[position]
            return itemView!!
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var itemView: View? = convertView
            itemView = if (itemView == null) {
                LayoutInflater.from(parent?.context).inflate(
                    R.layout.item_spinner_single_line, parent, false
                )
            } else {
                itemView
            }
            itemView?.findViewById<TextView>(R.id.spinner_content)?.text = list[position]
            return itemView!!
        }
    }

    /**
     * Plan 1 rebuilds the rate line from the plan alone; every other plan first inserts an entry
     * into today's rate entries and then rebuilds from them.
     */
    private fun updateDayLine(type: Int) {
        if (type == 1) {
            BasisRateHelper.updateDayRateLine(context, type)
        } else {
            // Insert a rate entry at the current minute so today's rate line is rebuilt for the new plan
            val current: Long = System.currentTimeMillis()
            // date is the minute value TDateUtil derives from now, and day is the yyyyMMdd string
            // of now read as a number, which keys the day's rate entries.
            val date: Int = TDateUtil.timestampToOneDayMinute(current).toInt()
            val day: Long = TDateUtil.formatyyyyMMdd(current).toLong()
            // This local helper shadows the fragment's helper field for the rest of this branch.
            val helper: LinkedTimeHelper<TimeLinked> =
                TTQDBCoreEngine.getInstance().loadRateEntrysHelper(day)
            // The new entry's value is LinkedTimeHelperImp.Type.M.max(), and the same helper is
            // passed on so the rebuild sees it.
            helper.insert(RateBean(date, LinkedTimeHelperImp.Type.M.max()))
            BasisRateHelper.updateDayRateLine(
                context,
                TDateUtil.formatyyyyMMdd(current).toLong(),
                current,
                type,
                helper
            )
        }
    }

    /**
     * Adapter over title and description pairs that uses the two-line layout for both the closed
     * view and the drop-down rows.
     */
    private class SpinnerTwoLineAdapter(val list: Array<Pair<String, String>>) : BaseAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A recycled view is reused, and both text fields are rewritten, so a reused row never
         * keeps an older description.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var itemView: View? = convertView
            itemView = if (itemView == null) {
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_spinner_two_line, parent, false)
            } else {
                itemView
            }
            itemView?.findViewById<TextView>(R.id.spinner_content)?.text = list[position].first
            itemView?.findViewById<TextView>(R.id.spinner_description)?.text = list[position].second
            return itemView!!
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var itemView = convertView
            itemView = if (itemView == null) {
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_spinner_two_line, parent, false)
            } else {
                itemView
            }
            itemView?.findViewById<TextView>(R.id.spinner_content)?.text = list[position].first
            itemView?.findViewById<TextView>(R.id.spinner_description)?.text = list[position].second
            return itemView!!
        }
    }
}
