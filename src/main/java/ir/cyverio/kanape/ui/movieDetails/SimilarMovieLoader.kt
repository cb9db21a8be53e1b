/*
 * Requests one page of similar movies and hands results to SimilarMovieObserver.
 */
package ir.cyverio.kanape.ui.movieDetails

internal suspend fun MovieDetailActivity.loadSimilarMovie(movieId: Int, page: Int) {
    viewModel.getSimilarMovie(movieId, page).observe(this, SimilarMovieObserver(this))
}
