/*
 * Wraps one insulin ISF string as a no-argument suspend function; invoking it sends only that
 * field through the personal medical file update.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

internal class InsulinIsfRequest(private val insulinIsf: String)
    : suspend () -> BaseHttpResult<AnyDataEntity> {

    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(
            insulin_isf = insulinIsf
        )
    }
}
