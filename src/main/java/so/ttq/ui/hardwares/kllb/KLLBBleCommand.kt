/*
 * Turns Bluetooth reply frames from a KLLB device into LBRecordEntity objects, choosing the parser
 * by the command string that was sent. handleData converts the raw bytes to hex text, drops frames
 * whose prefix does not match the expected reply, and slices fixed hex offsets from the payload
 * after the 6-character header. Results go to the callback with a flag that marks the final frame
 * of a sequence. dayBaseRateList is shared across calls, so the "01" frame of a base-rate reply
 * must be handled before its "02" frame.
 */
package so.ttq.ui.hardwares.kllb

import java.nio.ByteBuffer
import so.ttq.data.hardwares.kllb.LBRecordEntity
import so.ttq.utils.DateUtils

object KLLBBleCommand {
    // Collects the segmented base rates across the "01" and "02" response frames
    private val dayBaseRateList = ArrayList<String>()

    // Command frames written to the device; the replies are parsed in handleData
    val COMMAND_1 = "0577A11369"

    val COMMAND_2 = "0577A2230A"

    val COMMAND_3 = "0577A3332B"

    val COMMAND_4 = "0577A443CC"

    val COMMAND_5 = "0577A553ED"

    val COMMAND_6 = "0577A6638E"

    val COMMAND_7 = "0577A773AF"

    val COMMAND_8 = "0577A88240"

    val COMMAND_9 = "0577A99261"

    val COMMAND_10 = "0577AAA202"

    val COMMAND_11 = "0577ABB223"

    val COMMAND_12 = "0577ACC2C4"

    val COMMAND_13 = "0577ADD2E5"

    val COMMAND_14 = "0577AE05C8"

