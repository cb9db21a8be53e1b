/*
 * Starts the package purchase request and attaches CinemaPackageObserver to its LiveData.
 */
package ir.cyverio.kanape.ui.movieDetails

suspend fun loadCinemaPackageUrl(activity: MovieDetailActivity, movieId: Int) {

    activity.viewModel.getBuyCinema(movieId)
        .observe(activity, CinemaPackageObserver(activity))
}
