/*
 * Backs the new-card selection screen by calling LoyaltyService on the IO scheduler, observing on
 * the main thread and posting results into LiveData fields, with failures sent to errorResponse.
 * Card lists come from loadInitialLoyalties, which pairs a card page with the categories, and from
 * loadLoyaltiesFilter, which resends the search text and the filters list. Picking a card goes
 * through getCustomFormData, which yields either a URL for a web view or the card to show.
 * validateRegisterWalledFromFLP then saves the card. Every subscription is handed to
 * compositeDisposable from BaseViewModel.
 */
package io.prideza.features.newcard.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.prideza.core.network.api.LoyaltyService
import io.prideza.core.network.response.BaseResponse
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Constants
import io.prideza.core.utils.ui.Category
import io.prideza.features.newcard.model.CheckCardField
import io.prideza.features.newcard.model.LoyaltyCard
import io.prideza.features.newcard.model.LoyaltyCardResponse
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard
import okhttp3.MediaType
import okhttp3.RequestBody

class SelectNewCardViewModel : BaseViewModel() {

    /**
     * Fetched once from the holder and shared by all four request methods.
     */
    private val services: LoyaltyService = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()
    /**
     * Passed to both card-list requests; it stays null unless a caller assigns it.
     */
    var sourceId: String? = null
    val loyaltyCard = MutableLiveData<LoyaltyCard>()
    val urlOpenWebView = MutableLiveData<String>()
    val successSaveCard = MutableLiveData<SuccessAddLoyaltyCard>()

    /**
     * Sent as the first argument by loadInitialLoyalties; no method here changes it.
     */
    var currentPage: Int = 1
    val loyalties = MutableLiveData<List<LoyaltyCard>>()
    val loyaltyTypes = MutableLiveData<List<Category>>()

    /**
     * Read only through getSearch by loadLoyaltiesFilter, where a null value becomes an empty
     * string.
     */
    val searchTextField = ObservableField("")
    /**
     * Reused across save calls; both keys are overwritten each time, so the body carries only the
     * latest reference and loyalty_id.
     */
    private var optionsField = mutableMapOf<String, Any>()


    /**
     * Holds the selected category ids and is sent whole with every filtered request. Adding the
     * same id twice keeps two entries, and removing it drops only the first.
     */
    var filters: MutableList<Int> = mutableListOf()
    private fun getSearch(): String = searchTextField.get() ?: ""

    fun getCustomFormData(card: LoyaltyCard) {
        services.fetchCardField(card.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Any> { onRequestStart() })
                .doFinally(Action { onRequestFinish() })
                .subscribe(object : ResponseSingle<CheckCardField>(compositeDisposable) {
                    override fun onResponseSuccess(response: CheckCardField?, msg: String, code: Int) {
                        if (response != null) {
                            // Only the first form field decides the outcome. Its type is compared
                            // in lower case, so "URL" also matches, and a null type counts as not
                            // a URL.
                            val formType = response.cardFormField.first().type?.lowercase() ?: ""
                            if (formType == "url") {
                                urlOpenWebView.postValue(response.cardFormField.first().url)
                            } else {
                                loyaltyCard.postValue(response.loyaltyData)
                            }
                        } else {
                            // A null body is reported as code 500 with a fixed message instead of
                            // the server's code.
                            errorResponse.postValue(ErrorResponse(500, "Data is empty"))
                        }
                    }

                    override fun onResponseError(msg: String, code: Int) {
                        errorResponse.postValue(ErrorResponse(code, msg))
                        Constants.log("Error $msg $code")
                    }

                })
    }



