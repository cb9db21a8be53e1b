/*
 * Sends a series rank change and lets ChangeLikeObserver handle the result.
 */
package ir.cyverio.kanape.ui.seriesDetails

internal suspend fun SeriesDetailActivity.changeLikeRequest(movieId:Int,rank:Int){
    viewModel.changeLike(movieId,rank,"series").observe(this, ChangeLikeObserver(this))
}
