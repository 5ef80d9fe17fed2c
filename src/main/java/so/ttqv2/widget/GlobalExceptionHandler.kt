/*
 * Logs uncaught exceptions to one text file per day under errorPath/globalerror, then hands them
 * on to the previous handler. Construction creates the folder and prunes old files. On a crash,
 * handleException appends the exception and each stack frame on a separate thread and joins it, so
 * the chained defaultHandler runs only after writing ends.
 */
package so.ttqv2.widget

import java.io.File
import kotlin.concurrent.thread
import so.ttq.utils.DateUtils
import so.ttq.utils.LogUtils

class GlobalExceptionHandler(val errorPath: String, val defaultHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {


    private val THREE_DAYS_IN_MILLIS = 5 * 24 * 60 * 60 * 1000L


    init {
        val dir = File("$errorPath/globalerror")
        if (dir.exists().not()) {
            dir.mkdirs()
        }

        deleteFilesOlderThanThreeDays(dir.absolutePath)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        handleException(thread, ex)
        // Called after the write thread has finished.
        defaultHandler.uncaughtException(thread, ex)
    }

    /**
     * Blocks on join() until the write thread ends; errors while writing are printed and
     * swallowed, so the default handler still runs.
     */
    private fun handleException(thread: Thread, ex: Throwable) {
        ex.printStackTrace()
        thread {
            val file = File("$errorPath/globalerror/${DateUtils.getCurYMD()}.txt")
            try {
                file.appendText("\n")
                file.appendText(ex.toString())
                ex.stackTrace.forEach { stackTraceElement ->
                    file.appendText("\n")
                    file.appendText(with(LogUtils) { stackTraceElement.toLogString() })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.join()
    }

    /**
     * 删除过期的文件，否则日志文件会太多
     */
    fun deleteFilesOlderThanThreeDays(directoryPath: String) {
        val directory = File(directoryPath)

        if (!directory.exists() || !directory.isDirectory) {
            return  // 如果目录不存在或不是一个目录，直接返回
        }

        // listFiles() returns null on an I/O error, which ends pruning quietly.
        val files = directory.listFiles() ?: return  // 如果无法列出文件，直接返回

        for (file in files) {
            if (file.isFile) {
                val lastModified = file.lastModified()
                // Age is measured from last modification against THREE_DAYS_IN_MILLIS; subfolders
                // are skipped.
                if (System.currentTimeMillis() - lastModified > THREE_DAYS_IN_MILLIS) {
                    file.delete()
                }
            }
        }
    }
}
