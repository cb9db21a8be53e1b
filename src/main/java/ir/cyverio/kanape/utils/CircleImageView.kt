/*
 * onDraw clips the image to a circle, restores the canvas, and only then strokes the ring, so the
 * ring is not cut by the clip; both setters invalidate, so a change redraws at once.
 */
package ir.cyverio.kanape.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows its image clipped to the largest circle that fits the view, with an optional ring of
 * borderWidth pixels in borderColor drawn on the circle's edge.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var borderWidth = 0

    var borderColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    init {
        // FIT_CENTER is ImageView's default, so it becomes CENTER_CROP and the image fills the
        // circle; any other scale type is kept.
        if (scaleType == ScaleType.FIT_CENTER) scaleType = ScaleType.CENTER_CROP
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            // A stroke is centred on its path, so the radius shrinks by half the width to keep the
            // ring inside the view: a 100x100 view with borderWidth 4 gets radius 48, and the ring
            // spans 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint)
        }
    }
}
