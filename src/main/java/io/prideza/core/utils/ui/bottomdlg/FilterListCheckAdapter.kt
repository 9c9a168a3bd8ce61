/*
 * Shows a list that mixes String category headers with FilterCheckItem rows, and lets the user
 * tick any number of rows. loadData installs the list and getView binds each row, wiring its click
 * to setChecked. getData returns the ticked rows in list order, and resetCheck clears every tick.
 * The check state lives in the item objects themselves, so the caller's list sees the same flags.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import io.prideza.R

class FilterListCheckAdapter : BaseAdapter() {

    companion object {
        private const val HEADER_SECTION = 0
        private const val ITEM_SECTION = 1
    }

    /**
     * Holds String headers and FilterCheckItem entries; any entry that is not a FilterCheckItem is
     * shown as a header and must be a String.
     */
    private var listData = emptyList<Any>()

    fun loadData(list: List<Any>) {
        listData = list
        notifyDataSetChanged()
    }

    fun getData(): List<FilterCheckItem> {
        return listData.filterIsInstance<FilterCheckItem>().filter { item -> item.isChecked }
    }

    fun resetCheck(){
        listData.filterIsInstance<FilterCheckItem>().forEach {
            it.isChecked = false
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = listData.size

    override fun getItem(position: Int): Any {
        return listData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (listData[position] is FilterCheckItem) ITEM_SECTION else HEADER_SECTION
    }

    /**
     * Matches the two section constants, so a recycled view only comes back for a row of the same
     * kind.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(parent?.context)
        val itemView = convertView ?: inflater.inflate(
            if (getItemViewType(position) != HEADER_SECTION) R.layout.list_item_filter else R.layout.list_item_filter_category,
            null
        )

        if (getItemViewType(position) != HEADER_SECTION) {
            val itemTitle = itemView.findViewById<AppCompatCheckedTextView>(R.id.itemFilterTitle)!!

            val item = listData[position] as FilterCheckItem
            itemTitle.text = item.name
            itemTitle.isChecked = item.isChecked
            itemTitle.setOnClickListener {
                setChecked(position)
            }
        } else {
            val itemTitle = itemView.findViewById<TextView>(R.id.titleCategory)!!
            itemTitle.text = listData[position] as String
        }

        return itemView
    }

    /**
     * Flips the shared item's flag and refreshes, so the row is redrawn with its new check state.
     */
    private fun setChecked(position: Int) {
        (listData[position] as FilterCheckItem).isChecked = !(listData[position] as FilterCheckItem).isChecked
        notifyDataSetChanged()
    }

}
