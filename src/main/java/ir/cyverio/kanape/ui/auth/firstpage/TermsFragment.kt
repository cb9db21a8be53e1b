/*
 * Shows the agreement page inside a WebView that fills the fragment_terms layout. onCreateView
 * inflates the layout and keeps its root in customView. onViewCreated then switches the host
 * window to pan mode, configures the WebView and loads the page.
 */
package ir.cyverio.kanape.ui.auth.firstpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.NavController
import androidx.navigation.Navigation

import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseFragmentWithoutViewModels

class TermsFragment() : BaseFragmentWithoutViewModels() {

    private lateinit var navController : NavController
    private lateinit var customView: View


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        customView = inflater.inflate(R.layout.fragment_terms,container,false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        // This changes the host activity's window, so pan mode stays in effect after this fragment
        // is gone.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // With a WebViewClient set, links opened from the page load in this WebView rather than
        // being handed to another app.
        requireView().findViewById<WebView>(R.id.web_view).webViewClient=WebViewClient()
        requireView().findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        // Used together with useWideViewPort, this zooms out so that a page with a wide viewport
        // fits the screen width.
        requireView().findViewById<WebView>(R.id.web_view).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.web_view).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.web_view).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.web_view).scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // Keeps the scrollbars visible instead of fading them out.
        requireView().findViewById<WebView>(R.id.web_view).isScrollbarFadingEnabled = false
        // The page is loaded last so that all of the settings above apply to it.
        requireView().findViewById<WebView>(R.id.web_view).loadUrl("https://app.example/agreement")
    }
}
