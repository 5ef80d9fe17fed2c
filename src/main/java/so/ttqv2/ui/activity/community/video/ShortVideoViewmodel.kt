/*
 * Keeps three paged video feeds for a screen: random videos, recommendations for one share id, and
 * search results for a text. Each loader sets its page counter to 1 on a fresh load or raises it
 * by one when loading more, fetches through executeRequest, stamps that page number onto the
 * returned data and posts it to LiveData. Random and search results both go to videoListLive.
 */
package so.ttqv2.ui.activity.community.video

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.VideoRandomEntity
import so.ttqv2.repository.entity.VideoRecommendEntity

class ShortVideoViewmodel : BaseViewModel() {
    val videoListLive = MutableLiveData<VideoRandomEntity.VideoListEntity>()

    val videoRecommendListLive = MutableLiveData<VideoRecommendEntity.VideoRecommendListEntity>()

    private var videoListPage = 1
    private var videoRecommendListPage = 1
    var videoSearchListPage = 1

    fun loadVideoRandom(isLoadMore: Boolean) {
        if (isLoadMore) {
            // Example: a fresh load requests page 1 and two later load-more calls request pages 2
            // and 3; if page 3 fails, the failure callback rolls the counter back to 2.
            ++videoListPage
        } else {
            videoListPage = 1
        }
        executeRequest({
            return@executeRequest RequestManager.Share.Video.videoRandom(videoListPage)
        }, { videoRandomEntity ->
                videoRandomEntity?.data?.page = videoListPage
                videoListLive.postValue(videoRandomEntity?.data)
            }, { _, _->
                if (isLoadMore) --videoListPage
                // The page is rolled back before null is posted, so observers of this feed also
                // get a value when the request fails.
                videoListLive.postValue(null)
                false
            })
    }

    fun loadVideoRecommend(shareId :Int,isLoadMore: Boolean = false){
        if (isLoadMore) {
            ++videoRecommendListPage
        } else {
            videoRecommendListPage = 1
        }
        executeRequest({
            return@executeRequest RequestManager.Share.Video.videoRecommend(videoRecommendListPage, shareId = shareId)
        }, { videoRecommendEntity ->
            if (videoRecommendEntity != null) {
                // Recommendations post only on success; a failure leaves videoRecommendListLive
                // unchanged.
                videoRecommendEntity.data.page = videoRecommendListPage
                videoRecommendListLive.postValue(videoRecommendEntity.data)
            }
        }, { _, _ ->
            if (isLoadMore) --videoRecommendListPage
            false
        })
    }

    fun videoSearch(content :String,isLoadMore: Boolean = false){
        if (isLoadMore) {
            ++videoSearchListPage
        } else {
            videoSearchListPage = 1
        }
        executeRequest({
            return@executeRequest RequestManager.Share.Video.videoSearch(content,videoSearchListPage)
        }, { videoRandomEntity ->
            if (videoRandomEntity != null) {
                videoRandomEntity.data?.page = videoSearchListPage
                // Search shares videoListLive with the random feed, so whichever loaded last is
                // what observers see.
                videoListLive.postValue(videoRandomEntity.data)
            }
        }, { _, _ ->
            if (isLoadMore) --videoSearchListPage
            false
        })
    }
}
