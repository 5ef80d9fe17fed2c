/*
 * Wraps one insulin duration time string as a no-argument suspend function; invoking it sends only
 * that field through the personal medical file update and returns its result.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

internal class InsulinDurationTimeRequest(private val insulinDurationTime: String)
    : suspend () -> BaseHttpResult<AnyDataEntity> {

    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_duration_time = insulinDurationTime
        )
    }
}
