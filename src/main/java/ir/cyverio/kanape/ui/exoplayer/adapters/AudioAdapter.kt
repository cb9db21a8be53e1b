/*
 * Shows the available audio voices as a radio list whose checked state mirrors each item's
 * selected flag, with labels turned into display names through the language table cached in Hawk.
 * Each holder gets the same list and listener to handle clicks, and getSelectedVoice reads the
 * chosen voice back out of that shared list.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Voices
import ir.cyverio.kanape.models.response.utility.UtilityResponse

class AudioAdapter(
    val list: List<Voices>,
    var onItemClickListener: ViewHolderVoices.OnItemClickListener
) :
    RecyclerView.Adapter<ViewHolderVoices>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderVoices {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_player_list_items, parent, false)

        return ViewHolderVoices(view, onItemClickListener, list)

    }

    override fun onBindViewHolder(holder: ViewHolderVoices, position: Int) {

        // With a single voice there is nothing to switch to, so its radio button is disabled.
        if(list.size == 1) {
            holder.radioButton.isEnabled = false
        }
        holder.radioButton.text = translateLanguage(list[position].NAME)
        holder.radioButton.isChecked = list[position].selected

    }

    /**
     * Scans in list order and returns the lang of the first selected entry, or an empty string if
     * none is selected; a selected entry must have a non-null lang.
     */
    fun getSelectedVoice(): String {
        for (i in list.indices) {
            if (list[i].selected)
                return list[i].lang!!
        }
        return ""
    }

    // Maps a language label to its display value from the cached utility data
    private fun translateLanguage(language: String?): String {
        // Expects a UtilityResponse to be stored under the "UTILITY" key.
        val utility = Hawk.get<UtilityResponse>("UTILITY")
        for (languageResponse in utility.languageResponses) {
            // The first label that matches wins, and its value must be non-null.
            if (languageResponse.label == language) {
                return languageResponse.value!!
            }
        }

        // Without a match, the raw label is shown, and a null or empty one becomes "".
        return if (!language.isNullOrEmpty()) {
            language
        } else {
            ""
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
