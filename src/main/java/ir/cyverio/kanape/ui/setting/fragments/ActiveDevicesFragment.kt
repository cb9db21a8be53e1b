/*
 * Shows the signed-in user's active sessions with a platform icon on each row, and lets the user
 * end any one of them. When the view is created, a loading indicator is shown and the session list
 * is requested from SettingViewModel. Each observed DefaultResult goes to a success, error or
 * exception handler. A successful list is stored in activeSessionList, given icons and handed to
 * ActiveSessionAdapter. A remove tap records in isYou whether the row is this device. The delete
 * response then either clears the stored login and restarts MainActivity, or drops that row from
 * the list.
 */
package ir.cyverio.kanape.ui.setting.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.ActiveSessionUserResponse
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.ui.setting.adapters.ActiveSessionAdapter
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActiveDevicesFragment : Hilt_ActiveDevicesFragment<SettingViewModel>(SettingViewModel::class.java),
    ActiveSessionAdapter.OnItemClickListener {
    lateinit var customView: View
    private lateinit var activeSessionAdapter: ActiveSessionAdapter
    /**
     * Written in onRemoveItemClickListener and read later in handleDeleteSessionResponse when the
     * delete result arrives, so it always reflects the most recent tap.
     */
    private var isYou = false

    /**
     * Icons for other devices' rows, in the order android, ios, web, web tv, pwa;
     * createSessionRecyclerView maps platform codes to these indexes.
     */
    private val iconList = intArrayOf(
        R.drawable.ic_android,
        R.drawable.ic_ios,
        R.drawable.ic_web,
        R.drawable.ic_web_tv,
        R.drawable.ic_pwa
    )

    /**
     * Green variants for the current device's row. They use the same index order as iconList, so
     * both arrays must stay aligned.
     */
    private val iconWhiteList = intArrayOf(
        R.drawable.ic_android_green,
        R.drawable.ic_ios_green,
        R.drawable.ic_web_green,
        R.drawable.ic_web_tv_green,
        R.drawable.ic_pwa_green
    )

    /**
     * Holds the list from the last successful fetch. Adapter positions from remove taps index
     * straight into it, so it must match what the adapter shows.
     */
    private var activeSessionList = mutableListOf<ActiveSessionUserResponse>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        customView = inflater.inflate(R.layout.fragment_active_devices, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarTitle: AppCompatTextView = requireView().findViewById(R.id.toolbar_title)
        toolbarTitle.text = resources.getString(R.string.active_devices)
        // This indicator is hidden by whichever handler ends the request; on success that happens
        // only after the RecyclerView is built.
        UtilsMethod.showLoading(requireActivity())
        getActiveSession()
        setOnClickListener()


    }

    private fun getActiveSession() {
        // The observer is registered with viewLifecycleOwner, so results stop being delivered once
        // the fragment's view is destroyed.
        CoroutineScope(coroutineContext).launch {
            viewModel.getActiveSession().observe(viewLifecycleOwner) {
                when (it) {
                    is DefaultResult.Ok -> handleGetActiveSessionResponse(it)
                    is DefaultResult.Error -> handleRequestError(it)
                    is DefaultResult.Exception -> handleRequestException(it)
                }
            }
        }
    }


    /**
     * Shared by the fetch and delete paths. It hides the loading indicator first, then shows the
     * text that checkException produces for the thrown exception.
     */
    fun handleRequestException(it: DefaultResult.Exception) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            val error = UtilsMethod.checkException(it.exception, requireActivity())
            UtilsMethod.makeToast(
                requireActivity(),
                error.toString()
            )
        }
    }


    /**
     * Shared by both requests. It passes the HTTP status code and the error body's message to
     * checkError.
     */
    fun handleRequestError(it: DefaultResult.Error<*>) {
        UtilsMethod.hideLoading(requireActivity())
        CoroutineScope(Dispatchers.Main).launch {
            UtilsMethod.checkError(
                it.response.code(),
                it.bodyError.message.toString(),
                requireActivity()
            )
        }
    }


    /**
     * A status of false still counts as a received response: loading is hidden and the server's
     * message is shown instead of a list.
     */
    fun handleGetActiveSessionResponse(it: DefaultResult.Ok<BaseListResponse<ActiveSessionUserResponse>>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                // Keeps the response's list object as a MutableList, because removeSession later
                // shrinks it in place with removeAt.
                activeSessionList = it.body.data as MutableList<ActiveSessionUserResponse>
                createSessionRecyclerView(activeSessionList)
            } else {
                UtilsMethod.hideLoading(requireActivity())
                Toast.makeText(requireActivity(), it.body.message, Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun createSessionRecyclerView(activeSessionList: List<ActiveSessionUserResponse>) {
        activeSessionAdapter = ActiveSessionAdapter(requireContext(), this)

        // Sets each row's icon from its platform code. Example: a row with isYou true and platform
        // 1 gets iconWhiteList[0], the green android icon. Codes 3 and 4 both map to the web tv
        // icon, and any other code leaves the icon unset.
        for (i in activeSessionList.indices) {
            if (activeSessionList[i].isYou == true) {
                when (activeSessionList[i].platform) {
                    0 -> activeSessionList[i].icon = iconWhiteList[2]
                    1 -> activeSessionList[i].icon = iconWhiteList[0]
                    2 -> activeSessionList[i].icon = iconWhiteList[1]
                    3 -> activeSessionList[i].icon = iconWhiteList[3]
                    4 -> activeSessionList[i].icon = iconWhiteList[3]
                    5 -> activeSessionList[i].icon = iconWhiteList[4]
                }
            } else {
                when (activeSessionList[i].platform) {
                    0 -> activeSessionList[i].icon = iconList[2]
                    1 -> activeSessionList[i].icon = iconList[0]
                    2 -> activeSessionList[i].icon = iconList[1]
                    3 -> activeSessionList[i].icon = iconList[3]
                    4 -> activeSessionList[i].icon = iconList[3]
                    5 -> activeSessionList[i].icon = iconList[4]
                }
            }
        }

        val linearLayoutManager = LinearLayoutManager(requireActivity())

        val recyclerView: RecyclerView = requireView().findViewById(R.id.recycler_view_active_session)
        recyclerView.layoutManager = linearLayoutManager
        val spacing = 1
        recyclerView.addItemDecoration(SpacesItemDecoration(spacing, 0))
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = activeSessionAdapter
        // The list is submitted only after every icon is set; then the loading indicator started
        // in onViewCreated is hidden.
        activeSessionAdapter.submitList(activeSessionList)
        UtilsMethod.hideLoading(requireActivity())
    }

    override fun onRemoveItemClickListener(position: Int) {
        UtilsMethod.showLoading(requireActivity())
        // Reset on every tap, so an earlier failed delete of this device does not carry over.
        isYou = false
        if (activeSessionList[position].isYou == true) {
            // isYou is set to true only here. It then decides the logout branch for the next
            // successful delete response.
            isYou = true
            deleteSession(activeSessionList[position].id, position)
        } else {
            deleteSession(activeSessionList[position].id, position)
        }

    }

    private fun deleteSession(id: Int, position: Int) {
        CoroutineScope(coroutineContext).launch {
            // The position captured at tap time is carried through to the response handler, which
            // uses it to remove the matching row.
            viewModel.deleteActiveSession(id).observe(viewLifecycleOwner) {
                when (it) {
                    is DefaultResult.Ok -> handleDeleteSessionResponse(it, position)
                    is DefaultResult.Error -> handleRequestError(it)
                    is DefaultResult.Exception -> handleRequestException(it)
                }
            }
        }
    }


    fun handleDeleteSessionResponse(it: DefaultResult.Ok<BaseListResponse<ActiveSessionUserResponse>>, position: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.body.status) {
                UtilsMethod.hideLoading(requireActivity())
                // isYou was set by the tap that started this delete, so it decides whether this
                // device just lost its own session.
                if (isYou) {
                    // The current device's session was removed: log out and restart
                    UtilsMethod.makeToast(requireActivity(), it.body.message)
                    // Removing the stored token and user info before starting MainActivity means
                    // the new screen starts without the old login; finish then closes the current
                    // activity.
                    Hawk.delete("TOKEN")
                    Hawk.delete("USER_INFO")
                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    startActivity(intent)
                    activity?.finish()
                } else {
                    UtilsMethod.makeToast(requireActivity(), it.body.message)
                    removeSession(position)
                }
            } else {
                UtilsMethod.hideLoading(requireActivity())
                UtilsMethod.makeToast(requireActivity(), it.body.message)
            }
        }
    }

    /**
     * Removes the row from the backing list, notifies the adapter, submits the list again, then
     * scrolls to the same index. Example: deleting index 1 of 3 rows leaves 2 rows, and the scroll
     * targets index 1, which now holds the former third row.
     */
    private fun removeSession(position: Int) {
        activeSessionList.removeAt(position)
        activeSessionAdapter.notifyItemRemoved(position)
        activeSessionAdapter.notifyDataSetChanged()
        activeSessionAdapter.submitList(activeSessionList)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recycler_view_active_session)
        recyclerView.smoothScrollToPosition(position)
    }


    /**
     * The back icon in the toolbar hands over to the activity's normal back handling.
     */
    private fun setOnClickListener() {
        val imgViewBack: AppCompatImageView = requireView().findViewById(R.id.img_view_back)
        imgViewBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
