/*
 * Requests the cinema purchase data for movieId and observes it through
 * GetPackageCinemaUrlObserver, tied to the activity's lifecycle.
 */
package ir.cyverio.kanape.ui.seriesDetails

internal class GetPackageCinemaUrlLambda(
    val activity: SeriesDetailActivity,
    private val movieId: Int
) {
    suspend fun load() {
        activity.viewModel.getBuyCinema(movieId).observe(
            activity,
            GetPackageCinemaUrlObserver(this)
        )
    }
}
