package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * Sends only height, as the given string with no parsing or range check.
 */
private suspend fun updateHeight1(height: String): BaseHttpResult<AnyDataEntity> {
    // Every other argument of updatePersonalMedicalFile keeps its default value.
    return RequestManager.Account.updatePersonalMedicalFile(
        height = height,
    )
}
