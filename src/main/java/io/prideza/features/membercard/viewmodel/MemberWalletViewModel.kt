/*
 * Loads the user's loyalty cards and card-type categories, reloads the cards for the current
 * search text and selected type ids, reconnects a card, and reorders the shown list. The first
 * load zips the card page and the type list into one pair, so both results are handled together on
 * the main thread. Filtered loads fetch page 1 again with the search text and filter ids. Each
 * successful card load replaces orignWallets, which sortWallets falls back to for the unsorted
 * order, and a new non-empty search is added to historyList and saved to Cache.
 */
package io.prideza.features.membercard.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.prideza.core.network.api.LoyaltyService
import io.prideza.core.network.response.BaseResponse
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Cache
import io.prideza.core.utils.Constants
import io.prideza.core.utils.ui.Category
import io.prideza.features.membercard.model.MemberLoyaltyCardV4
import io.prideza.features.membercard.model.MemberLoyaltyCardV4Response
import io.prideza.features.membercard.model.SearchHistory
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class MemberWalletViewModel : BaseViewModel() {
  private val loyaltyServices: LoyaltyService = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService()

  /**
   * Only loadInitialWallets reads this; filtered loads always ask for page 1.
   */
  var currentPage = 1

  private val optionsField = mutableMapOf<String, Any>()

  val successSaveCard = MutableLiveData<SuccessAddLoyaltyCard>()
  val wallets = MutableLiveData<List<MemberLoyaltyCardV4>>()
  /**
   * Latest card list in server order; any sortWallets type other than 0, 1 or 2 restores it.
   */
  var orignWallets = listOf<MemberLoyaltyCardV4>()
  val walletTypes = MutableLiveData<List<Category>>()
  /**
   * Recent searches, oldest first, kept to at most five entries by loadWalletsFilter.
   */
  var historyList = mutableListOf<String>()

  /**
   * Null search text reads as empty, so it counts as no search for the request and for history.
   */
  private val search: String
    get() = searchTextField.get() ?: ""

  val searchTextField = ObservableField<String>("")

  var filters = mutableListOf<Int>()

  val isLoyaltiesEmpty = ObservableBoolean(true)

  val isSearchActive = ObservableBoolean(false)

  val isShowRecent = ObservableBoolean(false)

  val isBackToTopCanShow = ObservableBoolean(false)

  fun loadInitialWallets() {
    val wallets = loyaltyServices.fetchMemberCards(currentPage, 20, "", emptyList())

    val filters = loyaltyServices.fetchLoyaltyTypes()

    compositeDisposable
      .add(Observable.zip(wallets, filters, ResponsePairCombiner)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { onRequestStart() }
        .doFinally { onRequestFinish() }
        .subscribe({
          // A null payload marks the list empty and leaves orignWallets and the shown cards
          // unchanged.
          val walletData = it.first.data() as MemberLoyaltyCardV4Response?
          if (walletData != null) {
            val cards = walletData.cards
            orignWallets = walletData.cards
            historyList.clear()
            // Replaces the in-memory history with the cached one, or with nothing when no history
            // is cached.
            val historyItems: List<String> = Cache.INSTANCE.getSearchHistory()?.itemList ?: listOf<String>()
            historyList.addAll(historyItems)
            this.wallets.postValue(cards)
            // The back-to-top control shows only above five cards: six cards sets true, five sets
            // false.
            isBackToTopCanShow.set(cards.size > 5)
            isLoyaltiesEmpty.set(cards.isNullOrEmpty())
          } else {
            isLoyaltiesEmpty.set(true)
          }

          val filtersData = it.second.data() as List<Category>?
          if (filtersData != null) {
            walletTypes.postValue(filtersData)
          }

        }, {
          isLoyaltiesEmpty.set(true)
          isBackToTopCanShow.set(false)
          it.printStackTrace()
        }

        )
      )

    // This runs right after subscribing, not when the response arrives.
    isShowRecent.set(false)
  }

  fun loadWalletsFilter(id: Int = -2, isSelected: Boolean = false) {
    // -1 clears every filter id, the default -2 keeps the current ids for a search-driven reload,
    // and any other id is added or removed according to isSelected.
    when (id) {
      -1 -> filters.clear()
      -2 -> {
        Constants.log("Do nothing, from search")
      }
      else -> if (isSelected) {
        filters.add(id)
      } else {
        filters.remove(id)
      }
    }

    val wallets = loyaltyServices.fetchMemberCards(1, 20, this.search, this.filters)

    wallets.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResponseSingle<MemberLoyaltyCardV4Response>(compositeDisposable) {
      override fun onResponseSuccess(data: MemberLoyaltyCardV4Response?, msg: String, code: Int) {
        val cards = data?.cards
        if (cards != null) {
          isLoyaltiesEmpty.set(cards.isEmpty())
          isBackToTopCanShow.set(cards.size > 5)

          orignWallets = cards
          this@MemberWalletViewModel.wallets.postValue(cards)
          // With five saved entries, a new search first drops index 0, so the list stays at five.
          if (this@MemberWalletViewModel.search.isNotEmpty() && !historyList.contains(this@MemberWalletViewModel.search)) {
            if (historyList.size >= 5) {
              historyList.removeAt(0)
            }
            historyList.add(this@MemberWalletViewModel.search)
            Cache.INSTANCE.saveHistory(SearchHistory(historyList))
          }
        } else {
          isLoyaltiesEmpty.set(true)
        }
      }

      override fun onResponseError(msg: String, code: Int) {
        errorResponse.postValue(ErrorResponse(code, msg))
        isLoyaltiesEmpty.set(true)
        isBackToTopCanShow.set(false)
      }
    })

    isShowRecent.set(false)
  }

  fun reconnectWalletWithFLP(reference: String?, id: Int) {

    // optionsField is kept between calls, and both keys are overwritten each time; a null
    // reference becomes the text "null" through toString().
    optionsField["reference"] = reference.toString()
    optionsField["loyalty_id"] = id
    val gson = Gson()
    val options = gson.toJson(optionsField)

    val body = RequestBody.create(MediaType.parse("application/json"), options)

    loyaltyServices.saveLoyaltyCard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { onRequestStart() }.doFinally { onRequestFinish() }.subscribe(object : ResponseSingle<SuccessAddLoyaltyCard>(compositeDisposable) {
      override fun onResponseSuccess(data: SuccessAddLoyaltyCard?, msg: String, code: Int) {
        // A successful response without data is reported as an error with its code and message.
        if (data != null) {
          successSaveCard.postValue(data)
        } else {
          errorResponse.postValue(ErrorResponse(code, msg))
        }
      }

      override fun onResponseError(msg: String, code: Int) {
        errorResponse.postValue(ErrorResponse(code, msg))
        Constants.log("Error ${msg} ${code}")
      }
    })

  }

  fun sortWallets(type: Int) {
    // 0 sorts by name, 1 by points from high to low, 2 by points from low to high; these sort the
    // list currently shown, so they keep any filter in effect, and give null when no list has been
    // posted.
    val data = when (type) {
      0 -> wallets.value?.sortedBy { it.name }
      1 -> wallets.value?.sortedByDescending { it.points }
      2 -> wallets.value?.sortedBy { it.points }
      else -> orignWallets
    }

    wallets.postValue(data)
  }

  /**
   * Only pairs the card and type responses so zip emits both together.
   */
  private object ResponsePairCombiner : BiFunction<BaseResponse<*>, BaseResponse<*>, Pair<BaseResponse<*>, BaseResponse<*>>> {

    override fun apply(loyaltyResp: BaseResponse<*>, filterResp: BaseResponse<*>): Pair<BaseResponse<*>, BaseResponse<*>> {
      return Pair(loyaltyResp, filterResp)
    }
  }
}
