/*
 * Cancel handler for the unlink dialog; dismisses without clearing CustomDialog.dlg.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object UnlinkCancelDismissClick : View.OnClickListener {
    override fun onClick(view: View) {
        CustomDialog.dlg?.dismiss()
    }
}
