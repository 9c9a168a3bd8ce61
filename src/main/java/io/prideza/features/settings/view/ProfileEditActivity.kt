/*
 * Lets the user edit their name, email and phone, then walks them through confirmation dialogs
 * before returning to the caller. The ProfileEditViewModel owns the field values and flags, and it
 * reports the outcome through successEditProfile. subscribeUI maps each EditState to a chain:
 * email dialogs, then phone dialogs, and for a phone change a PIN screen started for a result.
 * Every path that completes ends in finishEditProfile. It returns RESULT_OK with a
 * "successMessage" extra, and onActivityResult uses the two request codes to decide when to close.
 */
package io.prideza.features.settings.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.prideza.R
import io.prideza.core.network.SessionListener
import io.prideza.core.network.request.RegisterHelper
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.databinding.ProfileEditBaseBinding
import io.prideza.features.auth.otp.CodeInputViewModel
import io.prideza.features.auth.view.LoginPinActivity
import io.prideza.features.settings.viewmodel.ProfileEditViewModel

class ProfileEditActivity : BaseActivity<ProfileEditBaseBinding>() {

    /**
     * The request codes tell onActivityResult which started screen has just returned.
     */
    private val requestOpenEmail = 11
    private val requestChangePhone = 12

    private val viewModel: ProfileEditViewModel by lazy {
        ViewModelProviders.of(this).get(ProfileEditViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        subscribeUI()
    }

    private fun finishEditProfile(
        successMessage: String = ""
    ){
        // An empty argument falls back to the ViewModel's message. So finishEditProfile() returns
        // viewModel.successMessage, while finishEditProfile("Your name has been changed.") returns
        // that text instead.
        val success = if (successMessage.isEmpty()) viewModel.successMessage else successMessage
        val returnIntent = Intent()
        returnIntent.putExtra("successMessage", success)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    private fun goToNextPinValidation(){
        CustomDialog.dismiss()
        val intent = Intent(this@ProfileEditActivity, LoginPinActivity::class.java)
        // If registerData is null, the safe calls skip storing the phone and area code, but the
        // PIN screen is still started.
        RegisterHelper.INSTANCE.registerData?.phone = viewModel.phone
        RegisterHelper.INSTANCE.registerData?.codeArea = viewModel.codeArea
        // This target value tells LoginPinActivity that it was opened from profile editing.
        intent.putExtra("state", CodeInputViewModel.NavigationTarget.FROM_EDIT_PROFILE)
        startActivityForResult(intent, requestChangePhone)
    }

    private fun initBinding(){
        bindView(R.layout.activity_settings_profile_edit)
        binding.viewModel = viewModel
        //set listener
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.codeAreaText.setOnClickListener {
            CustomBottomDialog.showCountryPicker(this) { code ->
                viewModel.codeAreaField.set(code)
            }
        }

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {
            }
            override fun beforeTextChanged(arg0: CharSequence, arg1:Int, arg2:Int,arg3:Int) {
            }
            override fun onTextChanged(arg0: CharSequence, arg1:Int, arg2:Int, arg3:Int) {
                // A lone leading zero is cleared: typing "0" into an empty field leaves it empty,
                // while "10" is kept. The setText call fires this callback again with "", which no
                // longer matches, so it does not loop.
                if(binding.phoneInput.text.toString() == "0"){
                    binding.phoneInput.setText("")
                }
            }
        })

        // The focus state of each input is copied into a ViewModel flag so that the layout can
        // react to it.
        binding.fullNameInput.setOnFocusChangeListener { view, state ->
            viewModel.isNameFocus.set(state)
        }
        binding.emailInput.setOnFocusChangeListener { view, state ->
            viewModel.isEmailFocus.set(state)
        }
        binding.phoneInput.setOnFocusChangeListener { view, state ->
            viewModel.isPhoneFocus.set(state)
        }
    }

    private fun openEmail(){
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        startActivityForResult(intent, requestOpenEmail)
        // The email app is started for a result, and onActivityResult finishes this screen
        // when it returns.
    }

