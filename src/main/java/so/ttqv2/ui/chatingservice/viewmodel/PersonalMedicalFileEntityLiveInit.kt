package so.ttqv2.ui.chatingservice.viewmodel

import androidx.lifecycle.MutableLiveData
import so.ttqv2.repository.entity.GetPersonalMedicalFileEntity

/**
 * [PersonalArchivesViewModel.personalMedicalFileEntityLive] 的初始值
 * 个人档案实体
 */
internal val PersonalMedicalFileEntityLiveInit : () -> MutableLiveData<GetPersonalMedicalFileEntity.PersonalMedicalFileEntity> = {
    MutableLiveData()
}
