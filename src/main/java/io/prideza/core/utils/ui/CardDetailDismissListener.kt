/*
 * Closes the card-detail dialog through CustomDialog.dismiss, which also clears dlg.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object CardDetailDismissListener : View.OnClickListener {
    override fun onClick(view: View) {
        CustomDialog.dismiss()
    }
}
