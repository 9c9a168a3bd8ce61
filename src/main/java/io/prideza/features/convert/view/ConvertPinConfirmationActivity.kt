/*
 * Confirms a loyalty-point conversion behind the fingerprint check from BaseFingerPrintActivity,
 * then turns the outcome into analytics events and navigation. onCreate copies the "request" and
 * "url" intent extras into ConvertViewModel, binds it to the layout and observes its LiveData
 * streams: loading, errors, suspension, forgot-PIN success and the conversion result. The extras
 * are set before the observers are attached, and both must be set before authentication can start
 * the conversion. The forgot-PIN button sends its OTP request on its own, but ends it through
 * ConvertFinishAction and ConvertCompletionObserver, so the outcome still arrives through the same
 * view model streams and its compositeDisposable.
 */
package io.prideza.features.convert.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.network.SessionListener
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.request.ConversionRequest
import io.prideza.core.platform.BaseFingerPrintActivity
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.AppsflyerEvent
import io.prideza.core.utils.Cache
import io.prideza.core.utils.UtilSystem
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ConvertPinConfirmationBinding
import io.prideza.features.convert.model.KeyboardCheckResult
import io.prideza.features.convert.viewmodel.ConvertCompletionObserver
import io.prideza.features.convert.viewmodel.ConvertFinishAction
import io.prideza.features.convert.viewmodel.ConvertViewModel
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.register.view.RegisterOTPActivity
import io.prideza.features.register.viewmodel.RegisterOTPViewModel
import io.prideza.features.settings.view.ContactUsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConvertPinConfirmationActivity : BaseFingerPrintActivity<ConvertPinConfirmationBinding>() {
    /**
     * The base class calls this after the fingerprint check passes. It calls super first and then
     * starts the conversion, which depends on the request and URL that onCreate put into the view
     * model.
     */
    override fun onAuthenticationSuccessful() {
        super.onAuthenticationSuccessful()
        viewModel.performConversion()
    }

    /**
     * Created on first access and scoped to this activity through ViewModelProviders, so the
     * observers and the forgot-PIN handler all share one instance.
     */
    private val viewModel: ConvertViewModel by lazy {
        ViewModelProviders.of(this).get(ConvertViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView(R.layout.activity_loyalty_convert_pin_confirmation)
        // The OTP request runs on the io scheduler and is observed on the main thread. Its finish
        // action and observer report into the view model, so loading and success reach the
        // observers registered further down.
        binding.forgotPin.setOnClickListener {
            try {
                val auth = AuthService.AuthServiceHolder.getAuthService()
                // A missing phone number throws here and is caught below, so no OTP request is
                // sent and the user is shown a toast. A missing area code falls back to "+62".
                auth.requestForgotPinOtp(Cache.INSTANCE.getProfile?.replacedPhoneNumber
                        ?: throw Exception("Phone number is empty"), Cache.INSTANCE.getProfile?.phoneAreaCode
                        ?: "+62")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(ConvertFinishAction(viewModel))
                        .subscribe(ConvertCompletionObserver(viewModel, viewModel.compositeDisposable))
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(e.message ?: "Something wrong.")
            }
        }

        // The overlay starts hidden and gets a listener that does nothing, so while it is shown,
        // taps on it do not reach the views underneath.
        binding.overlayLayout.apply {
            visibility = View.INVISIBLE
            setOnClickListener(EmptyClickListener)
        }

        // Both extras are asserted non-null, so starting this screen without "request" or "url"
        // throws during onCreate.
        viewModel.conversionRequest = intent.getParcelableExtra<ConversionRequest>("request")!!
        viewModel.urlConversion = intent.getStringExtra("url")!!

        binding.viewModel = viewModel
        // A true value shows the shared LoadingDialog and a false value dismisses it.
        viewModel.loading.observe(this, Observer {
            if (it) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.dismiss()
            }
        })
        // The error code goes to SessionListener before the toast, so session-level codes are
        // handled even when the message is null and the fallback text is shown.
        viewModel.errorResponse.observe(this, Observer {
            SessionListener.Dispatcher.dispatchError(this, it.code)
            val message = it.message ?: "Something wrong."
            showToast(message)
        })

        viewModel.resetEvent.observe(this, Observer {
            // The positive button closes the popup and opens ContactUsActivity, and this activity
            // stays on the stack.
            CustomDialog.showPopUpWithNegativeButton(
                    ctx = this,
                    imageId = R.drawable.ic_suspended,
                    title = "Oops! Your account is suspended.",
                    body = "Please contact our Customer Service to retrieve your account.",
                    btnPositive = "Contact US",
                    btnPositiveListener = View.OnClickListener {
                        CustomDialog.dismiss()
                        val intent = Intent(this, ContactUsActivity::class.java)
                        startActivity(intent)
                    }
            )
        })

        viewModel.successEvent.observe(this, Observer {
            // Emitted after the forgot-PIN OTP request succeeds. The OTP screen is told through
            // its state that it comes from the forgot-PIN flow.
            val intent = Intent(this, RegisterOTPActivity::class.java)
            intent.putExtra("state", RegisterOTPViewModel.State.FROM_FORGOT_PIN_LOGIN)
            startNoDuplicateActivity(intent)
        })

        viewModel.conversionResult.observe(this, Observer {
            // A null result is ignored. Otherwise the intent must carry "result" as a
            // KeyboardCheckResult, or the cast on the next line throws.
            if (it == null) return@Observer
            val checkResult = intent.getParcelableExtra<Parcelable>("result") as KeyboardCheckResult
            // All three analytics calls send the same property map. Only the event name changes,
            // and the last two names depend on the conversion status.
            Amplitude.getInstance().logEvent(
                    "Confirmed Conversion",
                    AmplitudeEvent.getAuthProperties(
                            mapOf(
                                    "ConversionID" to it.unixId,
                                    "LoyaltyID From (Source)" to checkResult.source?.id,
                                    "LoyatyName (Source)" to checkResult.source?.name,
                                    "LoyaltyID To ( Destination)" to checkResult.destination?.id,
                                    "LoyaltyName To ( Destination)" to checkResult.destination?.name,
                                    "SourceValue" to checkResult.pointToConvert,
                                    "DestinationValue" to checkResult.pointConverted
                            )
                    ))

            // Status is compared in lower case. Any value other than success or pending, null
            // included, is tracked as a failure.
            val eventName = when (it.status?.lowercase()) {
                "success" -> "af_conversion_success"
                "pending" -> "af_conversion_pending"
                else -> "af_conversion_failed"
            }
            AppsFlyerLib.getInstance().trackEvent(applicationContext,
                    eventName,
                    AppsflyerEvent.getAuthProperties(
                            mapOf(
                                    "ConversionID" to it.unixId,
                                    "LoyaltyID From (Source)" to checkResult.source?.id,
                                    "LoyatyName (Source)" to checkResult.source?.name,
                                    "LoyaltyID To ( Destination)" to checkResult.destination?.id,
                                    "LoyaltyName To ( Destination)" to checkResult.destination?.name,
                                    "SourceValue" to checkResult.pointToConvert,
                                    "DestinationValue" to checkResult.pointConverted
                            )
                    ))

            // Uses the same lowercase status mapping as the AppsFlyer event: for example "Pending"
            // becomes "pending" and gives "View Conversion Inprogress", and "FAILED" falls to
            // "View Conversion Failed".
            val viewEventName = when (it.status?.lowercase()) {
                "success" -> "View Conversion Success"
                "pending" -> "View Conversion Inprogress"
                else -> "View Conversion Failed"
            }
            Amplitude.getInstance().logEvent(
                    viewEventName,
                    AmplitudeEvent.getAuthProperties(
                            mapOf(
                                    "ConversionID" to it.unixId,
                                    "LoyaltyID From (Source)" to checkResult.source?.id,
                                    "LoyatyName (Source)" to checkResult.source?.name,
                                    "LoyaltyID To ( Destination)" to checkResult.destination?.id,
                                    "LoyaltyName To ( Destination)" to checkResult.destination?.name,
                                    "SourceValue" to checkResult.pointToConvert,
                                    "DestinationValue" to checkResult.pointConverted
                            )
                    ))
            // The completion screen gets the conversion id and fromList set to false, and
            // finishAllPreviousActivity starts it with the earlier screens cleared.
            val intent = Intent(this, ConvertCompleteActivity::class.java)
            intent.putExtra("id", it.id)
            intent.putExtra("fromList", false)
            finishAllPreviousActivity(intent)

            //redirect
            if (!it.deeplinkRedirect.isNullOrEmpty()) {
                // Runs only when the result has a non-empty deeplinkRedirect, after the completion
                // screen has been started.
                UtilSystem.onTransactionWithPartnerAPK(
                        context = this,
                        url = it.deeplinkRedirect.toString(),
                        appName = it.deeplinkDefault.toString()
                )
            }
        })

        // Starts from a generic failure dialog and lets the error code override its title, text,
        // button, icon and dismiss behaviour.
        viewModel.errorMessage.observe(this, Observer {
            var title = ("Whoops")
            var msg = it.message ?: "Whoops"
            var buttonText = "TRY AGAIN"
            var icon = R.drawable.img_transaction_fail
            var canShow = true
            // The default listener only closes the CustomDialog, so the user stays on this screen.
            var dismissListener: DialogInterface.OnDismissListener = DismissDialogListener

            when (it.code) {
                // For 40100, 40107 and 40117, canShow is false and no popup appears. 40100 and
                // 40117 also hand over to the base class's token-expired and auth-revoked
                // handlers.
                40100 -> {
                    onTokenExpired()
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    canShow = false
                }
                40107 -> {
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    canShow = false
                }
                // Both codes share the 24-hour message, and the title is chosen by code.
                // Dismissing the popup finishes this activity.
                40108, 40111 -> {
                    msg = "Please Try Again\nin the next 1 x 24 hours"
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    title = if (it.code == 40108) "You've enter wrong code\nfor 5 times" else "You've request OTP more\nthan 5 times"
                    dismissListener = DialogInterface.OnDismissListener {
                        finish()
                    }
                }
                // Keeps the default dismiss listener, so the user stays here after the expired-OTP
                // popup.
                40109 -> {
                    msg = "Please Try Again"
                    buttonText = "OK"
                    icon = R.drawable.img_expired
                    title = "Your OTP code has expired"
                }
                40117 -> {
                    onAuthRevoked()
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    canShow = false
                }
                // Code 500 is shown as offline. Dismissing the popup opens HomeActivity on page 3
                // with earlier screens cleared.
                500 -> {
                    dismissListener = DialogInterface.OnDismissListener {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.putExtra("page", 3)
                        finishAllPreviousActivity(intent)
                    }
                    msg = "Please check your internet connection and try again."
                    buttonText = "OK"
                    icon = R.drawable.img_internet_blank
                    title = "You seem to be offline"
                }
                // Uses the same navigation on dismiss as 500, but shows the server's own message
                // under a "Server is busy" title.
                50098 -> {
                    msg = it.message.toString()
                    dismissListener = DialogInterface.OnDismissListener {
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.putExtra("page", 3)
                        finishAllPreviousActivity(intent)
                    }
                    title = "Server is busy"
                    buttonText = "OK"
                    icon = R.drawable.img_transaction_fail
                }
                else -> {
                    // Unknown codes first show the raw message in a toast, for example message
                    // "Bad" with code 40200 gives "msg : Bad , code : 40200", then the generic
                    // "Whoops" popup with "Please Try Again".
                    if (it.message != null) {
                        showToast("msg : " + it.message + " , code : " + it.code)
                    }
                    msg = "Please Try Again"
                }
            }

            // Only codes that left canShow true reach the popup, with the icon, texts and dismiss
            // listener chosen above.
            if (canShow) CustomDialog.showPopUp(
                ctx = this,
                imageId = icon,
                title = title,
                body = msg,
                button = buttonText,
                dismissListener = dismissListener
            )
        })
    }

    // Swallows clicks on the hidden overlay layout.
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val sdkInt = Build.VERSION.SDK_INT
        }
    }

    /**
     * A shared default dismiss listener. When any dialog using it is dismissed, it closes the
     * current CustomDialog popup.
     */
    object DismissDialogListener : DialogInterface.OnDismissListener {

        override fun onDismiss(di: DialogInterface) {
            CustomDialog.dismiss()
        }

    }
}
