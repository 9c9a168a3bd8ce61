/*
 * Drives the promo home screen by fetching an initial promo page, the filter options, single promo
 * details and filtered or searched promo lists from PromoService, publishing results through
 * LiveData and the state field. Filter choices live in two id lists that setFilteredData fills and
 * loadPromosFilter sends along with the search text. Each request subscribes on the io scheduler
 * and delivers on the main thread through a ResponseSingle built with compositeDisposable. When a
 * list comes back empty or fails, state is chosen from the search text and filter lists so the
 * screen can tell which empty case applies. loadInitialPromos chains into loadFilterData when it
 * finishes, and that call then runs onRequestFinish.
 */
package io.prideza.features.promo.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.prideza.core.network.api.PromoService
import io.prideza.core.network.response.ErrorResponse
import io.prideza.core.network.rx.ResponseSingle
import io.prideza.core.platform.BaseViewModel
import io.prideza.core.utils.Constants
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem
import io.prideza.features.promo.model.Promo
import io.prideza.features.promo.model.PromoResponse

class HomePromoViewModel : BaseViewModel() {
    private val services = PromoService.PromoServiceHolder.getPromoService()
    /**
     * Page sent only by loadInitialPromos; nothing here advances it, and loadPromosFilter always
     * asks for page 1.
     */
    var currentPage: Int = 1
    val promos = MutableLiveData<List<Promo>>()
    val detailPromo = MutableLiveData<Promo>()
    val filtersData = MutableLiveData<FilterPromoResponse>()
    /**
     * Search text read through getSearch, which treats a null value as empty.
     */
    val searchTextField = ObservableField<String>("")
    /**
     * Ids picked from the "Category" group; replaced by setFilteredData and cleared by
     * resetFilter, like filterLoyalty for "Membership".
     */
    private val filterCategory = mutableListOf<Int>()
    private val filterLoyalty = mutableListOf<Int>()
    var state = ObservableField(ListPromoState.HAVE_PROMOS)

    private fun getSearch() = searchTextField.get() ?: ""

    /**
     * Picks the empty-list state in priority order: any search text wins, then no filters at all,
     * else filters. Example: search "" with filterCategory [3] gives NO_FILTER_PROMOS.
     */
    private fun handleStatePromoOnError() {
        val states = when {
            getSearch().isNotEmpty() -> {
                ListPromoState.NO_SEARCH_PROMOS
            }
            getSearch().isEmpty() && isFiltersEmpty() -> {
                ListPromoState.NO_INITIAL_PROMOS
            }
            else -> {
                ListPromoState.NO_FILTER_PROMOS
            }
        }
        state.set(states)
    }

