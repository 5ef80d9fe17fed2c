/*
 * Success callback for the pump insulin plan update; its invoke leaves the returned entity unused.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 注气泵类型的胰岛素方案成功
 */
internal class PumpInsulinTypeSuccess : suspend (AnyDataEntity) -> Unit {
    override suspend fun invoke(t: AnyDataEntity) {

    }
}
