/*
 * Returns a bound, writable reference to the activity's addWatchResponse property.
 */
package ir.cyverio.kanape.ui.exoplayer

import ir.cyverio.kanape.models.response.AddWatchResponse
import kotlin.reflect.KMutableProperty0

fun PlayerActivity.addWatchResponseRef(): KMutableProperty0<AddWatchResponse> {
    return this::addWatchResponse
}
