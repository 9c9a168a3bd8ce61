/*
 * Click handler for the suspended-account popup's button. It closes the shared CustomDialog, then
 * opens ContactUsActivity from the given ChangePinActivity.
 */
package io.prideza.features.settings.view

import android.content.Intent
import android.view.View
import io.prideza.core.utils.ui.CustomDialog

internal class ContactUsClickListener(private val activity: ChangePinActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        CustomDialog.dismiss()
        with(Intent(activity, ContactUsActivity::class.java)) {
            activity.startActivity(this)
        }
    }
}
