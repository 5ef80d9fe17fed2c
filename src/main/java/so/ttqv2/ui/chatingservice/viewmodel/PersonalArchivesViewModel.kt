/*
 * A view model that loads the user's personal medical file from the server and caches it in a
 * LiveData, and sends edits back one group of fields at a time. Each update calls
 * RequestManager.Account.updatePersonalMedicalFile with only the named arguments it cares about,
 * through the base class's executeRequest. Only patientType and insulin_plan reload the file after
 * a reply with code "0"; every other update ignores the reply, so the cached entity stays stale
 * until getPersonalMedicalFile runs again. Lists of insulin types are sent as comma-joined id
 * strings.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttq.domain.bean.other.InsulinTypeBean
import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity
import so.ttqv2.repository.entity.GetPersonalMedicalFileEntity

class PersonalArchivesViewModel : BaseViewModel() {

    /**
     * Holds the last file fetched by getPersonalMedicalFile. It is created on first access and
     * stays null until that request's callback assigns it, so readers must handle a missing value.
     */
    val personalMedicalFileEntityLive: MutableLiveData<GetPersonalMedicalFileEntity.PersonalMedicalFileEntity> by lazy {
        MutableLiveData<GetPersonalMedicalFileEntity.PersonalMedicalFileEntity>()
    }


    /**
     * Reads the cached file, not the server. No cached file, a null field or an empty string all
     * give 1; a stored "3" gives 3.
     */
    fun segmentation_type_one(): Int {
        var segmentation_type_one = "1"
        personalMedicalFileEntityLive.value?.let { entity ->
            entity.segmentation_type_one?.let { if (it != "") segmentation_type_one = it }
        }
        // A non-numeric stored value makes Integer.parseInt throw NumberFormatException, which
        // this method does not catch.
        return Integer.parseInt(segmentation_type_one)
    }

    /**
     * Same rule as segmentation_type_one, for the second field: missing, null or empty gives 1.
     */
    fun segmentation_type_two(): Int {
        var segmentation_type_two = "1"
        personalMedicalFileEntityLive.value?.let { entity ->
            entity.segmentation_type_two?.let { if (it != "")  segmentation_type_two = it}
        }
        return Integer.parseInt(segmentation_type_two)
    }


    /**
     * Fetches the file and stores its data payload in personalMedicalFileEntityLive. A null result
     * stores null. Because this assigns value directly, the callback must run on the main thread,
     * as LiveData.setValue requires.
     */
    fun getPersonalMedicalFile() {
        executeRequest({
            RequestManager.Account.getPersonalMedicalFile()
        }, { personalMedicalFileEntity ->
            personalMedicalFileEntityLive.value = personalMedicalFileEntity?.data
        })
    }

    /**
     * Sends patient_type together with the optional segmentation values. A successful reply (code
     * "0") triggers getPersonalMedicalFile, so observers and the segmentation getters see the new
     * values. A null reply or any other code leaves the cache unchanged.
     */
    fun patientType(patient_type: String, segmentationTypeOne: String? = null, segmentationTypeTwo: String? = null) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                patient_type = patient_type,
                segmentation_type_one = segmentationTypeOne,
                segmentation_type_two = segmentationTypeTwo
            )
        }, { anyDataEntity ->
            anyDataEntity?.let {
                if (anyDataEntity.code == "0") {
                    getPersonalMedicalFile()
                }
            }
        })
    }

    /**
     * Sends only sex and discards the reply. The cached file is not refreshed, so observers keep
     * the old value.
     */
    fun updateSex(sex: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                sex = sex
            )
        }, {})
    }

    private suspend fun updateSex1(sex: String): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            sex = sex,
        )
    }

    private suspend fun updateSex2(entity: AnyDataEntity) {
    }

    fun updateHeight(height: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                height = height
            )
        }, {})
    }

    private suspend fun updateHeight1(height: String): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            height = height,
        )
    }

    private suspend fun updateHeight2(entity: AnyDataEntity) {
    }

    fun updateWeight(weight: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                weight = weight
            )
        }, {})
    }

    private suspend fun updateWeight1(weight: String): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            weight = weight,
        )
    }

    private suspend fun updateWeight2(entity: AnyDataEntity) {
    }

    /**
     * Like the other single-field updates, this sends one field and does not reload the cached
     * file.
     */
    fun updateBirthday(birthday: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                birthday = birthday
            )
        }, {})
    }

    fun updateDiagnose_time(diagnose_time: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                diagnose_time = diagnose_time
            )
        }, {})
    }

    /**
     * Updates the plan and up to four insulin type lists in one request. The lists map in order to
     * pump, premeal injection, injection and mix types. Each list becomes a comma-joined id
     * string. A null list leaves its argument null, while an empty list sends an empty string.
     */
    fun insulin_plan(
        insulin_plan: String,
        base_rate_total: String? = null,
        insulinTypes0: List<InsulinTypeBean>? = null,
        insulinTypes1: List<InsulinTypeBean>? = null,
        insulinTypes2: List<InsulinTypeBean>? = null,
        insulinTypes3: List<InsulinTypeBean>? = null
    ) {
        var b1: String? = null
        insulinTypes0?.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                // A comma goes after every id except the last. For example, ids 3, 7 and 9 give
                // "3,7,9", and a single id 5 gives "5".
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b1 = builder.toString()
        }

        var b2: String? = null
        insulinTypes1?.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b2 = builder.toString()
        }

        var b3: String? = null
        insulinTypes2?.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b3 = builder.toString()
        }

        var b4: String? = null
        insulinTypes3?.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b4 = builder.toString()
        }

        // Only base_rate_total and the four joined strings can be null here. insulin_plan is
        // always sent.
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_plan = insulin_plan,
                base_rate_total = base_rate_total,
                pump_insulin_type = b1,
                injection_premeal_insulin_type = b2,
                injection_insulin_type = b3,
                mix_insulin_type = b4
            )
        }, { anyDataEntity ->
            anyDataEntity?.let {
                // Reloads the file only on code "0", so a failed save never overwrites the cache.
                if (anyDataEntity.code == "0") {
                    getPersonalMedicalFile()
                }
            }
        })
    }

    /**
     * Sends the same field as insulin_duration_time below; the two public methods build identical
     * requests.
     */
    fun updateinsulin_duration_time(insulin_duration_time: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_duration_time = insulin_duration_time
            )
        }, {})
    }

    private suspend fun updateinsulinDurationTime1(insulinDurationTime: String): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_duration_time = insulinDurationTime,
        )
    }

    private suspend fun updateinsulinDurationTime2(entity: AnyDataEntity) {
    }

    /**
     * The three ICR setters each send a single meal's value and ignore the reply.
     */
    fun breakfast_icr(breakfast_icr: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                breakfast_icr = breakfast_icr
            )
        }, {})
    }

    fun lunch_icr(lunch_icr: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                lunch_icr = lunch_icr
            )
        }, {})

    }

    fun dinner_icr(dinner_icr: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                dinner_icr = dinner_icr
            )
        }, {})
    }

    fun insulin_isf(insulin_isf: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_isf = insulin_isf
            )
        }, {})
    }

    /**
     * Sends insulin_duration_time alone, with no reload of the cached file.
     */
    fun insulin_duration_time(insulin_duration_time: String) {
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_duration_time = insulin_duration_time
            )
        }, {})
    }

    /**
     * Joins the pump type ids the same way as insulin_plan: [2, 4] gives "2,4" and an empty list
     * gives "". It sends them along with insulin_plan and ignores the reply.
     */
    fun pump_insulin_type(insulin_plan: String, pump_insulin_type: List<InsulinTypeBean>) {
        val builder = StringBuilder()
        pump_insulin_type.forEachIndexed { index, treatmentMethodBean ->
            builder.append(treatmentMethodBean.id)
            if (index < pump_insulin_type.size - 1) {
                builder.append(",")
            }
        }
        val b = builder.toString()
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_plan = insulin_plan,
                pump_insulin_type = b
            )
        }, {})
    }

    /**
     * Both lists are required here. Each is joined into an id string, and the two are sent with
     * the plan in one request.
     */
    fun injection_premeal_insulin_type(
        insulin_plan: String,
        injection_premeal_insulin_type: List<InsulinTypeBean>,
        injection_insulin_type: List<InsulinTypeBean>
    ) {
        var b2: String
        var b1: String

        // b1 holds the joined injection_insulin_type ids and is sent as injection_insulin_type.
        injection_insulin_type.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b1 = builder.toString()
        }

        // b2 holds the joined premeal ids and is sent as injection_premeal_insulin_type.
        injection_premeal_insulin_type.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b2 = builder.toString()
        }
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_plan = insulin_plan,
                injection_premeal_insulin_type = b2,
                injection_insulin_type = b1
            )
        }, {})

    }

    /**
     * Sends the plan with only the injection type ids; the premeal and mix fields are not passed.
     */
    fun injection_insulin_type(insulin_plan: String, injection_insulin_type: List<InsulinTypeBean>) {
        var b: String

        injection_insulin_type.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b = builder.toString()
        }
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_plan = insulin_plan,
                injection_insulin_type = b
            )
        }, {})
    }

    /**
     * Sends the plan with only the joined mix type ids and ignores the reply. An empty list is
     * sent as an empty string.
     */
    fun mix_insulin_type(insulin_plan: String, mix_insulin_type: List<InsulinTypeBean>) {
        var b: String

        mix_insulin_type.let {
            val builder = StringBuilder()
            for ((index, insulinTypeBean) in it.withIndex()) {
                builder.append(insulinTypeBean.id)
                if (index < it.size - 1) {
                    builder.append(",")
                }
            }
            b = builder.toString()
        }
        executeRequest({
            RequestManager.Account.updatePersonalMedicalFile(
                insulin_plan = insulin_plan,
                mix_insulin_type = b
            )
        }, {})
    }

}
