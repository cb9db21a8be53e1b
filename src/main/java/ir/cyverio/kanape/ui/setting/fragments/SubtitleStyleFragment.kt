/*
 * Shows a subtitle settings screen where the user picks a font size and a color style, previews
 * them on a sample text view, and saves the choice. onViewCreated calls getUserData, which loads
 * the user's saved subtitle config and the subtitle options from Hawk storage, then fillPage
 * builds one list for sizes and one for styles with the saved choice marked. Taps in either list
 * call back into this fragment, which updates a position field, the preview and every item's
 * selected flag. The two position fields are shared between those callbacks and updateApi, which
 * sends them as index strings in the same form the list builders compare against.
 */
package ir.cyverio.kanape.ui.setting.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.FragmentSubtitlesStyleBinding
import ir.cyverio.kanape.databinding.RadioButtonListItemsBinding
import ir.cyverio.kanape.models.body.ConfigSubtitle
import ir.cyverio.kanape.models.body.ConfigSubtitleBody
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.utility.SubtitlesResponse
import ir.cyverio.kanape.ui.setting.adapters.SubtitlesFontAdapter
import ir.cyverio.kanape.ui.setting.adapters.SubtitlesStyleAdapter
import ir.cyverio.kanape.utils.SpacesItemDecoration
import ir.cyverio.kanape.utils.UtilsMethod.TryAgainListener
import ir.cyverio.kanape.utils.UtilsMethod.checkException
import ir.cyverio.kanape.utils.UtilsMethod.convertRGBToHexadecimal
import ir.cyverio.kanape.utils.UtilsMethod.hideLoading
import ir.cyverio.kanape.utils.UtilsMethod.makeToast
import ir.cyverio.kanape.utils.UtilsMethod.showErrorSnackBarWithCallBack
import ir.cyverio.kanape.utils.UtilsMethod.showLoading
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as the click listener for both adapters and for its own buttons, so every selection
 * change and both button actions pass through this class.
 */
