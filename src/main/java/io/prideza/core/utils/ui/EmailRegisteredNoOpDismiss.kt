/*
 * Dismiss listener that does nothing; showEmailRegistered's default dismiss callback.
 */
package io.prideza.core.utils.ui

import android.content.DialogInterface

internal object EmailRegisteredNoOpDismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
