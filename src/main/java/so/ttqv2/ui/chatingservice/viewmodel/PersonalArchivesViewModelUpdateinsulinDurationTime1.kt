package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * Sends only insulinDurationTime, as the given string with no validation.
 */
private suspend fun updateinsulinDurationTime1(insulinDurationTime: String): BaseHttpResult<AnyDataEntity> {
    // The value is passed as insulin_duration_time; other arguments keep their defaults.
    return RequestManager.Account.updatePersonalMedicalFile(
        insulin_duration_time = insulinDurationTime,
    )
}
