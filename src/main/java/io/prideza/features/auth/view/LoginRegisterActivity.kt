/*
 * Drives the combined login and registration screen: it binds the layout to a RegisterViewModel,
 * wires clicks and focus changes on the bound views, and starts Facebook or Google sign-in from
 * the two icon buttons. Facebook results come back through the CallbackManager, which
 * onActivityResult feeds first. Google results are also handled there: they are stored in the
 * RegisterHelper singleton and passed to the repository's Google login, with observers built from
 * the view model. LiveData observers on the view model then show loading, dialogs or toasts, or
 * move on to the PIN, OTP, social-registration or home screens.
 */
package io.prideza.features.auth.view

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProviders
import com.amplitude.api.Amplitude
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import io.prideza.R
import io.prideza.core.ext.setTransparentStatusBar
import io.prideza.core.ext.startNoDuplicateActivity
import io.prideza.core.ext.startNoDuplicateActivityForResult
import io.prideza.core.network.SessionListener
import io.prideza.core.network.request.RegisterGoogleRequest
import io.prideza.core.network.request.RegisterHelper
import io.prideza.core.platform.BaseActivity
import io.prideza.core.utils.Constants
import io.prideza.core.utils.MessagingService
import io.prideza.core.utils.ui.CustomDialog
import io.prideza.core.utils.ui.LoadingDialog
import io.prideza.core.utils.ui.bottomdlg.CustomBottomDialog
import io.prideza.databinding.AuthBinding
import io.prideza.features.auth.otp.RegisterViewModel
import io.prideza.features.home.view.HomeActivity
import io.prideza.features.register.view.RegisterOTPActivity
import io.prideza.features.register.view.RegisterSocialMediaActivity
import io.prideza.features.settings.view.ContactUsActivity
import io.prideza.features.settings.viewmodel.HomeSettingsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoginRegisterActivity : BaseActivity<AuthBinding>() {

    /**
     * Passed to MessagingService.updateToken in onCreate and disposed in onDestroy; the Google
     * login path hands the view model's own compositeDisposable to its observer instead.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * onActivityResult tells results apart by these codes. 11 marks the Google sign-in intent, and
     * 13 marks RegisterSocialMediaActivity, which is started on accountExistsEvent. Every result
     * also reaches callbackManager first, so these codes should not clash with each other.
     */
    private val googleSignInRequestCode = 11
    private val otpRequestCode = 13

    /**
     * Lazy, so the lookup happens on first use inside onCreate; ViewModelProviders returns the
     * same instance to this activity across configuration changes.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProviders.of(this).get(RegisterViewModel::class.java)
    }
    /**
     * Supplies the help and privacy URLs by key; getWebViewList is called on it once in onCreate.
     */
    private val webViewModel: HomeSettingsViewModel by lazy {
        ViewModelProviders.of(this).get(HomeSettingsViewModel::class.java)
    }
    /**
     * requestIdToken makes the returned account carry the ID token that onActivityResult sends as
     * googleToken, and requestEmail supplies the email that the Google login requires.
     */
    private val gso: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resources.getString(R.string.google_server_web_client_id))
            .requestEmail()
            .build()
    }
    /**
     * The callback registered in onCreate only fires when onActivityResult forwards results to
     * this manager.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Built from gso the first time an icon tap needs it.
     */
    private val mGoogleSignInClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(this, gso)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the binding block below, which reads the bound views.
        bindView(R.layout.activity_register_login)

        binding.also {
            it.viewModel = viewModel
            it.viewModel?.context = this

            it.inputIconOne.setOnClickListener {
                // This call is made only when isRegisterMode is true. A null view model or mode skips
                // it.
                if (this.binding.viewModel?.isRegisterMode?.get() == true) {
                    Amplitude.getInstance().logEvent("User Tap Facebook Icon In Register Screen", null)
                }
                // Requests public_profile and email read permissions; the outcome returns via
                // onActivityResult to callbackManager and then to the FacebookCallback registered
                // further down.
                LoginManager.getInstance().logInWithReadPermissions(
                    this@LoginRegisterActivity,
                    listOf("public_profile", "email")
                )
            }
            it.inputIconTwo.setOnClickListener {
                if (this.binding.viewModel?.isRegisterMode?.get() == true) {
                    Amplitude.getInstance().logEvent("User Tap Google Icon in Register Screen", null)
                }
                // If an earlier Google account is still signed in, a loading dialog covers the
                // sign-out, and the sign-in intent starts only after sign-out completes. Otherwise
                // it starts at once, so each tap starts exactly one sign-in.
                val signedTask = GoogleSignIn.getLastSignedInAccount(this@LoginRegisterActivity)
                if (signedTask != null) {
                    LoadingDialog.show(this)
                    mGoogleSignInClient.signOut().addOnCompleteListener {
                        LoadingDialog.dismiss()
                        startGoogleSignIn()
                    }
                } else {
                    startGoogleSignIn()
                }
            }
            // Help opens the URL stored under "t&c" and the status label opens the one under
            // "privacy", both looked up in webViewModel.
            it.helpLabel.setOnClickListener {
                openWebView(
                    webViewModel.getWebUrl(
                        "t&c"
                    )
                )
            }
            it.statusLabelOne.setOnClickListener {
                openWebView(
                    webViewModel.getWebUrl(
                        "privacy"
                    )
                )
            }
            it.subtitleLabel.setOnClickListener {
                // The inner it is the picked code area from the picker, not the binding; it
                // replaces the view model's current code area.
                CustomBottomDialog.showCountryPicker(this) {
                    viewModel.setCodeArea(it)
                }
            }
            // Each field's focus state is copied into a view model flag on every change, both gain
            // and loss.
            it.inputFieldTwo.setOnFocusChangeListener { _, b ->
                viewModel.fullNameFocused.set(b)
            }
            it.inputFieldOne.setOnFocusChangeListener { _, b ->
                viewModel.emailHasError.set(b)
            }
            it.inputFieldThree.setOnFocusChangeListener { _, b ->
                viewModel.inputFieldThreeFocused.set(b)
            }

            // Lets both rows animate size changes. The rows must have a LayoutTransition from the
            // layout, because layoutTransition is null otherwise and this call would throw.
            it.pinRowThree.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            it.pinRowTwo.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        // Only when the launching intent has updateToken set to true: the old messaging token is
        // deleted first, and the new token from its callback is sent with this activity's
        // disposable container.
        if (intent.getBooleanExtra("updateToken", false)) {
            MessagingService.deleteOldToken {
                MessagingService.updateToken(it, this, compositeDisposable = compositeDisposable)
            }
        }


        // Clears any Facebook session left from before, so a tap on the Facebook icon starts a new
        // login rather than reusing it.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    Constants.log("Cancel facebook")
                    LoginManager.getInstance().logOut()
                }

                // Only authorization errors log the user out; any other Facebook error is just
                // logged.
                override fun onError(error: FacebookException?) {
                    Constants.log("Error facebook ")
                    if (error is FacebookAuthorizationException) {
                        LoginManager.getInstance().logOut()
                    }
                }

                override fun onSuccess(result: LoginResult?) {
                    // A null result ends here and no Graph request is made.
                    result ?: return
                    val accessToken = result.accessToken
                    // Asks the Graph "me" endpoint for id, name and email without blocking.
                    // FacebookGraphCallback gets the response together with the view model and
                    // access token.
                    val request = GraphRequest.newMeRequest(
                        accessToken,
                        RegisterViewModel.FacebookGraphCallback(
                            viewModel,
                            accessToken
                        )
                    )
                    val parameters = Bundle()
                    parameters.putString("fields", "id, name, email")
                    request.parameters = parameters
                    request.executeAsync()
                }

            }
        )

        webViewModel.getWebViewList()

        // The loading dialog follows the view model's loading flag: true shows it and false
        // dismisses it.
        viewModel.loading.observe(this) {
            if (it) {
                LoadingDialog.show(this)
            } else {
                LoadingDialog.dismiss()
            }
        }

        // The suspended-account dialog's button dismisses it and opens ContactUsActivity, and this
        // screen stays on the back stack.
        viewModel.accountBlockedEvent.observe(this) {
            CustomDialog.showPopUpWithNegativeButton(
                this@LoginRegisterActivity,
                R.drawable.ic_suspended, "Oops! Your account is suspended.",
                "Please contact our Customer Service to retrieve your account.",
                "Contact US",
                View.OnClickListener {
                    CustomDialog.dismiss()
                    val intent = Intent(this, ContactUsActivity::class.java)
                    startActivity(intent)
                }
            )
        }

        // Opens PIN entry with isNotFromLogin false, without finishing this screen.
        @Suppress("DEPRECATION")
        viewModel.openOtpEvent.observe(this) {
            val intent = Intent(this, LoginPinWithFingerprintActivity::class.java)
            intent.putExtra("isNotFromLogin", false)
            startActivity(intent)
        }

        // Home is told to refresh the FCM token, and this activity finishes, so Back does not
        // return to login.
        @Suppress("DEPRECATION")
        viewModel.loginSuccessEvent.observe(this) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("updateFCMToken", true)
            startActivity(intent)
            finish()
        }

        // The error code goes to the session dispatcher first. Then the message is shown, or
        // "Something wrong." if the message is null.
        viewModel.errorResponse.observe(this) {
            SessionListener.Dispatcher.dispatchError(this, it.code)
            showToast(it.message ?: "Something wrong.")
        }

        viewModel.phoneInvalidEvent.observe(this) {
            CustomDialog.showPhoneNotRegistered(
                this@LoginRegisterActivity,
                View.OnClickListener {
                    CustomDialog.dismiss()
                }
            )
        }

        // The dialog shows the code area joined to the phone, e.g. "+62" and "8123" give
        // "+628123". Its button dismisses the dialog and toggles the mode.
        viewModel.otpInvalidEvent.observe(this) {
            CustomDialog.showPhoneRegistered(
                this@LoginRegisterActivity, "${viewModel.getCodeArea()}${viewModel.getPhone()}",
                View.OnClickListener {
                    CustomDialog.dismiss()
                    viewModel.toggleMode()
                }
            )
        }

        viewModel.otpExpiredEvent.observe(this) {
            CustomDialog.showEmailRegistered(this@LoginRegisterActivity, viewModel.getEmail())
        }
        // startNoDuplicateActivity is used for the OTP screen, and the social screen is started
        // for result with otpRequestCode, which the end of onActivityResult handles.
        viewModel.otpVerifiedEvent.observe(this) {
            val intent = Intent(this, RegisterOTPActivity::class.java)
            startNoDuplicateActivity(this@LoginRegisterActivity, intent)
        }
        viewModel.accountExistsEvent.observe(this) {
            val intent = Intent(this, RegisterSocialMediaActivity::class.java)
            startNoDuplicateActivityForResult(this@LoginRegisterActivity, intent, otpRequestCode)
        }

        // Also shows the Google sign-in failure texts posted in onActivityResult.
        viewModel.errorMessage.observe(this) {
            showToast(it)
        }

        // Starts from default popup values that the when then overrides per code; the when also
        // decides whether the popup shows. For example, 40109 gives the expired icon, "Your OTP
        // code has expired", "Please Try Again" and "OK", and the popup shows. For 40107, 40100
        // and 40117 the values are set but no popup appears, and 40100 and 40117 call
        // onTokenExpired and onAuthRevoked instead.
        viewModel.otpErrorResponse.observe(this) {
            var title = "Whoops"
            var message = it.message ?: "Whoops"
            var buttonText = "TRY AGAIN"
            @DrawableRes var icon = R.drawable.img_transaction_fail

            val showPopup = when(it.code) {
                40107 -> {
                    title = "Whoops"
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    false
                }
                40108 -> {
                    title = "You've enter wrong code\nfor 5 times"
                    message = "Please Try Again\nin the next 1 x 24 hours"
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    true
                }

                40109 -> {
                    icon = R.drawable.img_expired
                    title = "Your OTP code has expired"
                    message = "Please Try Again"
                    buttonText = "OK"
                    true
                }

                40111 -> {
                    title = "You've request OTP more\nthan 5 times"
                    message = "Please Try Again\nin the next 1 x 24 hours"
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    true
                }

                40100 -> {
                    title = "Whoops"
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    onTokenExpired()
                    false
                }

                40117 -> {
                    title = "Whoops"
                    buttonText = "BACK"
                    icon = R.drawable.ic_num_registered
                    onAuthRevoked()
                    false
                }

                else -> {
                    // Unknown codes first toast the raw message and code, e.g. message "Bad" with
                    // code 500 gives "msg : Bad , code : 500". The popup then shows with the
                    // default title, icon and button and the message "Please Try Again".
                    it.message?.let { msg -> showToast("msg : $msg , code : ${it.code}") }
                    message = "Please Try Again"
                    true
                }
            }
            if (showPopup) {
                CustomDialog.showPopUp(this@LoginRegisterActivity, icon, title, message, buttonText)
            }
        }

        setTransparentStatusBar(this)
    }

    /**
     * The result returns to onActivityResult under googleSignInRequestCode.
     */
    private fun startGoogleSignIn() {
        val googleIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(googleIntent, googleSignInRequestCode)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook manager sees every result, whatever its request code, before any branch
        // below.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == googleSignInRequestCode) {
            // getResult throws ApiException when sign-in failed, so control goes to the catch
            // block instead of the account branch.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    // The name and email go into the view model first, because the helper's
                    // registerData fields are filled back from the view model's getters below.
                    viewModel.fullName.set(account.displayName)
                    viewModel.email.set(account.email)

                    Constants.log(
                        "Google Account ---> " +
                            "id : ${account.id}"
                    )

                    // The shared helper is cleared before this sign-in's data is written. If
                    // registerData is null afterwards, the email is never set and the login below
                    // only logs "Google Email is empty".
                    RegisterHelper.INSTANCE.clearHelper()
                    RegisterHelper.INSTANCE.apply {
                        type = RegisterHelper.Type.GOOGLE
                        // A null idToken or id becomes an empty string here.
                        googleData = RegisterGoogleRequest(
                            account.idToken ?: "",
                            account.id ?: ""
                        )
                        registerData?.email = viewModel.getEmail()
                        registerData?.fullName = viewModel.getFullName()
                    }

                    // The login only runs when the Google id, the token and the email are all
                    // non-null; when one is missing, a log line names it and no request is made.
                    // The request runs on the IO scheduler, its result is delivered on the main
                    // thread, and AuthResponseSingle receives the outcome.
                    RegisterHelper.INSTANCE.googleData?.let {
                        it.googleId?.let { id ->
                            it.googleToken?.let { token ->
                                RegisterHelper.INSTANCE.registerData?.email?.let { email ->
                                    viewModel.authRepository.loginWithGoogle(email, id, token)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(RegisterViewModel.AuthStartConsumer(viewModel))
                                        .doFinally(RegisterViewModel.AuthFinishAction(viewModel))
                                        .subscribe(
                                            RegisterViewModel.AuthResponseSingle(
                                                viewModel,
                                                viewModel.compositeDisposable
                                            )
                                        )
                                }
                                    ?: Constants.log("Google Email is empty")
                            }
                                ?: Constants.log("Google Token is empty")
                        }
                    }
                        ?: Constants.log("Google ID is empty")
                } else {
                    Constants.log("Error, account is null.")
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                // Map Google sign-in status codes to user messages
                when (e.statusCode) {
                    12501, 14, 16 -> {
                        Constants.log("Sign in cancelled")
                    }
                    5 -> viewModel.errorMessage.postValue("INVALID_ACCOUNT")
                    7 -> viewModel.errorMessage.postValue("NETWORK_ERROR")
                    15 ->
                        viewModel.errorMessage.postValue("Time Out")
                    12500 ->
                        viewModel.errorMessage.postValue("Google Sign In Faliure")
                    else ->
                        viewModel.errorMessage.postValue("googleSignInResult: failed code=" + e.statusCode)
                }
                Constants.log("googleSignInResult: failed code=" + e.statusCode)
            }
            // Keeps Google results out of the social-registration branch below.
            return
        }

        // Only an OK result from RegisterSocialMediaActivity gets here. The phone and code area
        // are copied from the helper, with "+62" when the code area is null, and register mode is
        // turned off, so the screen ends in login mode.
        if (requestCode == otpRequestCode && resultCode == RESULT_OK) {
            viewModel.phone.set(RegisterHelper.INSTANCE.registerData?.phone)
            viewModel.setCodeArea(RegisterHelper.INSTANCE.registerData?.codeArea ?: "+62")
            if (viewModel.isRegisterMode.get() == true)
                viewModel.toggleMode()
        }
    }

    /**
     * Disposes the container only if it is not already disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.run {
            if (!isDisposed) dispose()
        }
    }
}
