/*
 * Downloads a URL into a file on disk and reports progress, success and failure to one callback
 * that the object holds weakly. downloadFile enqueues an OkHttp call. Its callbacks launch IO
 * coroutines that stream the body and post Handler messages (what 1, 2 and 3), which MainHandler
 * turns into callback calls on the main looper. downloadFileScope instead runs a blocking call
 * inside an IO coroutine and switches to Dispatchers.Main itself for each report. Both paths
 * overwrite the shared callbackRef, so starting a new download changes where earlier downloadFile
 * messages are delivered.
 */
package so.ttq.v3.protocol.downloader

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import so.ttq.v3.protocol.AppHttpProtocol
import so.ttq.v3.protocol.ArgumentsFatory

object FileDownloader : AppHttpProtocol() {

    /**
     * Cleared or replaced references make handleResponse and MainHandler drop their work silently.
     */
    private var callbackRef: WeakReference<OnDownloadCallback>? = null
    /**
     * Guarded by synchronizing on the list itself, since OkHttp callback threads remove entries
     * while cancelAllRequests iterates.
     */
    internal val calls = mutableListOf<Call>()
    /**
     * Holds the coroutines started by both download methods; cancelAllJobs cancels them and
     * empties the list.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Created on first use and bound to the main looper, so every message it handles reaches the
     * callback on the main thread.
     */
    private val mainHandler by lazy { MainHandler() }

