/*
 * Success callback for the mixed insulin plan update; its invoke ignores the entity.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 混合类型的胰岛素方案成功
 */
internal class MixInsulinTypeSuccess : suspend (AnyDataEntity) -> Unit {
    override suspend fun invoke(t: AnyDataEntity) {

    }
}
