/*
 * Starts the movie detail request and attaches MovieDetailsObserver to its LiveData.
 */
package ir.cyverio.kanape.ui.movieDetails

suspend fun loadMovieDetails(activity: MovieDetailActivity, movieId: Int) {
    activity.viewModel.getMovieDetail(movieId)
        .observe(activity, MovieDetailsObserver(activity))

}
