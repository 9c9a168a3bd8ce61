/*
 * Serves a paged notification list, the filter options fetched from the service, and marking a
 * notification as read. The selected filter ids live in filters. Both setFilteredData and a
 * successful mark-read pass that list to the factory's reloadWithFilters, so the list is fetched
 * again under the current selection. Initial-loading and state LiveData follow whichever data
 * source the factory currently emits. Failed filter loads and mark-read requests are posted to the
 * base class's error LiveData.
 */
package io.prideza.features.notification.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import io.prideza.core.network.api.NotificationService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem;
import io.prideza.features.notification.adapter.NotificationDataSource;
import io.prideza.features.notification.adapter.NotificationDataSourceFactory;
import io.prideza.features.notification.model.Notification;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class NotificationViewModel extends BaseViewModel {
    private final NotificationService services = NotificationService.NotificationServiceHolder.getNotificationService();

    private final MutableLiveData<List<FilterCheckItem>> filtersData = new MutableLiveData<>();

    /**
     * Ids of the selected filters, rebuilt by setFilteredData and reused when readNotification
     * reloads the list.
     */
    private final List<Integer> filters = new ArrayList<>();

    public final MutableLiveData<List<FilterCheckItem>> getFiltersData() {
        return filtersData;
    }


    public final void loadFilters() {
        services.fetchNotificationFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSingle<List<FilterCheckItem>>(getCompositeDisposable()) {

                    @Override public void onResponseSuccess(@Nullable List<FilterCheckItem> response,
                            @NonNull String message, int code) {
                        // A null body leaves the previously posted filter items in place.
                        if (response != null) filtersData.postValue(response);
                    }

                    @Override public void onResponseError(@NonNull String message, int code) {
                        getErrorResponse().postValue(new ErrorResponse(code, message));
                    }
                });
    }

    /**
     * On success the whole list is reloaded with the current filters so the read state shows. A
     * failure only posts an error.
     */
    public final void readNotification(int notifId){
        NotificationService.NotificationServiceDefaults.markNotificationRead(services, notifId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCompletable(getCompositeDisposable()) {

                    @Override public void onResponseSuccess() {
                       notifsDataSourceFactory.reloadWithFilters(filters);
                    }

                    @Override public void onResponseError(@NonNull String message, int code) {
                        getErrorResponse().postValue(new ErrorResponse(code, message));
                    }
                });
    }

    /**
     * This field must stay declared above initialLoading, state and the initializer block, because
     * Java runs instance initializers in textual order and those would otherwise see null.
     */
    private NotificationDataSourceFactory notifsDataSourceFactory =
            new NotificationDataSourceFactory(new NotificationDataSource());

    /**
     * switchMap re-attaches to the new source's loading LiveData each time getDataSource emits a
     * new source. Values from the previous source are then no longer forwarded.
     */
    private LiveData<Boolean> initialLoading =
            Transformations.switchMap(notifsDataSourceFactory.getDataSource(), NotificationDataSource::getInitialLoading);

    private LiveData<NotificationDataSource.State> state =
            Transformations.switchMap(notifsDataSourceFactory.getDataSource(), NotificationDataSource::getInitialState);

    public final LiveData<Boolean> getInitialLoading() {
        return initialLoading;
    }

    public final LiveData<NotificationDataSource.State> getState() {
        return state;
    }

    public final LiveData<PagedList<Notification>> getNotifs() {
        return notifs;
    }

    /**
     * This only swaps the field. Observers already attached to the previous LiveData are not moved
     * to the new one.
     */
    public final void setNotifs(LiveData<PagedList<Notification>> notifs) {
        this.notifs = notifs;
    }

    private LiveData<PagedList<Notification>> notifs;

    {
        // Get the paged list
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(false).build();

        // Pages of 10 items are requested from the factory's data sources. With placeholders off,
        // the list holds only the items already loaded.
        notifs = new LivePagedListBuilder<>(notifsDataSourceFactory, config).build();
    }

    /**
     * The list is cleared first so an earlier selection doesn't carry over. For example, items
     * with ids 3, -1 and 7 leave filters as [3, 7]. An empty input clears every filter and still
     * reloads.
     */
    public final void setFilteredData(List<FilterCheckItem> filteredCheckItem) {
        filters.clear();
        for (FilterCheckItem item : filteredCheckItem) {
            if (item.getId() != -1) filters.add(item.getId());
        }
        notifsDataSourceFactory.reloadWithFilters(filters);}
}
