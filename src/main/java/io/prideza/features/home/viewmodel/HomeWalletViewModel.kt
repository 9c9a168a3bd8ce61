/*
 * Backs the home wallet screen by fetching featured promos, the member's loyalty cards and an
 * unread-notification flag, and exposes them through LiveData and ObservableBoolean fields. It
 * also offers calls to delete a card or reconnect one by reference. Every request runs on the IO
 * scheduler, delivers on the main thread and registers with compositeDisposable from
 * BaseViewModel. initialLoadHome chains the loads: when the promo request ends, with success or
 * failure, its doFinally starts loadWallets and getNotificationStatus.
 */
package io.prideza.features.home.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.prideza.core.network.api.LoyaltyService.LoyaltyServiceHolder
import io.prideza.core.network.api.NotificationService.NotificationServiceHolder
import io.prideza.core.network.api.PromoService.PromoServiceHolder
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.network.rx.ResponseCompletable
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Constants
import io.prideza.core.utils.SingleLiveEvent
import io.prideza.features.membercard.model.MemberLoyaltyCardV4
import io.prideza.features.membercard.model.MemberLoyaltyCardV4Response
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard
import io.prideza.features.notification.model.NotificationCount
import io.prideza.features.promo.model.Promo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class HomeWalletViewModel : BaseViewModel() {
    private val services = PromoServiceHolder.getPromoService()
    private val loyaltyServices = LoyaltyServiceHolder.getLoyaltyService()
    /**
     * Grows by one after each non-null wallet response, e.g. 1 becomes 2 after the first load; the
     * wallet request itself never reads it.
     */
    var currentPage = 1
    val featuredPromos = MutableLiveData<List<Promo>>()
    val loyalties = MutableLiveData<List<MemberLoyaltyCardV4>>()
    val isPromosEmpty = ObservableBoolean(true)
    val isLoyaltiesEmpty = ObservableBoolean(true)
    val errorMessage = MutableLiveData<String>()
    val successDeleteCard = SingleLiveEvent<Unit>()
    /**
     * JSON body fields for reconnectWalletWithFLP; the map lives as long as the view model, and
     * only its reference key is written, replaced on each call.
     */
    private val optionsField: MutableMap<String, Any?> = mutableMapOf()
    val successSaveCard = MutableLiveData<SuccessAddLoyaltyCard>()
    val notificationStatus = ObservableBoolean(false)

    fun deleteWallet(cardId: Int) {
        // Negative ids are rejected here with a message and send no request; zero and above go to
        // the service.
        if (cardId<0) {
            errorMessage.postValue("Card ID is Null")
            return
        }
        loyaltyServices.deleteLoyaltyCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(object : Action {
                override fun run() {
                    loadWallets()
                }
            })
            .subscribe(object : ResponseCompletable(compositeDisposable) {
                override fun onResponseSuccess() {
                    // Only signals the outcome; the refreshed list arrives through the doFinally
                    // reload above.
                    successDeleteCard.call()
                }
                override fun onResponseError(msg: String, code: Int) {
                    errorMessage.postValue("Error ($code) : $msg")
                }

            })

    }
    /**
     * On the JVM this function is named loadNotificationStatus, so Java callers use that name
     * while the property getter keeps getNotificationStatus.
     */
    @JvmName("loadNotificationStatus")
    fun getNotificationStatus() {
        val services = NotificationServiceHolder.getNotificationService()
        services.fetchNotificationCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseSingle<NotificationCount>(compositeDisposable) {
                override fun onResponseSuccess(
                    t: NotificationCount?,
                    msg: String,
                    code: Int
                ) {
                    // A null count leaves the flag unchanged, and so does an error, whose handler
                    // below is empty.
                    if (t!=null) {
                        notificationStatus.set(t.isHaveUnread())
                    }
                }

                override fun onResponseError(msg: String, code: Int) {
                }

            })
    }

    /**
     * isTabChanged only decides whether this method calls onRequestStart; loadWallets, started
     * from doFinally, makes its own onRequestStart and onRequestFinish calls.
     */
    fun initialLoadHome(isTabChanged: Boolean = false) {
        services.fetchFeaturedPromos()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    if (!isTabChanged)
                        onRequestStart()
                }
            })
            .doFinally(object : Action {
                override fun run() {
                    loadWallets(isTabChanged)
                    getNotificationStatus()
                }
            })
            .subscribe(object : ResponseSingle<List<Promo>>(compositeDisposable) {
                override fun onResponseSuccess(t: List<Promo>?, msg: String, code: Int) {
                    // Null data and errors both mark promos empty without posting, so
                    // featuredPromos keeps whatever list it held before.
                    if (t != null) {
                        // set changes the binding flag at once, while postValue queues the list
                        // for the main thread, so observers may see the flag change first.
                        isPromosEmpty.set(t.isEmpty())
                        featuredPromos.postValue(t)
                    } else {
                        isPromosEmpty.set(true)
                    }
                }

                override fun onResponseError(msg: String, code: Int) {
                    isPromosEmpty.set(true)
                }

            })
    }

    fun loadWallets(isTabChanged: Boolean = false) {
        // The arguments are constants, so every call sends the same request whatever currentPage
        // holds.
        loyaltyServices.fetchMemberCards(1,5,"",emptyList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    onRequestStart()
                }
            })
            .doFinally(object : Action {
                override fun run() {
                    onRequestFinish()
                }
            })
            .subscribe(object : ResponseSingle<MemberLoyaltyCardV4Response>(compositeDisposable) {
                override fun onResponseSuccess(
                    t: MemberLoyaltyCardV4Response?,
                    msg: String,
                    code: Int
                ) {
                    if (t != null) {
                        val fetchedList  = t.cards

                        loyalties.postValue(fetchedList)  // Update LiveData
                        // A null or empty cards list is still posted and marks the wallet empty,
                        // e.g. an empty list posts an empty list and sets the flag to true.
                        isLoyaltiesEmpty.set(fetchedList.isNullOrEmpty())
                        currentPage++
                    } else {
                        isLoyaltiesEmpty.set(true)
                    }
                }


                override fun onResponseError(msg: String, code: Int) {
                    // The previous loyalties value is kept while the empty flag is raised and the
                    // error goes to BaseViewModel's errorResponse.
                    errorResponse.postValue(ErrorResponse(code, msg))
                    isLoyaltiesEmpty.set(true)
                }

            })
    }

    fun reconnectWalletWithFLP(referenceFLP: String?) {
        // toString turns a null reference into the text null, so the key is always sent; with
        // reference abc the body is {"reference":"abc"}.
        optionsField["reference"] = referenceFLP.toString()
        val requestBody = Gson().toJson(optionsField)
        val body = RequestBody.create(MediaType.parse("application/json"), requestBody)
        loyaltyServices.saveLoyaltyCard(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    onRequestStart()
                }
            })
            .doFinally(object : Action {
                override fun run() {
                    onRequestFinish()
                }
            })
            .subscribe(object : ResponseSingle<SuccessAddLoyaltyCard>(compositeDisposable) {
                override fun onResponseSuccess(
                    t: SuccessAddLoyaltyCard?,
                    msg: String,
                    code: Int
                ) {
                    // A success response without data is reported through errorResponse with the
                    // server's code and message, the same way a failed request is.
                    if (t != null) {
                        successSaveCard.postValue(t)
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
