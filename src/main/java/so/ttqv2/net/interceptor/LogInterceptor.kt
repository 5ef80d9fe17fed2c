/*
 * Logs each HTTP exchange passing through the OkHttp chain: the request line, POST parameters, the
 * response body text and the round-trip time in milliseconds. The call proceeds first, and then
 * the response body is fully consumed for logging. The interceptor returns a rebuilt response
 * carrying the same bytes, so later consumers still get a readable body. Request parameters are
 * formatted by body type, and bodyToString covers any body that is neither a form nor multipart.
 */
package so.ttqv2.net.interceptor

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import so.ttq.utils.LogUtils

class LogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.currentTimeMillis()
        val originalResponse = chain.proceed(chain.request())
        // Elapsed time covers everything downstream of this interceptor, including the network
        // round trip.
        val l = System.currentTimeMillis() - t1
        //打印
        val responseBody = originalResponse.body!!
        // bytes() reads the whole body and closes it, so the response is rebuilt below with these
        // bytes and the same media type for callers downstream.
        val bytes = responseBody.bytes()
        // Decodes with the charset named in the Content-Type header, or UTF-8 when the header or
        // its charset is absent.
        val string = String(bytes, responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
        val mediaType = responseBody.contentType()
        LogUtils.i("ttq_net_log", "\n")
        LogUtils.i("ttq_net_log", "----------Start----------------")
        LogUtils.i("ttq_net_log", "| $request")
        // Only POST bodies are logged; other methods print just the request line and the response.
        if ("POST" == request.method) {
            val sb = StringBuilder()
            if (request.body is FormBody) {
                val body = request.body as FormBody
                for (i in 0 until body!!.size) {
                    sb.append(body.encodedName(i)).append(":")
                        .append(body.encodedValue(i)).append(",")
                }
                if (sb.isNotEmpty()) {
                    // Drops the trailing comma, so fields a=1 and b=2 log as {a:1,b:2}, and an
                    // empty form logs {}.
                    sb.delete(sb.length - 1, sb.length)
                }
                LogUtils.i("ttq_net_log", "| RequestParams:{$sb}")
            } else if (request.body is MultipartBody) {
                try {
                    val requestBody = request.body as MultipartBody
                    for (part in requestBody.parts) {
                        val head = part.headers
                            ?.get("Content-Disposition")
                        val buffer = okio.Buffer()
                        // The whole body of each part is written out and later read as UTF-8,
                        // whatever its content type.
                        part.body.writeTo(buffer)
                        if (head != null) {
                            if (head.contains("\"")) {
                                // The key is the text between the first and last double quote, so
                                // name="title" gives title; parts without a Content-Disposition
                                // header or without quotes are left out.
                                val key: String = head.substring(
                                    head.indexOf("\"") + 1,
                                    head.lastIndexOf("\"")
                                )
                                sb.append(key).append(":")
                                    .append(buffer.readUtf8()).append(",")
                            }
                        }
                    }
                    if (sb.isNotEmpty()) {
                        sb.delete(sb.length - 1, sb.length)
                    }
                    LogUtils.i_decode("ttq_net_log", "| RequestParams:{$sb}")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    LogUtils.i_decode(
                        "ttq_net_log",
                        "| RequestParams:" + bodyToString(request)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        LogUtils.i_decode("ttq_net_log", "| Response: $string")
        LogUtils.i("ttq_net_log", "----------End:" + l + "ms----------")
        return originalResponse.newBuilder()
            .body(bytes.toResponseBody(mediaType))
            .build()
    }

    companion object {
        /**
         * Writes the body into an in-memory buffer and returns it as UTF-8 text, or "error" when
         * writing fails; a null request or body throws from the !! instead, and the caller's catch
         * of Exception handles that.
         */
        private fun bodyToString(request: Request?): String {
            try {
                val copy = request!!.newBuilder().build()
                val buffer = Buffer()
                val body = copy.body!!
                body.writeTo(buffer)
                return buffer.readUtf8()
            } catch (e: IOException) {
                return "error"
            }
        }
    }
}
