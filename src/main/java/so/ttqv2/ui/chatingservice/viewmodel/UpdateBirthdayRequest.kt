/*
 * Wraps a birthday string as a suspend request that updates the personal medical file.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 更新生日请求。
 */
internal class UpdateBirthdayRequest(private val birthday: String) : suspend () -> BaseHttpResult<AnyDataEntity> {
    /**
     * Passes only birthday and returns the call's result unchanged.
     */
    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(birthday = birthday)
    }
}
