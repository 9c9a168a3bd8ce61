/*
 * Handles a tap on a country row. It closes the dialog, then passes the string the adapter gives
 * for that position to the caller's callback.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.View
import android.widget.AdapterView

class CountryPickerItemClickListener(
    private val adapter: CountryPickerAdapter,
    private val listener: (String) -> Unit
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        CustomBottomDialog.dismiss()
        listener(adapter.getCodeArea(position))
    }
}
