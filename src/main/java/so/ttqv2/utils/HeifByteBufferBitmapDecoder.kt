/*
 * A Glide ResourceDecoder that turns HEIF/HEIC bytes into a Bitmap through libheif. Glide calls
 * handles to test the data, then decode, which sizes a bitmap from the first frame and fills it
 * with RGBA pixels.
 */
package so.ttqv2.utils

import android.graphics.Bitmap

import com.aliyun.libheif.HeifInfo
import com.aliyun.libheif.HeifNative
import com.aliyun.libheif.HeifSize
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.ByteBufferUtil

import java.nio.ByteBuffer

/**
 * 自定义 HEIF 解码器，用于将 HEIF/HEIC 文件解码成 Bitmap。
 */
class HeifByteBufferBitmapDecoder(val bitmapPool: BitmapPool) : ResourceDecoder<ByteBuffer, Bitmap> {

    // 检查 ByteBuffer 源数据是否为 HEIF/HEIC 格式 (使用阿里云库)
    override fun handles(source: ByteBuffer, options: Options): Boolean {
        // Copied into a byte array because the native check takes an array and its length.
        val buffer = ByteBufferUtil.toBytes(source)
        return HeifNative.isHeic(buffer.size, buffer)
    }

    // 执行解码
    override fun decode(source: ByteBuffer, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        val buffer = ByteBufferUtil.toBytes(source)
        val outValue = HeifInfo()
        HeifNative.getInfo(outValue,buffer.size, buffer)
        var frame:HeifSize = outValue.frameList[0]
        // The requested width and height are not used; the bitmap always has the first frame's
        // full dimensions.
        val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        HeifNative.toRgba(buffer.size, buffer,bitmap)
        // BitmapResource lets Glide hand the bitmap to bitmapPool when the resource is released.
        return BitmapResource.obtain(bitmap, bitmapPool)
    }
}
