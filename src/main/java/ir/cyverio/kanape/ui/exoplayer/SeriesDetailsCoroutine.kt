/*
 * Requests one series's details and observes the reply with SeriesDetailsObserver on the activity.
 */
package ir.cyverio.kanape.ui.exoplayer

internal class SeriesDetailsCoroutine(
    private val activity: PlayerActivity,
    private val seriesId: Int,
) {
    suspend operator fun invoke() =
        activity.viewModel.getSeriesDetail(seriesId).observe(activity, SeriesDetailsObserver(activity))
}
