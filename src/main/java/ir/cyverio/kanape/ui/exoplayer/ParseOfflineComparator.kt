package ir.cyverio.kanape.ui.exoplayer

import kotlin.comparisons.compareValues

// Orders numbers from largest to smallest.
internal class ParseOfflineComparator : Comparator<Number> {
    /**
     * Values are truncated to Int first, so 2.9 and 2.1 compare equal.
     */
    override fun compare(
        first: Number,
        second: Number,
    ): Int = compareValues(second.toInt(), first.toInt())
}
