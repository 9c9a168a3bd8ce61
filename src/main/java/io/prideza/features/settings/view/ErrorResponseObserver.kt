/*
 * Turns an ErrorResponse pushed through LiveData into a popup on ChangePinActivity. The value is
 * cast, defaults are set, and the error code picks the icon, texts, button label and dismiss
 * behaviour. The popup appears only while keepDialog stays true.
 */
package io.prideza.features.settings.view

import android.content.DialogInterface
import androidx.lifecycle.Observer
import io.prideza.R
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.utils.ui.CustomDialog

internal class ErrorResponseObserver<T>(
    private val activity: ChangePinActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        val error = t as ErrorResponse
        var icon = R.drawable.ic_num_registered
        var title = "Whoops"
        var description = error.message ?: "Whoops"
        var buttonLabel = "Whoops"
        var keepDialog = true
        var dismissListener: DialogInterface.OnDismissListener =
            DismissDialogListener.DISMISS_LISTENER

        when (error.code) {
            40107 -> {
                icon = R.drawable.ic_num_registered
                buttonLabel = "BACK"

                // With keepDialog false, code 40107 produces no popup at all, only the icon and
                // label assignments.
                keepDialog = false
            }
            40108, 40111 -> {
                icon = R.drawable.ic_num_registered
                buttonLabel = "BACK"

                // For these lockout codes, closing the popup also finishes the activity instead of
                // only dismissing the dialog.
                dismissListener = FinishOnDismissListener(activity)

                // 40108 gets the wrong-code title; 40111 gets the too-many-requests title.
                title =
                    if (error.code == 40108) "You've enter wrong code\nfor 5 times" else "You've request OTP more\nthan 5 times"
                description = "Please Try Again\nin the next 1 x 24 hours"
            }
            40109 -> {
                icon = R.drawable.img_expired
                buttonLabel = "OK"

                title = "Your OTP code has expired"
                description = "Please Try Again"
            }
            else -> {
                icon = R.drawable.img_transaction_fail
                buttonLabel = "TRY AGAIN"

                // Unknown codes also show a toast only when the message is non-null, e.g. "msg :
                // Server error , code : 50000".
                error.message?.let {
                    activity.showToast("msg : ${it} , code : ${error.code}")
                }

                description = "Please Try Again"
            }
        }

        if (keepDialog) {
            // The remaining flags keep their default values
            CustomDialog.showPopUp(
                activity,
                icon, title, description, buttonLabel,
                dismissListener = dismissListener
            )
        }
    }

}
