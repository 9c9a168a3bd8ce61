/*
 * Dismiss listener that does nothing; showPopUp's default dismiss callback.
 */
package io.prideza.core.utils.ui

import android.content.DialogInterface

internal object PopUpNoOpDismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
