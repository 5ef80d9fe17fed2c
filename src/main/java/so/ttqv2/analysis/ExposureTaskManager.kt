/*
 * Queues submitted Runnables in an unlimited channel and runs them one after another on a single
 * consumer coroutine in the IO scope. shutdown() cancels the scope, which ends the consumer loop.
 */
package so.ttqv2.analysis

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ExposureTaskManager {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val taskChannel = Channel<Runnable>(Channel.UNLIMITED)

    init {
        // 启动后台队列
        startWork()
    }

    /**
     * 外部提交任务
     */
    fun submit(task: Runnable) {
        scope.launch {
            taskChannel.send(task)  // 投递任务
        }
    }

    private fun startWork() {
        scope.launch {
            // The loop suspends while the channel is empty, and each task finishes before the next
            // one is received, so tasks never overlap.
            for (task in taskChannel) { // 隐式消费（操作队列）
                // 在 IO 线程中依次执行任务
                withContext(Dispatchers.IO) {
                    task.run()
                }
            }
        }
    }

    /**
     * 停止消费者循环
     */
    fun shutdown() {
        scope.cancel()
    }
}