    /**
     * EDIT_EMAIL_ONLY passes true and EDIT_ALL passes false. With false, the phone confirmation
     * follows the email dialog, with isEmailUpdated set to true.
     */
    private fun showEmailConfirmation(isOtherUpdated: Boolean){
        val onDismiss = DialogInterface.OnDismissListener {
            CustomDialog.dismiss()
            if (isOtherUpdated){
                openEmail()
            }else{
                showPhoneConfirmation(true)
            }
        }
        // If the email is already registered, the email step ends here. With true, the screen
        // finishes only when the name was edited; otherwise it stays open.
        if (viewModel.isEmailExists){
            val onDismissEmailRegistered = DialogInterface.OnDismissListener { dialog ->
                CustomDialog.dismiss()
                if (!isOtherUpdated){
                    showPhoneConfirmation(true)
                }else if (viewModel.isNameEdited){
                    finishEditProfile("Your name has been changed.")
                }
            }

            CustomDialog.showEmailRegistered(this, viewModel.email, "OK", onDismissEmailRegistered)
        }else{
            // The button reads "OPEN EMAIL" only when closing the dialog will launch the email
            // app.
            CustomDialog.showEmailVerification(this, viewModel.email, if (isOtherUpdated) "OPEN EMAIL" else "OK", onDismiss)
        }
    }

    /**
     * isEmailUpdated is true when this is reached from the email flow, and it selects which result
     * message is used.
     */
    private fun showPhoneConfirmation(isEmailUpdated: Boolean = false){
        // If the number is already registered, a popup is shown whose dismissal closes the screen.
        // With isEmailUpdated false and no name edit, the screen stays open.
        if (viewModel.isPhoneExists){
            val onDismiss = DialogInterface.OnDismissListener {
                if (isEmailUpdated){
                    finishEditProfile()
                }else if (viewModel.isNameEdited){
                    finishEditProfile("Your name has been changed.")
                }
            }
            CustomDialog.showPopUp(this,
                R.drawable.ic_num_registered,
                "This number <b>" + viewModel.fullPhoneNumber + "</b><br>" + "is already registered.",
                "Please try different number",
                "OK",
                false,
                onDismiss
            )
        }else{
            // Cancelling the PIN prompt skips the phone change. The screen closes with a message
            // that reflects what did change, and stays open if nothing did.
            val onCancel = View.OnClickListener {
                CustomDialog.dismiss()
                if (isEmailUpdated) {
                    finishEditProfile(if (viewModel.isNameEdited) "Your profile has been changed." else "Your email has been changed.")
                } else if (viewModel.isNameEdited){
                    finishEditProfile("Your name has been changed.")
                }
            }
            CustomDialog.showEnterPinEditPhone(this, View.OnClickListener { goToNextPinValidation() }, onCancel)
        }
    }

    private fun subscribeUI(){
        // The loading dialog follows the ViewModel's loading flag.
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading){
                LoadingDialog.show(this)
            }else{
                LoadingDialog.dismiss()
            }
        })

        // The error code goes to the session dispatcher first. The toast then shows the message,
        // or generic text when the message is null.
        viewModel.errorResponse.observe(this, Observer { error ->
            SessionListener.Dispatcher.dispatchError(this, error.code)
            showToast(error.message ?: "Something wrong.")
        })

        // Any state other than the four handled ones throws, which crashes the activity.
        viewModel.successEditProfile.observe(this, Observer { state ->
            when(state){
                ProfileEditViewModel.EditState.EDIT_FULL_NAME_ONLY -> {
                    finishEditProfile()
                }
                ProfileEditViewModel.EditState.EDIT_EMAIL_ONLY -> {
                    showEmailConfirmation(true)
                }
                ProfileEditViewModel.EditState.EDIT_PHONE_ONLY -> {
                    showPhoneConfirmation()
                }
                ProfileEditViewModel.EditState.EDIT_ALL -> {
                    showEmailConfirmation(false)
                }
                else -> throw Exception("Success state is EMPTY")
            }
        })
    }

    /**
     * Returning from the email app always closes the screen. The message becomes "Your profile has
     * been changed." when the name was also edited.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestOpenEmail){
            if (viewModel.isNameEdited){
                finishEditProfile("Your profile has been changed.")
            }else{
                finishEditProfile()
            }
        }else if(requestCode == requestChangePhone){
            // For example, if the user backs out of the PIN screen (result not OK) while the email
            // was already registered, the screen stays open.
            if (resultCode == RESULT_OK || !viewModel.isEmailExists){
                if (viewModel.isNameEdited){
                    finishEditProfile("Your profile has been changed.")
                }else{
                    finishEditProfile()
                }
            }
        }
    }

}
