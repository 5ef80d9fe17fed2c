/*
 * Requests the family enums and passes only their prepatation_type list to the caller's callback,
 * or null when the response or its data is missing.
 */
package so.ttqv2.viewmodel

import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.family.GetFamilyEnumsEntity

class FamilyViewModel : BaseViewModel() {

    fun getWeeklyInsulin(callback: ((List<GetFamilyEnumsEntity.PrepatationType>?) -> Unit)) {
        executeRequest({ RequestManager.Family.getFamilyEnums() }) {
            callback(it?.data?.prepatation_type)
        }
    }
}