@AndroidEntryPoint
class SubtitleStyleFragment : Hilt_SubtitleStyleFragment<SettingViewModel>(
    SettingViewModel::class.java
), SubtitlesFontAdapter.OnItemClickListener, SubtitlesStyleAdapter.OnItemClickListener,
    View.OnClickListener {

    /**
     * Both adapters are created with the fragment, but fillPage attaches them to the lists and
     * gives them their data.
     */
    private val subtitlesFontAdapter = SubtitlesFontAdapter()
    private val subtitlesStyleAdapter = SubtitlesStyleAdapter()
    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var _binding: FragmentSubtitlesStyleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    internal val binding get() = _binding!!
    /**
     * Index of the chosen size item, starting at 0. It is compared with, and sent as, its decimal
     * string, so index 2 travels as "2".
     */
    private var defaultSizePosition = 0
    private var defaultStylePosition = 0
    /**
     * Parsed text colors in style-list order, so a style tap at position p reads entry p;
     * textBackgroundColorList follows the same order.
     */
    val textColorList: MutableList<String> = mutableListOf()
    val textBackgroundColorList: MutableList<String> = mutableListOf()
    /**
     * Set in getUserData before fillPage runs; both list builders read it, and reading it earlier
     * throws.
     */
    internal lateinit var userInfoResponse: AuthUserResponse
    internal lateinit var subtitlesResponse: SubtitlesResponse
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubtitlesStyleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getUserData()
        binding.btnSaveSubtitles.setOnClickListener(this)
        binding.imgViewBack.setOnClickListener(this)
    }

    internal fun fillPage(subtitlesStyleResponse: SubtitlesResponse) {
        createFontSizeRecyclerView(subtitlesStyleResponse)
        createTypeShownRecyclerView(subtitlesStyleResponse)
    }

    private fun createFontSizeRecyclerView(subtitlesStyleResponse: SubtitlesResponse) {
        // Edits the response items in place. The click handlers later reach these same objects
        // through subtitlesResponse, so the labels and selected flags set here carry over.
        for (i in subtitlesStyleResponse.sizeResponses!!.indices) {
            when (i) {
                0 -> {
                    subtitlesStyleResponse.sizeResponses[i].name = "کوچک"
                }
                1 -> {
                    subtitlesStyleResponse.sizeResponses[i].name = "متوسط"
                }
                2 -> {
                    subtitlesStyleResponse.sizeResponses[i].name = "بزرگ"
                }
            }
            // The saved size is an index string. For example, size "1" marks the second item and
            // sets the preview to 14 sp. If no index matches, defaultSizePosition keeps its
            // current value.
            if (userInfoResponse.configSubtitle?.size == i.toString()) {
                subtitlesStyleResponse.sizeResponses[i].selected = true
                defaultSizePosition = i
                // Only indices 0 to 2 get a fixed label and a preview size, of 12, 14 or 16 sp.
                // Any further items keep their own name and do not change the preview.
                when (i) {
                    0 -> binding.txtViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    1 -> binding.txtViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    2 -> binding.txtViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewFontSize.layoutManager = mLayoutManager
        subtitlesFontAdapter.setOnItemClickListener(this)
        binding.recyclerViewFontSize.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewFontSize.adapter = subtitlesFontAdapter
        // Submitted after the selected flags are set, so the radio buttons show the saved choice
        // on first draw.
        subtitlesFontAdapter.submitList(subtitlesStyleResponse.sizeResponses)
    }

    private fun createTypeShownRecyclerView(subtitlesStyleResponse: SubtitlesResponse) {
        for (i in subtitlesStyleResponse.styleResponses!!.indices) {
            // Each style's two color strings are parsed once. The results are stored on the item
            // for the adapter and appended to the parallel lists for the preview.
            subtitlesStyleResponse.styleResponses[i]
                .textColor = convertStringToHexadecimal(subtitlesStyleResponse.styleResponses[i].color!!)
            textColorList.add(
                convertStringToHexadecimal(
                    subtitlesStyleResponse.styleResponses[i].color!!
                )
            )
            subtitlesStyleResponse.styleResponses[i]
                .backGroundTextColor = convertStringToHexadecimal(subtitlesStyleResponse.styleResponses[i].backgroundColor!!)
            textBackgroundColorList.add(
                convertStringToHexadecimal(
                    subtitlesStyleResponse.styleResponses[i].backgroundColor!!
                )
            )
            // The style is matched by index string, the same way as size, and defaultStylePosition
            // keeps its value when nothing matches.
            if (userInfoResponse.configSubtitle?.style == i.toString()) {
                subtitlesStyleResponse.styleResponses[i].selected = true
                defaultStylePosition = i
                when (i) {
                    // Only the first four style positions update the preview. Later items can
                    // still be marked selected without changing the sample text.
                    0, 1, 2, 3 -> {
                        binding.txtViewSubtitle.setTextColor(Color.parseColor(textColorList[i]))
                        binding.txtViewSubtitle.setBackgroundColor(Color.parseColor(textBackgroundColorList[i]))
                    }
                }
            }
        }

        // Styles are laid out in a two-column grid, with SpacesItemDecoration given 30 and 30 for
        // spacing.
        val mLayoutManager = GridLayoutManager(context,2)
        binding.recyclerViewTypeShown.layoutManager = mLayoutManager
        subtitlesStyleAdapter.setOnItemClickListener(this)
        binding.recyclerViewTypeShown.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewTypeShown.adapter = subtitlesStyleAdapter
        binding.recyclerViewTypeShown.addItemDecoration(SpacesItemDecoration(30,30))
        // Runs after the color loop and gives every style item the same fixed label.
        for(i in subtitlesStyleResponse.styleResponses.indices)
            subtitlesStyleResponse.styleResponses[i].name = "نمونه"
        subtitlesStyleAdapter.submitList(subtitlesStyleResponse.styleResponses)
    }

    // Parses "(r, g, b, a)" with a fractional alpha into a hex color string
    private fun convertStringToHexadecimal(color: String): String {
        // For example, "(255, 0, 0, 0.5)" loses its parentheses and spaces and splits into four
        // parts. Alpha becomes (0.5 * 255).toInt() = 127, and the call is
        // convertRGBToHexadecimal(127, 255, 0, 0). The input must have at least four
        // comma-separated numbers, the first three integers.
        val newColor = color.removeSurrounding("(", ")")
        val colorReplaceSpace = newColor.replace(" ","")
        val splitList = colorReplaceSpace.split(",")
        val alpha =  (splitList[3].toDouble() * 255).toInt()
        val red =  splitList[0].toInt()
        val green =  splitList[1].toInt()
        val blue =  splitList[2].toInt()
        return convertRGBToHexadecimal(alpha,red,green,blue)
    }

    internal fun getUserData() {
        showLoading(requireActivity())
        // Observes the view model's result with viewLifecycleOwner, so updates stop once the view
        // is destroyed.
        CoroutineScope(coroutineContext).launch {
            viewModel.getUserInfo().observe(viewLifecycleOwner) {
                when (it) {
                    is DefaultResult.Ok -> {

                        // Runs on the main dispatcher because this branch touches views and shows
                        // toasts.
                        CoroutineScope(Dispatchers.Main).launch {
                            hideLoading(requireActivity())
                            if(it.body.status){
                                // userInfoResponse must be assigned before fillPage, because both
                                // list builders read it to find the saved selection.
                                userInfoResponse = it.body.data!!
                                // The subtitle options come from Hawk storage under the key
                                // "SUBTITLE", not from this request. The same object is kept in
                                // subtitlesResponse for the click handlers.
                                subtitlesResponse = Hawk.get("SUBTITLE")
                                fillPage(subtitlesResponse)
                            }
                            else{
                                Toast.makeText(requireActivity(),it.body.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    is DefaultResult.Error -> {
                        hideLoading(requireActivity())
                        // On an error body or an exception, a snackbar offers a retry that reruns
                        // the whole load, including the loading indicator.
                        showErrorSnackBarWithCallBack(it.bodyError.message, binding.root,requireActivity(),
                            object : TryAgainListener {
                                override fun onClick() {
                                    getUserData()
                                }

                            })
                    }
                    is DefaultResult.Exception -> {
                        hideLoading(requireActivity())
                        showErrorSnackBarWithCallBack(checkException(it.exception,requireActivity()), binding.root,requireActivity(),
                            object : TryAgainListener {
                                override fun onClick() {
                                    getUserData()
                                }

                            })
                    }
                }
            }
        }
    }

    private fun updateApi() {
        // Sends the current positions as strings, such as size "2" and style "0", in the form the
        // list builders read back.
        val body = ConfigSubtitleBody(
            ConfigSubtitle(
                size = defaultSizePosition.toString(),
                style = defaultStylePosition.toString()
            )
        )
        val requestJson = GsonUtils.toJson(body)
        CoroutineScope(coroutineContext).launch {
            viewModel.updateSubtitleConfig(requestJson).observe(viewLifecycleOwner) {
                when (it) {
                    is DefaultResult.Ok -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            if (it.body.status) {
                                makeToast(requireActivity(),"تنظیمات زیرنویس با موفقیت ثبت شد")
                                // On success the screen closes, just as the back button does.
                                activity?.onBackPressed()
                            } else {
                                Toast.makeText(requireActivity(), it.body.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                    is DefaultResult.Error -> {
                        showErrorSnackBarWithCallBack(it.bodyError.message, binding.root,requireActivity(),
                            object : TryAgainListener {
                                override fun onClick() {
                                    // A retry rebuilds the body from the positions as they are at
                                    // that moment, not as they were at the first attempt.
                                    updateApi()
                                }

                            })
                    }
                    is DefaultResult.Exception -> {
                        showErrorSnackBarWithCallBack(checkException(it.exception,requireActivity()), binding.root,requireActivity(),
                            object : TryAgainListener {
                                override fun onClick() {
                                    updateApi()
                                }

                            })
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_save_subtitles -> {
                updateApi()
            }
            R.id.img_view_back -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onRadioBtnFontClickListener(
        position: Int,
        binding1: RadioButtonListItemsBinding
    ) {
        // Stores the tapped index, so a later save sends this size even though nothing else
        // persists it yet.
        defaultSizePosition = position
        when (position) {
            0 -> binding.txtViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            1 -> binding.txtViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            2 -> binding.txtViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        // Clears every flag before setting the tapped one, so only one size stays selected. This
        // is only reachable after fillPage, which sets subtitlesResponse.
        for (i in subtitlesResponse.sizeResponses!!.indices) {
            subtitlesResponse.sizeResponses!![i].selected = false
        }
        subtitlesResponse.sizeResponses!![position].selected = true
        // The flags change on several items outside the adapter's list diffing, so the whole list
        // is redrawn.
        subtitlesFontAdapter.notifyDataSetChanged()
    }

    override fun onRadioBtnStyleClickListener(position: Int, binding1: View) {
        defaultStylePosition = position
        when (position) {
            0, 1, 2, 3 -> {
                binding.txtViewSubtitle.setTextColor(Color.parseColor(textColorList[position]))
                binding.txtViewSubtitle.setBackgroundColor(Color.parseColor(textBackgroundColorList[position]))

            }
        }
        // Same single-selection reset as for sizes, applied to the style items.
        for (i in subtitlesResponse.styleResponses!!.indices) {
            subtitlesResponse.styleResponses!![i].selected = false
        }
        subtitlesResponse.styleResponses!![position].selected = true
        subtitlesStyleAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the destroyed view hierarchy is not held. binding throws
        // if read after this.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
