/*
 * Loads a share's top-level replies and each reply's child replies page by page, and posts each
 * result to LiveData for the screen. Child replies are cached per reply id in shareChildReplyList.
 * Each top-level load reattaches those cached children, so children loaded earlier stay attached
 * after the parent list reloads.
 */
package so.ttqv2.ui.activity.community.video

import androidx.lifecycle.MutableLiveData
import so.ttq.base.BaseViewModel
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.ShareReplyEntity
import so.ttqv2.repository.entity.ShareReplyItemEntity

class CommentViewmodel : BaseViewModel() {
    val shareReplyLive = MutableLiveData<Pair<Boolean, ShareReplyEntity.ShareReplyListEntity>>()
    val shareReplyChildCommentLive = MutableLiveData<Triple<Boolean, Int, ShareReplyEntity.ShareReplyListEntity>>()
    val shareReplyChildList = HashMap<Int, List<ShareReplyEntity.ShareReplyListEntity>>()


    private var shareReplyPage = 1
    private var shareChildReplyPageMap = hashMapOf<Int, Int>()

    var shareChildReplyList = hashMapOf<Int, ArrayList<ShareReplyItemEntity>>()

    /**
     * 获取评论
     */
    fun loadShareReply(shareId: Int, isLoadMore: Boolean = false) {
        // Loading more advances the page, while any other call restarts from page 1.
        if (isLoadMore)
            shareReplyPage++
        else
            shareReplyPage = 1

        executeRequest({ RequestManager.Share.Video.shareReply(shareReplyPage, shareId = shareId) }, {
            if (it != null) {
                it.data.page = shareReplyPage

                // Replies whose children were never loaded get a null childReplyList.
                it.data.list.forEach { reply ->
                    reply.childReplyList = shareChildReplyList[reply.share_reply_id]
                }

                shareReplyLive.value = Pair(false, it.data)
            }
        })
    }

    fun loadShareChildReply(replyId: Int, position: Int, isLoad: Boolean = true) {
        // The page is counted per reply id: a stored 2 gives page 3, no entry gives 1, and a
        // non-load call stores 0.
        val page = if (isLoad) {
            val num = shareChildReplyPageMap[replyId]
            (num ?: 0) + 1
        } else {
            0
        }

        shareChildReplyPageMap[replyId] = page
        executeRequest({ RequestManager.Share.Video.shareSonReply(page, replyId = replyId) }, {
            if (it != null) {
                it.data.page = page
                // More pages are appended to the cached list, while a first page or a non-load
                // call replaces it.
                if (isLoad && shareChildReplyList[replyId] != null) {
                    shareChildReplyList[replyId]?.addAll(it.data.list)
                } else {
                    shareChildReplyList[replyId] = it.data.list as ArrayList<ShareReplyItemEntity>
                }
                shareReplyChildCommentLive.value = Triple(isLoad, position, it.data)
            }
        }, { _, _ -> false })
    }


}
