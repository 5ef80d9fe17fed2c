/*
 * Holds a mixed insulin plan and a dose string, and when invoked submits both in one personal
 * medical file update.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 混合类型的胰岛素方案
 */
internal class MixInsulinTypeRequest(private val insulinPlan: String, private val sb: String) : suspend () -> BaseHttpResult<AnyDataEntity> {
    /**
     * insulinPlan fills insulin_type and sb fills insulin_dose; the result is returned without
     * inspection.
     */
    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_type = insulinPlan,
            insulin_dose = sb
        )
    }
}
