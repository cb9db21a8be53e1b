/*
 * Shows the details screen for one game. The game id comes from the launching intent or a deep
 * link, and the details are fetched through the view model. The screen then fills in the text,
 * cover, genres and the play or buy controls, and only then requests similar games. Each request
 * observes a result and routes Ok, Error and Exception to handlers that hide the loading
 * indicator. gameDetailsResponse is assigned only after a successful details response, so click
 * handlers return early until it exists. Login state is re-read from the Hawk "TOKEN" key on every
 * check and decides between login, purchase or starting the game.
 */
package ir.cyverio.kanape.ui.main.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.GameDetailsResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.auth.LoginActivity
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity
import ir.cyverio.kanape.ui.main.popUp.GenresAdapter
import ir.cyverio.kanape.ui.main.popUp.ViewHolderGenres
import ir.cyverio.kanape.ui.movieDetails.RecommendAdapter
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as the click listener for both the recommended-items adapter and the genre view holders.
 */
@AndroidEntryPoint
class GameDetailActivity : Hilt_GameDetailActivity(GameViewModel::class.java),
    RecommendAdapter.OnItemClickListener, ViewHolderGenres.OnItemClickListener {

    /**
     * Stays 0 when the "gameId" extra is missing, and is overwritten by a parseable deep-link id.
     */
    private var gameID = 0
    /**
     * Assigned only when a details response has status true; readers guard with isInitialized
     * because a tap can come before that.
     */
    lateinit var gameDetailsResponse: GameDetailsResponse
    private lateinit var genresAdapter: GenresAdapter
    private lateinit var recommendAdapter: RecommendAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_detail)
        // getIntExtra returns the default 0 when the key is absent; the !! throws only if intent
        // itself is null.
        gameID = intent?.getIntExtra("gameId", 0)!!
        findViewById<AppCompatTextView>(R.id.txtName).typeface =
            UtilsMethod.getIranSansMediumFont(this)
        findViewById<AppCompatTextView>(R.id.txtRecommend).typeface =
            UtilsMethod.getIranSansMediumFont(this)
        // Details are not requested here; onResume loads them, so returning to the screen fetches
        // them again.
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        findViewById<AppCompatTextView>(R.id.btnState).setOnClickListener { onStateClick() }

        findViewById<AppCompatImageView>(R.id.ic_like).setOnClickListener {

        }

        findViewById<AppCompatImageView>(R.id.ic_dislike).setOnClickListener {

        }

        findViewById<AppCompatImageView>(R.id.ic_comment).setOnClickListener {

        }

        findViewById<AppCompatImageView>(R.id.imgPlay).setOnClickListener { onStartGameClick() }
        findViewById<AppCompatImageView>(R.id.icshare).setOnClickListener { shareGame() }
        findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener { onBackPressed() }
    }

    private fun onStateClick() {
        // A null token sends the user to login before the details are even consulted.
        if (Hawk.get<Any>("TOKEN") == null) {
            goToLogin()
        } else {
            // Taps that arrive before the details load do nothing.
            if (!::gameDetailsResponse.isInitialized) return
            if (!gameDetailsResponse.hasAccess)
                startActivity(Intent(this, BuyPackageActivity::class.java))
        }
    }

    private fun shareGame() {
        // Sharing needs the loaded id, so it does nothing until details arrive.
        if (!::gameDetailsResponse.isInitialized) return
        UtilsMethod.shareMessageInSosial(
            this,
            UtilsMethod.getMovieShareMessage(this, gameDetailsResponse.id.toString(), "games")
        )
    }

    private fun onStartGameClick() {
        if (Hawk.get<Any>("TOKEN") == null) {
            goToLogin()
        } else {
            if (!::gameDetailsResponse.isInitialized) return
            if (!gameDetailsResponse.hasAccess) {
                startActivity(Intent(this, BuyPackageActivity::class.java))
            } else {
                // The orientation comes from the loaded details, while the id is the current
                // gameID field.
                UtilsMethod.goToPlayGameActivity(gameID, gameDetailsResponse.orientation, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A deep link takes priority over the "gameId" extra and is parsed again on every resume.
        if (intent?.data != null) {
            intent.data?.let { handleUriIntent(it.toString()) }
        } else {
            getGameDetails(gameID)
        }
    }

    /**
     * Accepts links like ".../games/42?x=1" or ".../game/42", giving 42. The text after the
     * delimiter up to "?" must parse as an Int, or the current gameID is kept.
     */
    private fun handleUriIntent(uriMessage: String) {
        // A link containing "games" but not "games/" gives no second part after the split, so
        // gameID stays as it was and that id is still loaded.
        if (uriMessage.contains("games")) {
            val gameIdRegex = uriMessage.split("games/")
            val gameIdRegex1 = gameIdRegex.getOrNull(1)?.split("?")
            val id = gameIdRegex1?.get(0)

            // Example: "abc?x=1" yields "abc", which fails toIntOrNull, so the previous gameID is
            // reloaded.
            gameID = id?.toIntOrNull() ?: gameID
            getGameDetails(gameID)
        } else {
            val gameIdRegex = uriMessage.split("game/")
            val gameIdRegex1 = gameIdRegex.getOrNull(1)?.split("?")
            val id = gameIdRegex1?.get(0)

            gameID = id?.toIntOrNull() ?: gameID
            getGameDetails(gameID)
        }
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun getSimilarGamesList(gameID: Int) {
        UtilsMethod.showLoading(this)
        // The coroutine only registers the observer; results then arrive on the activity's
        // lifecycle.
        CoroutineScope(coroutineContext).launch {
            viewModel.getSimilarGames(gameID).observe(this@GameDetailActivity, { result ->
                when (result) {
                    is DefaultResult.Ok -> handleSimilarGamesList(result)
                    is DefaultResult.Error -> handleRequestError(result)
                    is DefaultResult.Exception -> handleRequestException(result)
                }
            })
        }
    }

    private fun handleSimilarGamesList(result: DefaultResult.Ok<BaseListResponse<Item>>) {
        // Hiding the indicator before the status check ensures that both the success and failure
        // branches end with it gone.
        UtilsMethod.hideLoading(this)

        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(this@GameDetailActivity)

            // When status is false, the server's message is shown as a toast and the list is left
            // untouched.
            if (result.body.status) {
                prepareSimilarList(result.body.data)
            } else {
                Toast.makeText(this@GameDetailActivity, result.body.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun prepareSimilarList(data: List<Item>?) {
        // A single span with horizontal orientation gives one scrolling row.
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        findViewById<RecyclerView>(R.id.recycler_view_recommend).layoutManager = layoutManager

        // A new adapter replaces any earlier one each time the list is prepared, and the clicks
        // are routed back to onItemClick.
        recommendAdapter = RecommendAdapter(this, "games")

        findViewById<RecyclerView>(R.id.recycler_view_recommend).adapter = recommendAdapter
        recommendAdapter.submitList(data)
        recommendAdapter.type = "games"
        recommendAdapter.setOnItemClickListener(this)
    }

    private fun handleRequestError(result: DefaultResult.Error<out Any>) {
        // Dismisses the loading indicator before the error is handed off.
        UtilsMethod.hideLoading(this)

        // Passes the HTTP status code and the error body's message, which may be null.
        UtilsMethod.checkError(
            result.response.code(),
            result.bodyError.message,
            this
        )
    }

    private fun getGameDetails(gameID: Int) {
        UtilsMethod.showLoading(this)
        // Same observe-and-dispatch pattern as getSimilarGamesList, but its Ok result leads to the
        // similar-games request.
        CoroutineScope(coroutineContext).launch {
            viewModel.getGameDetails(gameID).observe(this@GameDetailActivity, { result ->
                when (result) {
                    is DefaultResult.Ok -> handleGameDetailsResponse(result)
                    is DefaultResult.Error -> handleRequestError(result)
                    is DefaultResult.Exception -> handleRequestException(result)
                }
            })
        }
    }

    /**
     * checkException turns the exception into a message that is shown in a snackbar anchored on
     * root_layout.
     */
    private fun handleRequestException(result: DefaultResult.Exception) {
        UtilsMethod.hideLoading(this)

        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.showErrorSnackBar(
                UtilsMethod.checkException(result.exception, this@GameDetailActivity),
                findViewById<NestedScrollView>(R.id.root_layout),
                this@GameDetailActivity
            )
        }
    }

    private fun handleGameDetailsResponse(result: DefaultResult.Ok<BaseResponse<GameDetailsResponse>>) {
        UtilsMethod.hideLoading(this)

        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(this@GameDetailActivity)

            if (result.body.status) {
                // The !! throws if status is true but data is null; the details are also stored in
                // Hawk under "SINGLE_GAME".
                gameDetailsResponse = result.body.data!!
                Hawk.put("SINGLE_GAME", gameDetailsResponse)

                // The field must be set before this point, because the genre list and fillPage
                // both read it.
                initGenresRecyclerView()

                fillPage()

                // Uses the field gameID, which may already have been replaced by a deep-link id.
                getSimilarGamesList(gameID) //get recommend items
            } else {
                Toast.makeText(this@GameDetailActivity, result.body.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun initGenresRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view_genres).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view_genres).setHasFixedSize(true)
        // The !! throws if the details carry no genre list.
        genresAdapter =
            GenresAdapter(gameDetailsResponse.genres!!, this)
        findViewById<RecyclerView>(R.id.recycler_view_genres).adapter = genresAdapter
    }

    private fun fillPage() {
        findViewById<AppCompatTextView>(R.id.txtName).text = gameDetailsResponse.titleFa
        findViewById<AppCompatTextView>(R.id.txtDes).text = gameDetailsResponse.descriptionFa

        // The cover path is built from the game id and the "games" section name.
        val gameCoverPath =
            UtilsMethod.getConvertedGameCoverPath(this, gameDetailsResponse.id.toString(), "games")
        UtilsMethod.setGlide(gameCoverPath, findViewById<AppCompatImageView>(R.id.imgGame))

        // Three outcomes: logged out shows the login text; logged in without access shows the buy
        // text; logged in with access shows only the play icon.
        if (Hawk.get<Any>("TOKEN") == null) { // if user logged out
            findViewById<AppCompatImageView>(R.id.imgPlay).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.btnState).text = getString(R.string.play_login)

        } else {
            if (!gameDetailsResponse.hasAccess) {
                findViewById<AppCompatImageView>(R.id.imgPlay).visibility = View.GONE
                // Package types 0, 1 and 2 all show the same buy text; any other value leaves
                // btnState as it was.
                when (gameDetailsResponse.packageType) {
                    0 -> {
                        findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.btnState).text =
                            getString(R.string.play_game_buy)
                    }
                    1 -> {
                        findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.btnState).text =
                            getString(R.string.play_game_buy)
                    }
                    2 -> {
                        findViewById<AppCompatTextView>(R.id.btnState).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.btnState).text =
                            getString(R.string.play_game_buy)
                    }
                }
            } else {
                // INVISIBLE hides the button but keeps its layout space, unlike GONE.
                findViewById<AppCompatTextView>(R.id.btnState).visibility = View.INVISIBLE
                findViewById<AppCompatImageView>(R.id.imgPlay).visibility = View.VISIBLE
            }
        }
    }

    //call to recommendAdapter listener
    override fun onItemClick(data: Item) {
        // Opens another details screen for the tapped recommended item; the !! throws if its id is
        // null.
        UtilsMethod.goToGameDetails(data?.id!!, this)
    }

    override fun onGenresItemClickListener(position: Int, modelList: List<Int>) {

    }
}
