/*
 * Wraps one dinner ICR string as a no-argument suspend function; invoking it sends only that field
 * through the personal medical file update and returns the result.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

internal class DinnerIcrRequest(private val dinnerIcr: String)
    : suspend () -> BaseHttpResult<AnyDataEntity> {

    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            dinner_icr = dinnerIcr
        )
    }
}
