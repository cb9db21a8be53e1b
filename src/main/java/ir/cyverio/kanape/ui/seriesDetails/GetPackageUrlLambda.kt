/*
 * Requests the film purchase data for movieId and observes it through GetPackageUrlObserver on the
 * activity's lifecycle.
 */
package ir.cyverio.kanape.ui.seriesDetails

internal class GetPackageUrlLambda(val activity: SeriesDetailActivity, private val movieId: Int) {
    suspend fun load() {
        activity.viewModel.getBuyFilm(movieId).observe(
            activity,
            GetPackageUrlObserver(this))
    }
}
