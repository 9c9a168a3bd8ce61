/*
 * Drives a two-phase, six-digit PIN screen: the user types a PIN, then types it again to confirm.
 * Keypad and delete calls update the active text field and a shared position counter. When the
 * sixth confirmation digit arrives, the two entries are compared. A match either sends a
 * change-PIN request (when fromForgotPin is set) or fires pinConfirmed. doRequestRegister then
 * picks the plain, Google or Facebook registration call by RegisterHelper's type. Successful
 * responses store auth and profile in Cache, clear RegisterHelper and fire a success event, while
 * failures go to LiveData fields.
 */
package io.prideza.features.register.viewmodel

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.amplitude.api.Amplitude
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.api.RegisterService
import io.prideza.core.network.request.RegisterFacebookRequest
import io.prideza.core.network.request.RegisterGoogleRequest
import io.prideza.core.network.request.RegisterHelper
import io.prideza.core.network.request.RegisterRequest
import io.prideza.core.network.response.AuthResponse
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Cache
import io.prideza.core.utils.Constants
import io.prideza.core.utils.SingleLiveEvent
import io.prideza.features.home.model.Profile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RegisterPinViewModel : BaseViewModel() {

    val titleField = ObservableField("Create 6-digit PIN")
    private val services = AuthService.AuthServiceHolder.getAuthService()
    /**
     * When true, a matched confirmation sends the change-PIN request instead of firing
     * pinConfirmed.
     */
    var fromForgotPin = false
    /**
     * Read on first use of fullName, email, or phone and codeArea when no auth is cached. If
     * RegisterHelper holds no data the getter throws, and because the initializer failed, the next
     * access tries again.
     */
    private val registerData: RegisterRequest by lazy {
        RegisterHelper.INSTANCE.getRegisterData() ?: throw Exception("Register data is empty")
    }
    private val passwordField = ObservableField("")
    private val confirmationPasswordField = ObservableField("")
    /**
     * Digits typed into the field of the current phase, from 0 to 6. It is reset to 0 whenever the
     * phase changes or a confirmation is rejected.
     */
    val currentPosition = ObservableInt(0)
    /**
     * True while the first PIN is typed and false during confirmation; the back, delete and keypad
     * handlers all branch on it.
     */
    private val isEnterPinState = ObservableBoolean(true)
    val isPinError = ObservableBoolean(false)
    val backCalled = SingleLiveEvent<Unit>()
    val successConfirmPin = SingleLiveEvent<Unit>()
    val pinConfirmed = SingleLiveEvent<Unit>()
    val successChangePin = SingleLiveEvent<Unit>()
    val errorChangePin = MutableLiveData<ErrorResponse>()
    var registerServices = RegisterService.RegisterServiceHolder.getRegisterService()
    /**
     * Read only on the Facebook path, so other registration types never throw here.
     */
    private val facebookData: RegisterFacebookRequest by lazy {
        RegisterHelper.INSTANCE.getFacebookData() ?: throw Exception("Facebook data is empty")
    }
    private val googleData: RegisterGoogleRequest by lazy {
        RegisterHelper.INSTANCE.getGoogleData() ?: throw Exception("Facebook data is empty")
    }
    val errorMsg = MutableLiveData<String>()

    private fun getPassword(): String = passwordField.get() ?: ""

    private fun getConfirmPassword(): String =  confirmationPasswordField.get() ?: ""

    private fun getRegisterType() = RegisterHelper.INSTANCE.getType()

    /**
     * On a mismatch the first PIN is kept and only the confirmation is cleared, so the user
     * retypes just the second entry.
     */
    private fun confirmPin() {
        if (getConfirmPassword() == getPassword()) {
            RegisterHelper.INSTANCE.getRegisterData()?.pin = getPassword()
            if (fromForgotPin) {
                requestChangePassword()
            } else {
                pinConfirmed.call()
            }
        } else {
            currentPosition.set(0)
            confirmationPasswordField.set("")
            isPinError.set(true)
        }
    }

    /**
     * The profile is built from RegisterHelper before clearHelper runs; clearing first would leave
     * both phone values null. The fingerprint flag saved here is the same value sent to the server
     * as 1 or 0.
     */
    private fun handleSuccessRegister(response: AuthResponse, isActivatedFingerprint: Boolean) {
        Cache.INSTANCE.saveFingerPrint(isActivatedFingerprint)
        Cache.INSTANCE.saveAuth(response)
        Cache.INSTANCE.saveProfile(
            Profile(
                phoneAreaCode = RegisterHelper.INSTANCE.getRegisterData()?.codeArea,
                mobilePhone = RegisterHelper.INSTANCE.getRegisterData()?.phone
            )
        )
        RegisterHelper.INSTANCE.clearHelper()
        successConfirmPin.call()
    }

    /**
     * Any cached auth counts as logged in, which makes phone and codeArea read the cached profile.
     */
    private fun isLogin() = Cache.INSTANCE.getAuth() != null

    private fun requestChangePassword() {
        services.changePinAfterForgot(
            phone,
            getPassword(),
            getConfirmPassword(),
            codeArea
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onRequestStart() }
            .doAfterTerminate { onRequestFinish() }
            .subscribe(object : ResponseSingle<AuthResponse>(compositeDisposable) {
                // In both cases the confirmation entry restarts at position 0 while the first PIN
                // is kept.
                override fun onResponseError(message: String, code: Int) {
                    currentPosition.set(0)
                    confirmationPasswordField.set("")
                    // 40103 marks a rejected PIN; any other code is reported as an error
                    if (code != 40103) {
                        errorChangePin.postValue(ErrorResponse(code, message))
                    } else {
                         isPinError.set(true)
                    }
                }

                // Each phone value prefers RegisterHelper's data and otherwise falls back to the
                // profile already cached, read before saveProfile replaces it.
                override fun onResponseSuccess(response: AuthResponse?, message: String, code: Int) {
                    Cache.INSTANCE.saveAuth(response!!)
                    Cache.INSTANCE.saveProfile(
                        Profile(
                            phoneAreaCode = RegisterHelper.INSTANCE.getRegisterData()?.codeArea
                                ?: Cache.INSTANCE.getProfile?.phoneAreaCode,
                            mobilePhone = RegisterHelper.INSTANCE.getRegisterData()?.phone
                                ?: Cache.INSTANCE.getProfile?.mobilePhone
                        )
                    )
                    RegisterHelper.INSTANCE.clearHelper()
                    successChangePin.call()
                }

            })
    }

    /**
     * isAllowed is sent as 1 or 0, so true becomes 1; handleSuccessRegister also saves it as the
     * fingerprint flag.
     */
    private fun doRegister(isAllowed: Boolean) {
        // The catch covers exceptions thrown while building the call, such as absent register data
        // when fullName is read. In that case no request is sent and errorMsg is not updated.
        try {
            registerServices.saveMemberRegistration(
                fullName,
                email,
                phone,
                if (isAllowed) 1 else 0,
                getPassword(),
                codeArea
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onRequestStart() }
                .doAfterTerminate { onRequestFinish() }
                .subscribe(object :
                    ResponseSingle<AuthResponse>(compositeDisposable) {
                    override fun onResponseError(message: String, code: Int) {
                        Constants.log(message)
                        errorMsg.postValue(message)
                    }

                    override fun onResponseSuccess(
                        response: AuthResponse?,
                        message: String,
                        code: Int
                    ) {
                        handleSuccessRegister(response!!, isAllowed)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as doRegister, adding the id and token from facebookData; when RegisterHelper has
     * no Facebook data, reading them throws into the catch.
     */
    private fun doRegisterWithFacebook(isAllowed: Boolean) {
        try {
            registerServices.saveFacebookRegistration(
                fullName,
                email,
                phone,
                if (isAllowed) 1 else 0,
                getPassword(),
                facebookData.fbId,
                facebookData.fbToken,
                codeArea
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onRequestStart() }
                .doAfterTerminate { onRequestFinish() }
                .subscribe(object :
                    ResponseSingle<AuthResponse>(compositeDisposable) {
                    override fun onResponseError(message: String, code: Int) {
                        Constants.log(message)
                        errorMsg.postValue(message)
                    }

                    override fun onResponseSuccess(
                        response: AuthResponse?,
                        message: String,
                        code: Int
                    ) {
                        handleSuccessRegister(response!!, isAllowed)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as doRegister, with the id and token from googleData.
     */
    private fun doRegisterWithGoogle(isAllowed: Boolean) {
        try {
            registerServices.saveGoogleRegistration(
                fullName,
                email,
                phone,
                if (isAllowed) 1 else 0,
                getPassword(),
                googleData.googleId,
                googleData.googleToken,
                codeArea
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onRequestStart() }
                .doAfterTerminate { onRequestFinish() }
                .subscribe(object :
                    ResponseSingle<AuthResponse>(compositeDisposable) {
                    override fun onResponseError(message: String, code: Int) {
                        Constants.log(message)
                        errorMsg.postValue(message)
                    }

                    override fun onResponseSuccess(
                        response: AuthResponse?,
                        message: String,
                        code: Int
                    ) {
                        handleSuccessRegister(response!!, isAllowed)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    val fullName: String
        get() = registerData.fullName

    val email: String
        get() = registerData.email

    /**
     * When logged in, the cached profile's replacedPhoneNumber is used and a missing one throws;
     * otherwise the number comes from registerData.
     */
    val phone: String
        get() {
            return if (isLogin()) {
                Cache.INSTANCE.getProfile?.replacedPhoneNumber ?: throw Exception("Cache phone number is empty")
            } else {
               registerData.phone
            }
        }

    /**
     * When logged in, a missing cached area code falls back to a fixed default rather than
     * throwing.
     */
    val codeArea: String
        get() {
            return if (isLogin()) {
                Cache.INSTANCE.getProfile?.phoneAreaCode ?: "+62"
            } else {
                registerData.codeArea
            }
        }

    /**
     * From the confirmation phase this returns to the first phase and clears both fields, so the
     * whole PIN must be typed again. From the first phase it only fires backCalled.
     */
    fun handleBack() {
        if (isEnterPinState.get()) {
            backCalled.call()
        } else {
            Amplitude.getInstance()
                .logEvent("User View Create PIN Screen during registration", null)
            isPinError.set(false)
            isEnterPinState.set(true)
            currentPosition.set(0)
            titleField.set("Create 6-digit PIN")
            passwordField.set("")
            confirmationPasswordField.set("")
        }
    }

    /**
     * Deletes only when one to six digits are typed; for example, "123" at position 3 becomes "12"
     * at position 2, and at position 0 nothing changes. In confirmation it also clears the
     * mismatch flag.
     */
    fun handleDelete() {
        if (currentPosition.get() in 1..6) {
            currentPosition.set(currentPosition.get() - 1)
            if (isEnterPinState.get()) {
                val currentPassword = passwordField.get() ?: ""
                if (currentPassword.isNotEmpty()) {
                    passwordField.set(currentPassword.dropLast(1))
                }
            } else {
                isPinError.set(false)
                val currentPassword = confirmationPasswordField.get() ?: ""
                if (currentPassword.isNotEmpty()) {
                    confirmationPasswordField.set(currentPassword.dropLast(1))
                }
            }
        }
        Log.d(
            "PIN",
            "CURRENT PASSWORD LENGTH ${passwordField.get()?.length}\nCURRENT CONFIRM PASSWORD LENGTH ${confirmationPasswordField.get()?.length}"
        )
    }

    /**
     * A digit is taken only at positions 0 to 5. The sixth first-phase digit moves position from 5
     * to 6, which switches to confirmation and resets position to 0. The sixth confirmation digit
     * again reaches 6 and calls confirmPin.
     */
    fun handleInputKeyboard(i: Int) {
        val isDigitAccepted = currentPosition.get() in 0..5
        if (isDigitAccepted) {
            if (isEnterPinState.get()) {
                passwordField.set("${getPassword()}$i")
            } else {
                confirmationPasswordField.set("${getConfirmPassword()}$i")
            }
            currentPosition.set(currentPosition.get() + 1)
        }

        // The isDigitAccepted guard matters because after a match the position stays at 6, so
        // further key presses are ignored rather than calling confirmPin again.
        if (isEnterPinState.get() && currentPosition.get() - 1 == 5) {
            isEnterPinState.set(false)
            currentPosition.set(0)
            titleField.set("Confirm 6-digit PIN")
            Amplitude.getInstance()
                .logEvent("User View Confirm PIN Screen during registration", null)
        } else if (isDigitAccepted && !isEnterPinState.get() && currentPosition.get() - 1 == 5) {
            confirmPin()
        }

        Log.d(
            "PIN",
            "CURRENT POSITION ${currentPosition.get()}\nCURRENT PASSWORD LENGTH ${getPassword().length}\nCURRENT CONFIRM PASSWORD LENGTH ${getConfirmPassword().length}"
        )
    }

    /**
     * Called with the default false, so no fingerprint is enabled, once the PIN is confirmed on a
     * device without a fingerprint sensor. For a type other than these three, nothing is sent.
     */
    fun doRequestRegister(isActivatedFingerprint: Boolean = false) {
        // The fingerprint flag passes unchanged to whichever call matches the type.
        when (getRegisterType()) {
            RegisterHelper.Type.DEFAULT -> {
                doRegister(isActivatedFingerprint)
            }
            RegisterHelper.Type.GOOGLE -> {
                doRegisterWithGoogle(isActivatedFingerprint)
            }
            RegisterHelper.Type.FACEBOOK -> {
                doRegisterWithFacebook(isActivatedFingerprint)
            }
            else -> {}
        }
    }

}
