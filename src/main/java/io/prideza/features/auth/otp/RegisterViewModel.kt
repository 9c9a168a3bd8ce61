/*
 * Backs a combined register/login screen. Data-bound fields hold the form text, labels and error
 * flags, and Rx subscriptions set up in init re-check phone, full name and email as they change.
 * Network results come back through the nested consumer, action and
 * ResponseSingle/ResponseCompletable classes. These run the base view model's request start and
 * finish hooks and turn server codes into one-shot events or posted error values. The
 * RegisterHelper singleton carries state between steps: registration and OTP success refill it
 * from the form, the Facebook Graph callback fills it from profile JSON, and handleAuthSuccess
 * reads it before clearing it.
 */
package io.prideza.features.auth.otp

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.amplitude.api.Amplitude
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.api.RegisterService
import io.prideza.core.network.request.RegisterFacebookRequest
import io.prideza.core.network.request.RegisterHelper
import io.prideza.core.network.response.AuthResponse
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.network.rx.ResponseCompletable
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.AmplitudeEvent
import io.prideza.core.utils.Cache
import io.prideza.core.utils.Constants
import io.prideza.core.utils.SingleLiveEvent
import io.prideza.core.utils.UtilSystem
import io.prideza.core.utils.BindingObservableKt
import io.prideza.features.home.model.Profile

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class RegisterViewModel : BaseViewModel() {


    /**
     * Both services are fetched from their holders once, at construction; authRepository serves
     * the Facebook login in submitFacebookRegister.
     */
    @JvmField val authRepository = AuthService.AuthServiceHolder.getAuthService()
    @JvmField val apiClient = RegisterService.RegisterServiceHolder.getRegisterService()

    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * These label defaults match the register mode that isRegisterMode starts in; toggleMode
     * rewrites all of them whenever the mode flips.
     */
    @JvmField val title = ObservableField<String>("Welcome to prideza")
    @JvmField val subtitle = ObservableField<String>("Fill the information below to join")
    @JvmField val primaryButtonText = ObservableField<String>("register")
    @JvmField val switchButtonText = ObservableField<String>("login")
    @JvmField val socialHintText = ObservableField<String>("or register with")
    @JvmField val switchPrompt = ObservableField<String>("Already have an account ?")
    @JvmField val isRegisterMode = ObservableBoolean(true) // true while the register form is shown, false while the login form is shown

    //phone
    @JvmField val phone = ObservableField<String>("")
    /**
     * Dialing prefix kept apart from the number; getCodeArea falls back to the same "+62" if the
     * field is ever null.
     */
    @JvmField val codeArea = ObservableField<String>("+62")
    /**
     * This starting text is the exact string setCodeArea compares against, and RegisterCompletable
     * writes it on code 41700.
     */
    @JvmField val phoneError = ObservableField<String>("Invalid phone number. Please try again.")
    @JvmField val phoneErrorShown = ObservableBoolean(false)
    @JvmField val inputFieldThreeFocused = ObservableBoolean(false)
    /**
     * Starts true to match the empty initial phone and is kept in sync by the undebounced phone
     * subscription; emailEmpty and fullNameEmpty work the same way.
     */
    @JvmField val phoneEmpty = ObservableBoolean(true)

    //fullname
    @JvmField val fullNameError = ObservableField<String>("Please fill this field to continue")
    @JvmField val fullNameErrorShown = ObservableBoolean(false)
    @JvmField val fullNameFocused = ObservableBoolean(false)


    //email
    @JvmField val email = ObservableField<String>("")
    /**
     * Has no initial text; the debounced email subscription fills it before showing the error.
     */
    @JvmField val emailError = ObservableField<String>()
    @JvmField val emailErrorShown = ObservableBoolean(false)
    @JvmField val emailHasError = ObservableBoolean(false)
    internal val emailEmpty = ObservableBoolean(true)

    //fullname
    @JvmField val fullName = ObservableField<String>("")
    internal val fullNameEmpty = ObservableBoolean(true)


    /**
     * One-shot signals fired with call() from the nested response classes below.
     */
    val openOtpEvent = SingleLiveEvent<Unit>()
    val otpVerifiedEvent = SingleLiveEvent<Unit>()
    val accountExistsEvent = SingleLiveEvent<Unit>()
    val loginSuccessEvent = SingleLiveEvent<Unit>()
    val phoneInvalidEvent = SingleLiveEvent<Unit>()
    val otpInvalidEvent = SingleLiveEvent<Unit>()
    val otpExpiredEvent = SingleLiveEvent<Unit>()
    val accountBlockedEvent = SingleLiveEvent<Unit>()
    /**
     * Unlike the events, these two are set with postValue, so observers get the value later on the
     * main thread; errorMessage takes unmapped login errors and otpErrorResponse takes unmapped
     * OTP errors with their code.
     */
    val errorMessage : MutableLiveData<String> = MutableLiveData()
    val otpErrorResponse : MutableLiveData<ErrorResponse> = MutableLiveData()

    init {

        //form validation
        // Phone validation
        compositeDisposable.add(BindingObservableKt.observe(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                // Undebounced, so it runs on every emission and strips one leading "0"; for
                // example "0812345678" becomes "812345678".
                if (getPhone().startsWith("0")) {
                    phone.set(getPhone().drop(1))
                }
                // Reads the field again rather than the emitted value, so the flag reflects the
                // trimmed number.
                phoneEmpty.set(getPhone().isEmpty())
            })
        )

        // Debounced by 300 ms, so errors appear only after typing pauses rather than on each
        // keystroke.
        compositeDisposable.add(BindingObservableKt.observe(phone)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                // Three outcomes: empty shows the fill-in message, 8 to 15 characters inclusive
                // hides a shown error, and anything else shows the range message; "8123456" (7
                // digits) fails, "81234567" (8) passes.
                if (getPhone().isEmpty()) {
                    phoneError.set("Please fill this field to continue")
                    phoneErrorShown.set(true)
                } else if (getPhone().length in 8..15) {
                    // valid
                    if (isPhoneErrorShown(this) && it != "") phoneErrorShown.set(false)
                } else {
                    phoneError.set("Mobile Number should be between 8-15 digits")
                    phoneErrorShown.set(true)
                }
            })
        )

        // Fullname validation
        compositeDisposable.add(BindingObservableKt.observe(fullName)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                // An empty name shows the error; a non-empty emission hides it only if it is
                // currently shown.
                if (getFullName().isEmpty()) {
                    fullNameError.set("Please fill this field to continue")
                    fullNameErrorShown.set(true)
                } else if (isFullNameErrorShown(this) && it != "") {
                    fullNameErrorShown.set(false)
                }
            })
        )

        compositeDisposable.add(BindingObservableKt.observe(fullName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                fullNameEmpty.set(getFullName().isEmpty())
            })
        )

        // Email validation
        compositeDisposable.add(BindingObservableKt.observe(email)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                // Checks run in order, so an empty address reports the fill-in message rather than
                // the format one; only a value passing UtilSystem.validateEmailFormat hides the
                // error.
                when {
                    getEmail().isEmpty() -> {
                        emailError.set("Please fill this field to continue")
                        emailErrorShown.set(true)
                    }

                    !UtilSystem.validateEmailFormat(getEmail()) -> {
                        emailError.set("Wrong email format. Please try again")
                        emailErrorShown.set(true)
                    }

                    else -> emailErrorShown.set(false)
                }
            })
        )

        compositeDisposable.add(BindingObservableKt.observe(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                emailEmpty.set(getEmail().isEmpty())
            })
        )

        // Logged once per construction because the screen opens in register mode; toggleMode logs
        // every later switch.
        Amplitude.getInstance().logEvent("View Registration Screen", null)

    }

    fun getPhone(): String {
        return phone.get() ?: ""
    }

    /**
     * Changing the code hides the phone error only when it holds the server rejection text; the
     * empty and length messages stay visible.
     */
    fun setCodeArea(codeArea: String) {
        this.codeArea.set(codeArea)
        if (phoneError.get() == "Invalid phone number. Please try again.") {
            phoneErrorShown.set(false)
        }
    }

    fun getCodeArea(): String {
        return codeArea.get() ?: "+62"
    }

    fun getEmail(): String {
        return email.get() ?: ""
    }

    fun getFullName(): String {
        return fullName.get() ?: ""
    }

    // fungsi untuk toggle antara Login & Register
    fun toggleMode() {
        // Name and email errors are hidden on every switch, while the phone error keeps its state.
        fullNameErrorShown.set(false)
        emailErrorShown.set(false)
        // Branches on the mode being left, because the flag flips only at the end; each analytics
        // event names the screen being entered.
        if (isRegisterMode.get()) {
            // kamu sedang di Register -> pindah ke Login
            Amplitude.getInstance().logEvent("View Login Screen", null)
            title.set("Welcome to prideza")
            subtitle.set("Fill the information below to login")
            primaryButtonText.set("login")
            switchButtonText.set("register")
            socialHintText.set("or login with")
            switchPrompt.set("Don't have an account ?")
        } else {
            // kamu sedang di Login -> pindah ke Register
            Amplitude.getInstance().logEvent("View Registration Screen", null)
            title.set("Welcome to prideza")
            subtitle.set("Fill the information below to join")
            primaryButtonText.set("register")
            switchButtonText.set("login")
            socialHintText.set("or register with")
            switchPrompt.set("Already have an account ?")
        }
        // Must stay last, since the branch above reads the old value.
        isRegisterMode.set(!isRegisterMode.get()) // toggle mode
    }


    /**
     * Used with doOnSubscribe so the start hook runs when the login call is subscribed;
     * LoginFinishAction goes to doFinally, which runs after success, error or disposal.
     */
    class LoginStartConsumer(private val viewModel: RegisterViewModel) : Consumer<Any> {

        override fun accept(it: Any) = notifyRequestStart(viewModel)

    }

    class LoginFinishAction(private val viewModel: RegisterViewModel) : Action {

        override fun run() = notifyRequestFinish(viewModel)

    }

    /**
     * Maps login failures: 40112 fires accountBlockedEvent, 41700 fires accountExistsEvent, and
     * any other code posts the server message; success goes through handleAuthSuccess.
     */
    class LoginResponseSingle(private val viewModel: RegisterViewModel, disposable: CompositeDisposable) : ResponseSingle<AuthResponse>(disposable) {

        override fun onResponseError(msg: String, code: Int) {
            when (code) {
                40112 ->
                    viewModel.accountBlockedEvent.call()

                41700 ->
                    viewModel.accountExistsEvent.call()

                else -> viewModel.errorMessage.postValue(msg)

            }
        }

        override fun onResponseSuccess(response: AuthResponse?, msg: String, code: Int) = handleAuthSuccess(viewModel, response)

    }

    /**
     * Calls the same start hook as LoginStartConsumer; AuthFinishAction likewise mirrors
     * LoginFinishAction.
     */
    class AuthStartConsumer(private val viewModel: RegisterViewModel) : Consumer<Any> {

        override fun accept(it: Any) = notifyRequestStart(viewModel)

    }

    class AuthFinishAction(private val viewModel: RegisterViewModel) : Action {

        override fun run() = notifyRequestFinish(viewModel)

    }

    /**
     * Handles error codes and success exactly as LoginResponseSingle does.
     */
    class AuthResponseSingle(private val viewModel: RegisterViewModel, disposable: CompositeDisposable) : ResponseSingle<AuthResponse>(disposable) {

        override fun onResponseError(msg: String, code: Int) {
            when (code) {
                40112 ->
                    viewModel.accountBlockedEvent.call()

                41700 ->
                    viewModel.accountExistsEvent.call()

                else -> viewModel.errorMessage.postValue(msg)

            }
        }

        override fun onResponseSuccess(response: AuthResponse?, msg: String, code: Int) = handleAuthSuccess(viewModel, response)

    }

    class RegisterStartConsumer(private val viewModel: RegisterViewModel) : Consumer<Any> {


        override fun accept(disposable: Any) = notifyRequestStart(viewModel)

    }

    class RegisterFinishAction(private val viewModel: RegisterViewModel) : Action {

        override fun run() = notifyRequestFinish(viewModel)

    }

    /**
     * Here 41700 is handled as a phone rejection rather than an existing account: it fires
     * phoneInvalidEvent and shows the inline phone error with the text setCodeArea checks for.
     */
    class RegisterCompletable(private val viewModel: RegisterViewModel, disposable: CompositeDisposable) : ResponseCompletable(disposable) {

        override fun onResponseError(msg: String, code: Int) {
            when (code) {
                40112 ->
                    viewModel.accountBlockedEvent.call()

                41700 -> {
                    viewModel.phoneInvalidEvent.call()
                    viewModel.phoneErrorShown.set(true)
                    viewModel.phoneError.set("Invalid phone number. Please try again.")
                }

                else -> viewModel.errorResponse.postValue(ErrorResponse(code, msg))

            }
        }

        /**
         * Clearing first drops any earlier Facebook state, then the helper is refilled from the
         * form for the OTP step; the ?. calls copy nothing if registerData is null after
         * clearHelper.
         */
        override fun onResponseSuccess() {
            RegisterHelper.INSTANCE.clearHelper()
            RegisterHelper.INSTANCE.type = RegisterHelper.Type.DEFAULT
            RegisterHelper.INSTANCE.registerData?.email = viewModel.getEmail()
            RegisterHelper.INSTANCE.registerData?.fullName = viewModel.getFullName()
            RegisterHelper.INSTANCE.registerData?.phone = viewModel.getPhone()
            RegisterHelper.INSTANCE.registerData?.codeArea = viewModel.getCodeArea()
            viewModel.openOtpEvent.call()
        }

    }

    class OtpStartConsumer(private val viewModel: RegisterViewModel) : Consumer<Any> {

        override fun accept(disposable: Any) = notifyRequestStart(viewModel)

    }

    class OtpFinishAction(private val viewModel: RegisterViewModel) : Action {

        override fun run() = notifyRequestFinish(viewModel)

    }

    /**
     * 40113 fires otpExpiredEvent; 40104, 40105 and 41700 fire otpInvalidEvent; other codes are
     * posted with their message, and every failure is also logged.
     */
    class OtpCompletable(private val viewModel: RegisterViewModel, disposable: CompositeDisposable) : ResponseCompletable(disposable) {

        override fun onResponseError(msg: String, code: Int) {
            when (code) {
                40113 ->
                    viewModel.otpExpiredEvent.call()

                40104, 40105, 41700 -> viewModel.otpInvalidEvent.call()

                else -> viewModel.otpErrorResponse.postValue(ErrorResponse(code, msg))
            }

            Constants.log("Error register OTP : $msg code : $code")

        }

        /**
         * Refills the helper the same way as RegisterCompletable, so handleAuthSuccess can later
         * read phone and code area for the saved profile.
         */
        override fun onResponseSuccess() {
            RegisterHelper.INSTANCE.clearHelper()
            RegisterHelper.INSTANCE.type = RegisterHelper.Type.DEFAULT
            RegisterHelper.INSTANCE.registerData?.email = viewModel.getEmail()
            RegisterHelper.INSTANCE.registerData?.fullName = viewModel.getFullName()
            RegisterHelper.INSTANCE.registerData?.phone = viewModel.getPhone()
            RegisterHelper.INSTANCE.registerData?.codeArea = viewModel.getCodeArea()
            viewModel.otpVerifiedEvent.call()
        }

    }

    /**
     * Receives the Facebook Graph profile for the given token and starts the backend login from
     * it.
     */
    class FacebookGraphCallback(private val viewModel: RegisterViewModel, private val token: AccessToken) : GraphRequest.GraphJSONObjectCallback {

        override fun onCompleted(json: JSONObject?, response: GraphResponse?) {

            Constants.log("Facebook response $response")

            try {

                RegisterHelper.INSTANCE.clearHelper()
                RegisterHelper.INSTANCE.type = RegisterHelper.Type.FACEBOOK
                // getString throws JSONException when "id" or "name" is missing, which skips
                // submitFacebookRegister; email uses optString, so a profile without one gives an
                // empty string.
                RegisterHelper.INSTANCE.facebookData = RegisterFacebookRequest(token.token, json!!.getString("id"))
                RegisterHelper.INSTANCE.registerData?.let {
                    it.fullName = json.getString("name")
                }

                RegisterHelper.INSTANCE.registerData?.let {
                    it.email = json.optString("email")
                }

                Constants.log("FB Email =  ${json.optString("email")} \nFB Name =  ${json.optString("name")} \nFB ID =  ${json.optString("id")}")

                // Runs only after facebookData and the helper are filled, because
                // submitFacebookRegister reads both.
                submitFacebookRegister(viewModel)

            } catch (e: JSONException) {
                // The failure is only printed: no event reaches the screen and no request hook
                // runs.
                e.printStackTrace()
            }

        }

    }

    companion object {
        /**
         * Static helpers called from the Rx lambdas and the nested classes, which hold the view
         * model only as a constructor argument.
         */
        fun isPhoneErrorShown(viewModel: RegisterViewModel): Boolean = viewModel.phoneErrorShown.get()
        fun isFullNameErrorShown(viewModel: RegisterViewModel): Boolean = viewModel.fullNameErrorShown.get()

        fun notifyRequestStart(viewModel: RegisterViewModel) = viewModel.onRequestStart()

        fun notifyRequestFinish(viewModel: RegisterViewModel) = viewModel.onRequestFinish()

        /**
         * Reads everything from RegisterHelper rather than the form, so FacebookGraphCallback must
         * have filled it first; a missing email becomes an empty string.
         */
        fun submitFacebookRegister(viewModel: RegisterViewModel) {

            val email = RegisterHelper.INSTANCE.registerData?.email ?: ""
            val facebookData = RegisterHelper.INSTANCE.facebookData

            // Without facebookData, no request is made and neither the start nor the finish hook
            // runs.
            if (facebookData == null) {
                Constants.log("Facebook data is Empty")
                return
            }

            // The call runs on the IO scheduler and results arrive on the main thread; the start
            // and finish hooks wrap it, and LoginResponseSingle receives the view model's
            // compositeDisposable.
            viewModel.authRepository.loginWithFacebook(email, facebookData.fbId, facebookData.fbToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(LoginStartConsumer(viewModel))
                .doFinally(LoginFinishAction(viewModel))
                .subscribe(LoginResponseSingle(viewModel, viewModel.compositeDisposable))

        }

        /**
         * Shared success path for both login and auth responses.
         */
        fun handleAuthSuccess(viewModel: RegisterViewModel, response: AuthResponse?) {

            Cache.INSTANCE.saveAuth(response)

            // The profile is seeded only with phone and area code from the helper; the Facebook
            // callback sets just name and email, so for that path these hold whatever clearHelper
            // left.
            Cache.INSTANCE.saveProfile(Profile(mobilePhone = RegisterHelper.INSTANCE.registerData?.phone, phoneAreaCode = RegisterHelper.INSTANCE.registerData?.codeArea))

            // GOOGLE and FACEBOOK get their own event names; DEFAULT and any other type log
            // "Normal Login".
            val tag = when (RegisterHelper.INSTANCE.type) {
                RegisterHelper.Type.GOOGLE -> {
                    "Login with Google"
                }

                RegisterHelper.Type.FACEBOOK -> {
                    "Login with Facebook"
                }

                else -> {
                    "Normal Login"
                }
            }

            // The social types send AmplitudeEvent.getSocialAuthProperties, and every other type
            // sends the plain auth properties.
            Amplitude.getInstance().logEvent("$tag", when (RegisterHelper.INSTANCE.type) {
                RegisterHelper.Type.FACEBOOK,
                RegisterHelper.Type.GOOGLE -> AmplitudeEvent.getSocialAuthProperties()
                else -> AmplitudeEvent.getAuthProperties()
            })

            // Cleared only after the profile and both type lookups, since each of them reads the
            // helper.
            RegisterHelper.INSTANCE.clearHelper()

            // Fired last, after the auth response and profile are cached.
            viewModel.loginSuccessEvent.call()

        }

    }

}
