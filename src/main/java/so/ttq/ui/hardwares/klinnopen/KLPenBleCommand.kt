/*
 * Builds command frames for the pen and decodes the frames it sends back. createSyncTimeCommand
 * packs a timestamp into two-digit BCD bytes behind a fixed header, then passes the array through
 * generateDataWithCRC. handleCommand turns a received frame into a hex string and branches on its
 * command code. It then calls the caller's callbacks to read records, disconnect or upload one
 * record.
 */
package so.ttq.ui.hardwares.klinnopen

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

import so.ttq.utils.DateUtils
import so.ttq.utils.LogUtils
import so.ttqv2.exts.generateDataWithCRC
import so.ttqv2.exts.toHex

object KLPenBleCommand {

    val COMMAND_1 = byteArrayOf().generateDataWithCRC()

    val COMMAND_2 = byteArrayOf().generateDataWithCRC()

    val COMMAND_3 = byteArrayOf().generateDataWithCRC()

    val COMMAND_4 = byteArrayOf().generateDataWithCRC()

    /**
     * 同步时间
     */
    fun createSyncTimeCommand(time: Long): ByteArray {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        val yearInt = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val week = DateUtils.getNowWeekday()
        val day = calendar.get(Calendar.DATE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // 各字段按两位十进制数压缩进一个字节（高4位十位，低4位个位）
        var year1 = yearInt / 1000 % 10
        var year2 = yearInt / 100 % 10
        var year3 = yearInt / 10 % 10
        var year4 = yearInt % 10
        // Only the last two year digits are sent: for 2024, year3=2 and year4=4, giving (2 shl 4
        // or 4) = 0x24.
        year3 = (year3 shl 4 or year4).toByte().toInt()
        val m1 = month / 10 % 10
        val m2 = month % 10
        val m = (m1 shl 4 or m2).toByte().toInt()
        val w1 = week / 10 % 10
        val w2 = week % 10
        val w = (w1 shl 4 or w2).toByte().toInt()
        val d1 = day / 10 % 10
        val d2 = day % 10
        val d = (d1 shl 4 or d2).toByte().toInt()

        val h1 = hour / 10 % 10
        val h2 = hour % 10
        val h = (h1 shl 4 or h2).toByte().toInt()

        val m3 = minute / 10 % 10
        val m4 = minute % 10
        val mc = (m3 shl 4 or m4).toByte().toInt()
        // The frame is header 0xAA and code 0x03, then year, month, day, weekday, hour and minute;
        // the weekday sits between day and hour.
        val command = byteArrayOf(
            0xAA.toByte(),
            0x03.toByte(),
            year3.toByte(),
            m.toByte(),
            d.toByte(),
            w.toByte(),
            h.toByte(),
            mc.toByte()
        )
        return command.generateDataWithCRC()
    }

    /**
     * 注射
     */
    fun createInjectionCommand(bolus: Double): ByteArray {
        val bolusValue = (bolus * 10).toInt()
        return byteArrayOf().generateDataWithCRC()
    }

    /**
     * 数据处理
     */
    fun handleCommand(
        data: ByteArray,
        readAllRecord: () -> Unit,
        disconnect: () -> Unit,
        uploadData: (String, String) -> Unit
    ) {
        val hexStr = data.toHex()
        LogUtils.d("KL_INNOPEN", "handleCommand: $hexStr")

        // Characters 2–3 of the hex string hold the command code, and characters 0–1 are skipped.
        // A string shorter than four characters makes substring throw.
        val command = hexStr.substring(2, 4)
        when (command) {
            "01" -> {
                //返回记录
                val currentYear = DateUtils.getYearFromTime(DateUtils.now())
                // Record fields are BCD, so their hex text is read as decimal: "09" gives month 9,
                // which is padded back to "09". Hex digits a–f here would make toInt throw.
                val i = hexStr.substring(6, 8).toInt()
                val monthStr = if (i < 10) "0$i" else i.toString()
                val j = hexStr.substring(8, 10).toInt()
                val dayStr = if (j < 10) "0$j" else j.toString()
                val k = hexStr.substring(10, 12).toInt()
                val l = hexStr.substring(12, 14).toInt()

                // The year comes from the current clock, not from the frame. Hour and minute are
                // not padded, so 8:05 becomes "8:5".
                val t = "$currentYear-$monthStr-$dayStr $k:$l"
                // The dose is a four-hex-digit field in tenths: "00FA" is 250, and 250 × 0.1 is
                // formatted as "25.00".
                val v = DecimalFormat("#0.00").format(hexStr.substring(14, 18).toInt(16) * 0.1)
                uploadData(t, v)
            }

            "02" -> {
                disconnect()
            }

            "03" -> {
                disconnect()
            }

            "04" -> {
                // 状态码 14、15 时读取记录，其余情况断开
                val status = hexStr.substring(4, 6)
                when (status) {
                    "14" -> {
                        readAllRecord()
                    }

                    "15" -> {
                        readAllRecord()
                    }

                    else -> {
                        disconnect()
                    }
                }
            }

            else -> {}
        }
    }

}
