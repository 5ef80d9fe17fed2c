/*
 * Records analytics events for video playback, page browsing, user actions and exposures, and
 * triggers their upload in batches. The add methods for video, page and user actions each wrap
 * entity creation and the database insert in a Runnable handed to ExposureTaskManager, so the
 * insert runs when that manager runs the task, not in the caller. After a successful insert, a
 * per-kind counter goes up; on reaching 20 it resets to 0 and the matching UploadActionManager
 * method is called. Exposure records go straight to ExposureBatchUploader instead. Page stay
 * timers are kept per page code, so a page must be stopped before it can be timed again.
 */
package so.ttqv2.analysis

import java.util.Timer
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.timerTask
import so.ttq.utils.LogUtils
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.analysis.ActionCode
import so.ttqv2.repository.entity.analysis.ActionSourceType
import so.ttqv2.repository.entity.analysis.BrowseAction
import so.ttqv2.repository.entity.analysis.ExposureRecordEntity
import so.ttqv2.repository.entity.analysis.ExposureType
import so.ttqv2.repository.entity.analysis.PageBrowseEntity
import so.ttqv2.repository.entity.analysis.PageCode
import so.ttqv2.repository.entity.analysis.UserActionEntity
import so.ttqv2.repository.entity.analysis.VideoActionEntity

/**
 * action 行为数据入口
 */
object ActionEntryHelper {
    private const val TAG = "Action"

    /**
     * Per-kind counts of records added since the last upload trigger for that kind; each one is
     * reset to 0 when it reaches 20 and its upload is called.
     */
    private var pageBrowseCount = 0
    private var userActionCount = 0
    private var videoActionCount = 0
    private var exposureRecordCount = 0

    private val actionQueue = LinkedBlockingQueue<Runnable>()

    private const val TIMER_NAME = "PAGE_STAY_TIMER"
    /**
     * Delay and period of each stay timer in milliseconds: 5 * 60 * 60 * 1000 = 18,000,000 ms,
     * which is five hours.
     */
    private const val STAY_TIME = 5 * 60 * 60 * 1000L
    /**
     * Maps a page code to its running stay timer; a null or missing entry means no timer, which
     * lets startPageStayTimer create one.
     */
    private val timerMap = mutableMapOf<String, Timer?>()

