/*
 * Converts a HEIC image file into a JPEG file and reports only success or failure. convert first
 * checks that the input exists. On API 28 and above it tries the platform ImageDecoder; on older
 * devices, or when that decoder throws IOException, it falls back to the libheif native decoder.
 * Both paths end in saveBitmapAsJpeg, which writes the file and recycles the bitmap. isHeifFile is
 * independent and identifies a file by the MIME type in its header.
 */
package so.ttqv2.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import android.util.Log

import com.aliyun.libheif.HeifInfo
import com.aliyun.libheif.HeifNative

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object HeicToJpgConverter {
    private const val TAG = "HeicToJpgConverter"
    private const val JPEG_QUALITY = 90

    /**
     * 将 HEIC 文件转换为 JPG 格式
     *
     * @param inputFile HEIC 输入文件
     * @param outputFile JPG 输出文件
     * @return 转换是否成功
     */
    fun convert(inputFile: File, outputFile: File): Boolean {
        if (!inputFile.exists()){
            Log.e(TAG, "输入文件不存在: ${inputFile.absolutePath}")
            return false
        }
        // --- 1. 安全检查 ---
        if (!inputFile.name.endsWith(".heic", ignoreCase = true)) {
            Log.w(TAG, "文件扩展名不是 .heic，仍尝试解码: ${inputFile.name}")
        }

        // --- 2. 方案 A: 尝试使用系统 API (Android Pie+) ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only IOException leads to the libheif fallback; any other exception from
            // ImageDecoder reaches the caller.
            try {
                val source = ImageDecoder.createSource(inputFile)
                val bitmap = ImageDecoder.decodeBitmap(source) { _, _, _ ->
                }
                return saveBitmapAsJpeg(bitmap, outputFile)
            } catch (e: IOException) {
                Log.w(TAG, "系统解码器失败，准备使用阿里云 libheif 回退", e)
            }
        }
        // --- 3. 方案 B: 回退到 阿里云 libheif ---
        // (这里只在 API < 28 或系统 API 解码失败时才执行)
        return convertWithAliyunLibheif(inputFile, outputFile)
    }

    /**
     * 使用阿里云 libheif 进行解码回退。
     */
    private fun convertWithAliyunLibheif(inputFile: File, outputFile: File): Boolean {
        Log.w(TAG, "使用阿里云解码")
        var success = false
        try {
            // The whole file is read into memory because both native calls take the byte array and
            // its length.
            val buffer = inputFile.readBytes()

            // 步骤 A: 获取 HEIC 文件信息
            val outValue = HeifInfo()
            HeifNative.getInfo(outValue,buffer.size, buffer)

            if (outValue.frameList.isNullOrEmpty()) { // 检查 frameList 是否为空
                Log.e(TAG, "HEIC 文件没有有效帧")
                return false
            }
            val frame = outValue.frameList.first() // 获取 HeifSize 对象

            // 步骤 B: 创建 Bitmap
            val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)

            // 步骤 C: 解码并填充 Bitmap
            val state = HeifNative.toRgba(buffer.size, buffer, bitmap)
            if (!state) {
                Log.e(TAG, "阿里云 libheif 解码失败: $state")
                // Recycled here because saveBitmapAsJpeg, which normally recycles it, is not
                // reached on this path.
                bitmap.recycle()
                return false
            }

            Log.d(TAG, "convertWithAliyunLibheif: 解码成功$state")
            success = saveBitmapAsJpeg(bitmap, outputFile)

        } catch (e: Exception) {
            Log.e(TAG, "阿里云 libheif 解码失败", e)
        }
        return success
    }

    /**
     * 将 Bitmap 保存到文件 (通用函数)
     */
    private fun saveBitmapAsJpeg(bitmap: Bitmap, outputFile: File): Boolean {
        return try {
            val compressed = FileOutputStream(outputFile).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
            }
            // The bitmap is recycled whatever compress returned, so callers must not use it
            // afterwards.
            bitmap.recycle()
            if (!compressed) {
                Log.e(TAG, "保存 JPG 失败: ${outputFile.absolutePath}")
                return false
            }
            Log.i(TAG, "转换成功: ${outputFile.absolutePath}")
            true
        } catch (e: Exception) {
            Log.e(TAG, "保存 JPG 失败: ${e.message}", e)
            false
        }
    }

    fun isHeifFile(filePath: String?): Boolean {
        if (filePath == null) return false
        // inJustDecodeBounds reads only the header, so no pixel memory is allocated while
        // outMimeType is still filled in.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)
        // outMimeType stays null when the header cannot be read, for example for a missing file,
        // which gives false.
        return options.outMimeType == "image/heif" || options.outMimeType == "image/heic"
    }
}
