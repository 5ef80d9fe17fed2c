package so.ttqv2.utils

/**
 * status is 1 success, 2 cancelled, 3 failed; msg is toast-style text.
 */
data class ShareResult(val platform: SharePlatform, val status: Int, val msg: String)
