/*
 * Builds one sign-up request from what RegisterHelper holds and sends it: the registration type
 * picks the plain, Facebook or Google endpoint, and the fingerprint choice is sent as 1 or 0. When
 * the call succeeds, the fingerprint choice, the auth response and a profile of phone and area
 * code are cached. Only then is the helper cleared and success posted. If no request can be built,
 * or the server rejects it, errorMsg gets the message instead.
 */
package io.prideza.features.register.viewmodel

import androidx.lifecycle.MutableLiveData
import io.prideza.core.network.api.RegisterService
import io.prideza.core.network.request.RegisterHelper
import io.prideza.core.network.response.AuthResponse
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Cache
import io.prideza.features.home.model.Profile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends the sign-up request from the turn-on-fingerprint step: the data and PIN gathered earlier
 * in RegisterHelper, with the fingerprint choice made on this screen.
 */
class TurnOnFaceIdViewModel : BaseViewModel() {

    /**
     * Posted true only after the cache holds the new auth and profile, so an observer can move on
     * to logged-in screens.
     */
    val successRegister = MutableLiveData<Boolean>()
    /**
     * Holds the server's message, or "Register data is empty" when no request could be built.
     */
    val errorMsg = MutableLiveData<String>()
    private val registerServices = RegisterService.RegisterServiceHolder.getRegisterService()

    fun doRequestRegister(fingerPrint: Boolean) {
        val data = RegisterHelper.INSTANCE.getRegisterData()
        val facebookData = RegisterHelper.INSTANCE.getFacebookData()
        val googleData = RegisterHelper.INSTANCE.getGoogleData()
        // The endpoints take the fingerprint flag as a number: true becomes 1, false becomes 0.
        val allowed = if (fingerPrint) 1 else 0
        val request = when {
            data == null -> null
            RegisterHelper.INSTANCE.getType() == RegisterHelper.Type.DEFAULT ->
                registerServices.saveMemberRegistration(
                    data.fullName, data.email, data.phone, allowed, data.pin, data.codeArea
                )
            // A FACEBOOK or GOOGLE type whose social data is null falls through to else, so it is
            // reported as empty data rather than sent without ids.
            RegisterHelper.INSTANCE.getType() == RegisterHelper.Type.FACEBOOK && facebookData != null ->
                registerServices.saveFacebookRegistration(
                    data.fullName, data.email, data.phone, allowed, data.pin,
                    facebookData.fbId, facebookData.fbToken, data.codeArea
                )
            RegisterHelper.INSTANCE.getType() == RegisterHelper.Type.GOOGLE && googleData != null ->
                registerServices.saveGoogleRegistration(
                    data.fullName, data.email, data.phone, allowed, data.pin,
                    googleData.googleId, googleData.googleToken, data.codeArea
                )
            else -> null
        }
        // The data null check is repeated so that data is smart-cast to non-null for the success
        // callback below.
        if (data == null || request == null) {
            errorMsg.postValue("Register data is empty")
            return
        }
        // The network call runs on the io scheduler and its result comes back on the main thread;
        // onRequestStart and onRequestFinish bracket it from subscription to termination.
        request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onRequestStart() }
            .doAfterTerminate { onRequestFinish() }
            .subscribe(object : ResponseSingle<AuthResponse>(compositeDisposable) {
                override fun onResponseError(message: String, code: Int) {
                    errorMsg.postValue(message)
                }

                // The profile is built from RegisterHelper data, so it is saved before clearHelper.
                override fun onResponseSuccess(response: AuthResponse?, message: String, code: Int) {
                    Cache.INSTANCE.saveFingerPrint(fingerPrint)
                    Cache.INSTANCE.saveAuth(response!!)
                    Cache.INSTANCE.saveProfile(
                        Profile(phoneAreaCode = data.codeArea, mobilePhone = data.phone)
                    )
                    RegisterHelper.INSTANCE.clearHelper()
                    successRegister.postValue(true)
                }
            })
    }
}
