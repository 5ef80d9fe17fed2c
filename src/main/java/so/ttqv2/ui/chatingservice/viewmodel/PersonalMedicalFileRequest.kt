/*
 * Takes no input; invoking it fetches the personal medical file and returns the typed result, the
 * read counterpart to the update requests above.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.GetPersonalMedicalFileEntity

internal class PersonalMedicalFileRequest
    : suspend () -> BaseHttpResult<GetPersonalMedicalFileEntity> {

    override suspend fun invoke(): BaseHttpResult<GetPersonalMedicalFileEntity> {
        return RequestManager.Account.getPersonalMedicalFile()
    }
}
