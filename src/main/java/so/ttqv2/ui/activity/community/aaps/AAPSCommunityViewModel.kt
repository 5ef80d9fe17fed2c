/*
 * Holds the LiveData for a community screen: category data and an entry URL list loaded through
 * executeRequest, plus a paged list of shared posts. getShareBG runs on the IO dispatcher and
 * pages backwards, using lastPostId as its cursor. A refresh sends the page to postedsRefreshLive
 * and a load-more sends it to postedsMoreLive. Observers should call a refresh before any
 * load-more.
 */
package so.ttqv2.ui.activity.community.aaps

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.common.collect.Lists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import so.ttq.base.BaseViewModel
import so.ttq.v3.parser.GsonSupport
import so.ttq.v3.protocol.AppDataParcel
import so.ttq.v4.data.community.CommunityRepository
import so.ttq.v4.data.community.GetShareBGProtocol
import so.ttq.v4.data.community._Posted
import so.ttq.v4.ui.community.list.PostedInList
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.aaps.AapsCateEntity
import so.ttqv2.repository.entity.aaps.EnterUrlListEntity

class AAPSCommunityViewModel : BaseViewModel() {
    private var repository: CommunityRepository? = null
    fun bindRepository(repository: CommunityRepository) {
        this.repository = repository
    }

    private val _aapsCateLive = MutableLiveData<AapsCateEntity.DataEntity>()
    val aapsCateLive: MutableLiveData<AapsCateEntity.DataEntity>
        get() = _aapsCateLive

    fun getAapsCate() {
        executeRequest({
            RequestManager.AAPS.getAapsCate()
        }, { aapsCateEntity ->
            _aapsCateLive.value = aapsCateEntity?.data
        })
    }

    private val _aapsEnterUrlLive = MutableLiveData<List<EnterUrlListEntity.DataEntity>>()
    val aapsEnterUrlLive: MutableLiveData<List<EnterUrlListEntity.DataEntity>>
        get() = _aapsEnterUrlLive

    fun getEnterUrlList() {
        executeRequest({
            RequestManager.AAPS.getEnterUrlList()
        }, { enterUrlListEntity: EnterUrlListEntity? ->
            Log.d("打印", "getEnterUrlList: " + enterUrlListEntity?.data)
            _aapsEnterUrlLive.value = enterUrlListEntity?.data
        })
    }

    val postedsRefreshLive = MutableLiveData<List<PostedInList>>()
    val postedsMoreLive = MutableLiveData<List<PostedInList>>()

    /**
     * Cursor holding the id of the last post from the latest non-empty page. It is -1 before any
     * load.
     */
    var lastPostId: Long = -1

    fun getShareBG(cateId: Long, isRefresh: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A refresh always sends -1. For example, after a page ending at post id 500, a
                // load-more sends 500 as beforeId.
                val beforeId: Long = if (isRefresh) -1 else lastPostId
                // The tag is 1 for a refresh and 2 for a load-more.
                val requestTag = if (isRefresh) 1 else 2
                val appDataParcel = GetShareBGProtocol.createGetCategoryList(
                    1181L,
                    cateId,
                    beforeId,
                    -1L,
                    requestTag,
                    10
                ).submit() as AppDataParcel
                // On an unsuccessful parcel nothing is posted and the cursor stays as it was, so
                // observers see no update.
                if (appDataParcel.isSucceed) {
                    val postsDto =
                        GsonSupport.IMPL.parseJson(
                            appDataParcel.dataJSONArray.toString(),
                            Array<_Posted>::class.java
                        )
                    // Guava's Lists.transform returns a lazy view, so the mapping runs again on
                    // every element access. Each read builds a new PostedInList.
                    val postItems = Lists.transform(
                        postsDto.toList()
                    ) { input: _Posted? ->
                        PostedInList().apply {
                            posted = input?.buildPosted()
                            shortComments = input?.buildShortComments()
                            isLikeIt = input?.isLikeIt == true
                        }
                    }
                    // An empty page is still posted, so observers learn that nothing more came
                    // back.
                    if (isRefresh) {
                        postedsRefreshLive.postValue(postItems)
                    } else {
                        postedsMoreLive.postValue(postItems)
                    }
                    // An empty page returns before this point, so lastPostId keeps its previous
                    // value and the next load-more repeats the same cursor.
                    if (postItems.isNullOrEmpty()) {
                        return@launch
                    }
                    // If the last item has no posted or no id, the cursor falls back to -1. The
                    // next load-more then asks for the same first page as a refresh.
                    lastPostId =
                        postItems[postItems.size - 1]?.posted?.id ?: -1
                }
            } catch (e: Exception) {
                // Every exception, whether from a refresh or a load-more, posts null to the
                // refresh LiveData only.
                postedsRefreshLive.postValue(null)
                e.printStackTrace()
            }
        }
    }
}
