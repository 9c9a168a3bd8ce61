/*
 * Makes a new NotificationDataSource each time the Paging library calls create. Each source gets
 * the current filter list and is published through LiveData so observers can reach its loading and
 * state data. Changing the filters stores the new list and invalidates the current source, which
 * makes the paging library call create again.
 */
package io.prideza.features.notification.adapter;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import io.prideza.features.notification.model.Notification;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDataSourceFactory extends DataSource.Factory<Integer, Notification> {

    private NotificationDataSource itemDataSource;
    private final MutableLiveData<NotificationDataSource> itemLiveDataSource;
    private List<Integer> filters = new ArrayList<>();

    /**
     * The source passed in is kept only until create replaces it; reloadWithFilters invalidates
     * whichever source is current at the time.
     */
    public NotificationDataSourceFactory(NotificationDataSource itemDataSource) {
        super();
        this.itemDataSource = itemDataSource;
        this.itemLiveDataSource = new MutableLiveData<>();
    }

    @NotNull
    @Override
    public DataSource<Integer, Notification> create() {
        this.itemDataSource = new NotificationDataSource(this.filters);
        itemLiveDataSource.postValue(this.itemDataSource);
        return this.itemDataSource;
    }

    public final MutableLiveData<NotificationDataSource> getDataSource() {
        return this.itemLiveDataSource;
    }

    public final void reloadWithFilters(@NotNull List<Integer> filters) {
        this.filters = filters;
        itemDataSource.invalidate();
    }
}
