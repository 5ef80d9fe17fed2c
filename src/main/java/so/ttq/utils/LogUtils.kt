/*
 * Wraps android.util.Log behind one default tag. Debug, info and warning output is written only
 * when WebContract.IS_DEV or WebContract.DEBUG is set, while error output is always written. The
 * _long variants split messages into chunks sent through those same gated methods, and i_decode
 * unescapes its content before logging it in chunks.
 */
package so.ttq.utils

import android.util.Log
import java.io.StringReader
import java.util.Properties
import so.ttq.WebContract

object LogUtils {

    val TAG = "ttq_log"
    private val props: Properties = Properties()

    @JvmStatic
    fun d(content: String?) {
        // The one-argument forms pass content through packetContent, so a null content throws
        // NullPointerException instead of logging.
        d(TAG, packetContent(content))
    }

    @JvmStatic
    fun d(tag: String?, content: String?) {
        if (!WebContract.IS_DEV && !WebContract.DEBUG) {
            return
        }
        Log.d(tag, packetContent(content))
    }

    fun i(content: String?) {
        i(TAG, packetContent(content))
    }

    @JvmStatic
    fun i(tag: String?, content: String?) {
        if (!WebContract.IS_DEV && !WebContract.DEBUG) {
            return
        }
        Log.i(tag, packetContent(content))
    }

    @JvmStatic
    fun i_decode(tag: String?, content: String) {
        if (!WebContract.IS_DEV && !WebContract.DEBUG) {
            return
        }

        val value: String = decodeContent(content)
        i_long(tag!!, packetContent(value))
    }

    fun w(content: String?) {
        w(TAG, packetContent(content))
    }

    fun w(tag: String?, content: String?) {
        if (!WebContract.IS_DEV && !WebContract.DEBUG) {
            return
        }
        Log.w(tag, packetContent(content))
    }

    @JvmStatic
    fun e(content: String?) {
        e(TAG, packetContent(content))
    }

    fun e(content: String?, throwable: Throwable?) {
        e(TAG, packetContent(content), throwable)
    }

    /**
     * Error logging has no IS_DEV or DEBUG check, so it runs in every build setting.
     */
    fun e(tag: String?, content: String?) {
        Log.e(tag, packetContent(content))
    }

    fun e(tag: String?, content: String?, throwable: Throwable?) {
        Log.e(tag, packetContent(content), throwable)
    }

    // Unescapes the content using the properties-file syntax
    private fun decodeContent(content: String): String =
        try {
            val localProps = Properties()
            localProps.load(StringReader("key=$content"))
            val value = localProps.getProperty("key")
            value
        } catch (e: Exception) {
            e.printStackTrace()
            content
        }

    fun d_long(msg: String) {
        d_long(TAG, msg)
    }

    fun d_long(tag: String, msg: String) {
        // Chunk size shrinks with the tag length: with tag "ttq_log" (7 chars) each chunk is 1994
        // chars, so a 4000-char message goes out as 1994, 1994 and 12.
        val max_str_length = 2001 - tag.length
        var remain: String = msg
        while (remain.length > max_str_length) {
            val temp: String = remain.substring(0, max_str_length)
            d(tag, temp)
            remain = remain.substring(max_str_length)
        }
        d(tag, remain)
    }

    fun i_long(tag: String, msg: String) {
        val max_str_length = 2001 - tag.length
        var remain: String = msg
        while (remain.length > max_str_length) {
            val temp: String = remain.substring(0, max_str_length)
            i(tag, temp)
            remain = remain.substring(max_str_length)
        }
        i(tag, remain)
    }

    private fun packetContent(content: String?): String {
        return content!!
    }

    fun StackTraceElement.toLogString(): String {
        return "[" +
                className.substringAfterLast(".") + "." +
                methodName + "():" +
                lineNumber +
                "]: "
    }

    fun stackLogMarker(): String {
        // Index 0 is this method and 1 its caller, so 2 names the frame that called that caller,
        // formatted like "[Foo.bar():42]: ".
        return Throwable().stackTrace[2].toLogString()
    }
}
