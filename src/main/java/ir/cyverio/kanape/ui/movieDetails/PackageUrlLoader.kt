/*
 * Requests a movie's purchase link and hands results to PackageUrlObserver.
 */
package ir.cyverio.kanape.ui.movieDetails

internal suspend fun MovieDetailActivity.loadPackageUrl(movieId: Int) {
    viewModel.getBuyFilm(movieId).observe(this, PackageUrlObserver(this))
}
