/*
 * Action-button handler for showPopUp; dismisses the dialog and clears dlg.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object PopUpDismissClick : View.OnClickListener {
    override fun onClick(view: View) {
        CustomDialog.dismiss()
    }
}
