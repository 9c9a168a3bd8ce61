/*
 * Collects the phone number, area code and, when needed, the email to continue a registration that
 * started from a social account. The name and email are prefilled from the shared RegisterHelper
 * record. initBinding sets up the form and its listeners, and subscribeUI turns the view model's
 * LiveData into dialogs, toasts, a loading indicator and the move to RegisterOTPActivity. Two
 * nested observer classes handle the longer cases: a phone number that is already registered, and
 * OTP error codes. onCreate runs initBinding before subscribeUI.
 */
package io.prideza.features.register.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.network.request.RegisterHelper
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.databinding.ActivityRegisterSocialMediaBinding
import io.prideza.features.register.viewmodel.RegisterSocialViewModel

class RegisterSocialMediaActivity : BaseActivity<ActivityRegisterSocialMediaBinding>() {

    /**
     * ViewModelProviders scopes the instance to this activity, so it outlives configuration
     * changes; the nested observers read codeArea and phone through it.
     */
    internal val viewModel: RegisterSocialViewModel by lazy {
        ViewModelProviders.of(this).get(RegisterSocialViewModel::class.java)
    }

    private fun initBinding() {

        // May be null; every read below uses a safe call, so with no record the name and email
        // fields are set to null and the email field becomes editable.
        val registerData = RegisterHelper.INSTANCE.getRegisterData()

        // Every binding access in this method comes after this call.
        bindView(R.layout.activity_register_social_media)

        viewModel.fullNameField.set(registerData?.fullName)
        viewModel.emailAddressField.set(registerData?.email)

        binding.backButton.setOnClickListener {
            finish()
        }

        // The layout reads the fields set above through this view model.
        binding.viewModel = viewModel

        binding.phoneNumberText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The phone number may not start with a single "0"
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Compares the whole text, so only a field that is exactly "0" is cleared; "10"
                // stays. Clearing calls this method again with an empty string, which does not
                // match, so there is no loop.
                if (binding.phoneNumberText.text.toString() == "0") {
                    binding.phoneNumberText.setText("")
                }
            }
        })

        binding.codeAreaText.setOnClickListener {
            // The picked value goes into codeAreaField, which the bound layout can show.
            CustomBottomDialog.showCountryPicker(this@RegisterSocialMediaActivity) {
                viewModel.codeAreaField.set(it)
            }
        }

        // Without an email from the social account the field becomes editable
        binding.emailText.apply {
            // Both null and "" count as missing; otherwise the field keeps the settings from the
            // layout.
            if (registerData?.email.isNullOrEmpty()) {
                alpha = 1f
                inputType = InputType.TYPE_CLASS_TEXT
                isEnabled = true
            }
        }
    }

    /**
     * Ignores the emitted value; the dialog shows the view model's codeArea joined directly to its
     * phone.
     */
    private class PhoneRegisteredObserver(val activity: RegisterSocialMediaActivity) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            CustomDialog.showPhoneRegistered(
                activity,
                activity.viewModel.codeArea + activity.viewModel.phone,
                PhoneRegisteredClickListener(this)
            )
        }

        /**
         * If the RegisterHelper record is null, both copies are skipped, but RESULT_OK is still
         * returned to the caller and the screen finishes.
         */
        private class PhoneRegisteredClickListener(val observer: PhoneRegisteredObserver) : View.OnClickListener {
            override fun onClick(v: View?) {
                CustomDialog.dismiss()
                RegisterHelper.INSTANCE.getRegisterData()?.apply {
                    phone = observer.activity.viewModel.phone
                }
                RegisterHelper.INSTANCE.getRegisterData()?.apply {
                    codeArea = observer.activity.viewModel.codeArea
                }

                observer.activity.setResult(Activity.RESULT_OK)
                observer.activity.finish()
            }
        }

    }

    /**
     * Expects every emitted value to be an ErrorResponse, because of the unchecked cast below.
     */
    private class ErrorResponseObserver(val activity: RegisterSocialMediaActivity) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            val errorResponse = t as ErrorResponse

            // buttonTitle and resId are vals, so each branch below must assign each of them
            // exactly once.
            var showDialog = true
            var title = "Whoops"
            var message = errorResponse.message ?: "Whoops"
            val buttonTitle: String
            val resId: Int
            var onDismiss: DialogInterface.OnDismissListener = DismissDialogListener

            // Codes 40108 and 40111 share a body and differ only in title, and dismissing that
            // dialog finishes the screen. 40109 shows the expired dialog and only closes it. 40107
            // shows nothing.
            when (errorResponse.code) {
                40107 -> {
                    showDialog = false
                    buttonTitle = "BACK"
                    resId = R.drawable.ic_num_registered
                }
                40108, 40111 -> {
                    title = if (errorResponse.code == 40108) "You've enter wrong code\nfor 5 times" else "You've request OTP more\nthan 5 times"
                    onDismiss = DismissFinishListener(this)
                    message = "Please Try Again\nin the next 1 x 24 hours"
                    buttonTitle = "BACK"
                    resId = R.drawable.ic_num_registered
                }
                40109 -> {
                    title = "Your OTP code has expired"
                    message = "Please Try Again"
                    buttonTitle = "OK"
                    resId = R.drawable.img_expired
                }
                else -> {
                    // The server message appears only in this toast, together with the code; the
                    // dialog body below is always "Please Try Again".
                    errorResponse.message?.let {
                        activity.showToast("msg : $it , code : ${errorResponse.code}")
                    }
                    title = "Whoops"
                    message = "Please Try Again"
                    buttonTitle = "TRY AGAIN"
                    resId = R.drawable.img_transaction_fail
                }
            }

            // Only code 40107 sets this to false.
            if (showDialog)
                CustomDialog.showPopUp(
                    ctx = activity,
                    imageId = resId,
                    title = title,
                    body = message,
                    button = buttonTitle,
                    dismissListener = onDismiss
                )
        }

        /**
         * Dismissing this dialog finishes the whole activity, not just the dialog.
         */
        private class DismissFinishListener(private val observer: ErrorResponseObserver) : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                observer.activity.finish()
            }
        }

        /**
         * A stateless singleton, shared by every dialog that does not finish the screen.
         */
        private object DismissDialogListener : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                CustomDialog.dismiss()
            }
        }
    }

    private fun subscribeUI() {

        viewModel.errorEmailAlreadyRegistered.observe(this, Observer {
            CustomDialog.showEmailRegistered(this, viewModel.email)
        })

        viewModel.errorRegister.observe(this, Observer {
            showToast(it)
        })

        // Passes the activity so the observer can read the view model and finish the screen.
        viewModel.errorAlreadyRegistered.observe(this, PhoneRegisteredObserver(this@RegisterSocialMediaActivity))

        viewModel.loading.observe(this, Observer {
            if (it) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.dismiss()
            }
        })

        // This screen is not finished, so going back from the OTP screen returns here.
        viewModel.successRegisterInfo.observe(this, Observer {
            val intent = Intent(this, RegisterOTPActivity::class.java)
            startNoDuplicateActivity(this@RegisterSocialMediaActivity, intent)
        })

        viewModel.errorOTP.observe(this, ErrorResponseObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fields are filled and bound before any observer can react to them.
        initBinding()
        subscribeUI()

    }

}
