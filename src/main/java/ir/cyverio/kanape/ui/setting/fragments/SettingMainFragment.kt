/*
 * Shows the settings screen: it inflates the layout, sets the toolbar title and wires each row to
 * a toast, a navigation action, the logout dialog or closing the activity. Logout runs in three
 * steps. openDialog shows LogoutDialogFragment, and its dismiss callback calls logout only when
 * TOKEN_EXIT is stored in Hawk. logout then asks SettingViewModel to end the session and, on a
 * true status, reopens MainActivity and clears the stored TOKEN and USER_INFO. The NavController
 * lives in the companion object and is set in onViewCreated before the click handlers that use it
 * are attached.
 */
package ir.cyverio.kanape.ui.setting.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.ui.setting.LogoutDialogFragment
import ir.cyverio.kanape.utils.network.DefaultResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingMainFragment : Hilt_SettingMainFragment(SettingViewModel::class.java) {
    /**
     * Holds the root view inflated in onCreateView; it is lateinit, so reading it before that call
     * throws.
     */
    lateinit var customView: View

    companion object {
        /**
         * Shared by every instance of this fragment through the companion object and overwritten
         * each time a view is created; every navigation click handler reads it from here.
         */
        lateinit var navController: NavController

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customView = inflater.inflate(R.layout.fragment_setting_main, container, false)
        return customView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Found by walking up from this view to its navigation host, which only works once the
        // view is attached, so it is taken here rather than in onCreateView.
        navController = Navigation.findNavController(view)
        requireView().findViewById<AppCompatTextView>(R.id.toolbar_title).text =
            resources.getText(R.string.setting)
        // Must run after onCreateView has returned the layout, since every listener lookup goes
        // through requireView().
        setOnClickListener()
    }

    fun logout() {
        // The saved session token that is sent with the logout request.
        val token = Hawk.get<String>("TOKEN")
        CoroutineScope(coroutineContext).launch {
            // Observing with viewLifecycleOwner stops delivery once this fragment's view is
            // destroyed.
            viewModel.logout(token).observe(viewLifecycleOwner) { response ->
                if (response is DefaultResult.Ok) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Only an Ok result whose body status is true counts as a finished logout;
                        // any other result leaves the stored data in place.
                        if (response.body.status) {
                            goToMainActivity()
                            // Stored credentials are cleared after the activity switch starts;
                            // finish() does not stop this block, so both deletes still run.
                            Hawk.delete("TOKEN")
                            Hawk.delete("USER_INFO")
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts MainActivity and finishes the hosting activity, so pressing back does not return to
     * the settings screen.
     */
    internal fun goToMainActivity() {
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finish()
    }

    private fun setOnClickListener() {

        requireView().findViewById<LinearLayout>(R.id.layout_child_lock).setOnClickListener {
            Toast.makeText(requireContext(), "child lock", Toast.LENGTH_SHORT).show()
        }
        requireView().findViewById<LinearLayout>(R.id.layout_active_devices).setOnClickListener {
            navController.navigate(R.id.action_settingMainFragment2_to_activeDevicesFragment)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_edit_password).setOnClickListener {
            navController.navigate(R.id.action_settingMainFragment2_to_newPasswordFragment)

        }
        requireView().findViewById<LinearLayout>(R.id.layout_subtitle_style).setOnClickListener {
            navController.navigate(R.id.action_settingMainFragment2_to_subtitleStyleFragment)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_exit_account).setOnClickListener {
            openDialog()
        }
        requireView().findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            activity?.finish()
        }
    }

    private fun openDialog() {

        // Builds one transaction that removes any earlier dialog with the same tag, so only one is
        // shown, then adds it to the back stack and shows the new dialog.
        activity?.supportFragmentManager?.beginTransaction()
            .also { fragmentTransaction ->
                val prevFragment: Fragment? =
                    activity?.supportFragmentManager?.findFragmentByTag("LogoutDialogFragment")
                if (prevFragment != null)
                    fragmentTransaction?.remove(prevFragment)

                fragmentTransaction?.addToBackStack(null)
                val newLogoutDialogFragment = LogoutDialogFragment(object :
                    LogoutDialogFragment.DialogEventListener {
                    override fun onDismissDialog() {
                        // Only the presence of TOKEN_EXIT decides whether a dismissal logs out; it
                        // is deleted first, so a later dismissal logs out only if it has been
                        // stored again.
                        if (Hawk.get<Any?>("TOKEN_EXIT") != null) {
                            Hawk.delete("TOKEN_EXIT")
                            logout()
                        }
                    }
                })
                // show() commits the given transaction under the tag that the lookup above
                // searches for.
                newLogoutDialogFragment.show(
                    fragmentTransaction!!,
                    "LogoutDialogFragment"
                )
            }
    }

}
