/*
 * Loads a topic's details and its share list through executeRequest with RequestManager.Community
 * calls, and publishes the results as LiveData. Ids and paging values are sent to the requests as
 * strings. The details callback publishes only the first element of the response data. Share-list
 * paging is kept in page and size: a first load goes to topicShareListLive, and each later page
 * goes to topicShareMoreListLive.
 */
package so.ttqv2.ui.activity.community.topic.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.community.topic.TopicDetailsEntity
import so.ttqv2.repository.entity.community.topic.TopicShareListEntity

class TopicDetailsViewModel:BaseViewModel() {
    private val _topicDetailLive = MutableLiveData<TopicDetailsEntity.TopicDetailData>()
    val topicDetailLive:LiveData<TopicDetailsEntity.TopicDetailData> get() = _topicDetailLive

    private val _topicShareListLive = MutableLiveData<List<TopicShareListEntity.TopicShareData>>()
    val topicShareListLive:LiveData<List<TopicShareListEntity.TopicShareData>> get() = _topicShareListLive

    private val _topicShareMoreListLive = MutableLiveData<List<TopicShareListEntity.TopicShareData>>()
    val topicShareMoreListLive:LiveData<List<TopicShareListEntity.TopicShareData>> get() = _topicShareMoreListLive

    /**
     * One-based page counter, shared by every share-list call.
     */
    var page = 1
    var size = 10
    fun getTopicDetails(topicId:Long) {
        executeRequest({ RequestManager.Community.getTopicDetail(topicId.toString()) }) {
            // Null or empty data leaves topicDetailLive unchanged, so observers get no emission.
            if ((it?.data?.size?:0) > 0) {
                val data = it?.data?.get(0)!!
                // Fall back to the title image when no circle image is set
                data.topicImage = if (data.circle_img.isEmpty()) data.title_img else data.circle_img
                _topicDetailLive.value = it?.data?.get(0)!!
            }
        }
    }

    fun getTopicShareList(topicId:Long, isMore :Boolean = false) {
        // Example: a first load requests page 1, two "more" calls then request pages 2 and 3, and
        // another first load resets to 1.
        page = if (isMore) ++page else 1
        executeRequest({ RequestManager.Community.getTopicShareList(topicId.toString(),page.toString(),size.toString())}) {
            val topicShareList = it?.data
            val liveData = if (isMore) _topicShareMoreListLive else _topicShareListLive
            // Null data from the response is posted as it is.
            liveData.value = topicShareList
        }
    }
}
