/*
 * Loads a member's point history for the home screen and exposes it through LiveData, together
 * with the loyalty filters the user can pick. initialLoadHistory zips the first history page with
 * the filter list and publishes both. setFilteredData replaces the selected loyalty ids and calls
 * loadHistory, which fetches page one again with those ids. Each result sets the ObservableField
 * state: HAVE_HISTORY when entries arrive, otherwise NO_INITIAL_HISTORY or NO_FILTER depending on
 * whether any filter is selected.
 */
package io.prideza.features.home.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import io.prideza.core.network.api.MemberService;
import io.prideza.core.network.response.BaseResponse;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem;
import io.prideza.features.home.model.PointHistory;
import io.prideza.features.home.model.PointHistoryResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HomePointHistoryViewModel extends BaseViewModel {

    /**
     * Posted only when a response has at least one entry, so an empty result leaves the previous
     * list in place and is signalled through state instead.
     */
    private final MutableLiveData<List<PointHistory>> history;
    /**
     * Filter options from the initial load; posted only when that response carries data.
     */
    private final MutableLiveData<List<FilterCheckItem>> filterLoyalty;
    /**
     * Loyalty ids sent by loadHistory; setFilteredData fills it, and onEmptyHistory checks it to
     * tell no history at all from nothing matching the filters.
     */
    private List<Integer> selectedFilterLoyalty = (List) new ArrayList();
    /**
     * Page sent with each request; loadHistory resets it to 1 before fetching.
     */
    private int currentPage = 1;
    /**
     * Starts as NO_INITIAL_HISTORY and stays there until a load reports entries.
     */
    private final ObservableField<State> state = new ObservableField<>(State.NO_INITIAL_HISTORY);
    public final MemberService getServices() {
        return this.services;
    }

    public final MutableLiveData<List<PointHistory>> getHistory() {
        return this.history;
    }

    public final MutableLiveData<List<FilterCheckItem>> getFilterLoyalty() {
        return this.filterLoyalty;
    }

    private final MemberService services;

    public HomePointHistoryViewModel() {
        MemberService.MemberServiceHolder memberHolder = MemberService.holder;
        // The service comes from MemberService's holder, so this view model takes no constructor
        // arguments.
        this.services = MemberService.MemberServiceHolder.getMemberService();
        this.history = new MutableLiveData();
        this.filterLoyalty = new MutableLiveData();

    }

    public final ObservableField<State> getState() {
        return this.state;
    }

    // Loads the first history page together with the available loyalty filters.
    public final void initialLoadHistory() {
        MemberService memberService = this.services;
        // zip waits for both calls and emits once with the pair; if either call fails, the error
        // consumer runs and neither result is used.
        Observable zipped = Observable.zip(
                (ObservableSource) MemberService.MemberServiceDefaults.fetchPointHistoryWithDefaults(memberService, this.currentPage, 0, null, null, 14),
                (ObservableSource) memberService.fetchPointFilters(),
                (BiFunction) HistoryResponseCombiner.instance);

        // Added to the composite disposable so this request is tracked with the view model's other
        // subscriptions.
        getCompositeDisposable().add(zipped
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object it) {
                        HomePointHistoryViewModel.this.onRequestStart();
                    }
                })
                .doFinally((Action) new Action() {
                    @Override
                    public void run() {
                        HomePointHistoryViewModel.this.onRequestFinish();
                    }
                })
                .subscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object it) {
                        // The first element of the pair is the history response; null data is
                        // handled the same way as an empty list.
                        PointHistoryResponse response = (PointHistoryResponse) ((BaseResponse) ((Pair) it).getFirst()).data();
                        if (response != null) {
                            List<PointHistory> histories = response.getHistories();
                            Collection list = histories;
                            boolean verdict;
                            if (list != null && !list.isEmpty()) {
                                verdict = false;
                            } else {
                                verdict = true;
                            }

                            if (verdict) {
                                HomePointHistoryViewModel.this.onEmptyHistory();
                            } else {
                                HomePointHistoryViewModel.this.getState().set(State.HAVE_HISTORY);
                                HomePointHistoryViewModel.this.getHistory().postValue(histories);
                            }
                        } else {
                            HomePointHistoryViewModel.this.onEmptyHistory();
                        }

                        // Filters are published whatever the history outcome, so they still arrive
                        // when the history is empty.
                        List loyaltyFilters = (List) ((BaseResponse) ((Pair) it).getSecond()).data();
                        if (loyaltyFilters != null) {

                            HomePointHistoryViewModel.this.getFilterLoyalty().postValue(loyaltyFilters);
                        }

                    }
                }, (Consumer) new Consumer() {
                    @Override
                    public void accept(Object it) {
                        // Connection and timeout failures become an ErrorResponse with code 500
                        // and an empty message; any other error only resets state to
                        // NO_INITIAL_HISTORY and prints the stack trace.
                        if (((Throwable) it instanceof ConnectException) || (((Throwable) it instanceof SocketTimeoutException))) {
                            HomePointHistoryViewModel.this.getErrorResponse().postValue(new ErrorResponse(500, ""));
                        } else {
                            HomePointHistoryViewModel.this.getState().set(State.NO_INITIAL_HISTORY);
                            ((Throwable) it).printStackTrace();
                        }



                    }
                }));
    }

    // Reloads the first history page with the selected loyalty filters.
    public final void loadHistory() {
        this.currentPage = 1;
        // Unlike the initial load, this passes selectedFilterLoyalty and does not fetch the filter
        // list.
        Observable single = MemberService.MemberServiceDefaults.fetchPointHistoryWithDefaults(this.services, this.currentPage, 0, null, selectedFilterLoyalty, 6);
        single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object it) {
                        HomePointHistoryViewModel.this.onRequestStart();
                    }
                })
                .doFinally((Action) new Action() {
                    @Override
                    public void run() {
                        HomePointHistoryViewModel.this.onRequestFinish();
                    }
                })
                .subscribe((Observer) new ResponseSingle<PointHistoryResponse>(getCompositeDisposable(), false) {

                    @Override
                    public void onResponseError(String msg, int code) {
                        Intrinsics.checkParameterIsNotNull(msg, "msg");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        super.onError(e);
                        // Network failures are reported as code 500, as in the initial load; other
                        // errors change nothing beyond the base handling.
                        if (e instanceof ConnectException
                                || e instanceof SocketTimeoutException) {
                            HomePointHistoryViewModel.this.getErrorResponse().postValue(new ErrorResponse(500, ""));
                        }
                    }

                    @Override
                    public void onResponseSuccess(PointHistoryResponse data, String message, int code) {
                        Intrinsics.checkParameterIsNotNull(message, "msg");
                        // Null data and an empty or null list both go to onEmptyHistory; only a
                        // non-empty list updates state and history.
                        if (data != null) {
                            List<PointHistory> histories = data.getHistories();
                            if (histories == null || histories.isEmpty()) {
                                HomePointHistoryViewModel.this.onEmptyHistory();
                                return;
                            }
                            HomePointHistoryViewModel.this.getState().set(State.HAVE_HISTORY);
                            HomePointHistoryViewModel.this.getHistory().postValue(histories);
                            return;
                        }
                        HomePointHistoryViewModel.this.onEmptyHistory();
                    }
                });
    }

    private final void onEmptyHistory() {
        ObservableField observableField = this.state;
        // Example: with no filter selected, an empty result gives NO_INITIAL_HISTORY; after one
        // loyalty is chosen, it gives NO_FILTER.
        State state = selectedFilterLoyalty.isEmpty() ? State.NO_INITIAL_HISTORY : State.NO_FILTER;

        observableField.set(state);
    }

    public final void setFilteredData(List<FilterCheckItem> filteredCheckItem) {
        Intrinsics.checkParameterIsNotNull(filteredCheckItem, "filteredCheckItem");
        // The list is cleared and refilled in place, so it holds exactly the ids of the given
        // items, in their order; an empty list removes all filtering before the reload.
        selectedFilterLoyalty.clear();
        for (FilterCheckItem filter : filteredCheckItem) selectedFilterLoyalty.add(filter.getId());
        loadHistory();
    }

    /**
     * View states derived from the last load result and the current filter selection.
     */
    public enum State {
        NO_INITIAL_HISTORY, HAVE_HISTORY, NO_FILTER;
    }
}
