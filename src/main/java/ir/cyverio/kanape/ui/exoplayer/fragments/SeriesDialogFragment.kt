/*
 * Shows a full-screen dialog for choosing a season and an episode of a series, then restarts the
 * player on the chosen episode. The series comes from Hawk storage and is laid out as a horizontal
 * row of seasons above a three-column episode grid, starting on the first season. Tapping a season
 * rebuilds the grid for that season and moves the highlight to it. Tapping an episode writes
 * selection flags into the shared series object, launches a new PlayerActivity carrying that
 * object as JSON, and finishes the current activity.
 */
package ir.cyverio.kanape.ui.exoplayer.fragments

import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.models.response.Season
import ir.cyverio.kanape.models.response.SeriesDetailResponse
import ir.cyverio.kanape.ui.exoplayer.CallBackSetting
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity
import ir.cyverio.kanape.ui.exoplayer.adapters.EpisodePlayerAdapter
import ir.cyverio.kanape.ui.exoplayer.adapters.SeasonAdapter
import ir.cyverio.kanape.ui.exoplayer.adapters.ViewHolderPlayerEpisodes
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import timber.log.Timber

class SeriesDialogFragment : DialogFragment(), SeasonAdapter.OnItemClickListener,
    ViewHolderPlayerEpisodes.OnEpisodeClickListener {
    private var callBackSetting: CallBackSetting? = null
    /**
     * Index of the season whose episodes are in the grid. It starts at 0 to match the first grid
     * built in onViewCreated, and episode clicks resolve their position against this season.
     */
    private var seasonIndex = 0
    private lateinit var seriesDetailResponse: SeriesDetailResponse
    private lateinit var episodesAdapter: EpisodePlayerAdapter
    private lateinit var seasonAdapter: SeasonAdapter
    private var mSeasonsList: List<Season> = ArrayList()
    private var mEpisodesList: MutableList<MovieDetailResponse> = ArrayList()

    /**
     * Each season switch runs initEpisodesVerticalGridView again, and addItemDecoration stacks a
     * new decoration on every call. This flag makes sure the spacing decoration is added only
     * once.
     */
    var firstTime: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.player_custom_series, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity is CallBackSetting)
            callBackSetting = activity as CallBackSetting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The series must already be cached under this key by the caller. Every later step reads
        // the lateinit field set here.
        if (Hawk.get<Any>("SINGLE_SERIES") != null)
            seriesDetailResponse = Hawk.get("SINGLE_SERIES") as SeriesDetailResponse

        val episodes = seriesDetailResponse.seasons?.get(0)?.episodes!!
        for (i in episodes.indices){
            Timber.d("onViewCreated: ${episodes[i].selected}")
        }
        initSeasonVerticalGridView(seriesDetailResponse)
        initEpisodesVerticalGridView(seriesDetailResponse, 0)

        requireView().findViewById<AppCompatImageView>(R.id.ic_close).setOnClickListener { dismiss() }
    }

    private fun initSeasonVerticalGridView(seriesDetailResponse: SeriesDetailResponse) {

        mSeasonsList = seriesDetailResponse.seasons!!

        // Clears every season flag before marking seasonIndex, so only one season is highlighted
        // when the row first appears.
        for (i in mSeasonsList.indices) mSeasonsList[i].selected = false

        mSeasonsList[seasonIndex].selected = true

        val linearLayoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.vgv_seasons).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.vgv_seasons).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.vgv_seasons).isNestedScrollingEnabled = false


        seasonAdapter = SeasonAdapter(mSeasonsList, requireContext(), this)
        // RecyclerView.Adapter.setHasStableIds throws once observers are registered. The adapter
        // was just created and is not attached yet, so this check passes here.
        if (!seasonAdapter.hasObservers()) {
            seasonAdapter.setHasStableIds(true)
        }
        requireView().findViewById<RecyclerView>(R.id.vgv_seasons).adapter = seasonAdapter
    }

    private fun initEpisodesVerticalGridView(seriesDetailResponse: SeriesDetailResponse, position: Int) {

        mEpisodesList = seriesDetailResponse.seasons?.get(position)?.episodes as MutableList<MovieDetailResponse>

        val mGridLayoutManager =
            GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.vgv_episodes).layoutManager = mGridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.vgv_episodes).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.vgv_episodes).isNestedScrollingEnabled = false
        if (firstTime){
            requireView().findViewById<RecyclerView>(R.id.vgv_episodes).addItemDecoration(SpacesItemDecoration(200, 0))
            firstTime = false
        }
        // A new adapter is built on every season switch and replaces the previous one on the same
        // RecyclerView.
        episodesAdapter = context?.let { EpisodePlayerAdapter(it, mEpisodesList, this) }!!
        if (!episodesAdapter.hasObservers()) {
            episodesAdapter.setHasStableIds(true)
        }
        requireView().findViewById<RecyclerView>(R.id.vgv_episodes).adapter = episodesAdapter
    }

    /**
     * Clears the selected flag on every episode of every season, then sets it on one episode of
     * the current season. The series object sent to the player therefore marks exactly that
     * episode.
     */
    override fun onEpisodeItemClickListener(position: Int, list: List<MovieDetailResponse>) {
        for (i in seriesDetailResponse.seasons!!.indices)
            for (j in seriesDetailResponse.seasons!![i].episodes!!.indices)
                seriesDetailResponse.seasons!![i].episodes?.get(j)?.selected = false

        seriesDetailResponse.seasons!![seasonIndex].episodes?.get(position)?.selected = true

        val episodeID =
            seriesDetailResponse.seasons?.get(seasonIndex)?.episodes?.get(position)?.id
        // lastSecond 0 makes the new player start the episode from the beginning. The current
        // activity is then finished so that the newly started PlayerActivity replaces it.
        goToPlayer(position, episodeID!!, 0, seriesDetailResponse)
        requireActivity().finish()

    }

    private fun goToPlayer(
        position: Int,
        movieId: Int,
        lastSecond: Int,
        seriesDetailResponse: SeriesDetailResponse
    ) {
        UtilsMethod.hideLoading(requireActivity())
        val i = Intent(requireActivity(), PlayerActivity::class.java)
        i.putExtra("movieId", movieId)
        i.putExtra("HAS_SERIES", "yes")
        i.putExtra("LAST_SEC", lastSecond)
        // The whole series is sent as JSON, including the selection flags set in
        // onEpisodeItemClickListener, next to the episode and season positions.
        i.putExtra("SINGLE_SERIES", Gson().toJson(seriesDetailResponse))
        i.putExtra("EPISODES_POSITION", position)
        i.putExtra("SEASON_POSITION", seasonIndex)
        requireActivity().startActivity(i)
    }

    override fun onSeasonItemClickListener(position: Int, list: List<Season>) {

        // seasonIndex is updated before the grid is rebuilt. Any episode tapped afterwards is
        // looked up in this season and sent as SEASON_POSITION.
        seasonIndex = position
        initEpisodesVerticalGridView(seriesDetailResponse, position)
        resetAllCheck(list)
        list[position].selected = true
        // Full refresh of the season row so the cleared flags and the new highlight both show.
        seasonAdapter.notifyDataSetChanged()

        requireView().findViewById<RecyclerView>(R.id.vgv_seasons).scrollToPosition(position)
    }

    private fun resetAllCheck(mSeasonsList: List<Season>) {
        for (i in mSeasonsList.indices) mSeasonsList[i].selected = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog is sized again each time, for example after
        // returning from another screen.
        val window = this.dialog?.window
        val size = Point()

        // Store dimensions of the screen in `size`
        window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.blue_default_transparent)))
        // getSize writes the display's width and height into size. setLayout then uses those
        // values as the window's width and height.
        window?.windowManager?.defaultDisplay?.getSize(size)

        // Make the dialog fill the screen
        window?.setLayout(size.x, size.y)
        window?.setGravity(Gravity.CENTER)
    }
}
