/*
 * Feeds a list view with Options rows. Selecting a position clears every Options flag, then checks
 * the chosen row and redraws the list. A checked row draws its title in the mango colour and every
 * other row uses colorHaiti.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import io.prideza.R
import io.prideza.features.newcard.model.Options

class AccountAdapter : BaseAdapter() {

    private var listData: List<Any> = emptyList()

    /**
     * Keeps a reference to the caller's list rather than a copy, so the check methods change the
     * caller's Options objects in place.
     */
    fun loadData(list: List<Any>) {
        listData = list
        this.notifyDataSetChanged()
    }

    /**
     * Precondition: the entry at the position must be Options and within range, or the cast or
     * index lookup throws.
     */
    fun getCheckedData(position: Int): Options {
        setChecked(position)
        return listData[position] as Options
    }

    fun resetCheck() {
        listData.forEach { item ->
            if (item is Options) {
                item.isChecked = false
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * The toggle always ends true because resetCheck runs first. For example, picking 2 when 0 was
     * checked leaves only 2 checked.
     */
    private fun setChecked(position: Int) {
        resetCheck()
        listData[position].let {
            val item = it as Options
            item.isChecked = !item.isChecked
            this.notifyDataSetChanged()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemLayout = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_account, null, false)

        // Every entry this draws is cast to Options.
        val options = (listData[position] as Options)

        val name = itemLayout.findViewById<AppCompatCheckedTextView>(R.id.itemAccountTitle)!!
        name.text = (options).displayName

        val background = if (options.isChecked) R.color.mango else R.color.colorHaiti
        val color = ContextCompat.getColor(parent?.context!!, background)

        name.setTextColor(color)

        return itemLayout
    }

    override fun getItem(position: Int): Any = listData[position]

    /**
     * A row's id is its position, so ids move when the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int {
        return 2 // number of types of Views = 2
    }

    /**
     * Options entries report type 1 and any other entry reports type 0, matching the two types
     * declared above.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listData[position] is Options) {
            ITEM_SECTION
        } else {
            HEADER_SECTION
        }
    }

    override fun getCount(): Int = listData.size

    companion object {
        private const val HEADER_SECTION = 0
        private const val ITEM_SECTION = 1
    }
}
