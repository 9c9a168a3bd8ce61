/*
 * Collects a six-digit PIN one digit at a time through data-binding observables, then sends it
 * once the sixth digit arrives. With loggedIn set, the PIN is validated for the member; otherwise
 * it logs in with the phone number and area code from the registration data. Results come out as
 * one-shot events for success and expiry, the isPinWrong flag for a wrong PIN, and error LiveData
 * for other failures. Every failure clears the PIN so it can be typed again. Two inner observer
 * classes publish loyalty card request results to their own LiveData fields.
 */
package io.prideza.features.auth.otp

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import io.prideza.core.network.api.AuthService
import io.prideza.core.network.api.LoyaltyService
import io.prideza.core.network.api.MemberService
import io.prideza.core.network.api.NotificationService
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
import io.prideza.features.home.model.Profile
import io.prideza.features.newcard.model.CheckCardField
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard
import com.amplitude.api.Amplitude
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OtpViewModel : BaseViewModel() {
    /**
     * Decides which request the sixth digit sends and where getPhoneNumber and getCodeArea read
     * the phone from, so it must be set before digits are entered.
     */
    @JvmField
    var loggedIn: Boolean = false
    private val verificationService = AuthService.AuthServiceHolder.getAuthService()
    val api = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
    /**
     * Created only on the first resendOtp call that finds a cached access token.
     */
    private val notifServices: NotificationService by lazy {
        NotificationService.NotificationServiceHolder.getNotificationService()
    }

    @JvmField
    var requestParams: MutableMap<String, Any> = mutableMapOf()
    private val loyaltyCard: MutableLiveData<LoyaltyCard> = MutableLiveData()
    private val pendingPhone: MutableLiveData<String> = MutableLiveData()
    val loyaltyCardResult: MutableLiveData<SuccessAddLoyaltyCard> = MutableLiveData()
    val checkCardResult: MutableLiveData<CheckCardField> = MutableLiveData()

    /**
     * pin holds the digits as a string and pinLength counts them. Every path that clears one also
     * clears the other, so the two stay in step.
     */
    val pin = ObservableField("")
    val pinLength = ObservableInt(0)
    val isPinWrong = ObservableBoolean(false)

    /**
     * Fired through call() with no payload, once for each outcome.
     */
    val successEvent = SingleLiveEvent<Unit>()
    val expiredEvent = SingleLiveEvent<Unit>()
    val completeEvent = SingleLiveEvent<Unit>()

    val errorLiveData: MutableLiveData<ErrorResponse> = MutableLiveData()


    private fun notifyRequestStart() = onRequestStart()
    private fun notifyRequestFinish() = onRequestFinish()
    private fun notifySuccess() = successEvent.call()

    /**
     * A null field value counts as empty, so the first digit still gets appended.
     */
    private fun currentPin(): String = pin.get() ?: ""

    fun appendDigit(digit: Int) {
        // Digits are accepted only while fewer than six are held. For example, with pin "12345"
        // and pinLength 5, appendDigit(7) gives "123457" and pinLength 6, and the check below (6 -
        // 1 == 5) sends the request.
        if (pinLength.get() in 0..5) {
            pin.set(currentPin() + digit)
            pinLength.set(pinLength.get() + 1)

            // The sixth digit brings pinLength to 6 and sends the PIN. A call made after that
            // appends nothing and does not reach this check, so the PIN is sent once.
            if (pinLength.get() - 1 == 5) {
                if (loggedIn) {
                    verifyPin()
                } else {
                    loginWithPhone()
                }
            }
        }
    }

    /**
     * Despite its name, this marks notification id as read, and only when the cached auth has an
     * access token. Both success and error are ignored, so nothing in the view model changes.
     */
    fun resendOtp(id: Int) {
        val auth = Cache.INSTANCE.getAuth()
        if (auth != null && auth.access_token != null) {
            NotificationService.NotificationServiceDefaults.markNotificationRead(notifServices, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseCompletable(compositeDisposable) {
                    override fun onResponseSuccess() {
                    }

                    override fun onResponseError(msg: String, code: Int) {
                    }

                })
        }
    }

    /**
     * Sends the current PIN to the member service. doOnSubscribe and doFinally mark the start and
     * end of the request on either outcome.
     */
    private fun verifyPin() {
        MemberService.MemberServiceHolder.getMemberService().validatePin(currentPin())
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Any?> {
                override fun accept(t: Any?) {
                    notifyRequestStart()
                }

            })
            .doFinally(object : Action {
                override fun run() {
                    notifyRequestFinish()
                }

            })
            .subscribe(object : ResponseCompletable(compositeDisposable) {
                override fun onResponseSuccess() {
                    successEvent.call()
                }

                override fun onResponseError(msg: String, code: Int) {
                    // Clearing before the code check means every error branch leaves an empty
                    // entry that appendDigit accepts again from the first digit.
                    pinLength.set(0)
                    pin.set("")

                    when (code) {
                        // wrong PIN
                        40103 -> {
                            isPinWrong.set(true)
                        }
                        // PIN expired
                        40112 -> {
                            expiredEvent.call()
                        }
                        else -> {
                            // Codes other than the two above go to the inherited errorResponse,
                            // not to errorLiveData.
                            errorResponse.postValue(ErrorResponse(code, msg))
                        }
                    }
                }

            })
    }

    /**
     * If a wrong PIN answer leaves the loading state started, doFinally still ends it, because it
     * runs on both success and error.
     */
    private fun loginWithPhone(){
        // getPhoneNumber and getCodeArea throw when no phone data is stored. The catch then skips
        // the request, prints the trace and clears the PIN so it can be entered again.
        try {

            verificationService.loginWithPin(getPhoneNumber(), currentPin(), getCodeArea())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(object : Consumer<Any?> {
                    override fun accept(t: Any?) {
                        notifyRequestStart()
                    }
                })
                .doFinally(object : Action {
                    override fun run() {
                        notifyRequestFinish()
                    }

                })
                .subscribe(object : ResponseSingle<AuthResponse>(compositeDisposable) {
                    override fun onResponseSuccess(data: AuthResponse?, msg: String, code: Int) {
                        // The saved profile carries only the phone and area code taken from the
                        // registration data, which is read here before clearHelper runs below.
                        Cache.INSTANCE.saveAuth(data)
                        Cache.INSTANCE.saveProfile(
                            Profile(
                                mobilePhone = RegisterHelper.INSTANCE.getRegisterData()?.phone,
                                phoneAreaCode = RegisterHelper.INSTANCE.getRegisterData()?.codeArea
                            ))



                        Amplitude.getInstance().logEvent(
                            "Normal Login",
                            AmplitudeEvent.getAuthProperties()
                        )

                        // This must come after saveProfile. Clearing first would make both
                        // getRegisterData() reads above give nothing to copy.
                        RegisterHelper.INSTANCE.clearHelper()
                        notifySuccess()
                    }


                    override fun onResponseError(msg: String, code: Int) {

                        pinLength.set(0)
                        pin.set("")

                        when (code) {
                            // wrong PIN
                            40103 -> {
                                isPinWrong.set(true)
                            }
                            // PIN expired
                            40112 -> {
                                expiredEvent.call()
                            }
                            else -> {
                                errorResponse.postValue(ErrorResponse(code, msg))
                            }
                        }
                    }
                })
        }catch (e: Exception){
            e.printStackTrace()
            pinLength.set(0)
            pin.set("")
        }
    }

    /**
     * A logged-in user's number comes from the cached profile's replacedPhoneNumber; otherwise it
     * comes from the registration data. A missing profile or number throws, which loginWithPhone
     * catches.
     */
    fun getPhoneNumber(): String {
        if (loggedIn) {
            val profile = Cache.INSTANCE.getProfile ?: throw Exception("Phone number is empty")

            return profile.replacedPhoneNumber ?: throw Exception("Phone number is empty")
        } else {
            return RegisterHelper.INSTANCE.getRegisterData()?.phone ?: throw Exception("Phone is empty")
        }
    }

    /**
     * Unlike getPhoneNumber, the logged-in branch never throws: a missing profile or area code
     * falls back to "+62". Only missing registration data throws.
     */
    fun getCodeArea(): String {
        if (loggedIn) {
            val profile = Cache.INSTANCE.getProfile

            return profile?.phoneAreaCode ?: "+62"
        } else {
            return RegisterHelper.INSTANCE.getRegisterData()?.codeArea
                ?: throw Exception("Code Area is empty")
        }
    }

    /**
     * Used for completable loyalty requests. Success fires completeEvent, and errors go to
     * errorLiveData rather than the inherited errorResponse.
     */
    inner class LoyaltyCompletableObserver(disposable: CompositeDisposable) :
        ResponseCompletable(disposable) {
        override fun onResponseSuccess() {
            completeEvent.call()
        }

        override fun onResponseError(msg: String, code: Int) {
            errorLiveData.postValue(ErrorResponse(code, msg))
        }
    }

    /**
     * Used for requests that return a SuccessAddLoyaltyCard. postValue lets results arrive from a
     * non-main thread.
     */
    inner class LoyaltyCardObserver(disposable: CompositeDisposable) :
        ResponseSingle<SuccessAddLoyaltyCard>(disposable) {
        override fun onResponseSuccess(
            data: SuccessAddLoyaltyCard?,
            msg: String,
            code: Int
        ) {
            // A successful response with null data is reported as an error that carries the
            // response code and message.
            if (data != null) {
                loyaltyCardResult.postValue(data)
            } else {
                errorResponse.postValue(ErrorResponse(code, msg))
            }
        }

        override fun onResponseError(msg: String, code: Int) {
            errorResponse.postValue(ErrorResponse(code, msg))
            // The error is also written through Constants.log in the form "Error <msg> <code>".
            Constants.log("Error $msg $code")
        }

    }

}
