/*
 * Fragment base without a ViewModel that offers a main-thread coroutine scope and hides the
 * keyboard when the root view is touched. The job is created in onCreate, cancelled in onStop and
 * onDestroy, and recreated in onResume if cancelled. As a result, a launch between onStop and the
 * next onResume, including one in onStart, is cancelled at once.
 */
package ir.cyverio.kanape.common

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseFragmentWithoutViewModels() : Fragment(), CoroutineScope, View.OnTouchListener {


    /**
     * This hides the soft keyboard for the touched view's window only while the fragment is
     * attached, and returns false so the view still gets the touch.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val hostActivity: FragmentActivity? = activity
            if (hostActivity != null) {
                val imm = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        return false
    }

    private lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        job = Job()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
    override fun onStop() {
        super.onStop()
        job.cancel()
    }

    override fun onResume() {
        super.onResume()
        // isCancelled is true for a job that is still cancelling as well as one that has finished
        // cancelling, so either case gets a fresh job.
        if (job.isCancelled) job = Job()
    }

}
