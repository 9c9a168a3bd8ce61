/*
 * Default cancel for showPhoneRegistered; dismisses the dialog and clears dlg.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object PhoneRegisteredDismissClick : View.OnClickListener {
    override fun onClick(view: View) {
        CustomDialog.dismiss()
    }
}
