/*
 * Loads the user's notification settings into LiveData and sends updated notification, sound and
 * vibrate values back to the service. Both requests subscribe on the io scheduler and deliver
 * results on the main thread. Both pass the base class's composite disposable to their response
 * observers, and both post failures as an ErrorResponse to the shared error LiveData. Only the
 * load calls the request start and finish hooks.
 */
package io.prideza.features.notification.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import io.prideza.core.network.api.NotificationService;
import io.prideza.core.network.response.ErrorResponse;
import io.prideza.core.network.rx.ResponseCompletable;
import io.prideza.core.network.rx.ResponseSingle;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.features.notification.model.NotificationSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class NotificationSettingsViewModel extends BaseViewModel {

    private final NotificationService services = NotificationService.NotificationServiceHolder.getNotificationService();

    /**
     * Returns the mutable holder itself, so observers and any caller that sets a value all share
     * this one instance.
     */
    public final MutableLiveData<NotificationSettings> getNotificationSettings() {
        return notificationSettings;
    }

    private final MutableLiveData<NotificationSettings> notificationSettings = new MutableLiveData<>();

    /**
     * onRequestStart fires on subscription, and onRequestFinish fires after either success or
     * error terminates the request.
     */
    public final void loadNotificationSettings() {
        services.fetchNotificationSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> onRequestStart())
                .doAfterTerminate(this::onRequestFinish)
                .subscribe(new ResponseSingle<NotificationSettings>(getCompositeDisposable()) {

                    @Override public void onResponseSuccess(@Nullable NotificationSettings response,
                            @NonNull String message, int code) {
                        // A null body is ignored, so observers keep whatever settings were last
                        // posted.
                        if (response != null) notificationSettings.postValue(response);
                    }

                    @Override public void onResponseError(@NonNull String message, int code) {
                        getErrorResponse().postValue(new ErrorResponse(code, message));
                    }
                });
    }

    /**
     * This request does not call the start and finish hooks. A successful update changes no state
     * here, so notificationSettings keeps its old value until loadNotificationSettings runs again.
     */
    public final void updateNotificationSettings(int notif, int sound, int vibrate) {
        services.updateSettings(notif, sound, vibrate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCompletable(getCompositeDisposable()) {
                    @Override public void onResponseSuccess() {

                    }

                    @Override public void onResponseError(@NonNull String message, int code) {
                        getErrorResponse().postValue(new ErrorResponse(code, message));
                    }
                });
    }
}
