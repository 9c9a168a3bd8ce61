/*
 * Default positive-button handler; dismisses the dialog without clearing CustomDialog.dlg.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object PositiveButtonDismissClick : View.OnClickListener {
    override fun onClick(view: View) {
        CustomDialog.dlg?.dismiss()
    }
}
