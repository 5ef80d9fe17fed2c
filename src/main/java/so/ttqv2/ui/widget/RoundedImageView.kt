/*
 * Draws the ImageView's drawable clipped to a rounded rectangle that fills the whole view. onDraw
 * turns the drawable into a bitmap and puts it in a clamped BitmapShader on the shared paint. It
 * then builds a matrix from the current scaleType to place the bitmap in view coordinates and
 * paints one rounded rect with that shader. super.onDraw is never called, so this replaces the
 * ImageView's usual drawing.
 */
package so.ttqv2.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import so.ttq.R
import kotlin.math.max
import kotlin.math.min

/**
 * 自定义一个带有圆角的ImageView
 */

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Shared across draws; its shader is replaced on every onDraw.
     */
    private val paint = Paint().apply { isAntiAlias = true }
    private val rectF = RectF()
    /**
     * Corner radius in pixels, used for both x and y; it stays 56 unless the cornerRadius
     * attribute supplies another dimension.
     */
    private var radius = 56f

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.RoundedImageView, defStyleAttr, 0
        )
        radius = a.getDimension(R.styleable.RoundedImageView_cornerRadius, radius)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Without a drawable this method paints nothing.
        val drawable = drawable ?: return
        // 将 Drawable 按其固有尺寸转换为 Bitmap（无固有尺寸时使用 ImageView 的尺寸）
        val bitmap = drawable.toBitmap(
            drawable.intrinsicWidth.takeIf { it > 0 } ?: width,
            drawable.intrinsicHeight.takeIf { it > 0 } ?: height,
            Bitmap.Config.ARGB_8888
        )

        // 创建 BitmapShader，TileMode 设为 CLAMP 避免重复
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader

        // 设置矩形区域
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())

        // 动态计算矩阵实现缩放类型
        val matrix = Matrix()
        val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // 根据设置的 ScaleType 计算矩阵（示例仅处理 CENTER_CROP 和 CENTER_INSIDE）
        when (scaleType) {
            // Scales by the larger ratio so the bitmap covers the view, then centers it. For
            // example, a 200x100 bitmap in a 100x100 view gives scale 1 and translate (-50, 0),
            // which crops 50 px off each side.
            ScaleType.CENTER_CROP -> {
                // 居中裁剪
                matrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.CENTER)
                val scale = max(viewRect.width() / bitmapRect.width(), viewRect.height() / bitmapRect.height())
                matrix.setScale(scale, scale)
                val translateX = viewRect.centerX() - (bitmapRect.width() * scale) / 2f
                val translateY = viewRect.centerY() - (bitmapRect.height() * scale) / 2f
                matrix.postTranslate(translateX, translateY)
            }
            // Scales by the smaller ratio so the whole bitmap fits. The same 200x100 bitmap in a
            // 100x100 view gives scale 0.5 and translate (0, 25). Because the shader clamps, the
            // bands above and below repeat the bitmap's edge pixels rather than staying empty.
            ScaleType.CENTER_INSIDE -> {
                // 居中完整显示
                matrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.START)
                val scale = min(viewRect.width() / bitmapRect.width(), viewRect.height() / bitmapRect.height())
                matrix.setScale(scale, scale)
                val translateX = viewRect.centerX() - (bitmapRect.width() * scale) / 2f
                val translateY = viewRect.centerY() - (bitmapRect.height() * scale) / 2f
                matrix.postTranslate(translateX, translateY)
            }
            else -> {
                // 默认为填充控件（可能会变形）
                matrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.FILL)
            }
        }

        // 将变换矩阵设置给 Shader
        shader.setLocalMatrix(matrix)

        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }
}
