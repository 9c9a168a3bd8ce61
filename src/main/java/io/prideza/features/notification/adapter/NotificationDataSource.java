/*
 * Pages notifications for the Paging library, asking the notification service for pages of ten on
 * an IO thread and handling replies on the main thread. loadInitial asks for the page held in
 * currentPage and raises a loading flag around the request. It then reports DEFAULT or one of two
 * empty states through state, or passes the list on. loadAfter asks for the page given by its key
 * and advances the same counter on success, and getKey hands that counter out as the next key.
 * clear drops pending requests and resets the counter to 1.
 */
package io.prideza.features.notification.adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.ItemKeyedDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.prideza.core.network.api.NotificationService;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.features.notification.model.Notification;
import io.prideza.features.notification.model.NotificationResponse;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDataSource extends ItemKeyedDataSource<Integer, Notification> {

    private final NotificationService services = NotificationService.NotificationServiceHolder.getNotificationService();
    private final List<Integer> filters;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final int pageSize = 10;
    /**
     * Starts at 1, so the first request is for page 1; a successful first page moves it to 2,
     * which getKey then returns as the next key.
     */
    private int currentPage = 1;
    /**
     * Tracks only the initial request, while state carries what that first page turned out to be.
     */
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private MutableLiveData<State> state = new MutableLiveData<>();

    private LoadParams<Integer> params;
    private ItemKeyedDataSource.LoadCallback<Notification> callback;

    public NotificationDataSource() {
        this(new ArrayList<>());
    }

    public NotificationDataSource(List<Integer> filters) {
        super();
        this.filters = filters;
    }

    @NotNull
    @Override
    public Integer getKey(@NotNull Notification item) {
        // The key ignores the item and is the counter's current value, so every item yields the
        // same key, the next page to fetch.
        return this.currentPage;
    }

    @Override
    public void loadInitial(@NotNull LoadInitialParams<Integer> params, @NotNull final LoadInitialCallback<Notification> callback) {
        this.services.fetchNotifications(this.filters, this.currentPage, this.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Object>() {
                    public final void accept(Object it) {
                        // postValue queues the update for the main thread, so it works whichever
                        // thread runs the subscription.
                        loadingState.postValue(true);
                    }
                }).doFinally(new Action() {
                    @Override
                    public final void run() {
                        // doFinally clears the flag after success, error or disposal alike.
                        loadingState.postValue(false);
                    }
                }).subscribe(new ResponseSingle<NotificationResponse>(compositeDisposable, false) {
                    @Override
                    public final void onResponseError(String msg, int code) {
                        // A failed first page takes the empty path, so the screen shows its empty state.
                        setInitialEmpty();
                    }

                    @Override
                    public final void onResponseSuccess(NotificationResponse response, @NotNull String msg, int code) {
                        onInitialDataFetched(response, callback);
                    }
                });
    }

    @SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
    final void onInitialDataFetched(NotificationResponse response, @NotNull LoadInitialCallback<Notification> callback) {
        // A null response, a null list and an empty list all count as no data.
        if (response == null || response.getNotifs() == null || response.getNotifs().isEmpty()) {
            setInitialEmpty();
        } else {
            state.postValue(State.DEFAULT);
            // Moves to the next page, for example from 1 to 2, before the list is handed to the
            // paging callback.
            this.currentPage++;
            callback.onResult(response.getNotifs());
        }
    }

    private void setInitialEmpty() {
        // Set to 0 on an empty first page; only clear() puts it back to 1.
        this.currentPage = 0;
        // With no filters the user simply has no notifications; with filters set, the chosen
        // filters matched nothing.
        state.postValue(this.filters == null || this.filters.isEmpty()
                ? State.NO_INITIAL_NOTIFICATION : State.FILTER_NOT_FOUND);
    }

    @Override
    public void loadBefore(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Notification> callback) {
    }

    @Override
    public void loadAfter(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Notification> callback) {
        // Kept in fields so onDataFetched, run from the response handler, can deliver to this
        // callback.
        this.params = params;
        this.callback = callback;
        // Uses the key from the paging library rather than currentPage; that key came from getKey.
        this.services.fetchNotifications(this.filters, params.key, this.pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSingle<NotificationResponse>(compositeDisposable, false) {
                    @Override
                    public final void onResponseError(@NotNull String msg, int code) {
                    }

                    @Override
                    public final void onResponseSuccess(NotificationResponse response, @NotNull String msg, int code) {
                        onDataFetched(response);
                    }
                });
    }

    private void onDataFetched(NotificationResponse response) {
        // A null response or a null list delivers nothing and leaves the counter unchanged.
        if (response == null || response.getNotifs() == null) {
            return;
        }
        // Advances once per delivered page, even when the list is empty.
        this.currentPage++;
        this.callback.onResult(response.getNotifs());
    }

    public final void clear() {
        // clear() disposes pending requests but leaves the container usable for later
        // subscriptions.
        compositeDisposable.clear();
        this.currentPage = 1;
    }

    public final LiveData<Boolean> getInitialLoading() {
        return this.loadingState;
    }

    public final LiveData<State> getInitialState() {
        return this.state;
    }

    public enum State {
        /**
         * DEFAULT means the first page had items; the other two name why it was empty.
         */
        NO_INITIAL_NOTIFICATION, FILTER_NOT_FOUND, DEFAULT
    }
}
