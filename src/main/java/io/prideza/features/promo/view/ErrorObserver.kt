/*
 * Reacts to an error from the promo detail load by handing its code to the activity's handleError,
 * together with a fallback that shows a failure popup.
 */
package io.prideza.features.promo.view

import android.content.DialogInterface
import androidx.lifecycle.Observer
import io.prideza.R
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.utils.ui.CustomDialog

internal class ErrorObserver(private val activity: PromoDetailActivity) : Observer<ErrorResponse> {


    override fun onChanged(response: ErrorResponse) {

        activity.handleError(response.code, fun() {
            CustomDialog.showPopUp(
                ctx = activity,
                imageId = R.drawable.img_transaction_fail,
                title = "Sorry, the information you're looking for is no longer available.",
                button = "OK",
                dismissListener = DialogInterface.OnDismissListener {
                    // Closing the popup in any way also closes the detail screen.
                    activity.finish()
                }
            )
        })

    }

}
