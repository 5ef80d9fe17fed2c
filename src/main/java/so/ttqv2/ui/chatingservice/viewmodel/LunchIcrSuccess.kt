/*
 * Success callback for the lunch ICR update; its invoke does nothing with the returned entity.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 午餐ICR参数成功
 */
internal class LunchIcrSuccess : suspend (AnyDataEntity) -> Unit {
    override suspend fun invoke(t: AnyDataEntity) {

    }
}
