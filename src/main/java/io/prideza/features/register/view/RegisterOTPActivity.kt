/*
 * Verifies an OTP for the flow named by RegisterOTPViewModel.State and sends the user on when it
 * succeeds. onCreate binds the layout and reads the launch state from the "state" extra into the
 * view model, then observes the view model's loading, success and error streams. On success, the
 * stored state decides whether to open RegisterPinActivity with a forgot-PIN flag or to return
 * RESULT_OK to the caller. Errors pass through ErrorResponseObserver, which picks a title,
 * message, button and image by error code and shows them in CustomDialog.
 */
package io.prideza.features.register.view

import android.animation.LayoutTransition
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.databinding.ActivityInputOtpBinding
import io.prideza.features.register.viewmodel.RegisterOTPViewModel

class RegisterOTPActivity : BaseActivity<ActivityInputOtpBinding>() {

    /**
     * Fetched through ViewModelProviders, so the same instance is kept across configuration
     * changes; first touched in initBinding.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)
            .get(RegisterOTPViewModel::class.java)
    }

    private fun initBinding() {
        bindView(R.layout.activity_input_otp)

        // A missing extra gives null and a wrong type fails the cast, so either throws and falls
        // back to DEFAULT; the success observer later reads this state.
        viewModel.state = try {
            intent.getSerializableExtra("state") as RegisterOTPViewModel.State
        } catch (ex: Exception) {
            RegisterOTPViewModel.State.DEFAULT
        }

        binding.viewModel = viewModel

        // Plain concatenation with no separator, so codeArea must already carry any prefix
        // formatting.
        binding.phoneNumber.text = viewModel.codeArea + viewModel.phone

        // Animates size changes inside rootLayout; the layout must enable layout transitions so
        // layoutTransition is non-null here.
        binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun initSubscriber() {
        viewModel.loading.observe(this, Observer {
            if (it) LoadingDialog.show(this@RegisterOTPActivity) else LoadingDialog.dismiss()
        })

        viewModel.otpSuccess.observe(this, Observer {
            // Both forgot-PIN states open the PIN screen in recovery mode, edit profile returns to
            // its caller, and DEFAULT continues registration.
            when (viewModel.state) {
                RegisterOTPViewModel.State.FROM_FORGOT_PIN,
                RegisterOTPViewModel.State.FROM_FORGOT_PIN_LOGIN -> goToRegisterPin(true)
                RegisterOTPViewModel.State.FROM_EDIT_PROFILE -> onSuccessEditPhone()
                RegisterOTPViewModel.State.DEFAULT -> goToRegisterPin(false)
            }
        })

        // The nested observer holds the activity so it can show dialogs and toasts and finish the
        // screen.
        viewModel.errorOTP.observe(this, ErrorResponseObserver(this))
    }

    private fun onSuccessEditPhone() {
        // Tells the caller, which started this screen for a result, that the new phone was
        // verified.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun goToRegisterPin(fromForgotPin: Boolean) {
        val intent = Intent(this, RegisterPinActivity::class.java)
        // RegisterPinActivity reads this flag into its view model and uses it to choose its
        // success message.
        intent.putExtra("fromForgotPin", fromForgotPin)
        startNoDuplicateActivity(this, intent)
    }

    /**
     * Each emitted value is cast to ErrorResponse, then mapped to dialog content by its code.
     */
    private class ErrorResponseObserver<T>(private val activity: RegisterOTPActivity) : Observer<T> {
        override fun onChanged(it: T) {
            val res = it as ErrorResponse
            // No popup is shown for this code
            if (res.code == 40107) {
                return
            }
            var title = "Whoops"
            var message = res.message ?: "Whoops"
            var btnText = "OK"
            var imageResource = 0
            // The default only closes the dialog, leaving the user on this screen to retry.
            var dimiss: DialogInterface.OnDismissListener = CustomDialogDismissListener

            when (res.code) {
                // Both codes share the lockout dialog, and 40108 only swaps the title; dismissing
                // it finishes the activity instead of staying.
                40108, 40111 -> {
                    title = "You've request OTP more\nthan 5 times"
                    if (res.code == 40108) {
                        title = "You've enter wrong code\nfor 5 times"
                    }
                    dimiss = object : DialogInterface.OnDismissListener {
                        override fun onDismiss(p0: DialogInterface?) {
                            activity.finish()
                        }
                    }
                    message = "Please Try Again\nin the next 1 x 24 hours"
                    btnText = "BACK"
                    imageResource = R.drawable.ic_num_registered
                }
                40109 -> {
                    title = "Your OTP code has expired"
                    message = "Please Try Again"
                    btnText = "OK"
                    imageResource = R.drawable.img_expired
                }
                else -> {
                    // A non-null server message is also shown as a toast with its code, in
                    // addition to the generic retry dialog.
                    res.message?.also {
                        activity.showToast("msg : $it , code : ${res.code}")
                    }
                    title = "Whoops"
                    message = "Please Try Again"
                    btnText = "TRY AGAIN"
                    imageResource = R.drawable.img_transaction_fail
                }
            }

            // The dismiss listener chosen above decides whether the screen stays open or closes.
            CustomDialog.showPopUp(
                activity,
                imageResource,
                title,
                message,
                btnText,
                dismissListener = dimiss
            )
        }

        /**
         * A stateless singleton, shared by every dialog that uses the default dismiss behaviour.
         */
        object CustomDialogDismissListener : DialogInterface.OnDismissListener{
            override fun onDismiss(p0: DialogInterface?) {
                CustomDialog.dismiss()
            }
        }
    }


    //region life cycles
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initBinding sets the state that the success observer reads, so it runs before the
        // subscriptions.
        initBinding()
        initSubscriber()
    }
    //endregion
}
