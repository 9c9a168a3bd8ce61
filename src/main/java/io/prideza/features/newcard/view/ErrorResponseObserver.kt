/*
 * Turns errorResponse values of the custom-form view model into feedback on
 * CustomFormNewCardActivity. Each value is cast to ErrorResponse and its code is passed to
 * SessionListener.Dispatcher first; the code then picks a dialog, or for unlisted codes a toast
 * showing code and message.
 */
package io.prideza.features.newcard.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.features.settings.view.ContactUsActivity

class ErrorResponseObserver (private val activity: CustomFormNewCardActivity) : Observer<Any> {

  /**
   * One shared listener that only closes the dialog; the retry button uses it.
   */
  private object DismissClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
      CustomDialog.dismiss()
    }
  }

  override fun onChanged(data: Any) {
    // Any value that is not an ErrorResponse throws here.
    val errorResponse = data as ErrorResponse
    SessionListener.Dispatcher.dispatchError(activity, errorResponse.code)
    when (errorResponse.code) {
      40001 -> {
        val messageDetails = "${errorResponse.message}"
        val desc = activity.resources.getString(R.string.desc_failed_add_wallet)
        val button1 = activity.resources.getString(R.string.btn_try_again)
        val button2 = activity.resources.getString(R.string.settings_help_center_contact_us)
        // Two-button dialog: retry closes it, the other button closes it and opens
        // ContactUsActivity.
        CustomDialog.showPopUpWithNegativeButton(
          activity,
          R.drawable.img_transaction_fail,
          messageDetails,
          desc,
          button1,
          DismissClickListener,
          button2,
          object : View.OnClickListener {
            override fun onClick(p0: View?) {
              CustomDialog.dismiss()
              activity.startActivity(Intent(activity, ContactUsActivity::class.java))
            }
          }
        )
      }
      40601,
      40602 -> {
        val messageDetails = "${errorResponse.message}"
        // Both codes share one dialog and differ only in this description.
        val desc = when (errorResponse.code) {
          40601 -> activity.resources.getString(R.string.label_already_been_used)
          40602 -> activity.resources.getString(R.string.label_is_not_found)
          else -> ""
        }
        CustomDialog.showPopUp(
          activity,
          R.drawable.img_transaction_fail,
          messageDetails,
          desc,
          "TRY AGAIN"
        )
      }
      40114 -> {
        val name = activity.intent.getStringExtra("name")
        // Without a "name" extra this code shows no dialog, only what the dispatcher does.
        if (name.isNullOrEmpty().not()) {
          CustomDialog.showPopUp(
            activity,
            R.drawable.img_transaction_fail,
            "We can\u2019t find your profile \nin $name database",
            "Please try again & make sure you input the correct infomation",
            "TRY AGAIN"
          )
        }
      }
      else -> activity.showToast("Error (${errorResponse.code}) : ${errorResponse.message}")
    }
  }
}
