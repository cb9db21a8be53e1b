package ir.cyverio.kanape.utils.cardslider

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal row of cards: the card at the centre shows at full size and the others shrink with
 * their distance from it. cardCount (the number of cards) is prefetched at once when the row sits
 * inside another list.
 */
class CardSliderLayoutManager(context: Context, cardCount: Int) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    init {
        initialPrefetchItemCount = cardCount
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleCards()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleCards()
        return scrolled
    }

    private fun scaleCards() {
        val center = width / 2f
        if (center <= 0f) return
        for (i in 0 until childCount) {
            val card = getChildAt(i) ?: continue
            val cardCenter = (getDecoratedLeft(card) + getDecoratedRight(card)) / 2f
            val scale = 1f - MAX_SHRINK * min(1f, abs(center - cardCenter) / center)
            card.scaleX = scale
            card.scaleY = scale
        }
    }

    private companion object {
        const val MAX_SHRINK = 0.15f
    }
}
