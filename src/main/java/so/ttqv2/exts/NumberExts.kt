package so.ttqv2.exts

import java.util.Locale

/**
 * Like and comment counts: below 10000 the number itself, from 10000 on tenths of ten thousand
 * ("12345" gives "1.2w"). A null or non-positive count shows "0" when [showZero], else "".
 */
fun Int?.toLikeNumber(showZero: Boolean = false): String {
    val count = this ?: 0
    if (count <= 0) return if (showZero) "0" else ""
    if (count < 10000) return count.toString()
    return String.format(Locale.getDefault(), "%.1fw", count / 10000f)
}

/**
 * 3725 gives "01:02:05". Hours are not capped.
 */
fun Long.formatSecondsToHms(): String {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
}

fun Int.formatSecondsToHms(): String = toLong().formatSecondsToHms()

/**
 * Two upper-case hex digits a byte, no separator: {0xAA, 0x01} gives "AA01".
 */
fun ByteArray.toHex(): String {
    val sb = StringBuilder(size * 2)
    for (b in this) {
        sb.append(String.format("%02X", b.toInt() and 0xFF))
    }
    return sb.toString()
}

/**
 * The data followed by its CRC-16/MODBUS (polynomial 0xA001 reflected, start 0xFFFF), low byte first.
 */
fun ByteArray.generateDataWithCRC(): ByteArray {
    var crc = 0xFFFF
    for (b in this) {
        crc = crc xor (b.toInt() and 0xFF)
        for (i in 0 until 8) {
            crc = if (crc and 0x0001 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
        }
    }
    return this + byteArrayOf((crc and 0xFF).toByte(), ((crc shr 8) and 0xFF).toByte())
}
