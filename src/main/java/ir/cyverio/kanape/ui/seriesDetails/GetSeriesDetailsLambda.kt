/*
 * Fetches details for seriesId and delivers them to GetSeriesDetailsObserver under the activity's
 * lifecycle.
 */
package ir.cyverio.kanape.ui.seriesDetails

internal class GetSeriesDetailsLambda(val activity: SeriesDetailActivity, val seriesId:Int) {

    suspend fun load() {
        activity.viewModel.getSeriesDetail(seriesId).observe(activity, GetSeriesDetailsObserver(this))
    }
}
