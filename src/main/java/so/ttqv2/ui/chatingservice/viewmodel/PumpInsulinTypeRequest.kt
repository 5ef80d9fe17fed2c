/*
 * Submits a pump insulin plan and a daily insulin string, together with the base rate total
 * currently held in the view model's personal medical file LiveData.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 注气泵类型的胰岛素方案
 */
internal class PumpInsulinTypeRequest(
    private val insulinPlan: String, private val viewModel: PersonalArchivesViewModel, private val sb: String
) : suspend () -> BaseHttpResult<AnyDataEntity> {
    /**
     * base_rate_total is read at invoke time, not at construction; if the LiveData has no value
     * yet, null is passed.
     */
    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_type = insulinPlan,
            base_rate_total = viewModel.personalMedicalFileEntityLive.value?.base_rate_total,
            daily_insulin = sb
        )
    }
}