    /**
     * Both requests run together, so if either fails the error handler prints the trace, posts an
     * error and neither list is posted. The first argument is the currentPage field, unlike
     * loadLoyaltiesFilter, which passes 1.
     */
    fun loadInitialLoyalties(p: Int = 1) {
        compositeDisposable.add(
            Observable.zip(
                    LoyaltyService.LoyaltyServiceDefaults.fetchLoyaltyCardsWithDefaults(services, currentPage, 0, null, null, p, sourceId, 14) as Observable<BaseResponse<LoyaltyCardResponse?>>,
                    services.fetchCategories(),
                    BiFunction<BaseResponse<LoyaltyCardResponse?>, BaseResponse<MutableList<Category>?>, Pair<BaseResponse<LoyaltyCardResponse?>, BaseResponse<MutableList<Category>?>>> { t1, t2 ->
                        Pair(t1, t2)
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(Consumer<Any> {
                        onRequestStart()
                    }).doFinally(Action {
                        onRequestFinish()
                    }).subscribe({
                        // A missing card list or category list is skipped without posting an
                        // error, so only the parts that arrived are posted.
                        it.first.data()?.loyalties?.let { loyaltyCard ->
                            loyalties.postValue(loyaltyCard)
                        }
                        it.second.data()?.let { loyaltyType ->
                            loyaltyTypes.postValue(loyaltyType)
                        }
                    }) {
                        it.printStackTrace()
                        errorResponse.postValue(ErrorResponse(500, it.message ?: "Request failed"))
                    })
    }

    /**
     * Encodes the caller's intent in category_id: -2 (search) keeps the filters, -1 clears them,
     * and any other id is added or removed according to isCheck. For example, (5, true), then (7,
     * true), then (5, false) leaves [7]. The request itself always asks for page 1 with the
     * current search text.
     */
    fun loadLoyaltiesFilter(category_id: Int = -2, isCheck: Boolean = false, p: Int = 1) {
        when (category_id) {
            -2 -> {//search
                Constants.log("Do nothing, from search")
            }
            -1 -> {//reset
                filters.clear()
            }
            else -> {//adding and subtracting in filters
                if (isCheck) {
                    filters.add(category_id)
                } else {
                    filters.remove(category_id)
                }
            }
        }

        // Unlike the initial load, this call has no onRequestStart or onRequestFinish hooks.
        LoyaltyService.LoyaltyServiceDefaults.fetchLoyaltyCardsWithDefaults(services, 1, 0, getSearch(), filters, p, sourceId, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResponseSingle<LoyaltyCardResponse>(compositeDisposable) {
                    override fun onResponseSuccess(response: LoyaltyCardResponse?, msg: String, code: Int) {
                        // A successful response that lacks a loyalties list is treated as an error
                        // and carries the server's code and message.
                        response?.loyalties?.let {
                            loyalties.postValue(it)
                        } ?: run {
                            errorResponse.postValue(ErrorResponse(code, msg))
                        }
                    }

                    override fun onResponseError(msg: String, code: Int) {
                        errorResponse.postValue(ErrorResponse(code, msg))
                        Constants.log("Error msg $msg, code $code")
                    }
                })
    }

    fun validateRegisterWalledFromFLP(refnum: String?, loyaltyId: Int) {
        // The reference is put in through string interpolation, so it is always serialized as a
        // JSON string.
        optionsField["reference"] = "$refnum"
        optionsField["loyalty_id"] = loyaltyId

        // Produces a body such as {"reference":"...","loyalty_id":3}, which is sent with the
        // application/json media type.
        val _field = Gson().toJson(optionsField)
        val json = RequestBody.create(MediaType.parse("application/json"), _field)

        services.saveLoyaltyCard(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Any> { onRequestStart() })
                .doFinally(Action { onRequestFinish() })
                .subscribe(object : ResponseSingle<SuccessAddLoyaltyCard?>(compositeDisposable) {
                    override fun onResponseSuccess(response: SuccessAddLoyaltyCard?, msg: String, code: Int) {
                        if (response != null) {
                            successSaveCard.postValue(response)
                        } else {
                            errorResponse.postValue(ErrorResponse(code, msg))
                        }
                    }

                    override fun onResponseError(msg: String, code: Int) {
                        errorResponse.postValue(ErrorResponse(code, msg))
                        Constants.log("Error $msg $code")
                    }

                })
    }
}
