/*
 * Runs the create-PIN step that follows OTP, for a new registration or, when the "fromForgotPin"
 * extra is true, for a PIN reset. onCreate logs an Amplitude view event, copies that flag into
 * RegisterPinViewModel, binds it, and observes its streams. A confirmed PIN leads to fingerprint
 * setup or straight to registration. Success opens RegisterSuccessActivity or HomeActivity through
 * finishAllPreviousActivity. Back presses go to the view model and return through backCalled for a
 * double-tap exit.
 */
package io.prideza.features.register.view

import android.animation.LayoutTransition
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.amplitude.api.Amplitude
import io.prideza.R
import io.prideza.core.ext.finishAllPreviousActivity
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ActivityRegisterCreatePinBinding
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.register.viewmodel.RegisterPinViewModel

class RegisterPinActivity : BaseActivity<ActivityRegisterCreatePinBinding>() {
    private val viewModel by lazy { ViewModelProviders.of(this).get(RegisterPinViewModel::class.java) }
    /**
     * Time in ms of the last back tap; starting at 0 means the first tap always takes the toast
     * branch.
     */
    var mBackPressed:Long=0
    private fun initBinding() {
        bindView(R.layout.activity_register_create_pin)
        binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        viewModel.fromForgotPin = intent.getBooleanExtra("fromForgotPin", false)

        binding.viewModel = viewModel
    }

    private fun initSubscriber() {
        viewModel.backCalled.observe(this, Observer {
            // Example: a tap at 10000 then at 11500 gives 12000 > 11500, so the screen finishes; a
            // second tap at 12500 would toast again. The timestamp is updated either way.
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                finish()
            }else {
                Toast.makeText(this, "Tap again to close apps", Toast.LENGTH_LONG).show()
            }
            this@RegisterPinActivity.mBackPressed = System.currentTimeMillis()
        })

        viewModel.errorChangePin.observe(this, Observer {
            val errResponse = it as ErrorResponse
            // Known codes map to fixed texts; any other code uses the server message or a generic
            // fallback.
            showToast(when (errResponse.code) {
                41700 -> "Member not Found"
                42204 -> "Confirm pin and pin not same"
                42205 -> "Pin length must 6"
                else -> errResponse.message ?: "Whoops, something wrong happened. Please try again later."
            })
        })

        viewModel.successChangePin.observe(this, Observer {
            val intent = Intent(this, HomeActivity::class.java)
                .apply {
                    // The FCM flag is always sent, but the success message is added only in the
                    // forgot-PIN flow.
                    putExtra("updateFCMToken", true)
                    if (viewModel.fromForgotPin) putExtra("successMessage", "Your PIN has been changed.")
                }
            finishAllPreviousActivity(this, intent)
        })

        viewModel.loading.observe(this, Observer {
            if (it) LoadingDialog.show(this@RegisterPinActivity) else LoadingDialog.dismiss()
        })

        viewModel.errorMsg.observe(this, Observer { showToast(it) })

        viewModel.successConfirmPin.observe(this, Observer {
            val intent = Intent(this, RegisterSuccessActivity::class.java)

            finishAllPreviousActivity(this, intent)
        })

        // A device with a fingerprint sensor first offers to turn it on; TurnOnFaceIdActivity
        // then registers. Without one, registration is sent from here with fingerprint off.
        viewModel.pinConfirmed.observe(this, Observer {
            // The safe call and the == true check make a missing service count as no sensor.
            if (getSystemService(FingerprintManager::class.java)?.isHardwareDetected == true) {
                startNoDuplicateActivity(this, Intent(this, TurnOnFaceIdActivity::class.java))
            } else {
                viewModel.doRequestRegister()
            }
        })
    }

    override fun onBackPressed() {
      // super is not called, so back navigation happens only through the backCalled observer.
      viewModel.handleBack()
    }

    //region life cycles
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, including when the activity is recreated.
        Amplitude.getInstance().logEvent("User View Create PIN Screen during registration", null)
        initBinding()
        initSubscriber()
    }
    //endregion

}
