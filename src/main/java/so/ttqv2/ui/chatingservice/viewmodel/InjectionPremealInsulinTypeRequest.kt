/*
 * Holds an insulin plan with premeal and injection insulin types; on invoke it sends all three in
 * a single personal medical file update and returns that call's result unchanged.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

internal class InjectionPremealInsulinTypeRequest(private val insulinPlan: String,
                                                  private val injectionPremealInsulinType: String,
                                                  private val injectionInsulinType: String)
    : suspend () -> BaseHttpResult<AnyDataEntity> {

    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        // All three values are Strings, so swapping them at construction would compile but send
        // each value to the wrong field.
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_plan = insulinPlan,
            injection_premeal_insulin_type = injectionPremealInsulinType,
            injection_insulin_type = injectionInsulinType
        )
    }
}
