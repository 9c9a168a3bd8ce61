/*
 * Shows a confirmation screen for a loyalty point conversion, using the KeyboardCheckResult passed
 * in the launching intent's "result" extra and logging analytics events for the view and each
 * dialog choice. The submit button forwards that result, the ConversionRequest from the "request"
 * extra and the result's action URL to ConvertPinConfirmationActivity. A CountdownViewModel bound
 * to the layout emits finishedEvent. When it fires, an expiry dialog appears, and both of its
 * buttons finish this screen with RESULT_OK and a "backToSource" flag that tells the caller
 * whether to start over.
 */
package io.prideza.features.convert.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.amplitude.api.Amplitude
import io.prideza.R
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.network.request.ConversionRequest
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.databinding.KeyboardResultBinding
import io.prideza.features.convert.model.KeyboardCheckResult
import io.prideza.features.convert.viewmodel.CountdownViewModel

class ConvertPointConfirmationActivity : BaseActivity<KeyboardResultBinding>() {
    /**
     * Created lazily on first access in onCreate and scoped to this activity through
     * ViewModelProviders, so the same instance is returned after a configuration change.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(CountdownViewModel::class.java) }

    /**
     * Assigned in onCreate before any listener or observer is registered, so every callback below
     * can read it without a lateinit failure.
     */
    private lateinit var resultConversion: KeyboardCheckResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(R.layout.activity_loyalty_convert_confirmation)

        val binding = this.binding

        // If the "result" extra is missing, onCreate throws, so any caller that starts this screen
        // has to supply it.
        resultConversion = intent.getParcelableExtra("result") ?: throw Exception("Result is empty.")

        // The source and destination ids and names use safe calls, so a null source or destination
        // is logged as null values rather than failing.
        Amplitude.getInstance().logEvent("View Conversion Confirmation Screen",
                AmplitudeEvent.getAuthProperties(mapOf(
                        "LoyaltyID From (Source)" to resultConversion.source?.id,
                        "LoyatyName (Source)" to resultConversion.source?.name,
                        "LoyaltyID To ( Destination)" to resultConversion.destination?.id,
                        "LoyaltyName To ( Destination)" to resultConversion.destination?.name,
                        "SourceValue" to resultConversion.pointToConvert,
                        "DestinationValue" to resultConversion.pointConverted
                )))

        // The layout receives the conversion result and the countdown view model through data
        // binding instead of setting views by hand.
        binding.keyboardCheckResult = resultConversion
        binding.convertViewModel = viewModel
        binding.keyboardCheckResult = resultConversion

        // Tapping the root frame closes the screen without calling setResult, so the caller gets
        // Activity.RESULT_CANCELED and no "backToSource" extra.
        binding.rootFrame.setOnClickListener {
            finish()
        }

        binding.submitButton.setOnClickListener {
            // The "request" extra is only read on submit, and the !! means a missing extra crashes
            // on the tap rather than at launch.
            val request: ConversionRequest = intent.getParcelableExtra("request")!!
            // This local intent shadows the activity's intent property, so from here on "intent"
            // refers to the outgoing one.
            val intent = Intent(this, ConvertPinConfirmationActivity::class.java)
            intent.putExtra("result", resultConversion)
            intent.putExtra("request", request)
            intent.putExtra("url", resultConversion.url_action)
            startNoDuplicateActivity(intent)
        }

        // Observing with this activity as the lifecycle owner ties the expiry handling to the
        // screen's lifecycle.
        viewModel.finishedEvent.observe(this, Observer {
            Amplitude.getInstance().logEvent("View Conversion Session Expired",
                    AmplitudeEvent.getAuthProperties(mapOf(
                            "LoyaltyID From (Source)" to resultConversion.source?.id,
                            "LoyatyName (Source)" to resultConversion.source?.name,
                            "LoyaltyID To ( Destination)" to resultConversion.destination?.id,
                            "LoyaltyName To ( Destination)" to resultConversion.destination?.name,
                            "SourceValue" to resultConversion.pointToConvert,
                            "DestinationValue" to resultConversion.pointConverted
                    )))

            CustomDialog.showPopUpWithNegativeButton(this, R.drawable.img_expired, "Oops! Your session has expired.",
                    "Your point conversion session has been expired due to inactivity.  \nPlease try again.",
                    "START OVER",
                    View.OnClickListener {
                        Amplitude.getInstance().logEvent("Click StartOver  in Conversion Expired Session",
                                AmplitudeEvent.getAuthProperties(mapOf(
                                        "LoyaltyID From (Source)" to resultConversion.source?.id,
                                        "LoyatyName (Source)" to resultConversion.source?.name,
                                        "LoyaltyID To ( Destination)" to resultConversion.destination?.id,
                                        "LoyaltyName To ( Destination)" to resultConversion.destination?.name,
                                        "SourceValue" to resultConversion.pointToConvert,
                                        "DestinationValue" to resultConversion.pointConverted
                                )))

                        // The dialog is dismissed before finishing, so it is not left attached to
                        // a finishing activity.
                        CustomDialog.dismiss()
                        // "START OVER" returns backToSource = true. Cancel returns false with the
                        // same RESULT_OK, so the caller tells the two apart only by this extra.
                        val data = Intent().putExtra("backToSource", true)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    },
                    "CANCEL",
                    View.OnClickListener {
                        Amplitude.getInstance().logEvent("Click Cancel in Conversion Expired Session",
                                AmplitudeEvent.getAuthProperties(mapOf(
                                        "LoyaltyID From (Source)" to resultConversion.source?.id,
                                        "LoyatyName (Source)" to resultConversion.source?.name,
                                        "LoyaltyID To ( Destination)" to resultConversion.destination?.id,
                                        "LoyaltyName To ( Destination)" to resultConversion.destination?.name,
                                        "SourceValue" to resultConversion.pointToConvert,
                                        "DestinationValue" to resultConversion.pointConverted
                                )))

                        CustomDialog.dismiss()
                        // Cancel sends the same RESULT_OK as "START OVER" but with backToSource =
                        // false.
                        val data = Intent().putExtra("backToSource", false)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }, false)
        })
    }
}
