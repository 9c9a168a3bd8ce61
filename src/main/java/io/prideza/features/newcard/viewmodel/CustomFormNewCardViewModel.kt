/*
 * Collects the values of a loyalty-card form into one map and saves them as a new card.
 * getCustomFormData loads the form's field definitions into customInputs. getCustomCardData checks
 * the card and copies its auth object and each returned key/value into optionsField. getCardPoints
 * adds the point balance and then calls confirmFormData, which adds loyalty_id and the renew flag
 * and posts the map as JSON, so only values already in the map when getCardPoints succeeds are
 * saved. Results and failures reach the view through the LiveData fields and errorResponse, with
 * onRequestStart and onRequestFinish wrapping each request.
 */
package io.prideza.features.newcard.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.prideza.core.network.api.LoyaltyService
import io.prideza.core.network.response.DynamicResponseWithAuth
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.network.response.ResponseErrorHandler
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Constants
import io.prideza.features.newcard.model.DynamicResponseSelectCard
import io.prideza.features.newcard.model.LoyaltyType
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard
import okhttp3.MediaType
import okhttp3.RequestBody

class CustomFormNewCardViewModel : BaseViewModel() {
    private val services : LoyaltyService = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
    val customInputs : MutableLiveData<List<DynamicResponseSelectCard>> = MutableLiveData()
    var wordingNote: String = ""
    val successInput : MutableLiveData<DynamicResponseWithAuth> = MutableLiveData()
    val successSaveCard = MutableLiveData<SuccessAddLoyaltyCard>()

    /**
     * Used as the id in every request and copied into the saved body as "loyalty_id". It stays 0
     * until the caller sets it.
     */
    var loyaltyId: Int = 0
    var renew: Boolean = false
    /**
     * Holds the shared state of the flow. It is filled by getCustomCardData and getCardPoints,
     * read by confirmFormData, and replaced only by resetFields, so values from an earlier card
     * stay in it until resetFields is called.
     */
    private var optionsField : MutableMap<String,Any> = mutableMapOf()
    val subTitleField : ObservableField<String> = ObservableField("Please fill the infomation below")

    private fun confirmFormData() {
        optionsField["loyalty_id"] = loyaltyId
        // renew_flag is added only when renew is true, so a false value is never written. A true
        // flag left by an earlier save stays in the map unless resetFields clears it.
        if (renew) optionsField["renew_flag"] = renew
        val gSon = Gson().toJson(optionsField)
        // For example, with loyaltyId 12, renew true and one collected field "card_no", the body
        // holds the keys "card_no", "loyalty_id" (12) and "renew_flag" (true).
        val jsonSingleElement  = RequestBody.create(MediaType.parse("application/json"), gSon)
        this.services
            .saveLoyaltyCard(jsonSingleElement)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Any> { onRequestStart() })
            .doFinally(Action { onRequestFinish() })
            .subscribe(object : ResponseSingle<SuccessAddLoyaltyCard>(compositeDisposable) {
                override fun onResponseError(msg: String, code: Int) {
                    errorResponse.postValue(ErrorResponse(code, msg))
                    Constants.log("Error $msg $code")
                }

                override fun onResponseSuccess(responseData: SuccessAddLoyaltyCard?, msg: String, code: Int) {
                    if (responseData != null) {
                        successSaveCard.postValue(responseData)
                    } else {
                        // A success without a body is turned into a 500 error that carries the
                        // server message, so successSaveCard is posted only with a card.
                        errorResponse.postValue(ErrorResponse(500, msg))
                    }

                }
            })
    }

    fun getCardPoints(optionsForPoints: Map<String, String>) {
        this.services
            .fetchCardPoints(loyaltyId, optionsForPoints)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Any> { onRequestStart() })
            .doFinally(Action { onRequestFinish() })
            .subscribe(object : ResponseSingle<List<DynamicResponseSelectCard>>(compositeDisposable) {
                override fun onResponseError(msg: String, code: Int) {
                    errorResponse.postValue(ErrorResponse(code, msg))
                    Constants.log("Error $msg $code")
                }

                override fun onResponseSuccess(responseData: List<DynamicResponseSelectCard>?, msg: String, code: Int) {
                    if (responseData != null) {
                        // Every item is written under "point_balance", whatever its keyName, so
                        // with items A then B only B's value is kept.
                        for (data : DynamicResponseSelectCard in responseData) {
                            var key = "point_balance"
                            if (data.keyName == "point_balance") key = data.keyName
                            optionsField[key] = data.value
                        }
                    }
                    // This runs even when responseData is null, in which case the card is saved
                    // without a point balance. Only an error response stops the flow before the
                    // save.
                    confirmFormData()
                }
            })
    }

    fun getCustomCardData(options : Map<String, String>, v : String = "v3") {
        // The path is built from the version prefix, so the default "v3" gives
        // "v3/loyalty/check/card".
        this.compositeDisposable.add(services
            .checkCardUrl( v + "/" + "loyalty/check/card", loyaltyId, options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Any> { onRequestStart() })
            .doFinally(Action { onRequestFinish() })
            .subscribe({ result ->
                if (result != null) {
                    // successInput receives the whole response, even when its data list turns out
                    // to be null and an error is also posted.
                    this.successInput.postValue(result)
                    val authValue = result.auth
                    if (authValue != null) {
                        // The auth object is round-tripped through Gson into a JsonObject, so it
                        // is written as nested JSON in the saved body.
                        val jsonD = Gson().toJson(authValue)
                        optionsField["auth"] = JsonParser().parse(jsonD).asJsonObject
                    }
                    val temp = result.data() as List<DynamicResponseSelectCard>?
                    if (temp != null) {
                        for (data : DynamicResponseSelectCard in temp) {
                            // Keys returned by the check overwrite any keys of the same name
                            // already in the map.
                            optionsField[data.keyName] = data.value
                        }
                    } else {
                        errorResponse.postValue(ErrorResponse(500, "Response is Empty"))
                    }
                } else {
                    errorResponse.postValue(ErrorResponse(500, "Response is Empty"))
                }
            },
                { error ->
                    val responseError = ResponseErrorHandler().handleResponseError(error)
                    this.errorResponse.postValue(responseError)
                }
            )
        )
    }

    /**
     * This only loads field definitions for the form and does not touch optionsField.
     */
    fun getCustomFormData() {
        this.services
            .fetchCardFields(loyaltyId, LoyaltyType.GET_PROFILE.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Any> { onRequestStart() })
            .doFinally(Action { onRequestFinish() })
            .subscribe(object : ResponseSingle<List<DynamicResponseSelectCard>>(compositeDisposable) {
                override fun onResponseError(msg: String, code: Int) {
                    errorResponse.postValue(ErrorResponse(code, msg))
                    Constants.log("Error $msg $code")
                }

                override fun onResponseSuccess(responseData: List<DynamicResponseSelectCard>?, msg: String, code: Int) {
                    if (responseData != null) {
                        customInputs.postValue(responseData)
                    } else {
                        errorResponse.postValue(ErrorResponse(500, "Data is empty"))
                    }
                }
            })
    }

    /**
     * Drops every collected value, including auth, point_balance and renew_flag, and restores the
     * subtitle text.
     */
    fun resetFields() {
        optionsField = mutableMapOf()
        subTitleField.set("Please fill the information below")
    }

}
