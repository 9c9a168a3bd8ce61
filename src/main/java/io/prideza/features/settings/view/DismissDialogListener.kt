/*
 * Dismiss listener that asks CustomDialog to dismiss. It keeps no state, so one shared instance in
 * the companion is reused.
 */
package io.prideza.features.settings.view

import android.content.DialogInterface
import io.prideza.core.utils.ui.CustomDialog

internal class DismissDialogListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        CustomDialog.dismiss()
    }

    companion object {
        val DISMISS_LISTENER = DismissDialogListener()
    }
}
