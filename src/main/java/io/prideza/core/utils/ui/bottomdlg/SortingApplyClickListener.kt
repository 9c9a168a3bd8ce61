/*
 * On apply, closes the sheet and calls the callback only when the adapter's getData() is non-null.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.View

class SortingApplyClickListener(
    private val adapter: SortListCheckAdapter,
    private val applyBtnListener: (SortCheckItem) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        CustomBottomDialog.dismiss()
        adapter.getData()?.let(applyBtnListener)
    }
}
