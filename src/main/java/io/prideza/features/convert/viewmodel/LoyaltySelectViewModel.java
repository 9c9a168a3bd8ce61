/*
 * Backs a screen that lists conversion sources and searches the conversion destinations of a
 * chosen source. loadFirstPage and search each reset their page counter to 1, request 20 items
 * filtered by searchQuery, and hand the response to LoyaltyLoadObserver or LoyaltySearchObserver.
 * Those observers fill loyalties or searchResults and pick a LoadState. The package-private
 * helpers let the observer, consumer and action classes reach the protected request hooks and the
 * query.
 */
package io.prideza.features.convert.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.features.membercard.model.MemberLoyaltyCardV4;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoyaltySelectViewModel extends BaseViewModel {

    private final LoyaltyService loyaltyApi = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();

    public enum LoadState {
        SELECT_LOYALTIES,
        EMPTY_SOURCE,
        EMPTY_DESTINATION,
        EMPTY_SEARCH,
        LOADING
    }

    /**
     * Observable state for data binding. In the shown code it is set only to LOADING when a
     * request subscribes; the observers write the plain state field below.
     */
    public final ObservableField<LoadState> stateField = new ObservableField<>(LoadState.SELECT_LOYALTIES);
    public LoadState state = LoadState.SELECT_LOYALTIES;

    /**
     * Both counters start at 1 and are reset to 1 before each first-page request. The observers
     * increment them after each non-null response.
     */
    int loadedPage = 1;
    int searchPage = 1;

    public final MutableLiveData<List<MemberLoyaltyCardV4>> loyalties = new MutableLiveData<>();

    public final MutableLiveData<List<MemberLoyaltyCardV4>> searchResults = new MutableLiveData<>();

    public final ObservableField<String> hint = new ObservableField<>("Choose source of points");

    public final MutableLiveData<String> messages = new MutableLiveData<>();

    /**
     * Null-safe read of searchQuery. An empty result makes the observers choose the empty states
     * used when no search is typed.
     */
    private String getSearchQuery() {
        final String query = searchQuery.get();
        return query == null ? "" : query;
    }

    String readSearchQuery() {
        return getSearchQuery();
    }

    // Let the helper classes of this package reach the protected request hooks.
    void startRequest() {
        onRequestStart();
    }

    void finishRequest() {
        onRequestFinish();
    }

    /**
     * Static, so it takes the instance to load into. It marks LOADING through LoadingConsumer,
     * ends through SearchFinishAction, and passes an empty list as the last argument.
     */
    public static void loadFirstPage(LoyaltySelectViewModel viewModel) {
        viewModel.loadedPage = 1;
        viewModel.loyaltyApi.fetchConversionSources(viewModel.loadedPage, 20, viewModel.getSearchQuery(), CollectionsKt.emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingConsumer(viewModel))
                .doFinally(new SearchFinishAction(viewModel))
                .subscribe(new LoyaltyLoadObserver(viewModel, viewModel.getCompositeDisposable()));
    }

    public final ObservableField<String> searchQuery = new ObservableField<>("");
    private Map<String, Object> extraParams = new LinkedHashMap<>();

    private final MutableLiveData<SuccessAddLoyaltyCard> addResult = new MutableLiveData<>();

    public void search(String _id) {
        // A null id skips the request and posts a message instead, so the state and page counter
        // stay unchanged.
        if (_id != null) {
            searchPage = 1;
            loyaltyApi.fetchConversionDestinations(_id, 1, 20, getSearchQuery())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        stateField.set(LoadState.LOADING);
                        onRequestStart();
                    })
                    .doFinally(this::onRequestFinish)
                    .subscribe(new LoyaltySearchObserver(getCompositeDisposable(), this));
        } else {
            messages.postValue("Selected id is empty.");
        }
    }
}
