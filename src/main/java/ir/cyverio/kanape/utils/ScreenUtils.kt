package ir.cyverio.kanape.utils

import android.content.Context

object ScreenUtils {

    /**
     * The width of the display in pixels, in the current orientation.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
