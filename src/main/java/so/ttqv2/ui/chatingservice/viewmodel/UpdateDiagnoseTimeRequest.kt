/*
 * Wraps a diagnosis time string as a suspend request that updates the personal medical file.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 更新确诊时间请求。
 */
internal class UpdateDiagnoseTimeRequest(private val diagnoseTime: String) : suspend () -> BaseHttpResult<AnyDataEntity> {
    /**
     * Passes only diagnose_time and returns the call's result unchanged.
     */
    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(diagnose_time = diagnoseTime)
    }
}
