/*
 * Base activity that gives subclasses a lazily fetched ViewModel of classType, a main-thread
 * coroutine scope and a ViewPump-wrapped context. The job is created in onCreate and cancelled in
 * onDestroy, so coroutines launched from this scope end with the activity. Reading
 * coroutineContext before onCreate throws, because the lateinit job is still unset.
 */
package ir.cyverio.kanape.common

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.orhanobut.hawk.Hawk

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.cyverio.kanape.models.response.utility.AvatarResponse

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseActivity<V : ViewModel>(open var classType: Class<V>) : AppCompatActivity(), CoroutineScope {

    private lateinit var job: Job
    open fun onAvatarListListener(avatar: AvatarResponse) {

    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val viewModel: V by lazy {
        ViewModelProvider(this).get(classType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    protected fun isUserLogin():Boolean{
        // Logged in here means only that some value is stored under TOKEN in Hawk; the value
        // itself is not checked.
        return Hawk.get<String>("TOKEN")!=null
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
