/*
 * Helpers for strings: escape copies ordinary code points unchanged and rewrites those picked by
 * isEmojiCharacter as percent-encoded UTF-8, and encodeUTF8 wraps it. The other helpers turn
 * unread-count strings into badge text, test phone numbers against a pattern, and parse a URI's
 * query string into a map that extractParam reads a single key from.
 */
package so.ttqv2.exts

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLEncoder

fun String.encodeUTF8() = escape(this) ?: this

// emoji
private fun isEmojiCharacter(codePointInt: Int): Boolean {
    return codePointInt in 0x2600..0x27BF || codePointInt == 0x303D
            || codePointInt == 0x2049 || codePointInt == 0x203C
            || codePointInt in 0x2000..0x200F
            || codePointInt in 0x2028..0x202F
            || codePointInt == 0x205F
            || codePointInt in 0x2065..0x206F
            || codePointInt in 0x2100..0x214F
            || codePointInt in 0x2300..0x23FF
            || codePointInt in 0x2B00..0x2BFF
            || codePointInt in 0x2900..0x297F
            || codePointInt in 0x3200..0x32FF
            || codePointInt in 0xD800..0xDFFF
            || codePointInt in 0xE000..0xF8FF
            || codePointInt in 0xFE00..0xFE0F
            || codePointInt >= 0x10000
}


fun escape(src: String): String? {
    if (src.isEmpty()) return src
    // pos counts code points while nextPoint indexes UTF-16 chars; the two drift apart by one
    // after each supplementary code point, so both are needed.
    val length = src.codePointCount(0, src.length)
    if (length <= 0) return src
    var pos = 0

    val sb = StringBuilder()
    var nextPoint = pos
    val total = length

    while (pos < total) {
        val codePoint = src.codePointAt(nextPoint)
        if (!isEmojiCharacter(codePoint)) {
            sb.append(codePoint.toChar())
        } else {
            val charCount = Character.charCount(codePoint)
            try {
                // A supplementary code point spans two chars, so the substring takes both; such an
                // emoji is four UTF-8 bytes and comes out as twelve characters of %XX form.
                val str = src.substring(nextPoint, charCount + nextPoint)
                val read = URLEncoder.encode(str, "UTF-8")
                sb.append(read)
            } catch (ex: UnsupportedEncodingException) {
            }
        }

        // if its supplemental code point move up 2
        if (Character.isSupplementaryCodePoint(codePoint))
            nextPoint++
        nextPoint++
        pos++
    }
    return sb.toString()
}

fun SpannableStringBuilder.setForegroundColorSpan(color: Int, start: Int, end: Int) = this.apply {
    this.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}


fun String?.toMsgCount() = if (this.isNullOrEmpty() || this == "0") {
    "0"
} else {
    // For example, "150" gives "99+", while "42" is returned as is.
    if (this.toInt() > 99) "99+" else this
}

fun String?.checkPhone(): Boolean {
    // Eleven digits: a leading 1, a second digit from 3 to 9, then any nine digits.
    return this?.matches(Regex("^1[3-9]\\d{9}$")) == true
}


fun String.extractQueryParams(): Map<String, String> {
    val params = mutableMapOf<String, String>()

    try {
        val uri = URI(this)
        val query = uri.query ?: return params

        // URI.query is already decoded. Pairs without "=" are dropped, and only the first "="
        // splits, so "a=1&b&c=x=y" yields a to 1 and c to x=y. A later duplicate key overwrites an
        // earlier one.
        query.split("&").forEach { param ->
            val keyValue = param.split("=", limit = 2)
            if (keyValue.size == 2) {
                params[keyValue[0]] = keyValue[1]
            }
        }
    } catch (e: Exception) {
    }

    return params
}


fun String.extractParam(paramName: String): String? {
    val params = extractQueryParams()
    return params[paramName]
}
