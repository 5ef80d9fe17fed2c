/*
 * Loads one page of dietary entries through RequestManager and publishes the items, tagged with
 * their page number, to a lazily created LiveData.
 */
package so.ttqv2.viewmodel

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.DietaryListEntity
import so.ttqv2.repository.entity.DietaryListEntityItem

class SimpleViewModel : BaseViewModel() {

    val dietaryListLive: MutableLiveData<Pair<Int, List<DietaryListEntityItem>>> by lazy {
        MutableLiveData()
    }

    fun getDietaryList(page:Int, dateTime:String?=null) {
        executeRequest({
            RequestManager.getDietaryList(page, dateTime=dateTime)
        }, { entity: DietaryListEntity? ->
            val data = entity?.data ?: arrayListOf()
            // A null entity or null data is posted as an empty list, so observers still get that
            // page.
            dietaryListLive.value = page to data
        })
    }
}
