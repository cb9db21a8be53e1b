/*
 * Sends a favorite request for a series and hands its result to AddToFavoriteObserver.
 */
package ir.cyverio.kanape.ui.seriesDetails

internal suspend fun SeriesDetailActivity.addToFavoriteRequest(movieId: Int) {
    viewModel.addToFavorite(
        movieId,
        "series"
    ).observe(this, AddToFavoriteObserver(this@addToFavoriteRequest))
}
