/*
 * Wraps a lunch ICR string as a parameterless suspend request that updates the personal medical
 * file.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 午餐ICR参数。
 */
internal class LunchIcrRequest(private val lunchIcr : String) : suspend () -> BaseHttpResult<AnyDataEntity> {
    /**
     * Passes only lunch_icr and returns the call's result as is.
     */
    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(lunch_icr = lunchIcr)
    }
}
