package ir.cyverio.kanape.ui.seriesDetails

internal class RemoveFromFavoriteTask(
    private val activity: SeriesDetailActivity,
    private val movieId: Int
) {
    /**
     * Each run attaches a new observer tied to the activity's lifecycle.
     */
    suspend fun run() {
        // request removal of the series and observe the result on the activity
        activity.viewModel.removeFromFavorite(movieId, "series")
            .observe(activity, RemoveFromFavoriteObserver(activity))
    }
}