    /**
     * True only when both filter lists are empty.
     */
    private fun isFiltersEmpty(): Boolean {
        if (filterCategory.isEmpty()) {
            if (filterLoyalty.isEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Failures leave filtersData unchanged, and a null body posts nothing; doFinally closes the
     * loading that loadInitialPromos started.
     */
    private fun loadFilterData() {
        services.fetchPromoFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action { onRequestFinish() })
            .subscribe(object : ResponseSingle<FilterPromoResponse>(compositeDisposable) {
                override fun onResponseSuccess(
                    response: FilterPromoResponse?,
                    msg: String,
                    code: Int
                ) {
                    response?.let {
                        filtersData.postValue(response)
                    }

                }

                override fun onResponseError(msg: String, code: Int) {

                }
            })
    }

    /**
     * A null body posts no detail but sets state through the search and filter rule.
     */
    fun loadDetailPromo(id: Int) {
        services.fetchPromoDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Any> { onRequestStart() })
            .doFinally(Action { onRequestFinish() })
            .subscribe(object : ResponseSingle<Promo>(compositeDisposable) {
                override fun onResponseSuccess(response: Promo?, msg: String, code: Int) {
                    Log.d("detailPromo log", response.toString())
                    response?.let {
                        detailPromo.postValue(it)
                    }
                        ?: run {
                            handleStatePromoOnError()
                        }
                }

                override fun onResponseError(msg: String, code: Int) {
                    // Errors go to errorResponse only; state is left as it was.
                    errorResponse.postValue(ErrorResponse(code, msg))
                    Constants.log("Error msg $msg, code $code")
                }
            })
    }

    /**
     * Asks for page currentPage with size 10 and empty string arguments. Its doFinally runs
     * loadFilterData instead of onRequestFinish, so the filter fetch follows every initial load,
     * whether it succeeds or fails.
     */
    fun loadInitialPromos() {
        services.fetchPromos(
            currentPage, 10, "", ""
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Any> { onRequestStart() })
            .doFinally(Action { loadFilterData() })
            .subscribe(object : ResponseSingle<PromoResponse>(compositeDisposable) {
                override fun onResponseSuccess(
                    response: PromoResponse?,
                    msg: String,
                    code: Int
                ) {
                    response?.let {
                        val promos = it.promos
                        // An empty first page means NO_INITIAL_PROMOS; the list is posted either
                        // way.
                        state.set(
                            if (promos.isEmpty()) ListPromoState.NO_INITIAL_PROMOS
                            else ListPromoState.HAVE_PROMOS
                        )
                        this@HomePromoViewModel.promos.postValue(promos)
                    }
                        ?: run {
                            state.set(ListPromoState.NO_INITIAL_PROMOS)
                        }

                }

                override fun onResponseError(msg: String, code: Int) {
                    // Any error shows the initial empty state without posting errorResponse.
                    state.set(ListPromoState.NO_INITIAL_PROMOS)
                }
            })
    }

    /**
     * Always requests page 1, size 10, with the search text and both filter lists. bypassLoading
     * true skips onRequestStart and onRequestFinish together, so the two stay paired.
     */
    fun loadPromosFilter(bypassLoading: Boolean = false) {
        services.fetchFilteredPromos(
            1,
            10,
            getSearch(),
            "",
            filterLoyalty,
            filterCategory
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Any> { if (!bypassLoading) onRequestStart() })
            .doFinally(Action { if (!bypassLoading) onRequestFinish() })
            .subscribe(object : ResponseSingle<PromoResponse>(compositeDisposable) {
                override fun onResponseSuccess(
                    response: PromoResponse?,
                    msg: String,
                    code: Int
                ) {
                    response?.let {
                        val promos = it.promos
                        // The empty list is still posted below, so earlier items are replaced.
                        if (promos.isEmpty())
                            handleStatePromoOnError()
                        else
                            state.set(ListPromoState.HAVE_PROMOS)
                        this@HomePromoViewModel.promos.postValue(promos)
                    }
                        ?: run {
                            handleStatePromoOnError()
                        }
                }

                override fun onResponseError(msg: String, code: Int) {
                    errorResponse.postValue(ErrorResponse(code, msg))
                    // Errors post errorResponse and also set the matching empty state.
                    handleStatePromoOnError()
                    Constants.log("Error msg $msg, code $code")
                }
            })
    }

    /**
     * The search text is kept, and the refetch passes true so no loading start or finish runs.
     */
    fun resetFilter() {
        filterCategory.clear()
        filterLoyalty.clear()
        loadPromosFilter(true)
    }

    /**
     * Rebuilds both lists from scratch. Example: items (3, "Category"), (-1, "Category"), (7,
     * "Membership"), (5, "Other") give filterCategory [3] and filterLoyalty [7]. Id -1 and unknown
     * groups are dropped, and repeated ids are kept.
     */
    fun setFilteredData(filteredCheckItem: List<FilterCheckItem>) {
        filterCategory.clear()
        filterLoyalty.clear()
        filteredCheckItem.forEach {
            if (it.id != -1) {
                when (it.category) {
                    "Category" -> filterCategory.add(it.id)
                    "Membership" -> filterLoyalty.add(it.id)
                }
            }
        }
        loadPromosFilter()
    }

    /**
     * The three NO_ values separate an empty first load, an empty filter result and an empty
     * search result.
     */
    enum class ListPromoState {
        NO_INITIAL_PROMOS, NO_FILTER_PROMOS, NO_SEARCH_PROMOS, HAVE_PROMOS
    }
}
