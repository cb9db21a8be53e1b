/*
 * Shows each string of the list as the label of a radio button inflated from check_box_list_item,
 * one row per entry, with no click handling or selection tracking.
 */
package ir.cyverio.kanape.ui.seriesDetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R

class CheckBoxAdapter(val list: List<String>): RecyclerView.Adapter<CheckBoxAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.check_box_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = holder.itemView
        val currentPosition = position

        // With a single entry the button is disabled, so the only choice is shown but cannot be
        // toggled.
        if (list.size == 1) {
            val radioButton = currentItem.findViewById<RadioButton>(R.id.radio_button)
            radioButton.isEnabled = false
        }

        val radioButton = currentItem.findViewById<RadioButton>(R.id.radio_button)
        // The row position indexes the list directly, and getItemCount returns list.size, so the
        // index stays in range.
        radioButton.text = list[currentPosition]
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
