/*
 * Handles a tap on an account row. It closes the bottom dialog first, then passes the Options that
 * the adapter returns for the tapped position to the caller's callback.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.View
import android.widget.AdapterView
import io.prideza.features.newcard.model.Options

class AccountItemClickListener(
    private val adapter: AccountAdapter,
    private val applyBtnListener: (Options) -> Unit,
    private val title: String
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        CustomBottomDialog.dismiss()
        applyBtnListener(adapter.getCheckedData(position))
    }
}