    fun handleData(
        device_id: String,
        command: String,
        data: ByteArray,
        callback: (
            entity: LBRecordEntity?,
            last: Boolean
        ) -> Unit
    ) {
        // An empty device id drops the frame without invoking the callback.
        if (device_id.isEmpty()) return
        // The prefix checks and substring offsets below all work on this hex text, two characters
        // per byte.
        val str: String = KLLBBleUtils.bytesToHex(data)
        // This check runs before the command dispatch, so a frame with this prefix ends the
        // exchange with (null, true) whatever command was sent.
        if (str.startsWith("0555")) {
            callback.invoke(null, true)
            return
        }
        // A command string that matches no constant falls through and nothing is reported.
        when (command) {
            COMMAND_1 -> {

            }

            COMMAND_2 -> {
                // Frames without the expected prefix are ignored silently, with no callback.
                if (!str.startsWith("0866A2")) {
                    return
                }
                val data = str.substring(6)
                // A single hex character is taken, which is the low nibble of the payload's first
                // byte.
                val channel = data.substring(1, 2)
                val offerDuration = data.substring(6, 10)
                // One byte scaled by 0.1, e.g. "0F" gives 15 * 0.1 = "1.50"; the next byte is
                // scaled by 0.01 instead, so "0F" there gives "0.15". The payload needs at least
                // 10 hex characters.
                val firstPeakRate =
                    String.format("%.2f", data.substring(2, 4).toInt(16) * 0.1)
                val secondPeakRate =
                    String.format("%.2f", data.substring(4, 6).toInt(16) * 0.01)
                callback.invoke(
                    LBRecordEntity(
                        address = device_id, channel = channel,
                        first_peak_rate = firstPeakRate, second_peak_rate = secondPeakRate,
                        duration = offerDuration
                    ), true
                )
            }

            COMMAND_3, COMMAND_4 -> {//验证时两个指令返回数据是一样的
                if (!str.startsWith("1366A3")) {
                    return
                }
                val data = str.substring(6)
                val channel = data.substring(1, 2)
                val index = data.substring(2, 4)
                val duration = data.substring(4, 8)
                val time = DateUtils.getCurYMDTime() / 1000
                // Frame "01" starts a new list. Without it, frame "02" appends to whatever is left
                // over, so a full pair leaves 24 rates.
                if (index == "01") {
                    dayBaseRateList.clear()
                }
                // Each frame adds 12 rates of one byte times 0.1, read from data offset 8. The
                // payload needs at least 32 hex chars, or substring throws.
                for (i in 0 until 12) {
                    dayBaseRateList.add(
                        String.format("%.2f", data.substring(8 + i * 2, 10 + i * 2).toInt(16) * 0.1)
                    )
                }
                // Only the second frame reports, so frame "01" produces no callback.
                if (index == "02") {
                    val entity = LBRecordEntity(
                        address = device_id, channel = channel,
                        index = index, dayBaseRateList = dayBaseRateList, duration = duration,
                        time = time.toString()
                    )
                    callback.invoke(entity, true)
                }
            }

            COMMAND_5 -> {

            }

            COMMAND_6 -> {

            }

            COMMAND_7 -> {

            }

            COMMAND_8 -> {
                if (!str.startsWith("0B66A7")) {
                    return
                }
                val data = str.substring(6)
                // round and roundAll become decimal text, e.g. "0A" gives "10". The last flag is
                // true when they are equal, e.g. round 5 of 5.
                val round = data.substring(0, 2).toInt(16).toString()
                val roundAll = data.substring(2, 4).toInt(16).toString()
                // Payload bytes at offsets 4..6 and 6..8 are stored as the entity's month and date
                // respectively. The payload needs at least 16 hex characters, or substring throws.
                val channel = data.substring(4, 6)
                val month = data.substring(6, 8)
                val date = data.substring(8, 12)
                val duration = data.substring(12, 16)
                // The two bytes at offsets 8..12 become the number, e.g. "04D2" gives 1234 / 100 =
                // "12.34".
                val number = String.format("%.2f", byteToFloat(KLLBBleUtils.hexStr2Bytes(date)))
                val year = DateUtils.getYearByMonthAndDay(channel, month).toString()
                val time = DateUtils.getTime(year, channel, month) / 1000
                callback.invoke(
                    LBRecordEntity(
                        address = device_id,
                        round = round,
                        round_all = roundAll,
                        year = year,
                        month = channel,
                        date = month,
                        duration = duration,
                        time = time.toString(),
                        number = number
                    ), roundAll == round
                )

            }

            COMMAND_9 -> {
                // This layout needs at least 24 payload hex characters. Offsets 4..6 go to month,
                // 6..8 to date, 8..10 to minute and 10..12 to hour.
                if (!str.startsWith("0F66A8")) return
                val data = str.substring(6)
                val round = data.substring(0, 2).toInt(16).toString()
                val roundAll = data.substring(2, 4).toInt(16).toString()
                val month = data.substring(4, 6)
                val channel = data.substring(6, 8)
                val date = data.substring(8, 10)
                val hour = data.substring(10, 12)
                val minute = data.substring(13, 14)
                // second is parsed to an Int, while the other fields stay as raw hex text.
                val second = data.substring(14, 16).toInt(16)
                val duration = data.substring(16, 20)
                val number = data.substring(20, 24)
                // The value at offsets 16..20 is scaled into number, and the raw text at 20..24 is
                // stored as duration.
                val num = String.format("%.2f", byteToFloat(KLLBBleUtils.hexStr2Bytes(duration)))
                val year = DateUtils.getYearByMonthAndDay(month, channel).toString()
                val time = DateUtils.getTime(year, month, channel, date, hour) / 1000
                val entity = LBRecordEntity(
                    address = device_id,
                    round = round,
                    round_all = roundAll,
                    year = year,
                    month = month,
                    date = channel,
                    minute = date,
                    hour = hour,
                    state = minute,
                    time = time.toString(), number = num,
                    duration = number,
                    second = second
                )
                callback.invoke(entity, roundAll == round)
            }

            COMMAND_10 -> {
                // Parsed with the same offsets and field mapping as COMMAND_8; only the prefix
                // differs.
                if (!str.startsWith("0B66A9")) return
                val data = str.substring(6)
                val round = data.substring(0, 2).toInt(16).toString()
                val roundAll = data.substring(2, 4).toInt(16).toString()
                val channel = data.substring(4, 6)
                val month = data.substring(6, 8)
                val date = data.substring(8, 12)
                val duration = data.substring(12, 16)
                val year = DateUtils.getYearByMonthAndDay(channel, month).toString()
                val time = DateUtils.getTime(year, channel, month) / 1000
                val num = String.format("%.2f", byteToFloat(KLLBBleUtils.hexStr2Bytes(date)))
                val entity = LBRecordEntity(
                    address = device_id,
                    round = round,
                    round_all = roundAll,
                    year = year,
                    month = channel,
                    date = month,
                    duration = duration,
                    time = time.toString(), number = num
                )
                callback.invoke(entity, roundAll == round)
            }

            COMMAND_11 -> {
                // The payload needs at least 18 hex characters. The four characters at 14..18 are
                // stored as duration, and the entity gets relay_state instead of number.
                if (!str.startsWith("0C66AA")) return
                val data = str.substring(6)
                val round = data.substring(0, 2).toInt(16).toString()
                val roundAll = data.substring(2, 4).toInt(16).toString()
                val channel = data.substring(4, 6)
                val month = data.substring(6, 8)
                val date = data.substring(8, 10)
                val hour = data.substring(10, 12)
                val minute = data.substring(13, 14)
                val second = data.substring(14, 18)
                val year = DateUtils.getYearByMonthAndDay(channel, month).toString()
                val time = DateUtils.getTime(year, channel, month, date, hour) / 1000

                val entity = LBRecordEntity(
                    address = device_id,
                    round = round,
                    round_all = roundAll,
                    year = year,
                    month = channel,
                    date = month,
                    minute = date,
                    hour = hour,
                    relay_state = minute,
                    duration = second,
                    time = time.toString()
                )
                callback.invoke(entity, roundAll == round)
            }

            COMMAND_12 -> {

            }

            COMMAND_13 -> {

            }

            COMMAND_14 -> {

            }
        }
    }

    /**
     * Reads the first two bytes as a signed big-endian short, ByteBuffer's default order, and
     * divides by 100. For example, 0x04 0xD2 gives 12.34 and 0xFF 0x38 gives -2.0. Fewer than two
     * bytes throws BufferUnderflowException, and any bytes after the first two are ignored.
     */
    private fun byteToFloat(byteArray: ByteArray): Double {
        val bb = ByteBuffer.wrap(byteArray)
        return (bb.short.toDouble() / 100)
    }
}
