package ir.cyverio.kanape.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Pixel gaps around each row: verticalSpace below it, horizontalSpace split between its two sides,
 * so two neighbours stand horizontalSpace apart.
 */
class SpacesItemDecoration(private val verticalSpace: Int, private val horizontalSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpace / 2
        outRect.right = horizontalSpace - horizontalSpace / 2
        outRect.bottom = verticalSpace
    }
}
