/*
 * Suspend function that receives the update's entity; its body is empty, so invoking it has no
 * effect.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.repository.entity.AnyDataEntity

internal class DinnerIcrResultHandler
    : suspend (AnyDataEntity) -> Unit {

    override suspend fun invoke(p1: AnyDataEntity) {

    }
}
