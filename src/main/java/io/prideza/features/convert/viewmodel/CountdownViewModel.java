/*
 * Runs a one-minute countdown as soon as the view model is created. It shows "01:00" at
 * subscription and then one text per second from "00:59" down to "00:00". After all 60 ticks,
 * finishedEvent fires and loading is cleared. Errors go to a consumer that ignores them. The
 * subscription is added to the composite disposable.
 */
package io.prideza.features.convert.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.SingleLiveEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public final class CountdownViewModel extends BaseViewModel {

    public final ObservableField<String> remainingText = new ObservableField<>();
    final ObservableBoolean loading = new ObservableBoolean(false);

    public final SingleLiveEvent<Unit> finishedEvent = new SingleLiveEvent<>();

    public CountdownViewModel() {
        // This is reset only in the completion callback, so it stays true if the timer is disposed
        // before finishing.
        loading.set(true);
        // interval emits 0 to 59 (take 60); the mapper turns them into 59 to 0, and
        // TimeFormatMapper turns those into "00:59" to "00:00".
        getCompositeDisposable().add(
                Observable.interval(1L, TimeUnit.SECONDS)
                        .take(60L)
                        .map(new RemainingSecondsMapper())
                        .map(TimeFormatMapper.INSTANCE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> remainingText.set("01:00"))
                        .subscribe(
                                value -> remainingText.set(value), NoOpConsumer.INSTANCE,
                                () -> {
                                    finishedEvent.call();
                                    loading.set(false);
                                }
                        )
        );
    }
}
