package ir.cyverio.kanape.utils

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical grid that fills each row from right to left, whatever the layout direction.
 */
class RtlGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun isLayoutRTL(): Boolean {
        return true
    }
}
