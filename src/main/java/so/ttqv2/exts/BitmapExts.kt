/*
 * Creates a 1080 by 1920 ARGB_8888 bitmap and paints it solid red through a Canvas. A black 40px
 * paint is also set up and used to measure a sample text.
 */
package so.ttqv2.exts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * 创建bitmap
 */
fun createShareBitmap(): Bitmap {
    val text = "哈哈哈哈哈哈哈哈哈哈哈"
    val paint = Paint().apply {
        color = Color.BLACK
        textSize = 40f
    }
    val rect = Rect()
    paint.getTextBounds(text, 0, text.count(), rect)
    rect.width()
    rect.height()
    // The size is fixed and does not depend on the measured text bounds. The returned bitmap holds
    // only the red fill.
    val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.RED)
    return bitmap
}
