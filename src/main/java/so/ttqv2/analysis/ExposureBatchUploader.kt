/*
 * Buffers exposure records and writes them to the exposure record DAO in batches. submit() passes
 * each record to a channel, and one collector coroutine adds it to batchList. The collector then
 * restarts a 10-second idle timer and flushes once the buffer holds 10 entries. The timer flushes
 * whatever is left when no record arrives for 10 seconds.
 */
package so.ttqv2.analysis

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.analysis.ExposureRecordEntity

object ExposureBatchUploader {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 事件通道，调用 submit() 时会往这里发
    private val eventChannel = Channel<ExposureRecordEntity>(Channel.BUFFERED)

    // 批量缓冲
    private val batchList = mutableListOf<ExposureRecordEntity>()
    private var timerJob: Job? = null

    init {
        // 启动消费者
        startCollector()
    }

    fun submit(entity: ExposureRecordEntity) {
        scope.launch {
            eventChannel.send(entity)
        }
    }

    private fun startCollector() {
        scope.launch {
            eventChannel.consumeEach { entity ->
                val buffered = synchronized(batchList) { batchList.add(entity); batchList.size }
                resetTimer()
                // For example, the tenth record makes buffered 10 and triggers a flush, while
                // records one to nine wait for more records or for the timer.
                if (buffered >= 10) {
                    flushNow()
                }
            }
        }
    }

    private fun resetTimer() {
        timerJob?.cancel()
        timerJob = scope.launch {
            delay(10000L) // 10秒没新数据，flush
            flushNow()
        }
    }

    private fun flushNow() {
        val toSave = synchronized(batchList) {
            // Returning here skips the DAO call when a size flush and a timer flush both fire and
            // the first one has already emptied the list.
            if (batchList.isEmpty()) return
            // The copy is taken and the list cleared under the lock, so the insert runs outside
            // the lock and new records can be buffered in the meantime.
            ArrayList(batchList).also { batchList.clear() }
        }
        DBConstant.getExposureRecordDao().insert(toSave)
    }

    fun shutdown() {
        scope.cancel()
        timerJob?.cancel()
    }
}
