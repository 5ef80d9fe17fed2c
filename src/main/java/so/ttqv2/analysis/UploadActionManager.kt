/*
 * Uploads locally stored analytics records (user actions, page browsing, video playback and
 * exposure views) to the server in batches of 20, and flags each batch as uploaded once the server
 * answers with code "0". Each public update method builds a Runnable that reads its own DAO, sends
 * every batch through the matching RequestManager.Analysis call and writes the flags back. It then
 * passes that Runnable to ExposureTaskManager.submit, so the method itself does no database or
 * network work. inBackground triggers only the user-action and exposure uploads.
 */
package so.ttqv2.analysis

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.db.DBConstant

object UploadActionManager {
    private const val TAG = "Action"
    /**
     * Batch size shared by all four upload methods; it sets how many records go into one request.
     */
    private val step = 20

    fun inBackground() {
        updateUserAction()
        updateExposureRecord()
    }

    fun updateUserAction() {
        val r = Runnable {
            try {
                val dao = DBConstant.getUserActionDao()
                val data = dao.queryNeedUploadEntity()
                if (data.isNotEmpty()) {
                    // Walks the start offsets 0, 20, 40 and so on. With 45 records, lastIndex is
                    // 44, so the batches cover 0–19, 20–39 and 40–44. An exception in any batch
                    // ends the loop, so later batches stay unsent while batches already flagged
                    // stay flagged.
                    for (i in 0..data.lastIndex step step) {
                        // coerceAtMost keeps the end index inside the list for the last, shorter
                        // batch. For 45 records and i = 40, the end is 45 rather than 60.
                        val uploadData = data.subList(i, (i + step).coerceAtMost(data.size))
                        val result = RequestManager.Analysis.batchActionLog(uploadData)
                        if (result is BaseHttpResult.OnSuccess) {
                            val innerData = result.data
                            if (innerData?.code == "0") {
                                // Flags are set only after both a success result and code "0". A
                                // batch whose request fails or is rejected is left unchanged in
                                // the database.
                                dao.update(uploadData.onEach { it.isUploadComplete = true })
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {}
        }

        ExposureTaskManager.submit(r)
    }

    fun updatePageBrowse() {
        val r = Runnable {
            try {
                val dao = DBConstant.getPageBrowseDao()
                val data = dao.queryNeedUploadEntity()
                if (data.isNotEmpty()) {
                    for (i in 0..data.lastIndex step step) {
                        val uploadData = data.subList(i, (i + step).coerceAtMost(data.size))
                        val result = RequestManager.Analysis.batchBrowseLog(uploadData)
                        if (result is BaseHttpResult.OnSuccess) {
                            val innerData = result.data
                            if (innerData?.code == "0") {
                                dao.update(uploadData.onEach { it.isUploadComplete = true })
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {}
        }
        ExposureTaskManager.submit(r)
    }

    fun updateVideoAction() {
        val r = Runnable {
            try {
                val dao = DBConstant.getVideoActionDao()
                val data = dao.queryNeedUploadEntity()
                if (data.isNotEmpty()) {
                    for (i in 0..data.lastIndex step step) {
                        val uploadData = data.subList(i, (i + step).coerceAtMost(data.size))
                        val result = RequestManager.Analysis.batchVideoPlayLog(uploadData)
                        if (result is BaseHttpResult.OnSuccess) {
                            val innerData = result.data
                            if (innerData?.code == "0") {
                                dao.update(uploadData.onEach { it.isUploadComplete = true })
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {}
        }
        ExposureTaskManager.submit(r)
    }

    fun updateExposureRecord() {
        val r = Runnable {
            try {
                val dao = DBConstant.getExposureRecordDao()
                val data = dao.queryNeedUploadEntity()
                if (data.isNotEmpty()) {
                    // 分段上传
                    for (i in 0..data.lastIndex step step) {
                        val uploadData = data.subList(i, (i + step).coerceAtMost(data.size))
                        val result = RequestManager.Analysis.batchViewLog(uploadData)
                        if (result is BaseHttpResult.OnSuccess) {
                            val innerData = result.data
                            if (innerData?.code == "0") {
                                dao.update(uploadData.onEach { it.isUploadComplete = true })
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Unlike the other three upload methods, which swallow exceptions silently, this
                // one prints the stack trace.
                e.printStackTrace()
            }
        }

        ExposureTaskManager.submit(r)
    }
}
