/*
 * Shows a drawable scaled to cover the padded view area and picks which part of any overflow stays
 * visible. Offsets are fractions from 0 to 1. applyCropOffset turns them and the current sizes
 * into an image matrix. A new drawable or a size change both recompute that matrix. After any
 * resize, the offsets become 1 horizontally and 0 vertically.
 */
package ir.cyverio.kanape.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 0 shows the left or top edge of the overflow, 1 the right or bottom edge, and 0.5 the
     * centre.
     */
    private var mHorizontalOffsetPercent: Float
    private var mVerticalOffsetPercent: Float

    init {
        // MATRIX scale type makes ImageView draw through imageMatrix instead of its own fitting.
        super.setScaleType(ScaleType.MATRIX)
        mHorizontalOffsetPercent = DEFAULT_HORIZONTAL_OFFSET
        mVerticalOffsetPercent = DEFAULT_VERTICAL_OFFSET

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // After a resize, this pins the view to the drawable's right edge and top edge.
        setCropOffset(1f, 0f)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // A new drawable has new intrinsic sizes, so the matrix is rebuilt.
        applyCropOffset()
    }

    private fun setCropOffset(horizontalOffset: Float, verticalOffset: Float) {
        if (mHorizontalOffsetPercent < 0 || mVerticalOffsetPercent < 0 || mHorizontalOffsetPercent > 1 || mVerticalOffsetPercent > 1) {
            throw IllegalArgumentException("Offset values must be a float between 0.0 and 1.0")
        }
        mHorizontalOffsetPercent = horizontalOffset
        mVerticalOffsetPercent = verticalOffset
        applyCropOffset()

    }

    private fun applyCropOffset() {
        val matrix = imageMatrix
        var scaleFactor: Float
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        var drawableWidth = 0
        var drawableHeight = 0
        if (drawable != null) {
            drawableWidth = drawable.intrinsicWidth
            drawableHeight = drawable.intrinsicHeight
        }
        // Aspect ratios are compared by cross-multiplying. For a 200x100 drawable in a 100x100
        // view, 20000 > 10000, so the height is scaled to fit (factor 1) and the width overflows.
        if (drawableWidth * height > drawableHeight * width) {
            scaleFactor = height.toFloat() / drawableHeight.toFloat()
        } else {
            scaleFactor = width.toFloat() / drawableWidth.toFloat()
        }
        val viewWidth = width
        val actualHeight = height
        // The view size in drawable pixels is the visible source window. In the example it is
        // 100x100.
        val finalWidth = viewWidth / scaleFactor
        val finalHeight = actualHeight / scaleFactor
        // dx shifts the window across the overflow. With offset 1, dx = (200-100)*1 = 100, so the
        // right half shows.
        val dx = (drawableWidth - finalWidth) * mHorizontalOffsetPercent
        val dy = (drawableHeight - finalHeight) * mVerticalOffsetPercent
        // FILL maps the chosen source window onto the whole view.
        matrix.setRectToRect(
            RectF(dx, dy, finalWidth + dx, finalHeight + dy),
            RectF(0f, 0f, viewWidth.toFloat(), actualHeight.toFloat()),
            Matrix.ScaleToFit.FILL
        )
        imageMatrix = matrix
    }

    companion object {
        private const val DEFAULT_HORIZONTAL_OFFSET = .5f
        private const val DEFAULT_VERTICAL_OFFSET = .5f    }
}
