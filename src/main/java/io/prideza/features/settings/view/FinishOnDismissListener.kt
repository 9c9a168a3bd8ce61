/*
 * Dismiss listener that finishes the given ChangePinActivity, so closing the dialog also leaves
 * the screen.
 */
package io.prideza.features.settings.view

import android.content.DialogInterface

internal class FinishOnDismissListener(private val activity: ChangePinActivity) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
