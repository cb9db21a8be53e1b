/*
 * Loads a list of ordered packages from the view model and shows it in a RecyclerView with an
 * empty-state label. onCreate wires the back button, seeds and observes two LiveData lists that
 * feed the adapters, attaches the package adapter, and only then starts the request. The result
 * arrives as LiveData and is handled by outcome: success fills the list, a failed status shows a
 * toast, an error hides the loading indicators, and an exception also offers a retry snackbar.
 */
package ir.cyverio.kanape.ui.history

import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.UserPackage
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BuyHistoryActivity : Hilt_BuyHistoryActivity(HistoryViewModel::class.java) {

    private var itemSubscribeList: MutableList<UserPackage> = mutableListOf()
    private val listAllItemsLiveData: MutableLiveData<List<UserItem>> = MutableLiveData()
    private var listAllSubscribeItemsLiveData: MutableLiveData<List<UserPackage>> =
        MutableLiveData()

    private var itemSubscribeAdapter: ItemHistorySubscribeAdapter =
        ItemHistorySubscribeAdapter()
    private var itemAdapter: ItemHistoryAdapter =
        ItemHistoryAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_history)

        setOnClickListener()
        createItemsLiveDataListForObserving()
        prepareRecyclerViewPackageItems()
        createPackageItemsLiveDataListForObserving()

        // The request runs last so that the observers and the adapter are already in place when a
        // result arrives.
        getHistorySubscribe()
    }

    //region :: Initialize Views
    private fun setOnClickListener() {
        findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun createItemsLiveDataListForObserving() {
        // Seeding with an empty list makes the observer's first delivery an empty list rather than
        // no value at all.
        listAllItemsLiveData.value = ArrayList()
        listAllItemsLiveData.observe(this, Observer {
            // toList hands the adapter a copy, so later changes to the source list do not reach
            // the adapter; a null value is passed on as null.
            itemAdapter.submitList(it?.toList())
        })
    }

    private fun prepareRecyclerViewPackageItems() {
        findViewById<RecyclerView>(R.id.recyclerViewPackage).layoutManager =
            LinearLayoutManager(this@BuyHistoryActivity)
        findViewById<RecyclerView>(R.id.recyclerViewPackage).adapter =
            itemSubscribeAdapter
    }

    private fun createPackageItemsLiveDataListForObserving() {
        listAllSubscribeItemsLiveData.value = ArrayList()
        listAllSubscribeItemsLiveData.observe(this@BuyHistoryActivity, Observer {
            itemSubscribeAdapter.submitList(it?.toList())
        })
    }
    //endregion

    //region :: Get Buy History

    internal fun getHistorySubscribe() {
        // The coroutine runs in the activity's coroutineContext, which lets it call the suspend
        // method getUserOrderedPackages.
        CoroutineScope(coroutineContext).launch {

            UtilsMethod.showLoading(this@BuyHistoryActivity)
            val response = viewModel.getUserOrderedPackages()

            // Every call, including a retry, registers another observer on whatever LiveData the
            // view model returns for that call.
            response.observe(this@BuyHistoryActivity, Observer {

                // Result states other than Ok, Error and Exception are ignored, so the loading
                // indicators stay as they are.
                when (it) {
                    is DefaultResult.Ok -> handleGetBuyHistoryResponse(it)
                    is DefaultResult.Error -> {
                        // On Error, both the loading dialog and the progress bar are hidden, but
                        // no message is shown.
                        UtilsMethod.hideLoading(this@BuyHistoryActivity)
                        findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.INVISIBLE
                    }
                    is DefaultResult.Exception -> handleRequestException(it)
                    else -> {
                    }
                }
            })
        }
    }

    internal fun handleRequestException(exceptionResult: DefaultResult.Exception) {
        UtilsMethod.hideLoading(this)
        findViewById<ProgressBar>(R.id.progressBar).visibility =
            View.INVISIBLE

        // Building and showing the snackbar touches views, so this block runs on the Main
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch {

            val errorMessage =
                UtilsMethod.checkException(exceptionResult.exception, this@BuyHistoryActivity)
            val rootView = findViewById<RelativeLayout>(R.id.rel_root)
            UtilsMethod.showErrorSnackBarWithCallBack(
                errorMessage,
                rootView,
                this@BuyHistoryActivity,
                object : UtilsMethod.TryAgainListener {
                    override fun onClick() {
                        // Retry repeats the whole flow, including showing the loading indicator
                        // again.
                        getHistorySubscribe()
                    }
                })
        }
    }

    internal fun handleGetBuyHistoryResponse(response: DefaultResult.Ok<BaseListResponse<UserPackage>>) {
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.hideLoading(this@BuyHistoryActivity)

            // A false status means the server answered but reported a failure; its message is
            // shown in a toast and the list keeps its previous contents.
            if (response.body.status) {
                // The response data becomes the backing list and is posted to the observer, which
                // submits a copy of it to itemSubscribeAdapter.
                itemSubscribeList = response.body.data as MutableList<UserPackage>
                listAllSubscribeItemsLiveData.value = itemSubscribeList

                findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE

                // For example, 0 packages makes textViewNoPackage visible, while 3 packages hide
                // it with GONE.
                if (itemSubscribeList.size == 0) {
                    findViewById<AppCompatTextView>(R.id.textViewNoPackage).visibility =
                        View.VISIBLE
                } else {
                    findViewById<AppCompatTextView>(R.id.textViewNoPackage).visibility =
                        View.GONE
                }
            } else {
                findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE
                Toast.makeText(
                    this@BuyHistoryActivity,
                    response.body.message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        }
    }

    //endregion


}
