package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * Sends only weight, as the given string with no parsing or range check.
 */
private suspend fun updateWeight1(weight: String): BaseHttpResult<AnyDataEntity> {
    return RequestManager.Account.updatePersonalMedicalFile(
        weight = weight,
    )
}
