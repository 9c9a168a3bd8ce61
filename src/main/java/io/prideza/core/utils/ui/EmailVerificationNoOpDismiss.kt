/*
 * Dismiss listener that does nothing; showEmailVerification's default dismiss callback.
 */
package io.prideza.core.utils.ui

import android.content.DialogInterface

internal object EmailVerificationNoOpDismiss : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
