/*
 * Shows a single-choice list that mixes String headers with SortCheckItem rows. loadData installs
 * the list and getView binds each row, wiring its click to setChecked. getData reports the checked
 * item, or null when none is ticked. The selection state is kept in the SortCheckItem objects,
 * which are shared with whoever passed the list in.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import io.prideza.R

class SortListCheckAdapter : BaseAdapter() {

    companion object {
        private const val HEADER_SECTION = 0
        private const val ITEM_SECTION = 1
    }

    private var listData = emptyList<Any>()

    fun loadData(list: List<Any>) {
        listData = list
        notifyDataSetChanged()
    }

    fun getData(): SortCheckItem? {
        val result = listData.filterIsInstance<SortCheckItem>().filter { item -> item.isChecked }

        // Returns null when nothing is ticked; otherwise it returns the first checked item in list
        // order.
        return if (result.isEmpty()) null else result[0]
    }

    override fun getCount(): Int = listData.size

    override fun getItem(position: Int): Any {
        return listData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (listData[position] is SortCheckItem) ITEM_SECTION else HEADER_SECTION
    }

    /**
     * Two view types keep the header and item layouts from being recycled into each other's rows.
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

            val item = listData[position] as SortCheckItem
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
     * Clears every item before toggling the clicked one, so the clicked item always ends up
     * checked. Clicking a checked item keeps it checked, and clicking another item moves the tick,
     * leaving at most one item checked.
     */
    private fun setChecked(position: Int) {
        listData.filterIsInstance<SortCheckItem>().forEach {
            it.isChecked = false
        }

        (listData[position] as SortCheckItem).isChecked =
            !(listData[position] as SortCheckItem).isChecked
        notifyDataSetChanged()
    }
}
