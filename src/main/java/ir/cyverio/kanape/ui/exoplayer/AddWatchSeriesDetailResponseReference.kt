/*
 * Bound mutable property reference to the given activity's seriesDetailResponse, with its getter
 * named in JVM signature form. get reads the field directly; set casts the value to
 * SeriesDetailResponse, so null or another type throws.
 */
package ir.cyverio.kanape.ui.exoplayer

import ir.cyverio.kanape.models.response.SeriesDetailResponse
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class AddWatchSeriesDetailResponseReference(
    activity: PlayerActivity,
) : MutablePropertyReference0Impl(
        activity,
        PlayerActivity::class.java,
        "seriesDetailResponse",
        "getSeriesDetailResponse()Lir/cyverio/kanape/models/response/SeriesDetailResponse;",
        0,
    ) {
    override fun get(): Any? = (receiver as PlayerActivity).seriesDetailResponse

    override fun set(value: Any?) {
        (receiver as PlayerActivity).seriesDetailResponse = value as SeriesDetailResponse
    }
}
