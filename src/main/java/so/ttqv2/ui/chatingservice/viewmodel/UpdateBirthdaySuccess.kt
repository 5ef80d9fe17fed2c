/*
 * Success callback for the birthday update; invoke has an empty body, so nothing happens after
 * success.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 更新生日成功
 */
internal class UpdateBirthdaySuccess : suspend (AnyDataEntity) -> Unit {
    override suspend fun invoke(t: AnyDataEntity) {}
}
