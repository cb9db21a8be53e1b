/*
 * Shows one cast member's page: it takes a cast id from the CAST_ID extra or from a deep-link URI,
 * loads the cast through the view model, then fills in the name, description, photo and bookmark
 * state and lists the cast's movies and series in a grid. getCast, addToBookmark and
 * removeBookmark share one pattern: show the loading indicator, launch a coroutine that gets
 * LiveData from the view model, observe it with the activity as lifecycle owner, and branch on Ok,
 * Error or Exception, hiding the indicator in each handled branch. castResponse is set only when
 * getCast succeeds, and both the grid setup and the share button read it. Taps on grid items come
 * back through onItemClick, which picks a movie or series popup from the type tag set while
 * building the list.
 */
package ir.cyverio.kanape.ui.cast

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.CastResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.search.SearchItemAdapter
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.android.synthetic.main.activity_cast.*
import kotlinx.android.synthetic.main.toolbar_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CastActivity : Hilt_CastActivity(CastViewModel::class.java), SearchItemAdapter.onItemClickListener {

    /**
     * This must be assigned before addItemsToAdapter or the share click reads it, or reading it
     * throws UninitializedPropertyAccessException; only a successful getCast assigns it.
     */
    private lateinit var castResponse: CastResponse
    /**
     * Stays 0 when the CAST_ID extra is missing, unless a deep link overwrites it; both bookmark
     * clicks send this value.
     */
    var castId: Int = 0
    /**
     * The same adapter instance serves the whole activity; each successful load sends it a fresh
     * list.
     */
    private val adapter = SearchItemAdapter()
    /**
     * Counts grid setups so the spacing decoration is added once; after the first setup it is 2
     * and the check at the decoration step fails.
     */
    private var firstTime = 1


    /**
     * setContentView has to run before setOnClickListener, because the synthetic view properties
     * look up views in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cast)
        // Falls back to 0 when the extra is absent; a deep link may replace it below.
        castId = intent.getIntExtra("CAST_ID", 0)

        setOnClickListener()
        // A deep link takes precedence over the CAST_ID extra; handleUriIntent sets castId from
        // the URI.
        if (intent.data != null) {
            intent.data?.let { handleUriIntent(it.toString()) }
        } else
            getCast(castId)
    }

    // Deep links carry the cast id as the path segment after "cast/"
    private fun handleUriIntent(uriString: String){
        // A URI without "cast" in it does nothing here: no request is made and no message is
        // shown, so the page stays empty.
        if (uriString.contains("cast")){
            // For a URI like ".../cast/123?ref=x" this yields 123. If the text after "cast/" is
            // not an integer, or "cast" appears without a following "cast/", a message is shown.
            val id = uriString.split("cast/").getOrNull(1)?.split("?")?.get(0)?.toIntOrNull()
            // The also call saves the parsed id into castId before loading, so later bookmark
            // clicks act on the deep-linked cast.
            if (id != null) getCast(id.also { castId = it })
            else UtilsMethod.makeToast(this, "لینک نامعتبر است")
        }
    }

    /**
     * Exactly one of the two bookmark icons is visible, chosen by favorite; INVISIBLE keeps the
     * hidden icon's layout space.
     */
    private fun fillPage(castResponse: CastResponse) {
        // The cast id is passed, not a URL; the image path is built from the id.
        updateCastImage(castResponse.id)
        txtCastName.text = castResponse.fullnameFa
        txtCastName.typeface = UtilsMethod.getIranSansMediumFont(this)
        txtViewDescription.text = castResponse.briefFa
        if (castResponse.favorite) {
            imgBookmark.visibility = View.INVISIBLE
            imgRemoveBookmark.visibility = View.VISIBLE
        } else {
            imgBookmark.visibility = View.VISIBLE
            imgRemoveBookmark.visibility = View.INVISIBLE
        }

    }


    /**
     * Builds a 200x200 path under "casts" from the id; when the helper returns null, the image
     * view is not touched.
     */
    private fun updateCastImage(imageUrl: Int) {
        val path = UtilsMethod.getConvertedImagePath("casts", imageUrl.toString(), "200x200")
        if (path != null) {
            val casterImageView: CircleImageView = findViewById(R.id.circleImageView)
            UtilsMethod.setCastGlide(path, casterImageView)
        }
    }

    private fun prepareRecyclerViewMoviesList() {
        // Three items per row.
        recyclerViewFilms.layoutManager = GridLayoutManager(this, 3)
        adapter.setOnItemClickListener(this)
        recyclerViewFilms.itemAnimator = DefaultItemAnimator()
        // Items are submitted before the adapter is attached to the RecyclerView.
        addItemsToAdapter()
        recyclerViewFilms.adapter = adapter

        if (firstTime == 1) {
            // Passed to SpacesItemDecoration in the order verticalSpacing, spacingInPixels.
            val spacingInPixels = 30
            val verticalSpacing = 40
            recyclerViewFilms.addItemDecoration(SpacesItemDecoration(verticalSpacing, spacingInPixels))
            firstTime++
        }



        recyclerViewFilms.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerViewFilms.canScrollVertically(1)
            }
        })
    }

    /**
     * Tags every movie "movie" and every series "series" in place on the response objects, then
     * submits movies followed by series as one list. For example, 2 movies and 1 series give [m1,
     * m2, s1] typed movie, movie, series; two empty lists give an empty grid.
     */
    private fun addItemsToAdapter() {
        val arguments: MutableList<Item> = mutableListOf()
        for (i in castResponse.movies.indices) {
            castResponse.movies[i].type = "movie"
        }
        for (i in castResponse.series.indices) {
            castResponse.series[i].type = "series"
        }
        arguments.addAll(castResponse.movies)
        arguments.addAll(castResponse.series)

        adapter.submitList(arguments)


    }

    /**
     * Runs in the activity's coroutineContext, and each call attaches a new observer to the
     * LiveData the view model returns. In the Ok branch, status false means the server's message
     * is shown as a toast and the page is left unfilled.
     */
    private fun getCast(castId: Int) {
        UtilsMethod.showLoading(this)
        CoroutineScope(coroutineContext).launch {
            var result = viewModel.getCast(castId)

            result.observe(this@CastActivity, Observer { response ->
                if (response is DefaultResult.Ok) {
                    // UI work for the Ok branch is dispatched to the main thread; the other
                    // branches call the helpers straight from the observer.
                    CoroutineScope(Dispatchers.Main).launch {
                        UtilsMethod.hideLoading(this@CastActivity)
                        if (response.body.status) {
                            // The non-null assertion throws if the server reports status true but
                            // sends no data.
                            castResponse = response.body.data!!
                            fillPage(castResponse)
                            // Must run after castResponse is assigned, because addItemsToAdapter
                            // reads its movies and series.
                            prepareRecyclerViewMoviesList()
                        } else {
                            Toast.makeText(this@CastActivity, response.body.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                } else if (response is DefaultResult.Error) {
                    UtilsMethod.hideLoading(this@CastActivity)
                    // This error path reads the code from response.response, while the bookmark
                    // calls read it from response.exception.
                    UtilsMethod.checkError(response.response.code(), response.bodyError.message, this@CastActivity)
                } else if (response is DefaultResult.Exception) {
                    UtilsMethod.hideLoading(this@CastActivity)
                    UtilsMethod.makeToast(this@CastActivity, UtilsMethod.checkException(response.exception, this@CastActivity))
                }
            })
        }
    }

    /**
     * Marks the cast as a favorite with kind "cast". The icons switch to the remove state only
     * when the body reports success; any failure leaves them unchanged.
     */
    private fun addToBookmark(castId: Int) {
        UtilsMethod.showLoading(this)
        CoroutineScope(coroutineContext).launch {
            var result = viewModel.addToFavorite(castId, "cast")

            result.observe(this@CastActivity, Observer { response ->
                if (response is DefaultResult.Ok) {
                    CoroutineScope(Dispatchers.Main).launch {
                        UtilsMethod.hideLoading(this@CastActivity)
                        if (response.body.status) {
                            imgBookmark.visibility = View.INVISIBLE
                            imgRemoveBookmark.visibility = View.VISIBLE
                            Toast.makeText(this@CastActivity, "بازیگر مورد نظر با موفقیت به علاقه مندی ها اضافه گردید", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@CastActivity, response.body.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                } else if (response is DefaultResult.Error) {
                    UtilsMethod.hideLoading(this@CastActivity)
                    // Unauthorized: drop the stored session and ask the user to log in
                    if (response.exception.code() == 401) {
                        Hawk.delete("TOKEN")
                        Hawk.delete("USER_INFO")
                        UtilsMethod.makeToast(this@CastActivity, "لطفا ابتدا وارد شوید")
                    } else {
                        // A null error message is replaced with an empty string before checkError
                        // is called.
                        UtilsMethod.checkError(response.exception.code(), response.bodyError.message ?: "", this@CastActivity)
                    }
                } else if (response is DefaultResult.Exception) {
                    UtilsMethod.hideLoading(this@CastActivity)
                    UtilsMethod.makeToast(this@CastActivity, UtilsMethod.checkException(response.exception, this@CastActivity))
                }
            })
        }
    }

    /**
     * Mirrors addToBookmark: on success it shows the add icon again, and on 401 it clears the
     * stored session the same way.
     */
    private fun removeBookmark(castId: Int) {
        UtilsMethod.showLoading(this)
        CoroutineScope(coroutineContext).launch {
            var result = viewModel.removeFromFavorite(castId, "cast")

            result.observe(this@CastActivity, Observer { response ->
                if (response is DefaultResult.Ok) {
                    CoroutineScope(Dispatchers.Main).launch {
                        UtilsMethod.hideLoading(this@CastActivity)
                        if (response.body.status) {
                            imgBookmark.visibility = View.VISIBLE
                            imgRemoveBookmark.visibility = View.INVISIBLE
                            Toast.makeText(this@CastActivity, "بازیگر مورد نظر با موفقیت از علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@CastActivity, response.body.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                } else if (response is DefaultResult.Error) {
                    UtilsMethod.hideLoading(this@CastActivity)
                    // Unauthorized: drop the stored session and ask the user to log in
                    if (response.exception.code() == 401) {
                        Hawk.delete("TOKEN")
                        Hawk.delete("USER_INFO")
                        UtilsMethod.makeToast(this@CastActivity, "لطفا ابتدا وارد شوید")
                    } else {
                        UtilsMethod.checkError(response.exception.code(), response.bodyError.message ?: "", this@CastActivity)
                    }
                } else if (response is DefaultResult.Exception) {
                    UtilsMethod.hideLoading(this@CastActivity)
                    UtilsMethod.makeToast(this@CastActivity, UtilsMethod.checkException(response.exception, this@CastActivity))
                }
            })
        }
    }

    /**
     * Each button acts on the current castId, so a bookmark tap before any load sends 0, or the
     * deep-linked id.
     */
    private fun setOnClickListener() {
        imgRemoveBookmark.setOnClickListener {
            removeBookmark(castId)
        }
        imgBookmark.setOnClickListener {
            addToBookmark(castId)
        }
        img_view_back.setOnClickListener {
            onBackPressed()
        }
        imgShare.setOnClickListener {
            // Uses castResponse.id rather than castId, so tapping share before the cast has loaded
            // throws.
            UtilsMethod.shareMessageInSosial(this, UtilsMethod.getMovieShareMessage(this, castResponse.id.toString(), "cast"))
        }

    }


    /**
     * "movie" and "movies" open the movie popup; any other type, including the "series" tag set in
     * addItemsToAdapter, opens the series popup.
     */
    override fun onItemClick(moviesId: Int, type: String) {
        if (type == "movie" ||type == "movies")
            UtilsMethod.openMovieDetailsPopup(moviesId, this)
        else
            UtilsMethod.openSeriesDetailsPopup(moviesId, this)
    }
}
