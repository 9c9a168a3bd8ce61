/*
 * On apply, closes the sheet and then passes the filter adapter's getData() list to the caller's
 * callback.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.View

class FilterApplyClickListener(
    private val adapter: FilterListCheckAdapter,
    private val applyBtnListener: (List<FilterCheckItem>) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        CustomBottomDialog.dismiss()
        applyBtnListener(adapter.getData())
    }
}
