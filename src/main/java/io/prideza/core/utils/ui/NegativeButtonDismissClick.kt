/*
 * Dismisses the current dialog but, unlike CustomDialog.dismiss, leaves dlg set.
 */
package io.prideza.core.utils.ui

import android.view.View

internal object NegativeButtonDismissClick : View.OnClickListener {
    override fun onClick(view: View) {
        CustomDialog.dlg?.dismiss()
    }
}
