/*
 * Screen for changing the PIN, wired to ChangePinViewModel through data binding and LiveData
 * events. onCreate binds the layout before subscribing observers, so the binding exists before any
 * event can reach it. The view model drives navigation. Back presses are forwarded to it and
 * return through backCalled. A successful change sets RESULT_OK and finishes. A successful
 * forgot-PIN OTP request opens RegisterOTPActivity in forgot-PIN state. Error events become popups
 * through separate observer classes that each keep a reference to this activity.
 */
package io.prideza.features.settings.view

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ChangePinBinding
import io.prideza.features.register.view.RegisterOTPActivity
import io.prideza.features.register.viewmodel.RegisterOTPViewModel
import io.prideza.features.settings.viewmodel.ChangePinViewModel

class ChangePinActivity : BaseActivity<ChangePinBinding>() {

    /**
     * Lazy, so the view model is first obtained when initBinding assigns it to the binding.
     */
    private val viewModel: ChangePinViewModel by lazy {
        ViewModelProviders.of(this)[ChangePinViewModel::class.java]
    }

    private fun initBinding() {
        bindView(R.layout.activity_settings_change_pin)
        binding.viewModel = viewModel

        (binding.container as ViewGroup).layoutTransition.run {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        binding.run {
            forgotPin.setOnClickListener { this@ChangePinActivity.viewModel.doRequestForgotPin() }
        }
    }

    private fun subscribeUI() {
        viewModel.loading.observe(this, {
            if (it) LoadingDialog.show(this)
            else LoadingDialog.dismiss()
        })
        viewModel.backCalled.observe(this, {
            finish()
        })

        viewModel.changePinSuccess.observe(this, {
            // Lets the caller that started this screen for a result see that the PIN change
            // succeeded.
            setResult(Activity.RESULT_OK)
            finish()
        })

        viewModel.successForgotRequestOTP.observe(this, {
            val intent = Intent(this, RegisterOTPActivity::class.java)
            intent.putExtra("state", RegisterOTPViewModel.State.FROM_FORGOT_PIN_LOGIN)
            startNoDuplicateActivity(this, intent)
        })

        viewModel.errorAccountSuspended.observe(this, SuspendedAccountObserver(this))

        viewModel.errorOTP.observe(this, ErrorResponseObserver(this))
    }

    /**
     * super is not called, so the view model decides what back does; the screen only closes when
     * it emits backCalled.
     */
    override fun onBackPressed() {
        viewModel.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initBinding()
        subscribeUI()
    }
}
