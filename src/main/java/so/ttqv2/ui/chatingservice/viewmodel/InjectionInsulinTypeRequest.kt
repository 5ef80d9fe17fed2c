/*
 * Holds an insulin plan and an injection insulin type as a no-argument suspend function; invoking
 * it sends both together in one personal medical file update.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

internal class InjectionInsulinTypeRequest(private val insulinPlan: String,
                                           private val injectionInsulinType: String)
    : suspend () -> BaseHttpResult<AnyDataEntity> {

    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        // Only these two fields are passed by name, so any other parameters of the call keep their
        // defaults.
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_plan = insulinPlan,
            injection_insulin_type = injectionInsulinType
        )
    }
}
