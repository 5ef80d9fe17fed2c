/*
 * Success callback for the diagnosis time update; invoke has an empty body and ignores the entity.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 更新确诊时间成功
 */
internal class UpdateDiagnoseTimeSuccess : suspend (AnyDataEntity) -> Unit {
    override suspend fun invoke(t: AnyDataEntity) {}
}
