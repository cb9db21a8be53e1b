package ir.cyverio.kanape.ui.seriesDetails

/**
 * seriesId names the series whose similar titles are fetched. Results are bound to the activity's
 * lifecycle.
 */
internal class GetSimilarSeasonsLambda(
    val activity: SeriesDetailActivity, private val seriesId: Int
) {
    suspend fun load() {
        // Always requests the first page of similar series
        activity.viewModel.getSimilarSeries(seriesId, 1).observe(activity,
            GetSimilarSeasonsObserver(this))
    }

}
