/*
 * Bound mutable property reference to the given activity's voicesAdapter. get returns the field
 * directly; set casts the value to AudioAdapter before writing it, so null or a value of another
 * type throws.
 */
package ir.cyverio.kanape.ui.exoplayer

import ir.cyverio.kanape.ui.exoplayer.adapters.AudioAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DisablesSubtitlesVoicesAdapterReference(
    activity: PlayerActivity,
) : MutablePropertyReference0Impl(
        activity,
        PlayerActivity::class.java,
        "voicesAdapter",
        "getVoicesAdapter()Lir/cyverio/kanape/ui/exoplayer/adapters/AudioAdapter;",
        0,
    ) {
    override fun get(): Any? = (receiver as PlayerActivity).voicesAdapter

    override fun set(value: Any?) {
        (receiver as PlayerActivity).voicesAdapter = value as AudioAdapter
    }
}
