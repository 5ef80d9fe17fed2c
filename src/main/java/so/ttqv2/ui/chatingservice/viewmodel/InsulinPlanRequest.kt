/*
 * Holds an insulin plan with a base rate total and pump, premeal, injection and mix insulin types,
 * and sends all six in one personal medical file update when invoked as a suspend function.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

internal class InsulinPlanRequest(private val insulinPlan: String,
                                  private val baseRateTotal: String,
                                  private val pumpInsulinType: String,
                                  private val injectionPremealInsulinType: String,
                                  private val injectionInsulinType: String,
                                  private val mixInsulinType: String)
    : suspend () -> BaseHttpResult<AnyDataEntity> {

    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        // Every value goes in the same call, so the server receives the plan and all its insulin
        // types at once; all six are Strings, so only the named arguments here keep each value on
        // the correct field.
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_plan = insulinPlan,
            base_rate_total = baseRateTotal,
            pump_insulin_type = pumpInsulinType,
            injection_premeal_insulin_type = injectionPremealInsulinType,
            injection_insulin_type = injectionInsulinType,
            mix_insulin_type = mixInsulinType
        )
    }
}
