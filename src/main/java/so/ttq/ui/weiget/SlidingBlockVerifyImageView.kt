/*
 * Shows a sliding-block verification puzzle: a random image, a darkened hole cut in a random
 * shape, and a draggable copy of that piece. Once the view has a size, refresh picks the hole's
 * corner (startX, startY) and a random image, then createShape builds the outline path and crops
 * the piece into tempBitmap. The host feeds the drag offset through updateX. Each draw sets
 * verifyResult from how close blockX is to startX. drawPath, startX and startY are shared by the
 * cut, the hole and the piece, so all three always line up.
 */
package so.ttq.ui.weiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belbefen.common.R
import kotlin.random.Random

class SlidingBlockVerifyImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Top-left corner of the square hole's bounding box, in view pixels; the piece is cropped from
     * here and drawn at the same y.
     */
    private var startX: Float = 0.toFloat()
    private var startY: Float = 0.toFloat()

    private val paint: Paint  // 画笔

    /**
     * Rewritten on every draw, so it reflects only the last frame drawn, not just the last updateX
     * call.
     */
    var verifyResult: Boolean = false

    /**
     * Current x of the draggable piece; refresh resets it to 10 so the piece starts near the left
     * edge.
     */
    private var blockX = 10.0f

    private val drawPath = Path()// 图形路径

    /**
     * Side of the square that bounds every shape, read once in pixels from a dimension resource.
     */
    private var shapeWidthAndHeight: Int = 0

    private var srcBitmap: Bitmap? = null

    /**
     * Piece cut from the image, sized shapeWidthAndHeight on each side; drawn at (blockX, startY).
     */
    private var tempBitmap: Bitmap? = null

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = ContextCompat.getColor(context, R.color.white)
        paint.style = Paint.Style.STROKE
        shapeWidthAndHeight = getContext().getResources().getDimensionPixelOffset(so.ttq.R.dimen.dp_42)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // refresh reads width and height, so it can only work once the view has been measured,
        // which is why it runs here.
        refresh()
        invalidate()
    }

    /*** 刷新生成的图片 */
    fun refresh() {
        // The upper bound is exclusive, so x lies in [shape, width - shape). This keeps one
        // shape's width free at the left, where the piece starts.
        startX = Random.nextInt(
            shapeWidthAndHeight,
            width - shapeWidthAndHeight
        ).toFloat()

        // y lies in [0, height - shape), so the square always fits vertically.
        startY = Random.nextInt(
            height - shapeWidthAndHeight
        ).toFloat()

        //验证文字容器的X坐标
        blockX = 10f

        // Picks an asset index from 1 to 29; the upper bound of nextInt is exclusive.
        val i = Random.nextInt(1, 30)
        val input = getContext().assets.open("verify_img/img_verify$i.jpg")
        // use closes the asset stream even when decoding throws.
        srcBitmap = input.use { BitmapFactory.decodeStream(it) }


        createShape() // 重新生成形状
        invalidate()
    }

    /**
     * Cuts the piece: the scaled image is drawn only inside the rotated path on a transparent
     * full-view bitmap, a white outline is stroked, and the shape-sized square at (startX, startY)
     * is copied out. Pixels outside the path stay transparent.
     */
    private fun createShape() {
        val random = Random.nextInt(4) // 随机选择形状

        // 生成原始图片
        val alphaBitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)// 生成透明背景
        val alphaCanvas = Canvas(alphaBitmap)


        var templatePath: Path?

        when (random) {
            0 -> templatePath = clipTriangle()
            1 -> templatePath = clipRect()
            2 -> templatePath = clipCircle()
            3 -> templatePath = clipPuzzle()
            else -> templatePath = clipCircle()

        }

        // 生成随机角度
        val randomRotate = Random.nextInt(4)
        val rotate: Float
        // Rotation is about the square's centre in 90° steps, and a square maps onto itself under
        // those turns. So the rotated path stays inside the square that is cropped below.
        rotate = when (randomRotate) {
            1 -> 90.0f
            2 -> 180.0f
            3 -> 270.0f
            else -> 0.0f
        }

        val rotateMatrix = Matrix()
        rotateMatrix.postRotate(
            rotate, startX + shapeWidthAndHeight / 2,
            startY + shapeWidthAndHeight / 2
        )

        drawPath.reset()
        // drawPath keeps the rotated outline; draw reuses it for the hole, so the hole matches the
        // piece's rotation.
        drawPath.addPath(templatePath, rotateMatrix) // 给形状 进行旋转
        if (srcBitmap != null) {
            alphaCanvas.clipPath(drawPath) //在这形状的区域内

            // The image is scaled to the full view, just as in draw, so the piece's pixels match
            // the picture under the hole.
            alphaCanvas.drawBitmap(srcBitmap!!, null, Rect(0, 0, width, height), null)

        }
        paint.color = Color.parseColor("#ffffff")
        paint.strokeWidth = 4f
        // The paint is still in STROKE style here, from init or from the end of draw, so only the
        // border is drawn.
        alphaCanvas.drawPath(drawPath, paint)  //画图形边框

        // 生成拖动图片


        tempBitmap = Bitmap.createBitmap(
            alphaBitmap,
            startX.toInt(),
            startY.toInt(),
            shapeWidthAndHeight,
            shapeWidthAndHeight
        )

        // The cropped square is held by tempBitmap, so the full-size scratch bitmap can be
        // released.
        alphaBitmap.recycle()
    }


    /**
     * Outline with a tab on top and a notch on the left. per is integer division, so with shape
     * 126 the outline spans 93 by 124 px (per 31). The tab sits over x per..2per; the notch is cut
     * at y 2per..3per.
     */
    private fun clipPuzzle(): Path {
        val path = Path()
        path.reset()
        val moveX = startX
        val moveY = startY
        val per = shapeWidthAndHeight / 4
        path.moveTo(moveX, moveY + per)
        path.lineTo(moveX + per, moveY + per)
        path.lineTo(moveX + per, moveY)
        path.lineTo(moveX + per * 2, moveY)
        path.lineTo(moveX + per * 2, moveY + per)
        path.lineTo(moveX + per * 3, moveY + per)

        path.lineTo(moveX + per * 3, moveY + per * 4)
        path.lineTo(moveX, moveY + per * 4)
        path.lineTo(moveX, moveY + per * 3)
        path.lineTo(moveX + per, moveY + per * 3)
        path.lineTo(moveX + per, moveY + per * 2)
        path.lineTo(moveX, moveY + per * 2)
        path.lineTo(moveX, moveY + per)
        path.close()
        return path
    }


    private fun clipCircle(): Path {
        val path = Path()
        path.reset()
        // The centre uses integer halving and the radius a float half; with an odd size the centre
        // is 0.5 px left of and above the true centre.
        path.addCircle(
            startX + shapeWidthAndHeight / 2, startY + shapeWidthAndHeight / 2,
            shapeWidthAndHeight / 2.0f, Path.Direction.CW
        )
        return path
    }

    private fun clipRect(): Path {
        val path = Path()
        path.reset()
        path.addRect(
            startX, startY, startX + shapeWidthAndHeight,
            startY + shapeWidthAndHeight, Path.Direction.CW
        )
        return path
    }

    /**
     * Triangle with its base along the top edge at startY, spanning the full width, and its apex
     * at the bottom centre.
     */
    private fun clipTriangle(): Path {
        val path = Path()
        val halfTriangleSize = shapeWidthAndHeight.toFloat()
        path.reset()
        path.moveTo(startX, startY)
        path.lineTo(startX + halfTriangleSize / 2, startY + shapeWidthAndHeight)
        path.lineTo(startX + halfTriangleSize, startY)
        path.close()
        return path
    }

    /**
     * Draw order matters: the image, then the hole fill, then the hole border, then the piece on
     * top.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        //画原图
        if (srcBitmap != null) {
            canvas.drawBitmap(srcBitmap!!, null, Rect(0, 0, width, height), null)
        }

        //画拼图挖出来的洞
        if (Math.abs(blockX - startX) < 5) {
            paint.strokeWidth = 6f
            verifyResult = true
        } else {
            paint.strokeWidth = 2f
            verifyResult = false
        }
        paint.style = Paint.Style.FILL
        // Semi-transparent black that darkens the hole region.
        paint.color = Color.parseColor("#80000000")
        canvas.drawPath(drawPath, paint)

        // 画边框
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#FFFFFF")
        canvas.drawPath(drawPath, paint)

        if (tempBitmap != null)
        // 画拖动块（滑动blockX）
            canvas.drawBitmap(tempBitmap!!, blockX, startY, paint)
    }

    /**
     * Takes the piece's new left x, in view pixels, and redraws; this method applies no clamping.
     */
    fun updateX(x: Float) {
        this.blockX = x
        invalidate()
    }
}
