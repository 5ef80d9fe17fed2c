package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * Sends only sex, as the given string with no validation here.
 */
private suspend fun updateSex1(sex: String): BaseHttpResult<AnyDataEntity> {
    return RequestManager.Account.updatePersonalMedicalFile(
        sex = sex,
    )
}
