/*
 * Receives the broadcast sent after a deep link is dispatched and reports it to Amplitude. The
 * URI, success flag and error text are read from the intent's extras, and the flag alone selects
 * the success or failure event. Both events build their properties through
 * AmplitudeEvent.getAuthProperties, and only the failure event includes the error.
 */
package io.prideza.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.amplitude.api.Amplitude

class ReceiverDispatcher : BroadcastReceiver() {
  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    val deeplink = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_URI")
    // A missing success extra defaults to false, so such an intent is logged as a failure.
    val success = intent.getBooleanExtra("com.airbnb.deeplinkdispatch.EXTRA_SUCCESSFUL", false)
    val error = intent.getStringExtra("com.airbnb.deeplinkdispatch.EXTRA_ERROR_MESSAGE")
    if (success) observeDeeplinkSuccess(deeplink) else observeDeeplinkError(deeplink, error)
  }

  private fun observeDeeplinkError(
    deeplink: String?,
    error: String?
  ) {
    Amplitude.getInstance().logEvent(
      "Deeplink Failed",
      AmplitudeEvent.getAuthProperties(
        mapOf("deeplink" to deeplink, "error" to error)
      )
    )
  }

  private fun observeDeeplinkSuccess(deeplink: String?) {
    Amplitude.getInstance().logEvent(
      "Deeplink Success",
      AmplitudeEvent.getAuthProperties(
        mapOf("deeplink" to deeplink)
      )
    )
  }
}
