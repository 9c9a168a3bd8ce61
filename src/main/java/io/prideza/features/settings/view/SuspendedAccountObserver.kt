/*
 * LiveData observer that ignores the emitted value and shows a suspended-account popup on
 * ChangePinActivity. Its Contact US button uses ContactUsClickListener, which closes the popup and
 * opens ContactUsActivity.
 */
package io.prideza.features.settings.view

import androidx.lifecycle.Observer
import io.prideza.R
import io.prideza.core.utils.ui.CustomDialog

internal class SuspendedAccountObserver<T>(private val activity: ChangePinActivity) : Observer<T> {
    override fun onChanged(t: T) {
        CustomDialog.showPopUpWithNegativeButton(
            activity,
            R.drawable.ic_suspended,
            "Oops! Your account is suspended.",
            "Please contact our Customer Service to retrieve your account.",
            "Contact US",
            ContactUsClickListener(activity)
        )
    }

}
