/*
 * Handles the last steps of patient registration: binding a patient to a relative, loading the
 * patient's diabetes archive, and saving registration info built from that archive. State is
 * shared through the companion fields, so a value set on one instance is visible to every other.
 * bindPatient stores the app key and chains into getPatientArchive. saveRegInfo does nothing until
 * that archive is loaded. Results reach observers through the two LiveData fields.
 */
package so.ttqv2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import so.ttq.base.BaseViewModel
import so.ttq.v3.activites.editbaseinfo.AlterIconAndNameProtocol
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoMoled
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.family.GetPatientArchiveEntity

class RegisterViewModel : BaseViewModel() {

    /**
     * Companion fields live for the whole process rather than one view model, so registerBaseInfo
     * can be filled before these calls run.
     */
    companion object {
        var registerBaseInfo: RegisterBaseInfo? = null                                      //注册的基本信息
        var patientArchive: GetPatientArchiveEntity.DataEntity? = null                      //糖尿病管理档案信息
    }

    val patientArchiveLive = MutableLiveData<GetPatientArchiveEntity.DataEntity>()           //获取糖尿病档案信息回调
    val saveRegInfoLive = MutableLiveData<Boolean>()                                  //保存注册信息回调

    /**
     * 患者添加亲友关系，绑定患者与亲友的关系
     */
    fun bindPatient(phone: String, verCode: String, relationshipType: String, otherFamily: String) {
        executeRequest({
            RequestManager.Family.bindPatient(phone, verCode, relationshipType, otherFamily)
        }, {
            //获取患者糖尿病档案信息
            val patientMemberId = it?.data?.getLong("patient_member_id")
            // The safe call means appKey is written only when registerBaseInfo is already
            // non-null.
            registerBaseInfo?.appKey = it?.data?.getString("app_key")
            // A missing member id is passed on as null rather than stopping the chain.
            getPatientArchive(patientMemberId)
        })
    }


    fun getPatientArchive(patientMemberId: Long?) {
        executeRequest({
            RequestManager.Family.getPatientArchive(patientMemberId)
        }, {
            // Kept in the companion so saveRegInfo, birthdayTime and diagnosedTime can read it
            // later.
            patientArchive = it?.data
            patientArchiveLive.value = it?.data
        })
    }

    /**
     * 保存注册信息
     */
    fun saveRegInfo(learn_control_sugar: Int) {
        // Until an archive is loaded, no request is sent and saveRegInfoLive is not updated.
        val data = patientArchive ?: return
        executeRequest({
            RequestManager.Account.saveRegInfo(
                registerBaseInfo!!.identity,                     //身份
                data.sex ?: 0,                                  //选择性别
                data.birthday.toString(),                       //选择出生日期
                data.diagnose_time.toString(),                  //填写糖尿病确诊时间
                "0.0",
                data.insulin_plan.toString(),                   //填写胰岛素注射方案
                data.patient_type ?: 0,                         //选择糖尿病类型
                learn_control_sugar,                            //学习控糖目标
                registerBaseInfo!!.channel ?: "",              //推广渠道
                data.insulin_type ?: 0,
                data.fasting_insulin_type ?: 0,                 //空腹基础胰岛素名称
                data.fasting_insulin_type_b ?: 0,               //空腹蛋白基础胰岛素名称
                data.insulin_pump_type ?: "0",                  //胰岛素泵使用型号
                data.cgm_type ?: 0                              //糖尿病医疗器械
            )
        }, {
            // The double-bang throws if registerBaseInfo or its userAvatar is null.
            var iconPath = registerBaseInfo?.userAvatar!!
            val nickName = registerBaseInfo?.userName
            // This prefix also matches https; such avatars are saved locally first, so the
            // protocol receives a local path.
            if (iconPath.startsWith("http")) {
                iconPath = EditBaseInfoMoled.saveToLocal(iconPath)
            }
            // saveRegInfoLive is set to true without waiting for this upload to finish.
            viewModelScope.launch(Dispatchers.IO){
                AlterIconAndNameProtocol(nickName, iconPath).submit()
            }
            saveRegInfoLive.value = true
        })
    }

    /**
     * Returns null until getPatientArchive has stored an archive.
     */
    fun birthdayTime(): Int? {
        return patientArchive?.birthday
    }

    fun diagnosedTime(): Int? {
        return patientArchive?.diagnose_time
    }
}