    fun addVideoAction(
        sourceType: ActionSourceType,
        sourceId: Long,
        videoDuration: Long,
        playProgress: Long,
        playDuration: Long,
        playTimestamp: Long
    ) {
        val handler = Runnable {
            LogUtils.d(
                TAG,
                "addVideoAction: 添加视频操作行为 - ${sourceType.sourceName}, $sourceId, $videoDuration, $playProgress, $playDuration"
            )
            // playTimestamp is stored as given, while the other entities here take their time from
            // System.currentTimeMillis() / 1000.
            val entity = VideoActionEntity(
                sourceType = sourceType.sourceType,
                sourceId = sourceId,
                videoDuration = videoDuration,
                playProgress = playProgress,
                playDuration = playDuration,
                playTimestamp = playTimestamp
            )
            try {
                DBConstant.getVideoActionDao().insert(entity)
                // The counter only goes up after the insert returns, so a failed insert does not
                // count towards the batch of 20.
                videoActionCount++
                if (videoActionCount >= 20) {
                    videoActionCount = 0
                    UploadActionManager.updateVideoAction()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Only the Runnable is created here; the insert and any upload happen when
        // ExposureTaskManager runs it.
        ExposureTaskManager.submit(handler)
    }

    /**
     * 添加页面浏览行为，这里不做匹配性判断
     *
     * @param pageCode 页面标识
     * @param browseAction 页面动作
     * @param duration 浏览时长
     */
    fun addPageBrowse(pageCode: PageCode, browseAction: BrowseAction, duration: Long) {
        val handler = Runnable {
            LogUtils.d(
                TAG,
                "addPageBrowse: 添加页面浏览行为 - ${pageCode.pageName}, ${browseAction.actionName}, $duration"
            )
            val entity = PageBrowseEntity(
                pageCode = pageCode.pageCode,
                browseAction = browseAction.actionType,
                duration = duration,
                timestamp = System.currentTimeMillis() / 1000
            )
            try {
                DBConstant.getPageBrowseDao().insert(entity)
                pageBrowseCount++
                if (pageBrowseCount >= 20) {
                    pageBrowseCount = 0
                    UploadActionManager.updatePageBrowse()
                }

                // An ENTER record starts an upload at once and clears the count. If the same
                // record also brought the count to 20, the upload method is called twice.
                if (browseAction == BrowseAction.ENTER) {
                    // 进入页面时即时上传
                    pageBrowseCount = 0
                    UploadActionManager.updatePageBrowse()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        ExposureTaskManager.submit(handler)
    }

    /**
     * Cancelling the timer stops any later stay records for the page. Clearing the entry lets a
     * later startPageStayTimer create a new timer.
     */
    fun stopPageStayTimer(pageCode: PageCode) {
        val pageStayTimer = timerMap[pageCode.pageCode]
        pageStayTimer?.cancel()
        timerMap[pageCode.pageCode] = null
    }

    fun startPageStayTimer(pageCode: PageCode, startTime: Long) {
        // A page that already has a timer keeps it, and the new startTime is ignored.
        if (timerMap[pageCode.pageCode] != null) return
        // A non-daemon Timer with its own thread; the first run is one STAY_TIME after scheduling,
        // and it repeats every STAY_TIME until stopPageStayTimer cancels it.
        Timer(TIMER_NAME, false).apply {
            schedule(
                timerTask {
                    // The stay duration is in seconds measured from startTime, so startTime must
                    // be in milliseconds. For example, a start 18,000,000 ms before the first run
                    // gives 18,000.
                    addPageBrowse(
                        pageCode,
                        BrowseAction.STAY,
                        (System.currentTimeMillis() - startTime) / 1000
                    )
                }, STAY_TIME, STAY_TIME
            )
            timerMap[pageCode.pageCode] = this
        }
    }

    fun addUserAction(
        sourceType: ActionSourceType,
        sourceId: Long,
        pageCode: PageCode,
        actionCode: ActionCode,
        channelType: String?,
        channelId: String?
    ) {
        val handler = Runnable {
            LogUtils.d(
                TAG,
                "addUserAction: 添加用户操作行为 - ${sourceType.sourceName}, $sourceId, ${pageCode.pageName}, ${actionCode.actionName}"
            )
            val entity = UserActionEntity(
                sourceType = sourceType.sourceType,
                sourceId = sourceId,
                pageCode = pageCode.pageCode,
                actionCode = actionCode.actionCode,
                actionTime = System.currentTimeMillis() / 1000,
                channelType = channelType ?: "0",
                channelId = channelId ?: "0"
            )
            try {
                DBConstant.getUserActionDao().insert(entity)
                userActionCount++
                if (userActionCount >= 20) {
                    userActionCount = 0
                    UploadActionManager.updateUserAction()
                }
            } catch (e: java.lang.Exception) {
            }
        }
        ExposureTaskManager.submit(handler)
    }

    fun addUserAction(
        sourceType: ActionSourceType,
        sourceId: Long,
        pageCode: PageCode,
        actionCode: ActionCode
    ) {
        // This is the same as the version above, but the entity is built without channel fields.
        val handler = Runnable {
            LogUtils.d(
                TAG,
                "addUserAction: 添加用户操作行为 - ${sourceType.sourceName}, $sourceId, ${pageCode.pageName}, ${actionCode.actionName}"
            )
            val entity = UserActionEntity(
                sourceType = sourceType.sourceType,
                sourceId = sourceId,
                pageCode = pageCode.pageCode,
                actionCode = actionCode.actionCode,
                actionTime = System.currentTimeMillis() / 1000
            )
            try {
                DBConstant.getUserActionDao().insert(entity)
                userActionCount++
                if (userActionCount >= 20) {
                    userActionCount = 0
                    UploadActionManager.updateUserAction()
                }
            } catch (e: java.lang.Exception) {
            }
        }
        ExposureTaskManager.submit(handler)
    }

    fun addUserAction(
        sourceType: ActionSourceType,
        sourceId: Long,
        pageCode: PageCode,
        actionCode: ActionCode,
        params: String
    ) {
        val handler = Runnable {
            LogUtils.d(
                TAG,
                "addUserAction: 添加用户操作行为 - ${sourceType.sourceName}, $sourceId, ${pageCode.pageName}, ${actionCode.actionName}"
            )
            // This is the same as the version above, but it also stores the caller's params
            // string.
            val entity = UserActionEntity(
                sourceType = sourceType.sourceType,
                sourceId = sourceId,
                pageCode = pageCode.pageCode,
                actionCode = actionCode.actionCode,
                actionTime = System.currentTimeMillis() / 1000,
                params = params
            )
            try {
                DBConstant.getUserActionDao().insert(entity)
                userActionCount++
                if (userActionCount >= 20) {
                    userActionCount = 0
                    UploadActionManager.updateUserAction()
                }
            } catch (e: java.lang.Exception) {
            }
        }
        ExposureTaskManager.submit(handler)
    }

    /**
     * For actions whose page and action codes arrive as raw strings; nothing is logged.
     */
    fun addH5UserAction(pageCode: String, actionCode: String) {
        val handler = Runnable {
            // The source type and id are both stored as 0, because this call has no source.
            val entity = UserActionEntity(
                sourceType = 0,
                sourceId = 0L,
                pageCode = pageCode,
                actionCode = actionCode,
                actionTime = System.currentTimeMillis() / 1000
            )
            try {
                DBConstant.getUserActionDao().insert(entity)
                userActionCount++
                if (userActionCount >= 20) {
                    userActionCount = 0
                    UploadActionManager.updateUserAction()
                }
            } catch (e: java.lang.Exception) {
            }
        }
        ExposureTaskManager.submit(handler)
    }

    fun addExposureAction(
        sourceType: ActionSourceType,
        sourceId: Long,
        pageCode: PageCode,
        exposureDuration: Long,
        exposureType: ExposureType
    ) {
        // Unlike the other entities here, this one takes the enum values themselves and not their
        // codes.
        val entity = ExposureRecordEntity(
            sourceType = sourceType,
            sourceId = sourceId,
            pageCode = pageCode,
            exposureDuration = exposureDuration,
            exposureType = exposureType,
            timestamp = System.currentTimeMillis() / 1000
        )
        // This method does not create a Runnable or insert into the database; the entity is given
        // directly to ExposureBatchUploader.
        ExposureBatchUploader.submit(entity)
        // The count goes up on the calling thread when the record is submitted, whether or not the
        // uploader later stores it.
        exposureRecordCount++
        if (exposureRecordCount >= 20) {
            exposureRecordCount = 0
            UploadActionManager.updateExposureRecord()
        }
    }
}
