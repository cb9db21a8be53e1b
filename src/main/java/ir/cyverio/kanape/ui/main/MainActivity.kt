/*
 * Hosts the main screen, which has a navigation host for the content fragments, a side drawer and
 * a toolbar with search, menu, buy, login, notification and avatar controls. onCreate sets the
 * window flags before super, inflates the layout, binds navController and wires the toolbar
 * clicks. onResume rebuilds the drawer list and the logged-in or logged-out toolbar state from the
 * Hawk "TOKEN" and "USER_INFO" entries each time the screen comes back. Drawer items and
 * destinations are matched by string ids and labels, so these must agree with the DrawerItem ids
 * built here and the labels in the navigation graph. A "url" extra is passed to
 * UtilsMethod.handleUriIntent from both onStart and onNewIntent.
 */
package ir.cyverio.kanape.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.DrawerItem
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.ui.auth.LoginActivity
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity
import ir.cyverio.kanape.ui.contact.ContactActivity
import ir.cyverio.kanape.ui.download.DownloadActivity
import ir.cyverio.kanape.ui.history.BuyHistoryActivity
import ir.cyverio.kanape.ui.main.bookmark.BookmarkActivity
import ir.cyverio.kanape.ui.main.bookmark.WatchHistoryActivity
import ir.cyverio.kanape.ui.main.home.HomeFragment
import ir.cyverio.kanape.ui.main.menu.DrawerListAdapter
import ir.cyverio.kanape.ui.notifications.NotificationActivity
import ir.cyverio.kanape.ui.profile.ProfileActivity
import ir.cyverio.kanape.ui.setting.SettingActivity
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.android.synthetic.main.activity_main.*

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DrawerListAdapter.OnItemClickListener {

    // Set in onCreate from the NavHostFragment and read by openSearchFragment and onBackPressed
    // for the current destination label. Being lateinit, any access before onCreate throws.
    lateinit var navController: NavController
    // Time in milliseconds of the last back press that showed the exit toast. The initial 0 means
    // the first press on the start destination always shows the toast.
    private var backPressedTime: Long = 0
    // Created only when the first exit toast is shown, which is why onBackPressed checks
    // isInitialized before cancelling it.
    private lateinit var backToast: Toast
    // Replaced by a new adapter on every prepareDrawerRecyclerView call.
    lateinit var drawerListAdapter: DrawerListAdapter
    // Assigned in onResume only when both a token and USER_INFO are stored; otherwise it stays
    // uninitialized and reading it throws.
    lateinit var authUserResponse: AuthUserResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content is set, so hideStatusBar comes before
        // super.onCreate and setContentView.
        hideStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The cast assumes the fragment with id nav_host_fragment is a NavHostFragment; any other
        // type throws ClassCastException here.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        setOnClickListener()
    }

    private fun setImageUrl() {
        // The avatar is loaded only when USER_INFO is stored. The stored user's avatar value is
        // appended to a fixed base path and then passed to Glide.
        if (Hawk.get<Any>("USER_INFO") != null) {
            UtilsMethod.setGlide(
                "https://assets.example/avatars/" + Hawk.get<AuthUserResponse>(
                    "USER_INFO"
                ).avatar, img_avatar as ImageView
            )
        }
    }

    private fun hideStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Setting FLAG_FULLSCREEN in both the flags and the mask switches fullscreen on without
        // touching any other window flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The screen stays awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun goToBookmark() {
        startActivity(Intent(this, BookmarkActivity::class.java))
    }

    private fun goToDownload() {
        startActivity(Intent(this, DownloadActivity::class.java))
    }

    private fun gotoProfile() {
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    private fun goToWatchHistoryActivity() {
        startActivity(Intent(this, WatchHistoryActivity::class.java))
    }

    private fun gotoNotifications() {
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    private fun goToContact() {
        startActivity(Intent(this, ContactActivity::class.java))
    }

    private fun gotoSetting() {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    private fun goToBuyHistory() {
        startActivity(Intent(this, BuyHistoryActivity::class.java))
    }

    fun openDrawer() {
        // Hiding the keyboard first keeps it from staying open over the drawer.
        hideKeyboard()
        drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
    }

    private fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun setOnClickListener() {
        txtBuy.setOnClickListener {
            // The drawer is closed before BuyPackageActivity starts, so it is already shut when
            // the user comes back.
            closeDrawer()
            val intent = Intent(this, BuyPackageActivity::class.java)
            startActivity(intent)
        }
        ic_notification.setOnClickListener {
            val intent = Intent(this, NotificationActivity::class.java)
            startActivity(intent)
        }
        txt_login_user.setOnClickListener {
            goToLoginActivity()
        }
        img_avatar.setOnClickListener {
            gotoProfile()
        }
        layout_search.setOnClickListener {
            openSearchFragment()
        }

        img_menu.setOnClickListener {
            openDrawer()
        }
    }

    fun goToLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun openSearchFragment() {
        // Only these four labels have a search action. On any other destination nothing is
        // navigated, but lyt_menu is still hidden.
        when (navController.currentDestination?.label) {
            "home_fragment" -> {
                navController.navigate(
                    R.id.action_mainFragment_to_searchFragment
                )
            }
            "games_fragment" -> {
                navController.navigate(
                    R.id.action_gamesFragment_to_searchFragment
                )
            }
            "podcast_fragment" -> {
                navController.navigate(
                    R.id.action_podcastFragment_to_searchFragment
                )
            }
            "movies_fragment" -> {
                navController.navigate(
                    R.id.action_moviesSeriesFragment_to_searchFragment
                )
            }
        }
        lyt_menu.visibility = View.GONE
    }

    // With any token stored, the list holds five items in this order: watch history, bookmark,
    // download, buy history and setting. The contact item always comes last. With no token, the
    // list holds only the contact item.
    private fun getDrawerListItems() {
        val drawerList: MutableList<DrawerItem> = mutableListOf()
        if (Hawk.get<Any>("TOKEN") != null)
            drawerList.add(
                DrawerItem(
                    "watch_history",
                    resources.getString(R.string.watched_history), R.drawable.ic_time_square)
            )
        if (Hawk.get<Any>("TOKEN") != null)
            drawerList.add(
                DrawerItem(
                    "bookmark",
                    resources.getString(R.string.bookmark_movies), R.drawable.ic_bookmark_blue)
            )
        if (Hawk.get<Any>("TOKEN") != null)
            drawerList.add(
                DrawerItem(
                    "download",
                    resources.getString(R.string.setting_download), R.drawable.ic_download)
            )
        if (Hawk.get<Any>("TOKEN") != null)
            drawerList.add(
                DrawerItem(
                    "buy_history",
                    resources.getString(R.string.buy_history),
                    R.drawable.ic_bag
                )
            )
        if (Hawk.get<Any>("TOKEN") != null)
            drawerList.add(
                DrawerItem(
                    "setting",
                    resources.getString(R.string.setting_title), R.drawable.ic_setting)
            )
        drawerList.add(
            DrawerItem(
                "call_us",
                resources.getString(R.string.contact_with_us), R.drawable.ic_calling)
        )

        // The toolbar needs a token that is both non-null and non-empty to show the logged-in
        // state. For example, a stored "" gets the five drawer items above but still shows the
        // login text and hides the avatar and notification icon.
        if (Hawk.get<Any>("TOKEN") != null && Hawk.get<String>("TOKEN") != "") {
            if (Hawk.get<Any>("TOKEN") != null) {
                txtBuy.visibility = View.VISIBLE
                txt_login_user.visibility = View.GONE
                ic_notification.visibility = View.VISIBLE
                img_avatar.visibility = View.VISIBLE
            }
        } else {
            txtBuy.visibility = View.GONE
            txt_login_user.visibility = View.VISIBLE
            ic_notification.visibility = View.GONE
            img_avatar.visibility = View.GONE
        }
        // The version name comes from UtilsMethod and is shown at the drawer's txtVersion.
        val appVersionName = UtilsMethod.getAppVersionName(this)
        txtVersion.text = appVersionName
        prepareDrawerRecyclerView(drawerList)
    }

    private fun prepareDrawerRecyclerView(drawerListData: MutableList<DrawerItem>) {
        // Each call builds a new adapter and layout manager over the given list, with this
        // activity as the click listener that receives onDrawerItemsClick.
        drawerListAdapter = DrawerListAdapter(drawerListData, this)
        recyclerDrawer.layoutManager = LinearLayoutManager(this)
        recyclerDrawer.adapter = drawerListAdapter
        drawerListAdapter.notifyDataSetChanged()
    }


    override fun onDrawerItemsClick(drawerItem: DrawerItem) {
        // The drawer closes before the id is matched, so an id with no branch below just closes
        // the drawer.
        super.onDrawerItemsClick(drawerItem)
        closeDrawer()
        when (drawerItem.id) {
            "call_us" -> goToContact()
            "notification" -> gotoNotifications()
            "watch_history" -> goToWatchHistoryActivity()
            "buy_history" -> goToBuyHistory()
            "download" -> goToDownload()
            "bookmark" -> goToBookmark()
            "setting" -> gotoSetting()
            "profile" -> gotoProfile()
        }
    }

    override fun onStart() {
        super.onStart()

        // After it is handled, the "url" extra is removed so that later onStart calls on the same
        // intent, such as after returning from another activity, do not handle it again.
        if (intent.extras != null)
            if (intent.extras!!.containsKey("url")) {
                val url = intent.extras!!.getString("url")
                if (url != null)
                    UtilsMethod.handleUriIntent(url, this)
                intent.removeExtra("url")
            }

    }

    override fun onResume() {
        super.onResume()
        // All three branches rebuild the drawer. Only when a token and USER_INFO are both present
        // is the user object cached and the avatar loaded first.
        if (Hawk.get<Any>("TOKEN") == null) {
            getDrawerListItems()
        } else {
            if (Hawk.get<Any>("USER_INFO") != null) {
                // This cast throws if the value stored under "USER_INFO" is not an
                // AuthUserResponse.
                authUserResponse = Hawk.get<Any>("USER_INFO") as AuthUserResponse
                setImageUrl()
                getDrawerListItems()
            } else {
                getDrawerListItems()
            }
        }
    }

    override fun onBackPressed() {
        // While the drawer is open, back only closes it. No navigation happens and lyt_menu is not
        // restored.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            closeDrawer()
        else {
            // On the start destination a second back press within two seconds exits
            if (HomeFragment.navController.graph.startDestination ==
                HomeFragment.navController.currentDestination!!.id
            ) {
                // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
                // exits because 12000 is greater than 11500. A press at 12500 instead shows the
                // toast again and stores 12500.
                if (backPressedTime + 2000 > System.currentTimeMillis()) {
                    if (this::backToast.isInitialized) {
                        backToast.cancel()
                    }
                    // Any pending exit toast is cancelled above, so it does not outlive the
                    // finishing activity.
                    super.onBackPressed()
                } else {
                    backToast = Toast.makeText(
                        this,
                        "لطفا برای خروج دوباره کلیک کنید.",
                        Toast.LENGTH_SHORT
                    )
                    backToast.show()
                    // Only the press that shows the toast is stamped, so a press that returns to
                    // the start destination does not count as the first of the two.
                    backPressedTime = System.currentTimeMillis()
                }
            } else {
                super.onBackPressed()
            }
            // openSearchFragment hides lyt_menu, so the menu is restored on every back navigation
            // except while search is still showing.
            if (navController.currentDestination?.label != "search_fragment")
                showLayoutMenu()
        }
    }

    // Public counterpart to the hiding done in openSearchFragment. It only makes lyt_menu visible
    // again.
    fun showLayoutMenu() {
        lyt_menu.visibility = View.VISIBLE
    }

    // The new intent is not stored with setIntent, so onStart keeps reading the activity's
    // original intent. The "url" extra is handled here but is not removed.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("url")) {
                val url = intent.extras!!.getString("url")
                if (url != null)
                    UtilsMethod.handleUriIntent(url, this)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context with ViewPump routes this activity's view inflation through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