    /**
     * 使用 OkHttp 下载文件
     *
     * @param url 下载文件的 URL
     * @param fileName 保存的文件名
     * @param path 保存路径
     * @param callback 下载回调
     */
    fun downloadFile(
        url: String,
        fileName: String,
        path: String,
        callback: OnDownloadCallback
    ) {
        callbackRef = WeakReference(callback)
        // This coroutine only builds and enqueues the call, so it completes almost at once;
        // cancelling its job afterwards does not stop the transfer, which is what
        // cancelAllRequests handles.
        val job = MainScope().launch(Dispatchers.IO) {
            try {
                // 构建 OkHttpClient
                val okHttpClient = OkHttpClient.Builder()
                    .build()

                // 构建请求
                val request = Request.Builder()
                    .url(url)
                    .build()

                // 执行请求
                val call = okHttpClient.newCall(request)
                // Registered before enqueue, so cancelAllRequests can reach the call even before
                // OkHttp reports back.
                synchronized(calls) { calls.add(call) }

                // OkHttp runs these callbacks on its own threads; each one hands the work to a new
                // IO coroutine, and that coroutine is not added to jobs.
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        MainScope().launch(Dispatchers.IO) {
                            handleFailure(call, e)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        MainScope().launch(Dispatchers.IO) {
                            handleResponse(fileName, path, call, response)
                        }
                    }
                })

            } catch (e: Exception) {
                // Only failures while building the client, request or call land here, for example
                // an unparsable URL; they are reported as code -1 through message 3.
                handleError(e)
            }
        }
        jobs.add(job)
    }

    /**
     * 使用 OkHttp 下载文件 协程
     *
     * @param url 下载文件的 URL
     * @param fileName 保存的文件名
     * @param path 保存路径
     * @param callback 下载回调
     */
    fun downloadFileScope(url: String,
                          fileName: String,
                          path: String,
                          callback: OnDownloadCallback) {
        // This path reports through the callback parameter directly, so the stored reference only
        // matters to Handler messages from downloadFile.
        callbackRef = WeakReference(callback)

        val job = MainScope().launch(Dispatchers.IO) {
            try {
                val saveDir = File(path)
                if (!saveDir.exists()) {
                    saveDir.mkdirs()
                }
                val targetFile = File(saveDir, fileName)

                val request = Request.Builder()
                    .url(url)
                    .build()

                // execute blocks this IO thread until headers arrive; use closes the response on
                // every exit, including the non-2xx throw.
                OkHttpClient.Builder().build().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    val body = response.body ?: throw IOException("Response body is null")
                    // When the server sends no length, this is -1 and every chunk is reported as
                    // (-1, -1).
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        FileOutputStream(targetFile).use { output ->
                            val buf = ByteArray(2048)
                            var sum = 0L
                            var len: Int
                            // read returns -1 at end of stream; also assigns len before the
                            // comparison.
                            while (input.read(buf).also { len = it } != -1) {
                                output.write(buf, 0, len)
                                sum += len
                                if (total > 0) {
                                    // 上报进度
                                    val progress = (sum * 100 / total).toInt()
                                    // Each 2 KB chunk waits for the main thread to run the
                                    // callback, and this switch is a cancellation point where
                                    // cancelAllJobs stops the loop.
                                    withContext(Dispatchers.Main) {
                                        // Clamping keeps lengths above Int.MAX_VALUE from turning
                                        // negative when narrowed to Int.
                                        callback.progress(progress, total.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                                    }
                                } else {
                                    // 总大小未知
                                    withContext(Dispatchers.Main) {
                                        callback.progress(-1, -1)
                                    }
                                }
                            }
                            output.flush()
                        }
                    }
                }

                // 下载成功回调
                withContext(Dispatchers.Main) {
                    callback.success(targetFile)
                }
            } catch (e: CancellationException) {
                // 下载已取消
                withContext(NonCancellable + Dispatchers.Main) {
                    callback.error(-1001, e.message ?: "下载已取消")
                }
            } catch (e: Exception) {
                // All other failures, including the non-2xx IOException, share code -1 and carry
                // the exception message.
                val errorCode = -1
                withContext(Dispatchers.Main) {
                    callback.error(errorCode, e.message ?: "下载失败")
                }
            }
        }

        jobs.add(job)
    }

    /**
     * 处理下载失败
     */
    private fun handleFailure(call: Call, e: IOException) {
        // Removing before reporting means a later cancelAllRequests will not touch an already
        // finished call.
        synchronized(calls) { calls.remove(call) } // 移除已完成或失败的请求
        // Message 3 carries Pair(code, text), matching the failure branch of MainHandler.
        val failMsg = mainHandler.obtainMessage(3)
        failMsg.obj = Pair(-1, e.message ?: "下载失败")
        mainHandler.sendMessage(failMsg)

        e.printStackTrace()
    }

    /**
     * 处理下载响应
     *
     */
    private fun handleResponse(
        fileName: String,
        path: String,
        call: Call,
        response: Response
    ) {
        synchronized(calls) { calls.remove(call) } // 移除已完成或失败的请求
        val buf = ByteArray(2048)

        // 判断是否已主动停止
        if (callbackRef?.get() == null) {
            response.close()
            return
        }

        val fileSaveDie = File(path)
        if (!fileSaveDie.exists()) {
            fileSaveDie.mkdirs()
        }
        val file = File(fileSaveDie, fileName)
        var output: FileOutputStream? = null
        var inStream: InputStream? = null

        try {
            // The stream is taken before the status check, so a non-2xx response still gets it
            // closed in finally.
            inStream = response.body?.byteStream() ?: throw IOException("Response body is null")
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")

            // The body is already known to be non-null here, so an unknown length arrives as -1
            // instead of throwing, and progress becomes -1.
            val contentLength = response.body?.contentLength() ?: throw IOException("Content length is unknown")
            var sum = 0L
            var len: Int
            output = FileOutputStream(file)

            while (inStream.read(buf).also { len = it } != -1) {
                output.write(buf, 0, len)
                sum += len
                // Float math: 1500 of 3000 bytes gives 0.5 * 100 = 50.
                val progress = if (contentLength > 0) (sum * 1.0f / contentLength * 100).toInt() else -1

                // 更新进度
                val progressMsg = mainHandler.obtainMessage(1)
                progressMsg.obj = Pair(progress, if (contentLength > 0) contentLength.toInt() else -1)
                mainHandler.sendMessage(progressMsg)
            }
            output.flush()

            // 下载成功回调
            val successMsg = mainHandler.obtainMessage(2)
            successMsg.obj = file
            mainHandler.sendMessage(successMsg)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            try {
                inStream?.close()
                output?.close()
            } catch (ioException: IOException) {
                // A close failure becomes its own error message, delivered after the success or
                // error already queued.
                handleError(ioException)
            }
        }
    }

    /**
     * 处理下载过程中的错误
     */
    private fun handleError(e: Exception, code: Int = -1) {
        // Shares what 3 with handleFailure; code defaults to -1 for every caller shown.
        val failMsg = mainHandler.obtainMessage(3)
        failMsg.obj = Pair(code, e.message ?: "下载失败")
        mainHandler.sendMessage(failMsg)

        e.printStackTrace()
    }

    /**
     * 取消所有请求
     */
    fun cancelAllRequests() {
        synchronized(calls) {
            for (call in calls) {
                // OkHttp reports a cancelled enqueued call through onFailure, so the callback
                // still receives an error unless its reference was cleared.
                call.cancel()
            }

            calls.clear()
        }
    }

    /**
     * 取消所有协程
     */
    fun cancelAllJobs() {
        synchronized(jobs) {
            // downloadFileScope loops stop at their next withContext switch; downloadFile jobs
            // have usually finished already after enqueuing.
            for (job in jobs) {
                job.cancel()
            }
            jobs.clear()
        }
    }

    fun method(): String = "GET"

    override fun buildBody(
        textArgs: List<ArgumentsFatory.TextArguments>,
        streamArgs: List<ArgumentsFatory.StreamArguments>
    ): RequestBody {
        // Ignores both argument lists and returns an empty body labelled application/json; neither
        // download path calls it.
        return "".toRequestBody("application/json".toMediaTypeOrNull())
    }

    // 下载回调接口
    interface OnDownloadCallback {
        // 下载进度回调
        fun progress(progress: Int, total: Int)

        // 下载成功回调
        fun success(file: File)

        // 错误回调
        fun error(code: Int, msg: String)
    }

    // 扩展类实现
    open class OnDownloadCallbackImpl : OnDownloadCallback {
        /**
         * Empty bodies let subclasses override only the events they need.
         */
        override fun progress(progress: Int, total: Int) {}
        override fun success(file: File) {}
        override fun error(code: Int, msg: String) {}
    }

    /**
     * 自定义主线程 Handler，用于更新 UI
     */
    @SuppressLint("HandlerLeak")
    internal class MainHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages that arrive after the callback is cleared are dropped, and unknown what
            // codes are ignored.
            callbackRef?.get()?.let { callback ->
                when (msg.what) {
                    1 -> { // 下载进度更新
                        // These unchecked casts rely on the senders, which always put Int pairs
                        // under what 1 and an (Int, String) pair under what 3.
                        val (progress, total) = msg.obj as Pair<*, *>
                        callback.progress(progress as Int, total as Int)
                    }
                    2 -> { // 下载成功
                        val file = msg.obj as File
                        callback.success(file)
                    }
                    3 -> { // 下载失败
                        val (code, msgText) = msg.obj as Pair<*, *>
                        callback.error(code as Int, msgText as String)
                    }
                }
            }
        }
    }
}
