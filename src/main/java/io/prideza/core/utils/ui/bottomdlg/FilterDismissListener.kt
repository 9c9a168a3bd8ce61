/*
 * Closes the current bottom dialog when the filter sheet's close button is clicked.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.view.View

object FilterDismissListener : View.OnClickListener {
    override fun onClick(view: View?) {
        CustomBottomDialog.dismiss()
    }
}
